/*
 * Renders a list of purchasable plans in a RecyclerView, choosing one of five row layouts per item
 * from its license_id and filling in titles, prices, unit prices and highlighted text for that
 * layout. getItemViewType maps each item to an SKUType, createHolder inflates the matching binding
 * for that type, and bindItem branches on the holder class to fill it in. One selectedPosition is
 * shared by binding, selectedBean, setData and the click handler. Binding paints the selected
 * background, clicks move the selection and refresh both rows, and setData reports the current
 * selection through itemClick.
 */
package com.ellerix.main.adapter

import org.koin.java.KoinJavaComponent
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.bean.SkuBean
import com.ellerix.main.utils.ifNotFastClick
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setVisible
import com.ellerix.main.utils.toSpanned

import app.audio.SkuConfig

import app.prefs.AppPrefs

import app.ui.binding.PlanCompactBinding
import app.ui.binding.PlanExtendedBinding
import app.ui.binding.PlanFullBinding
import app.ui.binding.PlanSimpleBinding
import app.ui.binding.PlanWideBinding

import java.util.Currency

import com.ellerix.main.R

import app.media.Logger
import app.media.PriceParser

class SkuListAdapter(context: Context, val itemClick: (Int, SkuBean?) -> Unit) : BaseSkuAdapter<SkuBean, RecyclerView.ViewHolder>(context){
    /**
     * Index of the highlighted row, starting at 0. It is not checked against the list size here;
     * selectedBean does that check.
     */
    private var selectedPosition: Int = 0
    /**
     * Resolved through Koin on first access, so the container must already provide AppPrefs when
     * variantFlag is first read.
     */
    val prefs: AppPrefs by KoinJavaComponent.inject<AppPrefs>(AppPrefs::class.java)
    /**
     * Computed once per adapter instance, so a later change to payTestType does not change text
     * that this adapter already decided.
     */
    val variantFlag: Boolean by lazy { prefs.payTestType == "A" }

