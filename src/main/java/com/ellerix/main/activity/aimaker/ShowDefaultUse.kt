package com.ellerix.main.activity.aimaker

import app.res.StringRes
import com.ellerix.main.utils.setVisible

//更新当前使用的设定
internal fun AiCreateInputActivity.showDefaultUse() {
    binding.tvUse.setVisible()
    // Shows an empty name when the default config or its effect is absent.
    binding.tvUse.text =
        "${getString(StringRes.styleLabel)}: ${getVideoBean().defaultUseConfig?.effect?.name ?: ""}"
}
