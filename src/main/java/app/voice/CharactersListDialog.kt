/*
 * Shows a bottom-sheet picker where the user chooses a role template from three tabs: the filtered
 * library, starred templates and the user's own characters. The user can then rename the choice
 * and apply it to a Role. CharacterListViewModel loads the data; the LiveData observers in
 * observeData fill three backing lists, and showPanel points the single RecyclerView at the
 * current tab's adapter and resyncs the name field and apply button. Applying downloads the
 * template image to role.path, replaces its ImageUrlInfo record and hands the role back through
 * update. The caller must set role and update before the view is built; the companion factories do
 * both. EventBus registration runs from onCreate to onDestroy, so a posted RoleTemplateFilter
 * jumps to the third tab.
 */
package app.voice

import app.media.DensityUtils
import app.adapter.TemplateAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.FrameLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellerix.main.activity.BasicActivity
import com.ellerix.main.activity.role.CharacterCreateActivity
import com.ellerix.main.bean.CharactersSpinnerModel
import com.ellerix.main.bean.Role
import com.ellerix.main.bean.RoleTemplate
import com.ellerix.main.bean.RoleTemplateFilter
import com.ellerix.main.db.simple.ImageUrlInfo
import com.ellerix.main.db.simple.db
import com.ellerix.main.utils.ensureParentDir
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible
import com.ellerix.main.viewmodel.CharacterListViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.youth.banner.util.BannerUtils
import app.voice.DialogCharactersListBinding
import app.res3.IdRes
import app.dialog2.BaseBottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media.ApiClient
import app.media.EventReporter
import app.media.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.res.StringRes
import app.ui2.GridSpacingItemDecoration
import java.io.File

/**
 * T only bounds the host activity type passed to the base sheet; the dialog also serves as the
 * listener for all three TemplateAdapter instances.
 */
