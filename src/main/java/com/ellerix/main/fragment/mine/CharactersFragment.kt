/*
 * Shows a scrolling list of role templates that are paged in from a view model owned by the host
 * MainActivity, and lets the user open or delete each one. initView sets up the list, requests a
 * page, attaches observers and then configures the refresh layout. Each page the shared view model
 * emits either replaces or extends mData, which the adapter reads directly. Deletion goes through
 * a confirmation dialog and a second view model, whose result removes the item. Pages are also
 * requested on every resume and whenever the fragment is shown again.
 */
package com.ellerix.main.fragment.mine

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RoleTemplateAdapter
import app.dialog2.DeleteCharacterDialog
import app.media.EventReporter
import app.media.InterstitialAdManager
import app.media.Logger
import app.ui.binding.HomeRefreshBinding
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.role.CharacterCreatingActivity
import com.ellerix.main.bean.RoleTemplate
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setVisible
import com.ellerix.main.view.WrapContentLinearLayoutManager
import com.ellerix.main.viewmodel.HomeViewModel
import com.ellerix.main.viewmodel.CharacterListViewModel
import com.ellerix.main.viewmodel.character.CharacterViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import refresh.RefreshUtils

class CharactersFragment : BaseMVVMFragment<Any>(), RoleTemplateAdapter.OnRoleActionListener {

    private lateinit var mBinding: HomeRefreshBinding
    private lateinit var vb: HomeRefreshBinding
    private lateinit var mActivity: MainActivity

    private var defaultAnima: RecyclerView.ItemAnimator? = null

    /**
     * Reads mActivity, so the first access must come after initView assigns it.
     */
    val mHomeViewModel: HomeViewModel by lazy { mActivity.homeViewModel }

    private val mCharactersViewModel by viewModels<CharacterListViewModel>()
    private val mCharacterViewModel by viewModels<CharacterViewModel>()

    /**
     * The adapter is given the mData list itself, so changing mData and then calling a notify
     * method updates the list on screen.
     */
    private val mCharactersListAdapter by lazy {
        RoleTemplateAdapter(requireActivity(), mData, this)
    }

    //列表主数据
    var mData = arrayListOf<RoleTemplate>()

    private var interstitialAd: InterstitialAdManager? = null

    private fun initCreateList() {
        Logger.d("initCreateList 重新加载列表数据")
        vb.rvVideo.layoutManager = WrapContentLinearLayoutManager(requireActivity(), 3)
        vb.rvVideo.adapter = mCharactersListAdapter
    }

    private fun initRefresh() {
        RefreshUtils.setup(vb.rvVideo, true)
        vb.refreshLayout.setRefreshFooter(ClassicsFooter(requireActivity()))
        // Refresh and load-more both call the same argument-free loadPage, so the view model's own
        // state decides which page comes back.
        vb.refreshLayout.setOnRefreshListener { mHomeViewModel.loadPage() }
        vb.refreshLayout.setOnLoadMoreListener { mHomeViewModel.loadPage() }
        // With pull-to-refresh disabled, only the load-more listener can fire from a gesture.
        vb.refreshLayout.setEnableRefresh(false)
        vb.refreshLayout.setEnableScrollContentWhenLoaded(false)
        vb.refreshLayout.setEnableLoadMore(true)
    }

    private fun loadData() {
        mHomeViewModel.loadPage()
    }

    private fun observe() {
        mHomeViewModel.loadingState.observe(viewLifecycleOwner) {
            Logger.d("mHomeViewModel.pageCounter.value = ${mHomeViewModel.pageCounter.value}")
            if (!it.isNullOrEmpty()) {
                vb.tvDefault.gone()
                vb.rvVideo.setVisible()
                // A page-1 result replaces the list and later pages append to it: page 1 with 10
                // items leaves 10 rows, and page 2 with 10 more makes 20.
                if (mHomeViewModel.pageCounter.value == 1) mData.clear()
                mData.addAll(it)
                mCharactersListAdapter.notifyDataSetChanged()
            } else if (it.isNullOrEmpty()) {
                // Only show the empty view when the first page came back empty
                if (mHomeViewModel.pageCounter.value == 1) {
                    vb.tvDefault.setVisible()
                    vb.rvVideo.gone()
                }
            }
            // Both indicators are stopped whether or not the page had data, so an empty page still
            // ends the spinner.
            if (vb.refreshLayout.isRefreshing) {
                vb.refreshLayout.finishRefresh()
            }
            if (vb.refreshLayout.isLoading) {
                vb.refreshLayout.finishLoadMore()
            }
        }

        // it.first tells whether the delete went through and it.second is the role concerned.
        mCharacterViewModel.roleResult.observe(this@CharactersFragment) {
            if (it.first) {
                EventReporter.reportWithValue("Character_Delete_Click", "Status", "Success")
                // The position is read before removal because the role can no longer be found once
                // it is removed.
                val index = mData.indexOf(it.second)
                mData.remove(it.second)
                mCharactersListAdapter.notifyItemRemoved(index)
            } else EventReporter.reportWithValue("Character_Delete_Click", "Status", "Cancel")
        }
    }

    private fun initClick() {
    }


    /**
     * mActivity must be set first because mHomeViewModel and the observers depend on it.
     */
    override fun initView() {
        mActivity = requireActivity() as MainActivity
        setIsImmersive(false)
        initCreateList()
        loadData()
        initClick()
        observe()
        initRefresh()
    }


    override fun onCharactersClick(role: RoleTemplate?) {
        EventReporter.reportEvent("Character_Preview_Click")
        val intent = Intent(requireActivity(), CharacterCreatingActivity::class.java)
        intent.putExtra("role", role)
        startActivity(intent)
    }

    override fun onDelete(role: RoleTemplate?) {
        // Null roles are ignored and no dialog is shown for them.
        role ?: return
        DeleteCharacterDialog(requireActivity()) {
            // Runs only when the dialog is confirmed, and its outcome arrives through roleResult.
            mCharacterViewModel.fetchRoleDetail(role)
        }.show()
    }

    override fun initViewModel(): androidx.lifecycle.ViewModel? = null

    override fun setRootLayout(): View {
        // vb and mBinding hold the same binding instance.
        vb = HomeRefreshBinding.inflate(layoutInflater)
        mBinding = vb
        return vb.root
    }

    companion object {
        const val TAG = "ShortVideoFragment"
        /**
         * Passes the ad manager to the new fragment through a field, not through a constructor
         * argument.
         */
        fun create(interstitialAd: InterstitialAdManager?): CharactersFragment {
            val fragment = CharactersFragment()
            fragment.interstitialAd = interstitialAd
            return fragment
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // runCatching discards failures, for example when this runs before initView has assigned
        // mActivity.
        if (!hidden) runCatching { loadData() }
    }

    override fun onResume() {
        super.onResume()
        // Together with onHiddenChanged, this can request a page several times in a row.
        loadData()
    }
}
