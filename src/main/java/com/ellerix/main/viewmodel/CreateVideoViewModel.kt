/*
 * Builds a list of up to ten roles from a CreateVideoBean and generates one image per role,
 * publishing the list through roles and each finished image through roleImage. dealCreate2 fills
 * roles, then calls dealRoleImage. dealRoleImage starts a coroutine that cancels the previously
 * recorded batch job from roleJobs and runs generateImages. loadRoleImage regenerates a single
 * index. generateImages submits each image group to a TaskRunner and waits for all of them.
 * Results reach roleImage only while the batch scope is still active; otherwise a cancel event is
 * reported per requested image.
 */
package com.ellerix.main.viewmodel

import com.ellerix.main.utils.runOnMainThread
import androidx.lifecycle.MutableLiveData
import app.audio.UserInfoStore
import app.events2.ImageRequestBuilder
import app.events2.ScenePromptUtils
import app.media.EventReporter
import app.media.Logger
import app.media.TaskRunner
import app.media.VideoCreationRepository
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.aimaker.test.model.MakerImageState
import com.ellerix.main.bean.Role
import com.ellerix.main.config.AiConfig
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.coroutineScope

class CreateVideoViewModel : BaseViewModel() {
    private val imageWidth = 720
    private val imageHeight = 960

    val roleImage = MutableLiveData<Role>()
    val roles = MutableLiveData<List<Role>>()

    private val repository = VideoCreationRepository()
    //作用是对协程年生后的任务进行管理，主要用于实现任务的取消操作。
    private val roleJobs = mutableListOf<Job>()

    /**
     * Only an active job is cancelled; a null, finished or already cancelled job is just logged.
     */
    fun clearLoadRoleImageJob(job: Job?) {
        Logger.d("取消任务 $job")
        if (job?.isActive == true) {
            job?.cancel()
        }
    }

    /**
     * The branches differ. When needReLogin is true, roles are built inside a coroutine without a
     * load state, and a null autoCreateRole publishes an empty list. Otherwise roles are built at
     * once with LOADING state, and a null autoCreateRole leaves roles untouched. Image generation
     * starts only when roles were built.
     */
    fun dealCreate2(createVideoBean:CreateVideoBean) {


        if (UserInfoStore.needReLogin()) {
            Logger.d("角色免费（试用） ")
            launch {
                if (createVideoBean.autoCreateRole==null) {
                    Logger.d("角色免费 autoCreateRole == null ")
                    roles.value = ArrayList()
                    return@launch
                }
                var list = ArrayList<Role>()
                for( (index, role) in  createVideoBean.autoCreateRole!!.withIndex()) {
                    // Breaking at index 10 caps the list at ten entries, e.g. 14 roles give
                    // indices 0 to 9 only.
                    if ( index==10){
                        break
                    }
                    list.add(Role(index,role?.name,false))
                }
                Logger.d("角色免费 list = ${list.size} ")
                roles.value = list
                dealRoleImage(createVideoBean)
            }
        }else{
            Logger.d("角色lock  ")
            // With ?.apply the whole branch is skipped on null, so neither roles nor dealRoleImage
            // is touched.
            createVideoBean.autoCreateRole?.apply {
                var list = ArrayList<Role>()
                for( (index, role) in  createVideoBean.autoCreateRole!!.withIndex()) {
                    if ( index==10){
                        break
                    }
                    list.add(Role(index,role?.name,false,Role.RoleLoadState.LOADING))
                }
                Logger.d("角色lock roles =${list.size} ")
                roles.value = list
                dealRoleImage(createVideoBean)
            }
        }

    }


    /**
     * Requires a non-null autoCreateRole because of the !! below; both calls from dealCreate2
     * check it first. isFuRole is copied into every Role posted for this batch.
     */
    fun dealRoleImage(createVideoBean: CreateVideoBean,isFuRole:Boolean=false) {
        // Because the previous job is removed here and the new one added after launch, roleJobs
        // holds at most one entry from this method. The old job is cancelled inside the new
        // coroutine.
        val lastOrNull = roleJobs.removeLastOrNull()
        //在 ViewModel 中，你可以启动一个协程来执行任务，并将返回的 Job 对象保存在一个成员变量中。当需要取消任务时，你可以调用这个 Job 对象的 cancel 方法来取消任务的执行
        val launch = launch {
            Logger.d("任务创建成功！")
            lastOrNull?.apply {
                clearLoadRoleImageJob(lastOrNull)
            }
            val list = ArrayList<MakerImageBean>()

            for( (index, _) in  createVideoBean.autoCreateRole!!.withIndex()) {
                if ( index==10){
                    break
                }
                list.add(
                    MakerImageBean(
                        index,
                        File(createVideoBean.videoPath + "role_$index.png").absolutePath,
                        "",
                        MakerImageState.NONE
                    )
                )

            }
            // Each inner list of the result becomes one task submitted in generateImages.
            val promptList = ImageRequestBuilder.splitIntoGroups(list, 1)

            generateImages(
                promptList,
                createVideoBean,isFuRole
            )

        }
        roleJobs.add(launch)
        Logger.d("任务创建生成成！roleJobs $launch")
    }

