package app.dialog

import androidx.compose.runtime.Composable
import app.res.StringRes
import u6e5u6e2.u6e5u6e3u6e2_2
import u6e5u6e3u6e4.`ۥ۟`
import u6e5u6e8.ۥ
import u6e5u6e8u6e7.u6e5u6e0u6e3_2
import ui.dp

internal object ButtonComposables {
    /**
     * Both lambdas render identical text, size and weight. Any visual difference has to come from
     * the button hosting them.
     */
    val primaryButtonContent: @Composable u6e5u6e3u6e2_2.() -> Unit = {
        `ۥ۟`(
            text = ۥ(StringRes.buttonLabel),
            fontSize = dp(14),
            fontWeight = u6e5u6e0u6e3_2.`ۥۣۡ`.`ۥ۟ۦ`()
        )
    }
    
    val secondaryButtonContent: @Composable u6e5u6e3u6e2_2.() -> Unit = {
        `ۥ۟`(
            text = ۥ(StringRes.buttonLabel),
            fontSize = dp(14),
            fontWeight = u6e5u6e0u6e3_2.`ۥۣۡ`.`ۥ۟ۦ`()
        )
    }
}
