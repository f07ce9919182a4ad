/*
 * Builds the role list for a video-creation request and generates each role's portrait image,
 * publishing results through two LiveData fields. dealConsistencyCreate and dealCreate2 turn a
 * CreateVideoBean's characters into Role entries, capped at ten, and post them to roles.
 * dealRoleImage and loadRoleImage launch generation jobs, register each job in roleJobs under a
 * random task id, and hand grouped image beans to roleImage. roleImage runs the groups through a
 * TaskRunner, and every result or failure reaches dealRespRoleImage, which posts one Role per bean
 * to roleImage. A callback whose task id has left roleJobs is dropped, so a cancelled run
 * publishes nothing further.
 */
package com.ellerix.main.viewmodel

import com.ellerix.main.utils.runDelayed
import app.imageloader.toJsonString
import app.media.Logger
import app.audio.UserInfoStore
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.aimaker.test.model.MakerImageState
import com.ellerix.main.bean.Role
import com.ellerix.main.bean.RoleTemplate
import com.ellerix.main.config.AiConfig
import app.media.EventReporter
import app.media.TaskRunner
import app.media.VideoCreationRepository
import app.events2.ImageRequestBuilder
import app.events2.ImageRequestFactory
import app.events2.ScenePromptUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import app.maker.characterIdFromName
import app.maker.genderInt
import app.maker.ageInt
import app.maker.categoryInt
import com.ellerix.aimaker.model.CharacterStableDiffusionPrompt
import app.maker.isGeneralMode
import app.maker.isUseDouBao
import java.io.File

@Keep
class CreateRoleViewModel : BaseViewModel() {
    /**
     * Output size handed to ImageRequestFactory for every portrait request built in roleImage.
     */
    val width = 720
    val height = 960
    var roleImage = MutableLiveData<Role>()
    var roles = MutableLiveData<List<Role>>()

    private val txt2ImagesUtils = VideoCreationRepository()
    /**
     * Maps a task id to its generation job; roleImage treats a missing key as "this run was
     * stopped" and drops its callbacks.
     */
    private val roleJobs = mutableMapOf<String,Job>()


    /**
     * Null-safe; a job that is already finished or cancelled is left untouched.
     */
    private fun clearLoadRoleImageJob(job: Job?){
        Logger.log("取消任务 ${job}")
        job?.apply {
            if (isActive){
                cancel()
            }
        }
    }

    /**
     * Each inner list in groupArray is one request; bean ids index both charactersPrompt and
     * characters, so they must be valid positions in both.
     */
    private suspend fun roleImage(
        groupArray: List<List<MakerImageBean>>,
        createVideoBean: CreateVideoBean,
        isReload: Boolean = false,
        taskId: String = ""
    ){
        coroutineScope {
            val charactersPrompt = createVideoBean.charactersPrompt
            // The runner is bound to this coroutineScope, so its tasks are children of the
            // launching job and are cancelled with it.
            val taskRunner = TaskRunner(AiConfig.config.parallelTaskNumber(), scope = this)
            // On failure the whole group at that submit index is reported; its beans still carry
            // their initial NONE state, so each one maps to RoleLoadState.FAILED.
            taskRunner.errorFun = { index, e ->
                val failedGroup = groupArray.getOrNull(index)?.toMutableList() ?: mutableListOf()
                dealRespRoleImage(createVideoBean,failedGroup,isReload)
                Logger.log("角色图片加载失败 index = $index")
            }
            groupArray.forEachIndexed { index, bean ->
                EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Source", "ImageCount_${bean.size}")
                val currentRequest = ImageRequestFactory.createImageRequest(width, height, createVideoBean)
                val cImgPrompt = mutableListOf<CharacterStableDiffusionPrompt>()
                bean.forEach {
                    // Requires charactersPrompt to be non-null and to hold an entry for each bean
                    // id, otherwise this throws.
                    cImgPrompt.add(charactersPrompt!![it.id])
                }
                currentRequest.characters_stable_diffusion_prompt = cImgPrompt
                taskRunner.submit(index) {
                    EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Source", "Processing")
                    Logger.log("createVideoBean.isGeneralMode() = ${createVideoBean.isGeneralMode()}")
                    Logger.log("createVideoBean.isUseDouBao() = ${createVideoBean.isUseDouBao()}")
                    Logger.log("videoStyle?.style = ${createVideoBean.videoStyle?.style}")
                    Logger.log("createMode = ${createVideoBean.createMode}")
                    // General mode without DouBao sends the built request with the character
                    // prompts; every other case generates by screen name with scene prompts and
                    // leaves currentRequest unused.
                    if (createVideoBean.isGeneralMode() == true && !createVideoBean.isUseDouBao()) {
                        txt2ImagesUtils.generate(
                            createVideoBean, bean.toMutableList(),
                            currentRequest, true
                        ) { isSuccess, count, beans ->
                            if (roleJobs.containsKey(taskId).not()){
                                Logger.log("角色日志 roleJobs = ${roleJobs.size}, taskId = $taskId")
                                return@generate
                            }
                            dealRespRoleImage(createVideoBean, beans, isReload)
                        }
                    } else {
                        txt2ImagesUtils.generateByScreenName(
                            createVideoBean.screen.showName, bean.toMutableList(),
                            ScenePromptUtils.buildScenePrompts(createVideoBean, bean)
                        ) { isSuccess, count, beans ->
                            if (roleJobs.containsKey(taskId).not()){
                                Logger.log("角色日志 roleJobs = ${roleJobs.size}, taskId = $taskId")
                                return@generateByScreenName
                            }
                            dealRespRoleImage(createVideoBean, beans, isReload)
                        }
                    }

                }
                // Checked after each submit, so a stop halts further submissions and also skips
                // waitForAll, leaving the scope to wait only on tasks already started.
                if (roleJobs.containsKey(taskId).not()){
                    Logger.log("角色日志 检测到停止")
                    return@coroutineScope
                }
            }
            taskRunner.waitForAll()
        }
    }

