/*
 * Shows the coin rules text, filling in values taken from configuration, and reports that the
 * rules screen was opened.
 */
package com.ellerix.main.activity

import com.ellerix.main.utils.runDelayed
import android.util.Log
import app.media.EventReporter
import app.res.StringRes
import app.audio.AiMakerConfigCache
import com.ellerix.main.config.AiConfig
import app.ui.binding.ImagePreviewBinding
import com.ellerix.main.utils.formatText

class CoinRuleActivity : BaseActivity<ImagePreviewBinding>() {

    override fun createBinding(): ImagePreviewBinding = ImagePreviewBinding.inflate(layoutInflater)

    override fun initViews() {
        setupStatusBar()
        Log.e("lifecycle", "initView: ${binding.tvRule.text}")
        runDelayed {
            // The literal "100" becomes the rewarded-ad amount, "15x" becomes the maximum ad-watch
            // count, and newlines become <br>. With an amount of 50, "100 coins" reads "50 coins".
            binding.tvRule.text = getString(StringRes.coin_rule).replace("100", AiMakerConfigCache.getAdConfig().rewardedAD.toString()).replace("\n","<br>").replace("15x",AiConfig.getWatchAdMaxCount().toString())
                .formatText()
        }
        EventReporter.reportEvent("Coins_Rules_Click")
    }

}
