/*
 * Routes an incoming intent URI to another screen and then closes itself. initData runs
 * handleDeepLink inside a try block, so any exception thrown while routing prints its stack trace
 * and finishes the activity. handleDeepLink reads the URI's "url" query parameter, decodes it and
 * logs it. It then uses the "action" query parameter to choose which activity to start, and every
 * branch calls finish() right after startActivity.
 */
package com.ellerix.main.activity

import com.ellerix.main.activity.aimaker.AiCreateInputActivity
import app.media.Logger
import com.ellerix.main.utils.urlDecoded
import android.content.Intent
import android.net.Uri
import app.audio.UserInfoStore
import app.ui.binding.RootLayoutBinding

class MessageActionActivity : BaseActivity<RootLayoutBinding>() {
    override fun initData() {
        try {
            handleDeepLink()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    override fun createBinding(): RootLayoutBinding = RootLayoutBinding.inflate(layoutInflater)

    fun handleDeepLink() {

        var url: String?
        val data = intent.data!!
        Logger.log("host = " + data.host + " path = " + data.path + " query = " + data.query)
        val paramUrl = data.getQueryParameter("url")
        // When the query has no "url" parameter, url stays null and is passed on unchanged.
        url = paramUrl?.let { it.urlDecoded() }
        Logger.log("获取的参数为：" + url)

        // Actions are matched as strings; a missing or unrecognised action reaches the else
        // branch, which behaves the same as "1".
        when (data.getQueryParameter("action")) {
            //立即跳转到链接（链接通过app加载）
            "1" -> {
                val webIntent = Intent(this, WebActivity::class.java)
                webIntent.putExtra("url", url)
                startActivity(webIntent)
                finish()
            }
            //立即跳转到链接（链接通过浏览器加载）
            "2" -> {
                val i = Intent("android.intent.action.VIEW")
                i.data = Uri.parse(url)
                // If no installed app can handle the VIEW intent, startActivity throws and
                // initData's catch finishes the activity.
                startActivity(i)
                finish()
            }
            //立即跳转到视频创建
            "3" -> {
                val intentToVideoCreate = Intent(this, AiCreateInputActivity::class.java)
                startActivity(intentToVideoCreate)
                finish()
            }
            //立即跳转到文章创建（故事模式）
            "4" -> {
                val intentToNewStoryCreate = Intent(this, CreateArticleActivity::class.java)
                intentToNewStoryCreate.putExtra("isStoryCreate", true)
                startActivity(intentToNewStoryCreate)
                finish()
            }
            //立即跳转到文章创建（非故事模式）
            "5" -> {
                val intentToOldStoryCreate = Intent(this, CreateArticleActivity::class.java)
                intentToOldStoryCreate.putExtra("isStoryCreate", false)
                startActivity(intentToOldStoryCreate)
                finish()
            }
            //立即跳转到购买页面
            "6" -> {
                // isMergeVersion decides which purchase screen opens, and the "subscribe" extra
                // carries the current isVip result.
                val buyIntent = (if (UserInfoStore.isMergeVersion()) {
                    Intent(this, BuyProductMergeActivity::class.java)
                } else {
                    Intent(this, BuyProduct0826Activity::class.java)
                })
                    .putExtra("subscribe", UserInfoStore.isVip())

                startActivity(buyIntent)
                finish()
            }
            //立即跳转到购买页面（非订阅）
            "7" -> {
                val buyIntent = (if (UserInfoStore.isMergeVersion()) {
                    Intent(this, BuyProductMergeActivity::class.java)
                } else {
                    Intent(this, BuyProduct0826Activity::class.java)
                })
                    .putExtra("subscribe", UserInfoStore.isVip())

                // This replaces the isVip value set just above, so action "7" always sends
                // subscribe=false.
                buyIntent.putExtra("subscribe", false)
                startActivity(buyIntent)
                finish()
            }
            //立即跳转到分享页面
            "8" ->{
                val intentToCommunityCenter = Intent(this, SharingCourtesyActivity::class.java)
                startActivity(intentToCommunityCenter)
                finish()
            }
            else -> {
                val webIntent = Intent(this, WebActivity::class.java)
                webIntent.putExtra("url", url)
                startActivity(webIntent)
                finish()
            }
        }
    }
}
