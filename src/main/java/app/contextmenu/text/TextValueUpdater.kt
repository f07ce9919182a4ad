/*
 * Loads text for a TextSource through AdRequestInfo.loadText and stores the result in the given
 * state.
 */
package app.contextmenu.text

import androidx.compose.runtime.MutableState
import app.text.TextSource
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.updateTextValue(stateValue: MutableState<Any?>, request: TextSource) {
    val value = AdRequestInfo.loadText(request)
    // Writing the state makes composables that read it recompose with the loaded value.
    stateValue.value = value
}
