/*
 * Shows a two-column grid of inspiration items and opens a video player for the tapped one. create
 * puts a copy of the list into the arguments, shuffled unless the index is "1". initView reads
 * that list back and hands it to InspirationAdapter with this fragment as the click listener.
 * onItemClick then builds the player Intent.
 */
package com.ellerix.main.fragment.home

import app.util.ListUtils
import app.media.DensityUtils
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.InspirationAdapter
import app.media.Logger
import app.ui.binding.HomeRecyclerBinding
import app.ui2.GridSpacingItemDecoration
import com.ellerix.main.activity.VideoPlayActivity
import com.ellerix.main.bean.InspirationData
import com.ellerix.main.fragment.BaseMVVMFragment

class InspirationItemFragment : BaseMVVMFragment<Any>(), InspirationAdapter.InspirationClickListener {
    companion object {
        const val TAG = "InspirationItemFragment"
        private const val ARG_DATA = "data"
        private const val EXTRA_URL = "url"
        private const val EXTRA_COVER_IMAGE_URL = "coverImageUrl"
        private const val EXTRA_VIDEO_DATA = "data"

        /**
         * indx picks the order: for "1" the list keeps its order, and for any other value it is
         * shuffled. Both branches wrap the input in a new ArrayList before storing it.
         */
        fun create(data: List<InspirationData>, indx: String): InspirationItemFragment {
            Logger.log("indx = $indx")
            // Only index "1" keeps the original order
            val data = if (indx != "1") {
                ListUtils.shuffle(ArrayList(data))
            } else {
                ArrayList(data)
            }
            return InspirationItemFragment().apply {
                // The key is the literal "data", the same text as ARG_DATA, which initView reads
                // back.
                arguments = bundleOf("data" to data)
            }
        }
    }

    private lateinit var binding: HomeRecyclerBinding

    override fun onItemClick(bean: InspirationData) {
        startVideoPlayActivity(bean)
    }

    /**
     * The player gets the video and static cover URLs plus the whole item under "data". That key
     * only coincides with ARG_DATA; it goes into the Intent, not the fragment's arguments.
     */
    private fun startVideoPlayActivity(bean: InspirationData) {
        val intent = Intent(requireActivity(), VideoPlayActivity::class.java).apply {
            putExtra(EXTRA_URL, bean.video)
            putExtra(EXTRA_COVER_IMAGE_URL, bean.staticCover)
            putExtra(EXTRA_VIDEO_DATA, bean)
        }
        startActivity(intent)
    }

    override fun initViewModel(): ViewModel? = null

    override fun setRootLayout(): View {
        binding = HomeRecyclerBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The grid is set up only while the bound RecyclerView has no adapter yet.
     */
    override fun initView() {
        setIsImmersive(false)
        // Set up the RecyclerView
        if (binding.recyclerView.adapter == null) {
            // Add ItemDecoration for spacing
            val spaceInPixels = DensityUtils.dp2px(requireActivity(), 7f)
            // Spacing of 7 dp becomes device pixels, for example 21 px at a density of 3. The
            // decoration's column count of 2 matches the GridLayoutManager set below.
            GridSpacingItemDecoration(2, spaceInPixels, false).let {
                binding.recyclerView.removeItemDecoration(it)
                binding.recyclerView.addItemDecoration(it)
            }
            binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)
            // Missing arguments fall back to an empty list, so the grid then simply shows nothing.
            val data =
                arguments?.getParcelableArrayList<InspirationData>(ARG_DATA)?.let {
                    ListUtils.copy(it)
                }
                    ?: arrayListOf<InspirationData>()
            // Initialize the adapter with the inspiration data
            val adapter = InspirationAdapter(requireActivity(), data, this)
            binding.recyclerView.adapter = adapter
        }
    }
}
