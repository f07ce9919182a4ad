/*
 * Shows a novel index list in Compose inside a fragment, with a search bar whose results float
 * over the list while the search field is focused. The fragment creates a fragment-scoped
 * NovelViewModel and asks it to refresh and load data when its view is set up. It asks again when
 * the fragment is shown with an empty list. It hands the same instance to NovelFragmentView, which
 * delegates to InitView. InitView reads the index items from the view model's effectBeans state
 * and opens NovelDetailActivity with a NovelId extra when a list item or search result is tapped.
 */
package com.ellerix.main.fragment.novel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.viewmodel.NovelViewModel
import androidx.compose.ui.platform.ComposeView
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.media.Logger
import app.res.DrawableIds
import app.media.VerticalSpace
import app.media.scaledSize
import com.ellerix.main.activity.NovelDetailActivity
import com.ellerix.main.bean.SearchResultModelItem
import com.ellerix.main.model.NovelIndexModelItem
import lazylist.NovelItem
import lazylist.SearchBar
import lazylist.SearchResultItem
import lazylist.SearchResultView

class NovelFragment : BaseMVVMFragment<Any>() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), and lazy, so it is created when
     * initView reaches initData; the Compose tree receives this same instance.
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

    /**
     * Fragments switched with show/hide get this callback rather than a fresh initView, so
     * becoming visible is where an empty list is reloaded; a list that already has items triggers
     * no request.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (novelViewModel.listData().value.isEmpty()) {
                novelViewModel.loadData()
                novelViewModel.refreshList()
            }
        }
    }

    /**
     * The view model passed in is the same instance initData asked to load, so the UI shows the
     * data that was requested.
     */
    override fun setRootLayout(): View = ComposeView(requireContext()).apply {
        setContent {
            NovelFragmentView(
                novelViewModel = novelViewModel,
                context = requireContext(),
            )
        }
    }

    override fun initViewModel(): ViewModel? = null

}

/**
 * isFocused is the one flag that decides whether the search-result overlay is drawn; it is passed
 * to SearchBar, so focus changes made there recompose this function.
 */
@Composable
private fun InitView(model: NovelViewModel, context: Context) {
    val indexDataList by model.effectBeans.collectAsState()

    val isFocused = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // The onPress detector hides the keyboard and clears focus on any press inside the column, and
    // nestedScroll links Compose scrolling to the hosting view system.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(DrawableIds.novel_bg), contentScale = ContentScale.Crop)
            .nestedScroll(rememberNestedScrollInteropConnection())
            .padding(start = scaledSize(16, "dp").dp, bottom = scaledSize(20, "dp").dp)
            .pointerInput(Unit) {
                detectTapGestures(onPress = {
                    Logger.d("detectTapGestures 50 onPress")
                    keyboardController?.hide()
                    focusManager.clearFocus()
                })
            }
    ) {
        VerticalSpace(54)
        SearchBar(model, isFocused, keyboardController, context) { model.search(it) }

        Box(modifier = Modifier.padding(bottom = scaledSize(25, "dp").dp)) {
            val current = LocalContext.current

            // The list consumes its own taps with no ripple, and only dismisses the keyboard and
            // focus when the search field is focused; otherwise a tap on the list background does
            // nothing.
            LazyColumn(
                modifier = Modifier
                    .wrapContentHeight()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        Logger.d("点击列表，消费事件")
                        if (isFocused.value) {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }
                    }
            ) {
                // An item's click callback value is sent as a string NovelId extra; the Intent is
                // built with LocalContext but started through the fragment's context.
                itemsIndexed(indexDataList) { _, item: NovelIndexModelItem ->
                    NovelItem(item, {
                        context.startActivity(
                            Intent(current, NovelDetailActivity::class.java).putExtra(
                                "NovelId",
                                it.toString()
                            )
                        )
                    })
                }
            }

            // While focused, a full-size Spacer and the result Card are stacked over the list in
            // this Box, and tapping the Spacer area hides the keyboard and clears focus.
            if (isFocused.value) {

                // Overlay that hides the keyboard when tapped outside the search results
                Spacer(modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                        Logger.d("Spacer 占位点击")
                    })
                Logger.d("isFocused = $isFocused")
                VerticalSpace(10)

                // The empty clickable without indication gives the card a tap handler that does
                // nothing and shows no ripple.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = scaledSize(16, "dp").dp, top = scaledSize(10, "dp").dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                        }
                        .background(Color.White, RoundedCornerShape(scaledSize(10, "dp").dp))
                ) {
                    Column {
                        // Search results open the same detail screen with the same NovelId extra
                        // as list items.
                        SearchResultView(model) {
                            context.startActivity(
                                Intent(current, NovelDetailActivity::class.java).putExtra(
                                    "NovelId",
                                    it.toString()
                                )
                            )
                        }
                    }
                }

            } else {
                Logger.d("isFocused = $isFocused")
            }
        }
    }
}

/**
 * Public entry used by NovelFragment; it only forwards to the private InitView.
 */
@Composable
fun NovelFragmentView(novelViewModel: NovelViewModel, context: Context) {
    InitView(novelViewModel, context)
}



/**
 * Renders a fixed sample with one SearchResultItem for each of the seven list entries, all sharing
 * the same SearchResultModelItem and a no-op click. Only each entry's index is passed on. The
 * white list is capped at a maximum height, so longer content scrolls.
 */
@Composable
fun Recommend0() {
    val list = arrayListOf(
        "", "", "", "", "", "", ""
    )

    Card {
        LazyColumn(
            modifier = Modifier
                .heightIn(max = scaledSize(300, "dp").dp)
                .background(Color.White)
        ) {
            itemsIndexed(list) { index, item: String ->
                SearchResultItem(
                    SearchResultModelItem(0, "", "我是小说标题", ""),
                    index,
                    "",
                    onClick = {

                    })
            }
        }
    }
}
