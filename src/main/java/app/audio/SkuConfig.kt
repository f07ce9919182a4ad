/*
 * Holds the product SKU ids that the purchase screens read, as mutable fields on a singleton. The
 * property defaults are assigned first. The init block then runs setupVariantA and setupVariantB
 * in that order, each inside execSafely, so for every field both of them assign, the later value
 * stays. applyMainSku can then overwrite some ids from AiConfig.skuMain. activeSkuList and the
 * getters read the fields at call time, so they see whatever was assigned last.
 */
package app.audio

import app.imageloader.toJsonString
import com.ellerix.main.utils.execSafely
import com.ellerix.main.config.AiConfig

import app.media.EventReporter
import app.media.Logger

object SkuConfig {
    // 默认SKU配置
    var yearSku = "6011235"
    var weekSku = "6011234"
    var newWeekSku = "6011234"
    var coin100Sku = "6008030"
    var weekPlusSku = "6012746"
    var weekPlusAltSku = "6013664"
    var yearPlusSku = "6014860"
    var monthSku = "6015520"
    var monthAltSku = "6015521"
    var quarterSku = "6015522"
    var halfYearSku = "6014843"
    var extraSku = "6014843"
    
    // 配置SKU列表
    var skuListA = listOf("6012512", "6014860", "6014334", "6009640", "6009641", "6009642", "6009643")
    var skuListB = listOf("6015525", "6015524", "6015523", "6015522", "6015521", "6015520")
    
    // 获取当前使用的SKU列表
    val activeSkuList: List<String>
        get() {
            // Recomputed on each read: a buyTestGroup equal to "A" yields skuListB, and any other
            // value yields skuListA.
            return if (AiConfig.buyTestGroup != "A") {
                skuListA
            } else {
                skuListB
            }
        }
    init {
        execSafely {
            setupVariantA()
        }
        execSafely {
            setupVariantB()
        }
    }
    private fun setupVariantA() {
        halfYearSku = "6015621"
        extraSku = "6015681"
        monthSku = "6015520"
        monthAltSku = "6015521"
        quarterSku = "6015522"
        yearSku = "6012512"
        weekSku = "6012511"
        newWeekSku = "6014334"
        coin100Sku = "6009640"
        weekPlusSku = "6013736"
        weekPlusAltSku = "6014843"
        yearPlusSku = "6014860"
        skuListA =
            listOf("6015681", "6015521", "6015522", "6015525", "6015524", "6015523")
        // Built from the three fields assigned just above, so those assignments must stay before
        // this line; in this setup the list starts with "6015621", "6015521", "6015522".
        skuListB =
            listOf(halfYearSku, monthAltSku, quarterSku, "6015525", "6015524", "6015523")
    }
    
    private fun setupVariantB() {
        halfYearSku = "6014483"
        extraSku = "6014524"
        monthSku = "6014398"
        monthAltSku = "6014399"
        quarterSku = "6014400"
        yearSku = "6011235"
        weekSku = "6011234"
        newWeekSku = "6013227"
        coin100Sku = "6008030"
        weekPlusSku = "6012746"
        weekPlusAltSku = "6013664"
        yearPlusSku = "6013681"
        skuListA =
            listOf("6014524", "6014399", "6014400", "6014401", "6014402", "6014403")
        skuListB =
            listOf(halfYearSku, monthAltSku, quarterSku, "6014401", "6014402", "6014403")
    }
    
    // 应用主配置中的SKU信息
    fun applyMainSku() {
        // Does nothing when skuMain is null.
        AiConfig.skuMain?.let { sku ->
            yearSku = sku.Year
            weekSku = sku.Week
            coin100Sku = sku.Coin_100
            weekPlusSku = sku.WeekPlus
            // newWeek is copied only when present, so a null keeps the setup value; the alt ids,
            // yearPlusSku, the lists and the rest are not touched here.
            if (sku.newWeek != null) {
                newWeekSku = sku.newWeek
            }
            sku.toJsonString()?.let {
                Logger.info(it, "这是一个getMainSKU")
            }
        }
    }

    /** The SKUs the merged purchase page may offer on its coin tab: the one-time products of both lists. */
    fun getCoinSkuIds(): List<String> = skuListA + skuListB

    /** One-time SKUs held back from the coin tab: the two lifetime plans, which the subscribe tab lists. */
    fun getExcludeSkuId1(): String = halfYearSku

    /**
     * Read at call time; applyMainSku never assigns extraSku, so this returns the value from the
     * last setup that ran.
     */
    fun getExcludeSkuId2(): String = extraSku
}
