/*
 * Holds the content lambdas for the RowScope slot of Material buttons. Both lambdas render the
 * same string resource at 14 sp medium weight, so primary and secondary labels look the same.
 */
package app.dialog

import androidx.compose.runtime.Composable
import app.res.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object ButtonComposables {
    val primaryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringRes.buttonLabel),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
    
    val secondaryButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringRes.buttonLabel),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