    fun dealConsistencyCreate(
        createVideoBean: CreateVideoBean
    ) {
        launch {
            // An empty list is posted, not skipped, so observers still get a value when there are
            // no characters at all.
            if (createVideoBean.characters == null && createVideoBean.autoCreateRole == null) {
                roles.postValue(mutableListOf())
                return@launch
            }
            val roles = mutableListOf<Role>()
            // General mode reads characters and names files by characterIdFromName; any other mode
            // reads autoCreateRole and uses its characterId, defaulting missing gender, age or
            // category to 1.
            if (createVideoBean.isGeneralMode() == true) {
                for ((index, bean) in createVideoBean.characters!!.withIndex()) {
                    // Breaking at index 10 keeps at most ten roles, indices 0 through 9; an
                    // eleven-character list yields ten.
                    if (index == 10) break
                    val info = Role(index, bean?.name, false)
                    info.state = Role.RoleLoadState.UNLOAD
                    info.path = createVideoBean.videoPath + "role_${bean.characterIdFromName()}.png"
                    info.template = RoleTemplate(bean.genderInt, bean.ageInt, bean.categoryInt)
                    roles.add(info)
                }
            } else {
                for ((index, role) in createVideoBean.autoCreateRole!!.withIndex()) {
                    if (index == 10) break
                    val info = Role(index, role?.name, false)
                    info.state = Role.RoleLoadState.UNLOAD
                    info.path = createVideoBean.videoPath + "role_${role.characterId}.png"
                    info.template = RoleTemplate(role.gender ?: 1, role.age ?: 1, role.category ?: 1)
                    roles.add(info)
                    runDelayed {
                        Logger.log("info.template ${info.template?.toJsonString()}")
                    }
                }
                Logger.log("createVideoBean.autoCreateRole ${createVideoBean.autoCreateRole?.size}")
            }
            Logger.log("角色数量 ${roles.size}")
            // The local list shadows the LiveData field, hence the qualified receiver.
            this@CreateRoleViewModel.roles.postValue(roles)
        }
    }


