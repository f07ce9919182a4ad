/*
 * Opens the video-creation screen and connects its callbacks to navigation. The start helper puts
 * the starting page index into the intent, and Content reads it back and passes it to
 * VideoCreateScreen. The back, upgrade, login and create callbacks either close this activity or
 * launch another one. The upgrade path asks UserInfoStore which purchase activity to open and adds
 * extras that name the entry point.
 */
package com.ellerix.main.compose.ui.video.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.audio.UserInfoStore
import app.novel.chapter.OrientationAwareActivity
import app.prompt.VideoCreateScreen
import app.res.ViewIds
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.activity.LoginActivity
import window.configSystemBar

class CreateVideoActivity : OrientationAwareActivity() {
    companion object {
        /**
         * The default page of 0 matches the fallback used when Content reads the extra back, so
         * leaving the argument out and passing 0 open the same page.
         */
        fun start(context: Context, initialPage: Int = 0) {
            val intent = Intent(context, CreateVideoActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-activity context such as the application context. An activity context starts it
            // in its own task instead.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("initialPage", initialPage)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configSystemBar() {
            setLightStatusBars(true)
        }
    }
    
    @Composable
    override fun Content() {
        // The extra is read each time Content composes, and a missing extra gives page 0.
        val initialPage = intent.getIntExtra("initialPage", 0)
        VideoCreateScreen(
            initialPage = initialPage,
            onBack = { finish() },
            onUpgrade = {
                val next = if (UserInfoStore.isMergeVersion()) {
                    // UserInfoStore.isMergeVersion() picks which purchase screen opens; both receive
                    // the same extras.
                    BuyProductMergeActivity::class.java
                } else {
                    BuyProduct0826Activity::class.java
                }
                val intent = Intent(this, next).apply {
                    putExtra("subscribe", UserInfoStore.isVip())
                    putExtra("subscribe", !UserInfoStore.isGuest())
                    putExtra("activity", "text2video")
                    putExtra("dialog", "")
                }
                startActivity(intent)
            },
            onLogin = {
                // 跳转到登录页
                LoginActivity.start(this)
            },
            onCreateVideo = { 
                // 创建视频后，退出此界面
                finish()
                UserInfoStore.recordEntry(ViewIds.b2)
            }
        )
    }
}
