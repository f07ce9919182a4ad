/*
 * Loads the purchase page's products: loadSkus reads an A/B-test config string, parses its "data"
 * field into SkuBean items and keeps only the current test group's IDs. queryGooglePrices then
 * queries each product through the billing connector, writes the store's formatted price into the
 * item's first buy_list entry, publishes the list to skuListLiveData and hides loading. selectSku
 * records the chosen item and its price text for the page.
 */
package com.ellerix.main.viewmodel

import com.ellerix.main.utils.gson
import com.ellerix.main.utils.tryRun
import android.util.Log
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.SkuConfig
import app.billing.SkuDetails
import app.billing.SkuInfo
import app.di2.BillingConnector
import app.media.CurrencyRegionResolver
import com.alibaba.fastjson.JSON
import com.android.billingclient.api.ProductDetails
import com.ellerix.main.config.AiConfig
import com.ellerix.main.bean.SkuBean
import com.ellerix.main.config.Lac
import com.ellerix.main.config.LacKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BuyViewModel : BaseViewModel() {

    val skuListLiveData = MutableLiveData<List<SkuBean>>()

    val actualPriceLiveData  = MutableLiveData<String>()

    private val skuListFlow_ = MutableStateFlow(ArrayList<SkuBean>())
    val skuListFlow = skuListFlow_.asStateFlow()

    private val skuBean_ = MutableStateFlow(SkuBean())
    val skuBean = skuBean_.asStateFlow()

    fun getPriceText(skuDetails: SkuDetails?): String {
        // Returns the formatted price of the first pricing phase of the first subscription offer,
        // or "" when the details are not ProductDetails or carry no subscription offers.
        return (skuDetails?.details as? ProductDetails)?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
            ?: ""
    }

    fun loadSkus(payClient: BillingConnector) {
        showLoading()
        viewModelScope.launch {
            runCatching {
                val retJo =
                    Lac.getConfig(LacKey.AB_TEST_SKU_25_11_10) as String
                val data = JSON.parseObject(retJo).getString("data")
                // Parsing into the SkuBeans subclass keeps the SkuBean element type visible to
                // Gson at runtime; a null result becomes an empty list.
                val skuList: List<SkuBean> = gson.fromJson(data, SkuBeans::class.java) ?: ArrayList()
                runCatching {
                    tryRun {
                        Log.i("icart", "skuSize = ${skuList.size}")
                    }
                    // Only "A" selects skuListA; any other value, including empty, uses skuListB.
                    // The filter keeps the config's order.
                    if (AiConfig.buyTestGroup == "A") {
                        val skuAList = skuList.filter { SkuConfig.skuListA.contains(it.sku_id) }
                        queryGooglePrices(skuAList,payClient)
                    } else {
                        val skuBList = skuList.filter { SkuConfig.skuListB.contains(it.sku_id) }
                        queryGooglePrices(skuBList,payClient)
                    }
                }.onFailure {
                    it.printStackTrace()
                    skuListLiveData.value = skuList
                    hideLoading()
                }
            }
        }
    }


    fun selectSku(skuBean: SkuBean){
        skuBean_.value = skuBean
        // Requires buy_list to have at least one entry, otherwise this throws.
        actualPriceLiveData.value = skuBean.buy_list[0].actual_price_text
    }

     fun  queryGooglePrices(skuBeans: List<SkuBean>,payClient: BillingConnector){
        viewModelScope.launch {
            var currencyStr: String? = ""
            val skuBeanslist = ArrayList<SkuBean>()
            skuBeans.forEach {
                // automatically_subscribe "1" queries the item as a subscription (type 2);
                // anything else is queried as a one-time product (type 1).
                var product_type = 1
                if(it.automatically_subscribe == "1"){
                    product_type = 2
                }
                val skuInfo = SkuInfo(it.sku_id,product_type)
                val sku = payClient.querySku(listOf(skuInfo))
                Log.d("lifecycle", "queryGooglePrice: sku = $sku")
                val price = if (product_type==2) {
                    // first offer whose tags contain no "trial"
                    val sbs = (sku?.details as? ProductDetails)?.subscriptionOfferDetails?.firstOrNull {
                        it.offerTags.count { tag -> tag.contains("trial") } == 0
                    }
                    val pricingPhases =
                        sbs?.pricingPhases?.pricingPhaseList?.get(0)
                    pricingPhases?.formattedPrice
                } else {
                    (sku?.details as? ProductDetails)?.oneTimePurchaseOfferDetails?.formattedPrice
                }
                Log.d("lifecycle", "queryGooglePrice: price = $price")
                // With no price found, the item keeps its config price text but is still added to
                // the list.
                if (price != null) {
                    it.buy_list[0].actual_price_text = price
                    // Holds the first subscription offer's price, which can differ from
                    // actual_price_text when that offer is a trial; for one-time products it is
                    // "".
                    it.buy_list[0].currencyCode = getPriceText(sku)
                    // The first non-empty value across the list wins.
                    if(currencyStr.isNullOrEmpty()){
                        currencyStr = it.buy_list[0].currencyCode
                    }
                }
                skuBeanslist.add(it)
            }
            runCatching {
                CurrencyRegionResolver.getCountryCode(currencyStr ?: "")
            }.onFailure {
                // On failure the resolver is called again with an empty string.
                CurrencyRegionResolver.getCountryCode("")
            }
            skuListLiveData.value =skuBeanslist
            hideLoading()
        }
    }


    @Keep
    class SkuBeans : ArrayList<SkuBean>()



    /** Where the purchase page was opened from (the "activity" extra), for purchase tracking. */
    var source: String = ""

    /**
     * Overwrites any earlier source, so the last call before purchase decides tracking.
     */
    fun initSource(source: String) {
        this.source = source
    }
}
