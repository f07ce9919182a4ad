/*
 * Shows a coin purchase screen in a fragment with Jetpack Compose, reading all data from the host
 * activity's BuyViewModel. Main collects the selected SkuBean from skuBean and stacks TopCard
 * under the top of ContextView. ContextView collects skuListFlow into a horizontal row of SKU
 * cards, followed by a benefit title, a value table and a note. TopCard, TableLayout and both card
 * composables read buy_list[0].binding_rights[0] and pick a value field by func_type to show a
 * coin count. The cards compare sku_id with the selected SkuBean to decide which one is
 * highlighted.
 */
package com.ellerix.main.fragment.buy

import androidx.compose.ui.unit.sp
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.fragment.BaseMVVMFragment
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ellerix.main.bean.SkuBean
import com.ellerix.main.viewmodel.BuyViewModel
import app.media.VerticalSpace
import app.media.scaledSize
import app.media.LocaleHelper
import app.res.DrawableIds
import app.res.StringRes

/**
 * Hosts the Compose UI inside a classic fragment; its MVVM type argument is Any and it builds no
 * ViewModel of its own.
 */
class CoinFragment : BaseMVVMFragment<Any>() {
    /**
     * A getter, not a stored value: each read goes through mActivity, so reading it before
     * initView assigns mActivity throws UninitializedPropertyAccessException.
     */
    private val vm get() = mActivity.buyViewModel
    /**
     * Set in initView by casting the host activity; the cast throws ClassCastException if the
     * fragment is attached to any other activity type.
     */
    private lateinit var mActivity: BuyProductMergeActivity
    /**
     * Returns null because the screen's state lives in the activity's buyViewModel, which is
     * reached through vm.
     */
    override fun initViewModel(): ViewModel? = null

    /**
     * The root is a ComposeView. vm is read inside the content lambda, so it is read when
     * composition runs, not when this view is created.
     */
    override fun setRootLayout(): View {
        return ComposeView(requireContext())
            .apply {
                setContent {
                    Main(vm)
                }
            }

    }


    override fun initView() {
        // Must run before the ComposeView composes, since Main(vm) dereferences mActivity through
        // the vm getter.
        mActivity = requireActivity() as BuyProductMergeActivity
        setIsImmersive(false)
    }


}

/**
 * Draws the same three-row table as TableLayout but with fixed text and no view model. Both data
 * rows show the literal 20 plus the unit, and the box wraps its height (header 29, rows 30)
 * instead of using a fixed height.
 */
