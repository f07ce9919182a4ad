/*
 * Shows a bottom sheet that lists language names and lets the user pick one. LanguagePicker reads
 * the stored language once and keeps the current choice in local state. It draws each key of
 * AppConfig.languageCodes as a LanguageItem row, and the selected row gets distinct colors.
 * Tapping a row applies that language's code through LanguageSettings, saves the name in
 * UserInfoStore and then calls onDismiss. The Close text only calls onDismiss.
 */
package app.dialog

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.res.ColorIds
import app.res.StringRes
import app.media.AppConfig
import app.media.LanguageSettings
import app.tasks.clickableNoRipple
import app.media.scaledSize
import app.audio.UserInfoStore

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguagePicker(onDismiss: () -> Unit = {}) {

    // Starts as null, so no row is highlighted on the first frame until the effect below copies in
    // the stored language.
    val selectedLang = remember { mutableStateOf<String?>(null) }
    // Read once and kept for as long as the sheet stays composed, so later changes to the store do
    // not move the highlight.
    val initialLang = remember { UserInfoStore.getLanguage() }

    LaunchedEffect(Unit) {
        selectedLang.value = initialLang
    }

    val sheetState = rememberModalBottomSheetState()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        scrimColor = Color.Black.copy(alpha = 0.32f)
    ) {

        // Row order follows the iteration order of the map's keys.
        val langs = remember { AppConfig.languageCodes.keys.toList() }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = Dp(scaledSize(16, "dp")))
        ) {

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dp(scaledSize(8, "dp")))
            )

            // weight(1f, false) lets the list shrink to fit its content but never take more than
            // the space left over, so the divider and Close text stay on screen with a long list.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, false)
            ) {
                // Keys come from map keys, so they are unique, as LazyColumn requires.
                items(langs.size, key = { langs[it] }) { index ->
                    val langName = langs[index]
                    // Match is by exact name, so a stored value that is not one of the keys
                    // highlights no row.
                    val selected = selectedLang.value == langName

                    LanguageItem(
                        langName = langName,
                        selected = selected,
                    ) {
                        selectedLang.value = langName
                        println(langName)
                        // When the name has no code, nothing is applied, but the name is still
                        // saved and the sheet still closes.
                        AppConfig.languageCodes[langName]?.let { LanguageSettings.setLanguage(it) }
                        UserInfoStore.setLanguage(langName)
                        onDismiss()
                    }
                }
            }

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dp(scaledSize(10, "dp")))
            )

            // Padding is start, top, end, bottom, giving 4 above and 16 below, on top of the
            // column's own bottom padding of 16.
            Text(
                text = stringResource(StringRes.close),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        Dp(scaledSize(0, "dp")),
                        Dp(scaledSize(4, "dp")),
                        Dp(scaledSize(0, "dp")),
                        Dp(scaledSize(16, "dp"))
                    )
                    .clickableNoRipple { onDismiss() },
                color = colorResource(ColorIds.closeText),
                fontSize = scaledSize(16, "sp").sp,
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun LanguageItem(
    langName: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The background and text colors both switch on the same flag, so a selected row changes both
    // together.
    val backgroundColor = if (selected) {
        colorResource(ColorIds.selectedBackground)
    } else {
        colorResource(ColorIds.background)
    }
    val textColor = if (selected) {
        colorResource(ColorIds.selectedText)
    } else {
        colorResource(ColorIds.text)
    }

    Text(
        text = langName,
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(Dp(scaledSize(12, "dp")))
            .clickableNoRipple { onClick() },
        color = textColor,
        fontSize = scaledSize(14, "sp").sp,
        textAlign = TextAlign.Center
    )
}