    /**
     * Regenerates one role image. A missing list or out-of-range index returns without work. This
     * job is not added to roleJobs, so a later dealRoleImage does not cancel it.
     */
    fun loadRoleImage(index: Int, createVideoBean: CreateVideoBean,isFuRole: Boolean) {
        launch {
            val role = createVideoBean.autoCreateRole?.getOrNull(index) ?: return@launch

            val list = listOf(
                listOf(
                    MakerImageBean(
                        index,
                        File(createVideoBean.videoPath + "role_$index.png").absolutePath,
                        "",
                        MakerImageState.NONE
                    )
                )
            )
            generateImages(
                list,
                createVideoBean,isFuRole
            )
        }
    }


    /**
     * Suspends until every submitted group has finished. Cancelling the calling job makes this
     * scope inactive, which the result callback checks.
     */
    private suspend fun generateImages(
        list: List<List<MakerImageBean>>,
        bean: CreateVideoBean,
        isFuRole: Boolean
    ) {
        coroutineScope {
            // The runner gets the configured parallel task number and this coroutine scope, so its
            // tasks belong to the batch being cancelled.
            TaskRunner(
                AiConfig.config.parallelTaskNumber(),
                this
            ).also { taskRunner ->
                list.forEachIndexed { index, list ->
                    EventReporter.reportWithValue(
                        "Video_Creation_Create_Character_Show",
                        "Source",
                        "ImageCount_" + list.size
                    )
                    // Prompts are built per group before submission, outside the task body.
                    val prompts = ScenePromptUtils.buildRolePrompts(bean, list)
                    // Tasks are keyed by group position, not by role index.
                    taskRunner.submit(index) {
                        EventReporter.reportWithValue(
                            "Video_Creation_Create_Character_Show",
                            "Source",
                            "Processing"
                        )
                        // success and cause are only logged; each entry in results is turned into
                        // a role update below.
                        repository.generateByScreenName(
                            bean.screen.showName,
                            list.toMutableList(),
                            prompts
                        ) { success, cause, results ->
                            runOnMainThread {
                                Logger.d(
                                    "任务回来 ${success} #=${this@coroutineScope.coroutineContext.isActive} , ${
                                        roleJobs.lastOrNull()?.isActive ?: null
                                    }"
                                )
                            }
                            // Only a callback whose own batch is still active posts its results.
                            if (this@coroutineScope.coroutineContext.isActive){
                                results.forEach {
                                    val id = it.id
                                    // The result id is used as the role index; getOrNull yields a
                                    // null name when it is out of range.
                                    val role = bean.autoCreateRole?.getOrNull(id)
                                    withUi {
                                        // A result in SUCCESS state posts LOADED; any other state
                                        // posts FAILED.
                                        roleImage.postValue(
                                            Role(
                                                id,
                                                role?.name,
                                                isFuRole,
                                                if (it.state==MakerImageState.SUCCESS)Role.RoleLoadState.LOADED else Role.RoleLoadState.FAILED
                                            )
                                        )
                                        EventReporter.reportWithValue(
                                            "Video_Creation_Create_Character_Show",
                                            "Source",
                                            if (it.state==MakerImageState.SUCCESS) "Success" else "Fail"
                                        )
                                    }
                                }
                            }
                            else{
                                // The batch was cancelled: report one cancel event per requested image
                                list.forEach {
                                    EventReporter.reportWithValue(
                                        "Video_Creation_Create_Character_Show",
                                        "Source",
                                        "Cancel"
                                    )
                                }
                            }
                        }
                    }
                }
                // Keeps the scope open until all tasks finish, so the caller's job stays active
                // while images are pending.
                taskRunner.waitForAll()
            }
        }
    }

}