@Composable
fun StaticTableLayout() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .paint(painterResource(DrawableIds.table_bg), contentScale = ContentScale.FillBounds)
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(scaledSize(29, "dp").dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(StringRes.table_header_item),
                    modifier = Modifier.weight(1f).wrapContentWidth(),
                    color = Color(0xFF020F20.toInt()),
                    fontSize = scaledSize(13, "sp").sp,
                    fontWeight = FontWeight.Bold
                )
                // Under the "in" language code the value column gets weight 2 against the label's
                // 1, so it takes two thirds of the row instead of half. Every value cell in both
                // tables uses the same rule, which keeps the columns aligned.
                Text(
                    text = stringResource(StringRes.table_header_value),
                    modifier = Modifier
                        .weight(if (LocaleHelper.currentLanguage() == "in") 2f else 1f)
                        .wrapContentWidth(),
                    color = Color(0xFF020F20.toInt()),
                    fontSize = scaledSize(13, "sp").sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            Row(
                modifier = Modifier.height(scaledSize(30, "dp").dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(StringRes.table_row_first),
                    modifier = Modifier.weight(1f).wrapContentWidth(),
                    color = Color(0xFF020F20.toInt()),
                    fontSize = scaledSize(11, "sp").sp
                )
                // The count is the constant 20, not derived from any SKU.
                Text(
                    text = "20 " + stringResource(StringRes.table_unit),
                    modifier = Modifier
                        .weight(if (LocaleHelper.currentLanguage() == "in") 2f else 1f)
                        .wrapContentWidth(),
                    color = Color(0xFF020F20.toInt()),
                    fontSize = scaledSize(11, "sp").sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Row(
                modifier = Modifier.height(scaledSize(30, "dp").dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(StringRes.table_row_second),
                    modifier = Modifier.weight(1f).wrapContentWidth(),
                    color = Color(0xFF020F20.toInt()),
                    fontSize = scaledSize(11, "sp").sp
                )
                Text(
                    text = "20 " + stringResource(StringRes.table_unit),
                    modifier = Modifier
                        .weight(if (LocaleHelper.currentLanguage() == "in") 2f else 1f)
                        .wrapContentWidth(),
                    color = Color(0xFF020F20.toInt()),
                    fontSize = scaledSize(11, "sp").sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Shows what the selected SKU's coin value amounts to in two rows: the first row divides it by 25
 * and the second by 10, both with integer division.
 */
@Composable
fun TableLayout(viewModel: BuyViewModel) {


    val context = LocalContext.current
    // Recomposes whenever skuBean emits a new selected SkuBean.
    val skuListLiveData by viewModel.skuBean.collectAsState()

    // A selection with a null or empty sku_id produces a zero-sized Text and returns early, so the
    // table is skipped and the index lookups below are never reached.
    if (skuListLiveData.sku_id.isNullOrEmpty()) {
        Text(
            text = "暂无数据 $skuListLiveData",
            modifier = Modifier
                .width(scaledSize(0, "dp").dp)
                .height(scaledSize(0, "dp").dp)
        )

        return
    }

    // Requires a non-empty buy_list and a non-empty first binding_rights; an empty list throws
    // IndexOutOfBoundsException. func_type "1", "2" or "3" picks the matching value field, and any
    // other type gives "0".
    val selectSkuTxt = skuListLiveData.buy_list[0].binding_rights[0].run {
        when (func_type) {
            "1" -> func_type_1_value
            "2" -> func_type_2_value
            "3" -> func_type_3_value
            else -> "0"
        }
    }
    // The picked text must contain only an integer, or parseInt throws NumberFormatException; !!
    // throws if the picked field is null. The "0" fallback parses to 0, so both rows then show 0.
    val selectSkuData = (Integer.parseInt(selectSkuTxt!!))

    // The fixed height equals the header's 38 plus two rows of 37, 112 in the units given to
    // scaledSize. The table image is stretched to fill it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(scaledSize(112, "dp").dp)
            .paint(painterResource(DrawableIds.table_bg), contentScale = ContentScale.FillBounds)
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(scaledSize(38, "dp").dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(StringRes.table_header_item),
                    modifier = Modifier.weight(1f).wrapContentWidth(),
                    color = Color(0xFF020F20.toInt()),
                    fontSize = scaledSize(13, "sp").sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = stringResource(StringRes.table_header_value),
                    modifier = Modifier
                        .weight(if (LocaleHelper.currentLanguage() == "in") 2f else 1f)
                        .wrapContentWidth(),
                    color = Color(0xFF020F20.toInt()),
                    fontSize = scaledSize(13, "sp").sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
            Row(
                modifier = Modifier.height(scaledSize(37, "dp").dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(StringRes.table_row_first),
                    modifier = Modifier.weight(1f).wrapContentWidth(),
                    color = Color(0xFF020F20.toInt()),
                    fontSize = scaledSize(11, "sp").sp
                )
                // Integer division truncates: a value of 500 shows 20, and 120 shows 4, not 4.8.
                Text(
                    text = "${selectSkuData / 25} " + stringResource(StringRes.table_unit),
                    modifier = Modifier
                        .weight(if (LocaleHelper.currentLanguage() == "in") 2f else 1f)
                        .wrapContentWidth(),
                    color = Color(0xFF020F20.toInt()),
                    fontSize = scaledSize(11, "sp").sp,
                    fontWeight = FontWeight.Bold
                )
            }
            Row(
                modifier = Modifier.height(scaledSize(37, "dp").dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(StringRes.table_row_second),
                    modifier = Modifier.weight(1f).wrapContentWidth(),
                    color = Color(0xFF020F20.toInt()),
                    fontSize = scaledSize(11, "sp").sp
                )
                // Same truncation with divisor 10: 500 shows 50, and 95 shows 9.
                Text(
                    text = "${selectSkuData / 10} " + stringResource(StringRes.table_unit),
                    modifier = Modifier
                        .weight(if (LocaleHelper.currentLanguage() == "in") 2f else 1f)
                        .wrapContentWidth(),
                    color = Color(0xFF020F20.toInt()),
                    fontSize = scaledSize(11, "sp").sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

}

/**
 * Section title on a white, full-width strip. The Box wraps its text, so Alignment.Center centres
 * the title only within that wrapped box.
 */
@Composable
fun BenefitComparison() {
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .fillMaxWidth()
    ) {
        Box(modifier = Modifier.wrapContentWidth().wrapContentHeight()) {
            Text(
                text = stringResource(StringRes.benefit_comparison_title),
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFF020F20.toInt()),
                fontWeight = FontWeight.Bold
            )
        }
    }
}


/**
 * A note block with the note icon and bold note text in one row, then spacing around an empty
 * Text. The whole block is inset 9 at the end and 10 on every side.
 */
@Composable
fun NoteView() {
    Column(modifier = Modifier.padding(end = scaledSize(9, "dp").dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(scaledSize(10, "dp").dp)
        ) {
            Column {
                Row {
                    Image(
                        painter = painterResource(DrawableIds.note_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .width(scaledSize(25, "dp").dp)
                            .height(scaledSize(25, "dp").dp)
                    )

                    // CenterVertically lines the text up with the middle of the 25-high icon.
                    Text(
                        text = stringResource(StringRes.note_content),
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = scaledSize(2, "dp").dp),
                        color = Color(0xFF020F20.toInt()),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.height(scaledSize(8, "dp").dp))

                Text(
                    text = ""
                )
                Spacer(modifier = Modifier.height(scaledSize(10, "dp").dp))
            }
        }
    }
}

//顶部展示试图
@Composable
fun TopCard(
    modifier: Modifier,
    selectData: () -> SkuBean,
) {
    // selectData is called on every read, and each call returns the same collected value for this
    // composition. A null or empty buy_list renders an empty Text and returns, so the [0] lookups
    // below run only when there is at least one purchase entry.
    if (selectData().buy_list.isNullOrEmpty()){
        Text(
            text = ""
        )
        return
    }
    // binding_rights is not checked here and must have at least one element.
    val rights = selectData().buy_list[0].binding_rights[0]
    // Checks run top to bottom and the first match wins, so the order matters. A name containing
    // 2500coins also contains 500coins, so it gets 66, not 62. A name that matches none gets the
    // text unkown.
    val skuId = when {
        selectData().name.contains("2500coins") -> "66"
        selectData().name.contains("1200coins") -> "65"
        selectData().name.contains("500coins") -> "62"
        selectData().name.contains("100coins") -> "33"
        else -> "unkown"
    }
    // The caller's modifier supplies the card's size, padding and background image.
    Column(modifier = modifier) {
        // Same func_type choice as TableLayout, but unmatched types show the word unknown instead
        // of 0, and the text is shown as is, not parsed.
        val selectSkuTxt = when (rights.func_type) {
            "1" -> rights.func_type_1_value
            "2" -> rights.func_type_2_value
            "3" -> rights.func_type_3_value
            else -> "unknown"
        }
        Text(
            text = "${selectSkuTxt} " + stringResource(StringRes.coins),
            modifier = Modifier.padding(start = scaledSize(19, "dp").dp, top = scaledSize(36, "dp").dp),
            color = Color(0xFFEC7016.toInt()),
            fontSize = scaledSize(17, "sp").sp,
            fontWeight = FontWeight.SemiBold
        )
        // String.replace swaps every occurrence of the literal 1098 in the localized discount_tip
        // text for skuId. A translation that lacks 1098 is shown unchanged.
        Text(
            text = stringResource(StringRes.discount_tip).replace("1098", skuId),
            modifier = Modifier.padding(start = scaledSize(19, "dp").dp, top = scaledSize(16, "dp").dp),
            color = Color(0xFFAA812D.toInt()),
            fontSize = scaledSize(12, "sp").sp,
            fontWeight = FontWeight.Normal
        )
        Text(
            text = stringResource(StringRes.top_card_tip),
            modifier = Modifier.padding(start = scaledSize(19, "dp").dp, top = scaledSize(3, "dp").dp),
            color = Color(0xFFAA812D.toInt()),
            fontSize = scaledSize(13, "sp").sp,
            fontWeight = FontWeight.Light
        )
    }
}

//内容
@Composable
private fun ContextView(viewModel: BuyViewModel, selectData: () -> SkuBean) {
    // Holds the full SKU list; the card row is rebuilt whenever skuListFlow emits a new list.
    val skuCoinLists by viewModel.skuListFlow.collectAsState()
    val context = LocalContext.current
    // Only the top corners are rounded, which draws a white sheet. Main places it 120 down, so it
    // overlaps the lower part of TopCard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color.White,
                RoundedCornerShape(topStart = scaledSize(25, "dp").dp, topEnd = scaledSize(25, "dp").dp)
            )
            .padding(horizontal = scaledSize(16, "dp").dp)
    ) {
        VerticalSpace(24)
        LazyRow {
            // Each card is compared with selectData() to pick its border colour. Each card also
            // gets an empty click lambda, so tapping a card here calls nothing and the selection
            // does not change.
            itemsIndexed(skuCoinLists) { index, item ->
                SkuListItemView(item, selectData.invoke(), context, {})
            }
        }
        VerticalSpace(30)
        BenefitComparison()
        Spacer(modifier = Modifier.height(scaledSize(15, "dp").dp))
        Row(modifier = Modifier.padding(start = scaledSize(5, "dp").dp, end = scaledSize(5, "dp").dp)) {
            // TableLayout collects skuBean on its own, so the table follows the view model's
            // selection directly rather than through selectData.
            TableLayout(viewModel)
        }
        VerticalSpace(30)
        NoteView()
    }
}


/**
 * A fixed-size card for one SKU showing its coin count and actual_price_text. The coins label
 * comes from context.getString. click runs on tap with no ripple, because indication is null.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SkuListItemView(data: SkuBean, skuBean: SkuBean?, context: Context, click: () -> Unit) {
    val mContext=context

    // Same func_type choice as TopCard. data must have a non-empty buy_list and a non-empty first
    // binding_rights.
    val selectSkuTxt = data.buy_list[0].binding_rights[0]
        .let {
            when (it.func_type) {
                "1" -> it.func_type_1_value
                "2" -> it.func_type_2_value
                "3" -> it.func_type_3_value
                else -> "unknown"
            }
        }

    // Border highlights the currently selected SKU
    val rowColor = if ((skuBean?.sku_id == data.sku_id)) 0xFFFB9D11.toInt() else 0xFFEBEDF2.toInt()

    // Modifier order matters here. Background, border and the click area all cover the full 101 by
    // 114 card. The start padding of 5 is applied last, so it only shifts the content. A null
    // skuBean compares as null, so only an item whose own sku_id is null would be highlighted.
    Column(
        modifier = Modifier
            .size(scaledSize(101, "dp").dp, scaledSize(114, "dp").dp)
            .background(Color.White, RoundedCornerShape(scaledSize(10, "dp").dp))
            .border(
                scaledSize(2, "dp").dp,
                Color(rowColor),
                RoundedCornerShape(scaledSize(10, "dp").dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                click.invoke()

            }
            .padding(start = scaledSize(5, "dp").dp)
    ){
        VerticalSpace(20)

        // basicMarquee scrolls text horizontally when it is wider than the fixed width of 100,
        // instead of cutting it off.
        Text(
            text = "${selectSkuTxt} " + mContext.getString(StringRes.coins),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(scaledSize(100, "dp").dp)
                .basicMarquee(),
            color = Color(0xFF2E2E2E.toInt()),
            fontSize = scaledSize(16, "sp").sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        // Shows the price text exactly as provided by the first purchase entry, with no formatting
        // applied here.
        Text(
            text = data.buy_list[0].actual_price_text,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(scaledSize(100, "dp").dp)
                .padding(top = scaledSize(17, "dp").dp)
                .basicMarquee(),
            color = Color(0xFF2E2E2E.toInt()),
            fontSize = scaledSize(20, "sp").sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }


}

/**
 * A larger 121 by 119 variant of SkuListItemView. It marks the selection by swapping the
 * background image instead of changing a border, and it adds the select_tag label above the coin
 * count.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SkuListItemViewSelect(data: SkuBean, skuBean: SkuBean?, context: Context, click: () -> Unit) {
    val mContext=context

    val selectSkuTxt = data.buy_list[0].binding_rights[0]
        .let {
            when (it.func_type) {
                "1" -> it.func_type_1_value
                "2" -> it.func_type_2_value
                "3" -> it.func_type_3_value
                else -> "unknown"
            }
        }


    // The image is cropped to fill the card. The selected image is chosen when skuBean's sku_id
    // equals the item's, the same test that SkuListItemView uses for its border.
    Column(
        modifier = Modifier
            .size(scaledSize(121, "dp").dp, scaledSize(119, "dp").dp)
            .paint(
                painterResource(
                    if (skuBean?.sku_id == data.sku_id) DrawableIds.sku_item_selected_bg
                    else DrawableIds.sku_item_normal_bg
                ),
                contentScale = ContentScale.Crop
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    click.invoke()
                }
            )
    ){

        // A white label drawn over the top edge of the background image, above the coin count.
        Text(
            text = stringResource(StringRes.select_tag),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = scaledSize(2, "dp").dp),
            color = Color.White,
            fontSize = scaledSize(12, "sp").sp,
            fontWeight = FontWeight.Medium
        )
        Text(
            text = "${selectSkuTxt} " + mContext.getString(StringRes.coins),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = scaledSize(10, "dp").dp)
                .width(scaledSize(120, "dp").dp)
                .basicMarquee(),
            color = Color(0xFF2E2E2E.toInt()),
            fontSize = scaledSize(16, "sp").sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        // The price width is 120 here against 100 in the normal card, matching the wider 121 card.
        Text(
            text = data.buy_list[0].actual_price_text,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(scaledSize(120, "dp").dp)
                .padding(top = scaledSize(17, "dp").dp)
                .basicMarquee(),
            color = Color(0xFF2E2E2E.toInt()),
            fontSize = scaledSize(20, "sp").sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }


}


/**
 * Root of the screen: collects the selected SkuBean once and hands it down as lambdas. The whole
 * content scrolls vertically.
 */
@Composable
internal fun Main(viewModel: BuyViewModel) {
    val selectData by viewModel.skuBean.collectAsState()
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        // The Box stacks its children. TopCard is 164 high and ContextView starts 120 down, so the
        // white sheet covers the bottom 44 of the card, in the units given to scaledSize.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Padding comes before paint, so the background image is drawn inside the
                // horizontal inset of 16 rather than edge to edge.
                TopCard(
                    modifier = Modifier
                        .padding(horizontal = scaledSize(16, "dp").dp)
                        .fillMaxWidth()
                        .height(scaledSize(164, "dp").dp)
                        .paint(painterResource(DrawableIds.top_card_bg), contentScale = ContentScale.Crop),
                    selectData = { selectData }
                )
            }
            Column(modifier = Modifier.padding(top = scaledSize(120, "dp").dp)) {
                // Receives the same selected SkuBean that TopCard receives, through a lambda over
                // the collected state.
                ContextView(viewModel, { selectData })
            }
        }
    }
}
