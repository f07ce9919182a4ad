/*
 * Holds one composable row-content lambda that renders a button label from a string resource.
 * Because this is an object, every getContent call returns that same lambda instance.
 */
package app.dialog2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.res.StringRes

object DialogContentHolder {

    private val content: @Composable RowScope.() -> Unit = { Text(stringResource(StringRes.buttonText)) }

    fun getContent(): @Composable RowScope.() -> Unit {
        return content
    }


}