    fun dealCreate2(createVideoBean: CreateVideoBean){
        // This branch posts unlocked roles and starts image generation; the other branch only
        // posts LOCK-state roles and generates nothing.
        if (UserInfoStore.needReLogin()){
            Logger.log("角色免费（试用）")
            launch{
                if (createVideoBean.characters == null) {
                    roles.postValue(mutableListOf())
                    return@launch
                }
                if (createVideoBean.characters != null) {
                    val roles = mutableListOf<Role>()
                    for ((index, bean) in createVideoBean.characters!!.withIndex()) {
                        if (index == 10) break
                        val info = Role(index, bean?.name, false)
                        roles.add(info)
                    }
                    this@CreateRoleViewModel.roles.postValue(roles)
                }
                dealRoleImage(createVideoBean)
            }
            return
        }


        // With characters null and no re-login needed, no value is posted at all.
        if (createVideoBean.characters != null){
            Logger.log("非试用角色")
            val roles = mutableListOf<Role>()
            for ((index, bean) in createVideoBean.characters!!.withIndex()) {
                if (index == 10) break
                val info = Role(index, bean?.name, false, Role.RoleLoadState.LOCK)
                roles.add(info)
            }
            this@CreateRoleViewModel.roles.postValue(roles)
        }
    }

    /**
     * Roles are matched to characters by bean id, so a bean id past the list end gives a role with
     * no name and no gender.
     */
    internal fun dealRespRoleImage(createVideoBean: CreateVideoBean?, bean: List<MakerImageBean>, isReload: Boolean = false){
        bean.forEach {
            val name = createVideoBean?.characters?.getOrNull(it.id)
            withUi {
                // Only SUCCESS becomes LOADED; NONE or any other state becomes FAILED.
                roleImage.postValue(Role(it.id, name?.name, isReload,
                    if (it.state == MakerImageState.SUCCESS) Role.RoleLoadState.LOADED else Role.RoleLoadState.FAILED
                ).setFeMale(name?.gender))
                EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Source", if (it.state == MakerImageState.SUCCESS) "Success" else "Fail")
            }
        }
    }

    fun dealRoleImage(createVideoBean: CreateVideoBean, isReload: Boolean = false){
         Logger.log("角色日志0 roleJobs = ${roleJobs.size}")
        // Iterate over a copy, entries are removed from the map inside the loop
        roleJobs.entries.toList().forEach {
            if (it.value.isActive){
                val job = it.value
                roleJobs.remove(it.key)
                job.cancel()
            }
        }
        Logger.log("角色日志1 roleJobs = ${roleJobs.size}")
       // A fresh random id per run lets callbacks of a cancelled run see that their id is gone.
       val taskId =  Math.random().toString()
        val loadRoleImageJob = launch {
            val roleImages = mutableListOf<MakerImageBean>()
            for ((index, newCharacter) in createVideoBean.characters!!.withIndex()) {
                if (index == 10) break
                // Files are named by list position here, while dealConsistencyCreate names them by
                // character id, so the two can point at different files.
                val picFile = File(createVideoBean.videoPath + "role_${index}.png").absolutePath
                roleImages.add(MakerImageBean(index, picFile, "", MakerImageState.NONE))
            }
            // The grouping decides how many requests are made and therefore how many TaskRunner
            // slots are used.
            val groupArray = ImageRequestBuilder.splitIntoGroups(roleImages)
            roleImage(groupArray,createVideoBean, isReload, taskId)
        }
        // Registered right after launch; roleImage checks this key only in callbacks and after
        // each submit, which run after this line in the normal case.
        roleJobs[taskId] = loadRoleImageJob
        Logger.log("任务创建生成成！roleJobs ${loadRoleImageJob}")
        Logger.log("角色日志2 roleJobs = ${roleJobs.size}")
    }

    /**
     * Regenerates one role; an index outside characters launches a job that does nothing, and
     * earlier jobs are not cancelled here.
     */
    fun loadRoleImage(index: Int, createVideoBean: CreateVideoBean, isReload: Boolean = false) {
        val taskId = Math.random().toString()
        val loadRoleImageJob = launch {
            createVideoBean.characters?.getOrNull(index)?.let {
                // A single group holding one bean, so exactly one request is submitted with submit
                // index 0.
                val groupArray = listOf(listOf(MakerImageBean(index,
                    File(createVideoBean.videoPath + "role_${index}.png").absolutePath,
                    "", MakerImageState.NONE)))
                roleImage(groupArray,createVideoBean, isReload, taskId)
            }
        }
        roleJobs[taskId] = loadRoleImageJob
    }


}
