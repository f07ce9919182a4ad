/*
 * Supplies button content that shows the given text at size 11, with horizontal padding from
 * dimen(5, "dp") wrapped in Dp, inside the calling ButtonScope.
 */
package app.novel.chapter

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import binding.BindingInflater
import button.ButtonScope
import typography.Text
import units.dimen
import units.textSize

internal class OutlinedButtonContent(private val text: String) : BindingInflater {

	@Composable
	override fun ButtonScope.content() {
		val textSize = textSize(11)
		val padding = Modifier.padding(horizontal = Dp(dimen(5, "dp")))
		Text(text, padding, fontSize = textSize)
	}
}
