/*
 * Shows effect resources in a three-column grid and opens the AI creation input screen for the one
 * the user applies. It gets its NovelViewModel from the hosting MainActivity and observes
 * effectBeans for the fragment's view lifecycle. Each item's name is localized when a matching
 * string resource exists, and the items are copied into the list the adapter was built with.
 * Tapping an item shows ResourceApplyDialog, whose result is passed on as the "data" extra.
 */
package com.ellerix.main.fragment.resource

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.EffectResourceAdapter
import app.media.LocaleHelper
import app.media.Logger
import app.ui.binding.ResourceGridBinding
import app.voice.ResourceApplyDialog
import com.ellerix.aimaker.test.model.EffectBean
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.aimaker.AiCreateInputActivity
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.viewmodel.NovelViewModel

class EffectFragment : BaseMVVMFragment<Any>() {

    private lateinit var mBinding: ResourceGridBinding
    private lateinit var mActivity: MainActivity

    private val effectList = mutableListOf<EffectBean>()

    /**
     * Lazy and read through mActivity, so it must not be touched before initView assigns
     * mActivity.
     */
    private val novelViewModel: NovelViewModel? by lazy {
        mActivity.getResourceNovelViewModel()
    }
    /**
     * The adapter wraps effectList itself, so the grid is refreshed by mutating that list and
     * notifying, not by replacing the adapter.
     */
    private val adapter: EffectResourceAdapter by lazy {
        EffectResourceAdapter(effectList)
    }

    private fun initClick() {
        adapter.onItemClick = { effectItemInfo ->
            val dialog = ResourceApplyDialog(effectItemInfo) { data ->
                //启动创作输入页面
                Logger.log(data.toString())
                startActivity(
                    Intent(mActivity, AiCreateInputActivity::class.java)
                        .putExtra("data", data)
                )
            }
            dialog.show(mActivity)
        }
    }

    private fun initData() {
        // The observer is tied to this fragment's view lifecycle, and each emission replaces the whole
        // list.
        novelViewModel?.effectBeans?.observe(viewLifecycleOwner) { list ->
            if (list == null) return@observe
            effectList.clear()
            list.forEach {
                // Use the localized name when a matching string resource exists
                val id = LocaleHelper.stringId(mActivity, "effect_${it.name.replace(" ", "_")}")
                if (id > 0)
                    it.name = this.getString(id)
            }
            effectList.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    private fun initList() {
        mBinding.recyclerView.layoutManager = GridLayoutManager(mActivity, 3)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initView() {
        // Assigned first because the lazy view model, the grid layout manager and the click
        // handler all use it.
        mActivity = requireActivity() as MainActivity
        setIsImmersive(false)
        initClick()
        initList()
        initData()
    }

    override fun setRootLayout(): View {
        mBinding = ResourceGridBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel? {
        return null
    }
}