    override fun getItemViewType(position: Int): Int {
        // getOrNull passes null instead of throwing for an out-of-range position. The returned int
        // is fed back through SKUType.fromType in createHolder, so both calls must agree on the
        // same mapping.
        return SKUType.fromString(items.getOrNull(position)?.license_id).type
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int, mData: List<SkuBean>) {
        // Every branch below reads buy_list.get(0), so each item needs at least one buy_list
        // entry. Reads outside a try block throw on an empty list.
        val item = getItem(position)
        if (holder is YearViewHolder) {
            holder.binding.tvTips.setVisible()
            holder.binding.tvTitle.text = context.getString(R.string.sku_year_title)
            holder.binding.tvTips.text = context.getString(R.string.sku_tips_long_term)
            holder.binding.tvDiscount.setBackgroundResource(R.drawable.bg_sku_discount)
            // The count is computed, but the let block ignores it, so the label is always the
            // fixed literal.
            holder.binding.tvDiscount.text = mData.count { it?.sku_id == SkuConfig.yearSku}.let {"-83%" }
            // Year and lifetime rows use the highlight drawable when selected, while month and
            // week rows use the plain selected drawable.
            if (selectedPosition==position){
                holder.binding.layoutItem.setBackgroundResource(R.drawable.bg_sku_selected_highlight)
            } else {
                holder.binding.layoutItem.setBackgroundResource(R.drawable.bg_sku_unselected)
            }
            // Swaps the literal "6,000" in the resource text for an orange bold figure wrapped in
            // font tags. toSpanned then turns it into styled text; if the resource lacks "6,000",
            // the text is left unchanged apart from that call.
            holder.binding.tvDesc.text = context.getString(R.string.sku_year_desc).replace("6,000","<font color='#F08507'><b>"+"2000"+"</font></b>").toSpanned()
            holder.binding.tvPrice.text = item.buy_list.get(0).actual_price_text

            // Daily price without a currency code, weekly price with the currency symbol otherwise
            if (item.buy_list.get(0).currencyCode == null) {
                // A parse result of null becomes 0.0 and prints "0.00". For example, a price text
                // that parses to 36.50 gives 36.50 / 365 = 0.10, shown as "0.10".
                holder.binding.tvUnitPrice.text =
                    try {
                        // String.format uses the default locale, which may write a decimal comma.
                        // The replace turns it back into a dot, for example "0,10" into "0.10".
                        String.format(
                            "%.2f",
                            (PriceParser.parsePrice(item.buy_list.get(0).actual_price_text)?.toDouble() ?: 0.0) / 365
                        ).replace(",", ".")
                    } catch (t: Throwable) {
                        "..."
                    }
            } else {
                holder.binding.tvUnitPrice.text =
                    try {
                        // The weekly figure is yearly / 365 * 7. For example, 36.50 with code USD
                        // gives 0.70, shown with the locale's symbol for that currency in front.
                        // currencySymbol yields "" for a code it cannot resolve.
                        currencySymbol(item.buy_list.get(0).currencyCode) +
                                String.format(
                                    "%.2f",
                                    (PriceParser.parsePrice(item.buy_list.get(0).actual_price_text)?.toDouble() ?: 0.0) / 365 * 7
                                ).replace(",", ".")
                    } catch (t: Throwable) {
                        "..."
                    }
            }
            holder.binding.tvRemark.text = ""
            // Logs the symbol, the raw price text and the parsed total, with the call wrapped in
            // ifNotFastClick.
            ifNotFastClick {
                Logger.log(
                    "价格测试 " +
                            currencySymbol(item.buy_list.get(0).currencyCode) +
                            " , 原始 price = " +
                            item.buy_list.get(0).actual_price_text +
                            "， 总价格 = " +
                            PriceParser.parsePrice(item.buy_list.get(0).actual_price_text)?.toDouble()
                )
            }
            holder.binding.tvTips.setVisible()
        }else if (holder is LifetimeViewHolder) {
            // Unlike the year branch, the tip view is hidden here, although its text is still set.
            holder.binding.tvTips.gone()
            holder.binding.tvTitle.text = context.getString(R.string.sku_lifetime_title)
            holder.binding.tvTips.text = context.getString(R.string.sku_tips_long_term)
            holder.binding.tvDiscount.setBackgroundResource(R.drawable.bg_sku_discount)
            holder.binding.tvDiscount.text = mData.count { it?.sku_id == SkuConfig.yearSku}.let {"-83%" }
            if (selectedPosition==position){
                holder.binding.layoutItem.setBackgroundResource(R.drawable.bg_sku_selected_highlight)
            } else {
                holder.binding.layoutItem.setBackgroundResource(R.drawable.bg_sku_unselected)
            }
            // The highlighted figure depends on variantFlag, chosen between two fixed literals.
            holder.binding.tvDesc.text = context.getString(R.string.sku_lifetime_desc).replace("6,000",
                "<font color='#F08507'><b>"+(if (variantFlag) "3000" else "4000")+"</font></b>").toSpanned()

            holder.binding.tvPrice.text = item.buy_list.get(0).actual_price_text

            // No division is done for this plan. The text is the currency symbol followed by a
            // fixed string, and currencySymbol already returns "" instead of throwing.
            holder.binding.tvUnitPrice.text =
                try {
                    currencySymbol(item.buy_list.get(0).currencyCode) + "<$0.01"
                } catch (t: Throwable) {
                    "..."
                }
            ifNotFastClick {
                Logger.log(
                    "价格测试 " +
                            currencySymbol(item.buy_list.get(0).currencyCode) +
                            " , 原始 price = " +
                            item.buy_list.get(0).actual_price_text +
                            "， 总价格 = " +
                            PriceParser.parsePrice(item.buy_list.get(0).actual_price_text)?.toDouble()
                )
            }

            holder.binding.tvRemark.text = ""
        } else if (holder is MonthViewHolder) {
            // The tip depends on this row sitting at position 1, not on its plan type.
            holder.binding.tvTips.setVisible(position == 1)
            holder.binding.tvTitle.text = context.getString(R.string.sku_month_title)
            holder.binding.tvTips.text = context.getString(R.string.sku_tips_short_term)
            if (selectedPosition==position){
                holder.binding.layoutItem.setBackgroundResource(R.drawable.bg_sku_selected)
            } else {
                holder.binding.layoutItem.setBackgroundResource(R.drawable.bg_sku_unselected)
            }
            holder.binding.tvDesc.text = context.getString(R.string.sku_month_desc).replace("6,000","<font color='#F08507'><b>"+"2000"+"</font></b>").toSpanned()

            holder.binding.tvPrice.text = item.buy_list.get(0).actual_price_text

            if (item.buy_list.get(0).currencyCode == null) {
                holder.binding.tvUnitPrice.text =
                    try {
                        String.format(
                            "%.2f",
                            (PriceParser.parsePrice(item.buy_list.get(0).actual_price_text)?.toDouble() ?: 0.0) / 31
                        ).replace(",", ".")
                    } catch (t: Throwable) {
                        "..."
                    }
            } else {
                holder.binding.tvUnitPrice.text =
                    try {
                        currencySymbol(item.buy_list.get(0).currencyCode) +
                                String.format(
                                    "%.2f",
                                    (PriceParser.parsePrice(item.buy_list.get(0).actual_price_text)?.toDouble() ?: 0.0) / 31 * 7
                                ).replace(",", ".")
                    } catch (t: Throwable) {
                        "..."
                    }
            }
            holder.binding.tvRemark.text = ""

        } else if (holder is WeekViewHolder) {
            holder.binding.tvTips.setVisible(position == 1)
            holder.binding.tvTitle.text = context.getString(R.string.sku_week_title)
            holder.binding.tvTips.text = context.getString(R.string.sku_tips_short_term)
            // Only the figure placed into the week description changes with variantFlag. The
            // literal "840" in the resource text is what gets replaced.
            if (variantFlag) {
                holder.binding.tvDesc.text = context.getString(R.string.sku_week_desc).replace("840","<font color='#F08507'><b>"+"500"+"</b></font>").toSpanned()
            } else {
                holder.binding.tvDesc.text = context.getString(R.string.sku_week_desc).replace("840","<font color='#F08507'><b>"+"840"+"</b></font>").toSpanned()
            }
            // Resource id 0 removes the discount background, and the empty text clears the label.
            holder.binding.tvDiscount.setBackgroundResource(0)
            holder.binding.tvDiscount.text =""
            if (selectedPosition==position){
                holder.binding.layoutItem.setBackgroundResource(R.drawable.bg_sku_selected)
            } else {
                holder.binding.layoutItem.setBackgroundResource(R.drawable.bg_sku_unselected)
            }
            holder.binding.tvPrice.text = item.buy_list.get(0).actual_price_text
        }else if (holder is OtherViewHolder){
            holder.binding.tvTips.setVisible()
            holder.binding.tvTitle.text =
                if (item.license_id=="3") {
                    context.getString(R.string.sku_lifetime_title)

                }else{
                    item.sku_name.replace("coins"," "+context.getString(R.string.sku_coins))
                }
            holder.binding.tvTips.text = context.getString(R.string.sku_tips_short_term)
            holder.binding.tvSubtitle.text = context.getString(R.string.sku_other_subtitle)
            holder.binding.tvDiscount.setBackgroundResource(0)
            holder.binding.tvDiscount.text =""

            if (selectedPosition==position){
                holder.binding.layoutItem.setBackgroundResource(R.drawable.bg_sku_other_selected)
            } else {
                holder.binding.layoutItem.setBackgroundResource(R.drawable.bg_sku_other_unselected)
            }
            holder.binding.tvPrice.text = item.buy_list.get(0).actual_price_text
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Covers YEAR, WEEK, MONTH, OTHER and LIFETIME. Each type gets its own binding class,
        // which bindItem later identifies by holder class.
        return when (SKUType.fromType(viewType)) {
            SKUType.YEAR -> YearViewHolder(
                PlanExtendedBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            SKUType.WEEK -> WeekViewHolder(
                PlanWideBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            SKUType.MONTH -> MonthViewHolder(
                PlanCompactBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            SKUType.OTHER -> OtherViewHolder(
                PlanSimpleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            SKUType.LIFETIME -> LifetimeViewHolder(
                PlanFullBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun setData(listData: List<SkuBean>) {
        super.setData(listData)
        Logger.log("设置 setListData")
        // After the base class stores the list, the current selection is pushed to the caller
        // without any tap. selectedBean gives null if the list is shorter than selectedPosition +
        // 1.
        itemClick(
            selectedPosition,selectedBean()
        )
    }

    fun currencySymbol(code: String?): String =
        try {
            // Currency.getInstance throws for a null or unknown code. The catch turns both cases
            // into "", so callers never see the exception.
            Currency.getInstance(code).symbol.also { Logger.log("currencySymbol = $it") }
        } catch (e: Exception) {
            ""
        }
    fun selectedBean():SkuBean?=
        if(selectedPosition in 0 until  itemCount){
            getItem(selectedPosition)
        }else{
            null
        }
    fun setOnDoubleTap(onDoubleTap: () -> Unit) {
        // Replaces the base item-click listener, taking the third lambda argument as the new
        // position. onDoubleTap runs on every click this listener receives.
        this.setOnItemClick { _, skuBean, i ->
            val oldPosition = selectedPosition
            selectedPosition = i
            // Both the old and the new row are refreshed so that each rebinds its background.
            // Clicking the already selected row refreshes that row twice.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
            onDoubleTap()
        }
    }

    fun setSelectedPosition(i: Int) {
        // Only stores the index and requests no redraw. Set it before setData, or refresh the rows
        // afterwards, so that the highlight and the reported bean match it.
        selectedPosition = i
    }

    /**
     * Each holder just exposes its binding. bindItem tells the layouts apart by holder class, so
     * each SKUType needs its own holder class here.
     */
    inner class LifetimeViewHolder(val binding: PlanFullBinding) :
        RecyclerView.ViewHolder(binding.root)


    inner class YearViewHolder(val binding: PlanExtendedBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class MonthViewHolder(val binding: PlanCompactBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class WeekViewHolder(val binding: PlanWideBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class OtherViewHolder(val binding: PlanSimpleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
