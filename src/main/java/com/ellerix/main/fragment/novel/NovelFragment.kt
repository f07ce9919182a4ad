package com.ellerix.main.fragment.novel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.viewmodel.NovelViewModel
import app.refresh.u6e5u6e4u6e8_2

class NovelFragment : BaseMVVMFragment<Any>() {

    /**
     * Scoped to this fragment, so the view model lives as long as the fragment does. It is created
     * on first use.
     */
    private val novelViewModel by lazy {
        ViewModelProvider(this)[NovelViewModel::class.java]
    }

    override fun initView() {
        setIsImmersive(false)
        initData()
    }

    private fun initData() {
        novelViewModel.refreshList()
        novelViewModel.loadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // On becoming visible, reload only when nothing is loaded yet. This keeps an already
            // filled list from refetching each time the tab is shown.
            if (novelViewModel.listData().value.isEmpty()) {
                novelViewModel.loadData()
                novelViewModel.refreshList()
            }
        }
    }

    override fun setRootLayout(): View = u6e5u6e4u6e8_2(requireContext()).apply {
        setContent {
            NovelFragmentView(
                viewModel = novelViewModel,
                context = requireContext(),
            )
        }
    }

    override fun initViewModel(): ViewModel? = null

}
