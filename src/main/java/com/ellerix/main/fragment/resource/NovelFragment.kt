/*
 * Shows a list of novel index entries for the chosen language, using a view model taken from the
 * host MainActivity rather than one of its own. initView runs the steps in order: it sets
 * mActivity first, because the lazy view model, list setup and data loading all read it. Each
 * emission of currentLangIndex replaces the contents of novelList, the same list given to the
 * adapter, and then refreshes the whole list. Choosing a language in the dialog saves it, shows
 * loading and reloads the index, and tapping an entry opens NovelDetailActivity.
 */
package com.ellerix.main.fragment.resource

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NovelIndexAdapter
import app.audio.UserInfoStore
import app.media.Logger
import app.ui.binding.EmptyListBinding
import app.voice.NovelLangDialog
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.NovelDetailActivity
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.model.NovelIndexModelItem
import com.ellerix.main.viewmodel.NovelViewModel

class NovelFragment() : BaseMVVMFragment<Any>() {

    override fun setRootLayout(): View {
        mBinding = EmptyListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initViewModel(): ViewModel? {
        // The base class gets no view model here; novelViewModel supplies one from the activity
        // instead.
        return null
    }

    /**
     * This is resolved on first access, so it must not be read before initView sets mActivity, or
     * the lateinit read throws.
     */
    private val novelViewModel: NovelViewModel? by lazy {
        mActivity.getResourceNovelViewModel()
    }

    private lateinit var mActivity: MainActivity
    private lateinit var mBinding: EmptyListBinding

    override fun initView() {
        // The cast throws if the fragment is hosted by any other activity.
        mActivity = requireActivity() as MainActivity
        setIsImmersive(false)
        initClick()
        initList()
        initData()
    }

    private val novelList = ArrayList<NovelIndexModelItem>()


    private fun initClick() {
        // The observer only logs the voice language list and changes no fragment state.
        mActivity.getVoiceViewModel()?.voiceLangList?.observe(viewLifecycleOwner) {
            Logger.d("novel 数据获取>>>>>>>> ${it}")
        }
    }

    private fun initList() {

        mBinding.langView.visibility = View.VISIBLE
        mBinding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mActivity)
            // The first access creates the lazy adapter bound to novelList.
            adapter = this@NovelFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Hide the language header once the list has been scrolled away from the top
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPos = manager.findFirstVisibleItemPosition()
                    // This is the RecyclerView's own height, not one row's height, so any first
                    // position above 0 almost always gives a large positive value.
                    val itemHeight = recyclerView.height
                    // Example: at position 0 with a top of -10, the value is 0 - (-10) = 10, which
                    // is above 6, so the header is hidden; with a top of -4, the value is 4 and
                    // the header stays visible.
                    val isShowHeader =
                        firstVisibleItemPos * itemHeight - (manager.findViewByPosition(
                            manager.findFirstVisibleItemPosition()
                        )?.top ?: 0) > 6

                    if (isShowHeader) {
                        mBinding.langView.visibility = View.GONE
                    } else {
                        mBinding.langView.visibility = View.VISIBLE
                    }
                }

            })
        }
    }

    private fun initData() {
        mBinding.langView.setOnClickListener {
            changeLang()
        }
        // mSelectLang is restored before any click, because the dialog opens with it as the
        // current choice.
        mSelectLang = UserInfoStore.getNovelLangId()
        mBinding.langView.text = UserInfoStore.getLangName()

        novelViewModel?.loadNovelIndex()

        novelViewModel?.currentLangIndex?.observe(viewLifecycleOwner) {
            hideLoading()
            novelList.clear()
            // A null emission throws here.
            novelList.addAll(it!!)
            adapter.notifyDataSetChanged()
        }
    }


    var mSelectLang: String = ""

    private fun changeLang() {
        // This throws if the activity supplied no novel view model.
        val dialog = NovelLangDialog(novelViewModel!!, mSelectLang) { id, name ->
            mSelectLang = id
            mBinding.langView.text = name
            UserInfoStore.setNovelLangId(mSelectLang)
            UserInfoStore.setLangName(name)
            // Cleared by hideLoading when currentLangIndex next emits.
            showLoading()
            novelViewModel?.loadNovelIndex(id)
        }
        dialog.show(mActivity)
    }

    private val adapter by lazy {
        NovelIndexAdapter(novelList) {
            val intent = Intent(requireContext(), NovelDetailActivity::class.java)
            // The id is sent as a string under the "NovelId" key.
            intent.putExtra("NovelId", it.toString())
            startActivity(intent)
        }
    }


}