class CharactersListDialog<T : BasicActivity<*>> :
    BaseBottomSheetDialog<T, DialogCharactersListBinding>(), TemplateAdapter.OnTemplateActionListener {

    /**
     * Must be assigned before initView runs. An empty name unlocks the name field, and path is the
     * file the apply step overwrites.
     */
    lateinit var role: Role
    /**
     * Called on the main thread only after a successful apply, with the modified role. If it was
     * never set, reading it throws inside the apply try block, so the dialog just dismisses.
     */
    lateinit var update: ((Role) -> Unit)
    /**
     * Optional starting filter. setupFilters clamps its fields into the spinner ranges and writes
     * the clamped values back into this same object.
     */
    var roleTemplateFilter: RoleTemplateFilter? = null
    /**
     * Scoped to this dialog fragment, so the LiveData below lives as long as the dialog.
     */
    val mCharactersViewModel: CharacterListViewModel by viewModels<CharacterListViewModel>()

    /**
     * These lists are mutated in place and never reassigned, because each instance is handed to
     * its adapter's constructor.
     */
    private val libraryTemplates = ArrayList<RoleTemplate>()
    private val starTemplates = ArrayList<RoleTemplate>()
    private val mineTemplates = ArrayList<RoleTemplate>()
    /**
     * Lazily built on first access, so mActivity is read only then. The third argument is true for
     * the library and star adapters and false for the mine adapter.
     */
    val libraryAdapter: TemplateAdapter by lazy { TemplateAdapter(mActivity as BasicActivity<*>, libraryTemplates, true, this) }
    val starAdapter: TemplateAdapter by lazy { TemplateAdapter(mActivity as BasicActivity<*>, starTemplates, true, this) }
    val mineAdapter: TemplateAdapter by lazy { TemplateAdapter(mActivity as BasicActivity<*>, mineTemplates, false, this) }

    /**
     * Editing is allowed only when the role has no name yet. For example, a role named "Anna" gets
     * a disabled field and a hidden counter.
     */
    private fun initEdit() {
        vb.tilName.isEnabled = role.name.isNullOrEmpty()
        vb.llCount.setVisible(role.name.isNullOrEmpty())
        vb.tilName.setText(role.name)
        vb.tilName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                value: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Reads the field's full text length rather than the changed span, so the local
                // count shadows the parameter of the same name.
                val count = (vb.tilName.text?.length ?: 0)
                vb.tvCount.text = "$count"
                vb.tvSelected.isEnabled =
                    count > 0 && hasSelection()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Sets the initial apply state for a prefilled field, since the watcher only fires on
        // later changes.
        vb.tvSelected.isEnabled = vb.tilName.text.isNotEmpty() && hasSelection()
    }

    /**
     * The mDataAllCache observer appends each result, so clearing first keeps a new filter from
     * being mixed with old pages. The three spinner indexes are sent as strings; for example,
     * gender index 2 becomes "2".
     */
    private fun loadData() {
        libraryTemplates.clear()
        mCharactersViewModel.loadAllTemplates(
            0,
            vb.gender.getSelectIndex().toString(),
            vb.age.getSelectIndex().toString(),
            vb.type.getSelectIndex().toString()
        )
    }

    override fun initClick() {
        // ApplyDialog is shown first, and only its callback opens the system photo picker limited
        // to images; the picked Uri then reaches photoPicker.
        vb.ivUpload.setClick {
            EventReporter.reportWithValue("Video_Creation_Edit_Character", "Option", "Upload")
            ApplyDialog.newInstance {
                photoPicker.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }.show(mActivity)
        }
        // Starts the creation screen without waiting for a result from it here.
        vb.ivCreate.setClick {
            EventReporter.reportWithValue("Video_Creation_Edit_Character", "Option", "Create")
            startActivity(
                Intent(
                    requireActivity(), CharacterCreateActivity::class.java
                )
            )
        }
        // Does nothing when the current tab has no valid selection.
        vb.tvSelected.setClick {
            EventReporter.reportWithValue("Video_Creation_Edit_Character", "Option", "Apply")
            val selRole = selectedTemplate()
            if (selRole != null) {
                reportSource(selRole)
                mActivity?.showLoading()
                // The download, file write and database writes all run on the IO dispatcher, off
                // the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val url = selRole.getImageUrl()
                        val targetFile = File(role.path)
                        // The not-null assertions on the URL and the response turn a missing value
                        // into an exception, which the catch below handles by dismissing without
                        // calling update.
                        val resultByte =
                            ApiClient.shared.getBytes(url!!, mutableMapOf<String, String>())!!
                        // Any existing image is removed and parent folders are created before the
                        // new bytes are written to the same path.
                        if (targetFile.exists()) {
                            targetFile.delete()
                        }
                        targetFile.ensureParentDir()
                        targetFile.writeBytes(resultByte)
                        // The stored record keyed by role.path is deleted, then a new one is
                        // inserted holding the template URL, an empty prompt and the current time.
                        db.imgUrlInfoDao().delete(role.path!!)
                        val imgUrlInfo = ImageUrlInfo(role.path)
                        imgUrlInfo.prompt = ""
                        // The typed name is copied into the role here, before the main-thread
                        // block sets state and template.
                        role.name = vb.tilName.text.toString()
                        imgUrlInfo.url = url
                        imgUrlInfo.createTime = System.currentTimeMillis()
                        db.imgUrlInfoDao().insert(imgUrlInfo)
                        mActivity?.hideLoading()
                        withContext(Dispatchers.Main) {
                            // The role is changed on the main thread once the new image is written.
                            role.state = Role.RoleLoadState.LOADED
                            role.template = selRole
                            update(role)
                            dismiss()
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        mActivity?.hideLoading()
                        withContext(Dispatchers.Main) {
                            dismiss()
                        }
                    }
                }
            }
        }
        vb.btnClose.setClick {
            this.dismiss()
        }
    }

    /**
     * Defaults to the current tab. getOrNull turns -1 or an index past the end into null; for
     * example, tab 1 with selectedPosition 5 and three starred items returns null.
     */
    fun selectedTemplate(selTab: Int = vb.tabLayout.dslSelector.dslSelectIndex): RoleTemplate? {
        return when (selTab) {
            0 -> {
                Logger.log("adapterAll.mPosition = ${libraryAdapter.selectedPosition}")
                libraryTemplates.getOrNull(libraryAdapter.selectedPosition)
            }
            1 -> {
                starTemplates.getOrNull(starAdapter.selectedPosition)
            }
            2 -> {
                mineTemplates.getOrNull(mineAdapter.selectedPosition)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Requests the starred list and the first filtered library page.
     */
    override fun initData() {
        mCharactersViewModel.loadTemplates()
        loadData()
    }


    /**
     * Only load-more is active. The footer is closed at once and requestData fetches the next
     * batch for the current tab; the mCharacterList observer also closes any running indicator.
     * Each filter spinner change restarts the library list.
     */
    fun initRefresh() {
        vb.refreshLayout.setRefreshFooter(ClassicsFooter(requireActivity()))
        vb.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            refreshLayout.finishLoadMore()
            requestData()
        }
        vb.refreshLayout.setEnableRefresh(false)
        vb.refreshLayout.setEnableLoadMore(true)
        vb.refreshLayout.setEnableScrollContentWhenLoaded(false)
        vb.gender.setOnItemSelectedListener { _, _ ->
            loadData()
        }
        vb.age.setOnItemSelectedListener { _, _ ->
            loadData()
        }
        vb.type.setOnItemSelectedListener { _, _ ->
            loadData()
        }
    }

    /**
     * On selecting tab 1 or 2, that list is reloaded before showPanel; tab 0 keeps its loaded
     * pages. Observers are attached first so that load results from this point on reach the lists.
     */
    override fun initView() {
        observeData()
        vb.tabLayout.tabLayoutConfig?.onSelectItemView = { itemView, index, select, fromUser ->
            if (select) {
                when (index) {
                    0 -> {
                    }
                    1 -> {
                        mCharactersViewModel.loadTemplates()
                    }
                    2 -> {
                        mCharactersViewModel.loadCharacters()
                    }
                }
                showPanel(index)
            }
            false
        }
        // Three columns with 7dp spacing converted to pixels.
        vb.rvList.layoutManager = GridLayoutManager(mActivity, 3)
        vb.rvList.adapter = libraryAdapter
        vb.rvList.addItemDecoration(
            GridSpacingItemDecoration(
                3, DensityUtils.dp2px(requireActivity(), 7f), false
            )
        )
        setupFilters()
        initRefresh()
        initEdit()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events are received only while the fragment
        // exists.
        EventBus.getDefault().register(this)
    }

    /**
     * Selects the first item of the third tab, switches to that tab, reloads the characters and
     * recomputes the apply state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RoleTemplateFilter) {
        Logger.log("onEvent ")
        mineAdapter.selectedPosition = 0
        vb.tabLayout.setCurrentItem(2)
        mCharactersViewModel.loadCharacters()
        vb.tvSelected.isEnabled = vb.tilName.text.isNotEmpty() && hasSelection()
    }

    /**
     * The peek height can only be set once the sheet view exists, so it is applied in the show
     * listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 先获取 BottomSheetDialog
        val dialog = super.onCreateDialog(savedInstanceState)
        // 设置监听器：在 Dialog 显示时调整 BottomSheet 属性
        if (dialog is BottomSheetDialog) {
            dialog.setOnShowListener { setupBottomSheet(dialog, it) }
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Logger.log("onResume ")
    }

    /**
     * 选取操作
     */
    override fun onItemSelected(bean: RoleTemplate) {
        // This check still sees the old text. Writing the template's name below fires the
        // TextWatcher, which recomputes the apply state with hasSelection.
        vb.tvSelected.isEnabled = vb.tilName.text.isNotEmpty() && bean != null
        if (bean != null) {
            bean.name?.let {
                vb.tilName.setText(it)
            }
        }
    }

    /**
     * 收藏/取消收藏操作
     */
    override fun onLikeClick(bean: RoleTemplate, position: Int) {
        // Only sends the request here; the lists change later, in the mSaveResult observer.
        EventReporter.reportWithValue("Video_Creation_Edit_Character", "Option", "Star")
        // Flips the current star state. The result comes back through mSaveResult.
        mCharactersViewModel.updateStatus(!bean.is_star, bean)
    }

    /**
     * Inflated against the fragment's layoutInflater.
     */
    override fun getViewBinding(): DialogCharactersListBinding {
        return DialogCharactersListBinding.inflate(layoutInflater)
    }

    /** 观测LiveData */
    fun observeData() {
        // Appends rather than replaces, so library pages accumulate until loadData clears the
        // list. Every template in each result gets the same fixed ariaName string.
        mCharactersViewModel.mDataAllCache.observe(this) {
            Logger.log("mDataAllCache0 observe")
            if (it.isNotEmpty()) {
                it.forEach { template ->
                    template.ariaName = "Create by @NoviAI"
                }
                libraryTemplates.addAll(it)
                showPanel()
            } else {
                showPanel()
            }
        }

        // The starred list is replaced wholesale each time, including being emptied by an empty
        // result.
        mCharactersViewModel.mTemplates.observe(this) {
            Logger.log("mDataAllCache1 observe")
            if (it.isNotEmpty()) {
                it.forEach { template ->
                    template.ariaName = "Create by @NoviAI"
                }
                starTemplates.clear()
                starTemplates.addAll(it)
                showPanel()
            } else {
                starTemplates.clear()
                showPanel()
            }
        }
        // Page 1 replaces the list and later pages append; for example, two pages of 20 give 40
        // items. An empty result leaves the list as it was, even on page 1.
        mCharactersViewModel.mCharacterList.observe(this) {
            Logger.log("mDataAllCache2 observe ${it.size}")
            if (it.isNotEmpty()) {
                if (mCharactersViewModel.mCharacterPage.value?.let { it1 -> it1 == 1 } == true) {
                    mineTemplates.clear()
                }
                mineTemplates.addAll(it)
                showPanel()
            } else {
                showPanel()
            }
            val mSmartRefreshLayout = vb.refreshLayout
            if (mSmartRefreshLayout.isLoading) mSmartRefreshLayout.finishLoadMore()
            if (mSmartRefreshLayout.isRefreshing) mSmartRefreshLayout.finishRefresh()
        }

        mCharactersViewModel.mSaveResult.observe(this) {
            // Only handled when the save succeeded (second). The library copy's is_star is flipped, and any
            // matching starred entry is removed.
            if (it.second) {
                // Matches by id, because the same template can appear in the library and starred
                // lists as separate objects.
                val index = libraryTemplates.indexOfLast { template -> template.id == it.first.id }
                if (index >= 0) {
                    libraryTemplates.getOrNull(index)?.let { bean ->
                        bean.is_star = !bean.is_star
                    }
                    libraryAdapter.notifyItemChanged(index)
                }
                val starIndex = starTemplates.indexOfLast { template -> template.id == it.first.id }
                if (starIndex >= 0) {
                    starTemplates.removeAt(starIndex)
                    showPanel()
                }
            }
        }
        // A null result means the upload failed. Otherwise the third tab is opened with its first
        // item selected and reloaded to show the new character.
        mCharactersViewModel.mGeneratedImage.observe(this) { result ->
            if (result == null) {
                toast("上传失败!")
            } else {
                mineAdapter.selectedPosition = 0
                vb.tabLayout.setCurrentItem(2)
                mCharactersViewModel.loadCharacters()
                toast("角色上传成功!")
            }
        }
    }

    /**
     * Returns silently if the sheet container is not found. Otherwise the peek height is set to
     * 700dp converted to pixels.
     */
    private fun setupBottomSheet(dialog: Dialog, di: DialogInterface) {
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(IdRes.DESIGN_BOTTOM_SHEET) ?: return
        val bu = BottomSheetBehavior.from(bottomSheet)
        bu.peekHeight = BannerUtils.dp2px(700f)
    }

    /** 上传 */
    private val photoPicker =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) {
                // The upload result arrives through the mGeneratedImage observer.
                mCharactersViewModel.uploadImage(uri)
            } else {
                // Reached when the user closes the picker without choosing.
                Log.d("PhotoPicker", "No media selected")
            }
        }


    /**
     * 设置筛选选择
     */
    fun setupFilters() {
        // Each option's id string equals its list index, so age has indexes 0 to 4, and gender and
        // type have 0 to 3. loadData sends these indexes.
        val filterAge = mutableListOf<CharactersSpinnerModel>()
        filterAge.add(CharactersSpinnerModel.create("0", getString(StringRes.ALL)))
        filterAge.add(CharactersSpinnerModel.create("1", getString(StringRes.AGE_1)))
        filterAge.add(CharactersSpinnerModel.create("2", getString(StringRes.AGE_2)))
        filterAge.add(CharactersSpinnerModel.create("3", getString(StringRes.AGE_3)))
        filterAge.add(CharactersSpinnerModel.create("4", getString(StringRes.OTHER)))
        vb.age.setListBean(filterAge)

        val filterGender = mutableListOf<CharactersSpinnerModel>()
        filterGender.add(CharactersSpinnerModel.create("0", getString(StringRes.ALL)))
        filterGender.add(CharactersSpinnerModel.create("1", getString(StringRes.GENDER_1)))
        filterGender.add(CharactersSpinnerModel.create("2", getString(StringRes.GENDER_2)))
        filterGender.add(CharactersSpinnerModel.create("3", getString(StringRes.OTHER)))
        vb.gender.setListBean(filterGender)

        val filterType = mutableListOf<CharactersSpinnerModel>()
        filterType.add(CharactersSpinnerModel.create("0", getString(StringRes.ALL)))
        filterType.add(CharactersSpinnerModel.create("1", getString(StringRes.TYPE_1)))
        filterType.add(CharactersSpinnerModel.create("2", getString(StringRes.TYPE_2)))
        filterType.add(CharactersSpinnerModel.create("3", getString(StringRes.OTHER)))
        vb.type.setListBean(filterType)

        // Out-of-range values are clamped to the last option before selection; for example, age 7
        // becomes 4, and the filter object keeps the clamped value.
        roleTemplateFilter?.let {
            if (it.age > 4) {
                it.age = 4
            }
            vb.age.setSelectedIndex(it.age)
            if (it.gender > 3) {
                it.gender = 3
            }
            vb.gender.setSelectedIndex(it.gender)
            if (it.type > 3) {
                it.type = 3
            }
            vb.type.setSelectedIndex(it.type)
            Logger.log("mRoleTemplateFilter = ${roleTemplateFilter}")
        }
    }

    /**
     * Any index other than -1 counts as a selection; unlike selectedTemplate, this does not check
     * that the index lies within the list.
     */
    fun hasSelection(): Boolean {
        return when (vb.tabLayout.dslSelector.dslSelectIndex) {
            0 -> {
                libraryAdapter.selectedPosition != -1
            }
            1 -> {
                starAdapter.selectedPosition != -1
            }
            2 -> {
                mineAdapter.selectedPosition != -1
            }
            else -> {
                false
            }
        }
    }


    /**
     * The starred list has no paging and is simply reloaded; the library and mine lists ask for
     * their next page. Other indexes do nothing.
     */
    fun requestData() {
        when (vb.tabLayout.dslSelector.dslSelectIndex) {
            0 -> {
                mCharactersViewModel.loadNextAllPage()
            }

            1 -> {
                mCharactersViewModel.loadTemplates()
            }

            2 -> {
                mCharactersViewModel.loadNextCharacterPage()
            }
        }
    }

    /**
     * 显示对应标签页的列表
     */
    fun showPanel(selTab: Int = vb.tabLayout.dslSelector.dslSelectIndex) {
        // The adapter is swapped only when it differs from the current one. The empty view follows
        // the adapter's isEmpty, and the filter row is shown on every tab.
        when (selTab) {
            0 -> {
                if (vb.rvList.adapter != libraryAdapter) {
                    vb.rvList.adapter = libraryAdapter
                }
                vb.llEmpty.setVisible(libraryAdapter.isEmpty)
                vb.llFilter.setVisible()
            }

            1 -> {
                if (vb.rvList.adapter != starAdapter) {
                    vb.rvList.adapter = starAdapter
                }
                vb.llEmpty.setVisible(starAdapter.isEmpty)
                vb.llFilter.setVisible()
            }

            2 -> {
                if (vb.rvList.adapter != mineAdapter) {
                    vb.rvList.adapter = mineAdapter
                }
                vb.llEmpty.setVisible(mineAdapter.isEmpty)
                vb.llFilter.setVisible()
            }
        }
        // Observers change the lists without item-level notifications, so the whole adapter is
        // refreshed on every call.
        vb.rvList.adapter?.notifyDataSetChanged()
        val selectedTemplate = selectedTemplate(selTab)
        // Overwrites anything typed with the selected template's name, or with nothing when there
        // is no selection.
        vb.tilName.setText(selectedTemplate?.name)
        Logger.log("showPanel = ${selTab} ,mdata = ${selectedTemplate?.name} , ${hasSelection()}")
        vb.tvSelected.isEnabled = vb.tilName.text.isNotEmpty() && hasSelection()
    }

    /**
     * 上报来源
     */
    fun reportSource(selRole: RoleTemplate) {
        // Tab 0 and any unknown index report as Library. Three further events follow, carrying the
        // template's age, gender and type values.
        var srcName = "Library"
        when (vb.tabLayout.dslSelector.dslSelectIndex) {
            1 -> {
                srcName = "Star"
            }
            2 -> {
                srcName = "Mine"
            }
        }
        EventReporter.reportWithValue("Video_Creation_Edit_Character", "Source", srcName)
        EventReporter.reportWithValue("Video_Creation_Edit_Character", "Source", "age_${selRole.age}")
        EventReporter.reportWithValue("Video_Creation_Edit_Character", "Source", "gender_${selRole.gender}")
        EventReporter.reportWithValue("Video_Creation_Edit_Character", "Source", "type_${selRole.type}")
    }

    companion object {
        /**
         * Wraps the callback so the caller receives the template selected at the moment apply
         * succeeds, read from whatever tab is current then, not the updated role.
         */
        fun <T : BasicActivity<*>> create(
            role: Role, roleTemplateFilter: RoleTemplateFilter, update: (RoleTemplate?) -> Unit
        ): CharactersListDialog<T> {
            val dialog = CharactersListDialog<T>()
            dialog.role = role
            dialog.update = {
                update(dialog.selectedTemplate())
            }
            dialog.roleTemplateFilter = roleTemplateFilter
            return dialog
        }

        /**
         * Passes the callback through unchanged, so the caller receives the role after it has been
         * renamed and marked LOADED.
         */
        fun <T : BasicActivity<*>> createWithUpdate(
            role: Role, roleTemplateFilter: RoleTemplateFilter, update: (Role) -> Unit
        ): CharactersListDialog<T> {
            val dialog = CharactersListDialog<T>()
            dialog.role = role
            dialog.update = update
            dialog.roleTemplateFilter = roleTemplateFilter
            return dialog
        }
    }
}
