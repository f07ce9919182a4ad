/*
 * Shows five resource pages in a ViewPager2 linked to a tab layout, and lets callers switch tabs
 * by index through tabSkip. setRootLayout inflates the binding, and it must run before initView,
 * which reads that binding. initView then builds the pages and wires the tabs. The two view models
 * are created lazily and scoped to this fragment.
 */
package com.ellerix.main.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.adapter.FragmentPageAdapter
import app.media.EventReporter
import app.media.TabPagerSync
import databinding.MainFragmentResourceBinding
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.fragment.resource.EffectFragment
import com.ellerix.main.fragment.resource.FontFragment
import com.ellerix.main.fragment.resource.HotFragment
import com.ellerix.main.fragment.resource.NovelFragment
import com.ellerix.main.fragment.resource.VoiceoverFragment
import com.ellerix.main.viewmodel.NovelViewModel
import com.ellerix.main.viewmodel.VoiceViewModel
import androidx.lifecycle.ViewModel

class ResourceFragment : BaseMVVMFragment<Any>() {

    /**
     * Assigned in setRootLayout; vb holds the same binding, and reading either before then throws
     * an uninitialized-property error.
     */
    private lateinit var mBinding: MainFragmentResourceBinding
    private lateinit var vb: MainFragmentResourceBinding
    private lateinit var mActivity: MainActivity
    /**
     * Insertion order fixes the tab indices: 0 hot, 1 novel, 2 effect, 3 voiceover, 4 font.
     */
    private var mFragment = mutableListOf<BaseMVVMFragment<Any>>()

    /**
     * Created on first access from this fragment's ViewModelStore, so each later access returns
     * the same instance while the fragment lives.
     */
    val novelViewModel: NovelViewModel by lazy { ViewModelProvider(this).get(NovelViewModel::class.java) }

    val mVoiceViewModel: VoiceViewModel by lazy { ViewModelProvider(this).get(VoiceViewModel::class.java) }

    override fun initViewModel(): ViewModel? {
        return null
    }
    override fun initView() {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        mActivity = requireActivity() as MainActivity
        setIsImmersive(false)
        initFragment()
        initClick()
        initList()
        initData()
    }

    override fun setRootLayout(): View {
        mBinding = MainFragmentResourceBinding.inflate(layoutInflater)
        vb = mBinding
        return mBinding.root
    }

    private fun initData() {
    }

    private fun initClick() {

    }

    private fun initList() {
    }

    private fun initFragment() {
        // Clearing first keeps the list at exactly five pages if initFragment runs more than once.
        mFragment.clear()
        mFragment.add(HotFragment())
        mFragment.add(NovelFragment())
        mFragment.add(EffectFragment())
        mFragment.add(VoiceoverFragment())
        mFragment.add(FontFragment())

        // Passing childFragmentManager and this fragment's lifecycle nests the pages under this
        // fragment.
        val adapter = FragmentPageAdapter(mFragment, childFragmentManager, lifecycle)
        vb.fragmentContainer.adapter = adapter

        val tabPagerSync = TabPagerSync(vb.fragmentContainer, vb.dslTabLayout)
        vb.dslTabLayout.setupViewPager(tabPagerSync)

        tabPagerSync.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Index 1 is NovelFragment because of the insertion order above, so reordering
                // pages changes which page fires this event.
                if (position == 1) {
                    EventReporter.reportEvent("Novel_Detail_Show")
                }
            }
        })

        vb.fragmentContainer.currentItem = 0
        // Swiping is off, so pages change only through the tabs or tabSkip.
        vb.fragmentContainer.isUserInputEnabled = false
        vb.dslTabLayout.tabLayoutConfig?.setAnimated(true)
    }

    /**
     * The index follows page order, so tabSkip(1) selects the novel tab.
     */
    fun tabSkip(index: Int) {
        vb.dslTabLayout.dslSelector.selector(index)
    }

}
