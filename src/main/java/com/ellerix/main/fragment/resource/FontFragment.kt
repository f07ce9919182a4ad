/*
 * Shows text styles in a four-column grid and opens the AI creation input screen for the style the
 * user applies. The view model comes from the hosting MainActivity. Each textStyles emission,
 * observed for the view lifecycle, replaces the contents of the list the adapter wraps.
 */
package com.ellerix.main.fragment.resource

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.TextStyleAdapter
import app.media.Logger
import app.ui.binding.ResourceGridBinding
import app.voice.ResourceApplyDialog
import com.ellerix.aimaker.test.model.TextStyleItemInfo
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.aimaker.AiCreateInputActivity
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.viewmodel.NovelViewModel

class FontFragment : BaseMVVMFragment<Any>() {

    private lateinit var mBinding: ResourceGridBinding
    private lateinit var mActivity: MainActivity

    private val fontList = mutableListOf<TextStyleItemInfo>()

    private val novelViewModel: NovelViewModel? by lazy {
        mActivity.getResourceNovelViewModel()
    }
    private val adapter: TextStyleAdapter by lazy {
        TextStyleAdapter(fontList)
    }

    private fun initClick() {
        // The dialog's result is logged and sent to AiCreateInputActivity as the "data" extra.
        adapter.onItemClick = { textStyleItemInfo ->
            val dialog = ResourceApplyDialog(textStyleItemInfo) { data ->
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
        // Each emission clears and refills fontList, the same instance the adapter holds, then
        // redraws the whole grid.
        novelViewModel?.textStyles?.observe(viewLifecycleOwner) { list ->
            fontList.clear()
            fontList.addAll(list!!)
            adapter.notifyDataSetChanged()
        }
    }

    private fun initList() {
        mBinding.recyclerView.layoutManager = GridLayoutManager(mActivity, 4)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initView() {
        // Assigned before anything else because the lazy view model, the grid layout manager and
        // the dialog all depend on it.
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
