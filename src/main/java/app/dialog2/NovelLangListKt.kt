/*
 * Shows a language picker: a gradient card with a title, a scrollable list of NovelLangModelItem
 * rows and a confirm button. One remembered string, langId, ties them together. It starts from
 * UserInfoStore.getFullName(), each row click replaces it with that row's lang_name, and the
 * button hands its current value to listener. Each click also writes the row's id to UserInfoStore
 * at once, so the stored id changes even if the button is never pressed.
 */
package app.dialog2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.audio.UserInfoStore
import app.resource.StringResources
import app.tasks.HeightSpacer
import app.tasks.getDimen
import app.tasks.sp
import com.ellerix.main.bean.NovelLangModelItem

@Composable
fun NovelLangList(
    novelLangModel: List<NovelLangModelItem>,
    listener: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    colors = listOf(Color(0xFFE6E4FF), Color.White),
                    startY = 0f
                ),
                RoundedCornerShape(Dp(12.getDimen("dp")))
            )
    ) {
        HeightSpacer(22)
        Text(
            text = stringResource(StringResources.select_language),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            fontSize = 16.sp(),
            fontWeight = FontWeight(500)
        )
        HeightSpacer(16)

        // remember keeps this state across recompositions, so getFullName() is read only when the
        // composable first enters composition. Later changes in the store do not reset the
        // selection.
        val langId = remember {
            mutableStateOf(UserInfoStore.getFullName())
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            // No key is passed to items, so each remembered MutableInteractionSource is tied to
            // the row's position in the list. Because indication is null below, no default ripple
            // is drawn, and the pressed state drives the tint instead.
            items(novelLangModel) { item ->
                val interactionSource = remember { MutableInteractionSource() }
                val isPressed by interactionSource.collectIsPressedAsState()

                // A row is tinted when it is pressed or when its lang_name equals langId. For
                // example, with langId "French" only the "French" row stays tinted, and any other
                // row shows the tint only while it is held down. The text color below uses the
                // same test.
                Row(
                    modifier = Modifier
                        .padding(horizontal = Dp(16.getDimen("dp")))
                        .height(Dp(42.getDimen("dp")))
                        .background(
                            if (!isPressed && langId.value != item.lang_name) Color.Transparent
                            else Color(0x1A5258F6),
                            RoundedCornerShape(Dp(8.getDimen("dp")))
                        )
                        .clickable(interactionSource = interactionSource, indication = null) {
                            // The id is saved in its string form, while langId holds the name, so
                            // the store and the value later given to listener are different kinds
                            // of value.
                            UserInfoStore.setNovelLangId(item.id.toString())
                            // Items without a name select "1"
                            langId.value = item.lang_name ?: "1"
                        }
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the label falls back to "English"; the highlight test and the click
                    // handler still use the raw lang_name.
                    Text(
                        text = item.lang_name ?: "English",
                        color = if (!isPressed && langId.value != item.lang_name) Color(0xFF2C2C2C.toInt())
                        else Color(0xFF5258F6),
                        fontSize = 14.sp(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        HeightSpacer(16)
        // The listener receives the selected name (or "1"), not the id. ButtonColors takes
        // container, content, disabled container and disabled content colors in that order, so the
        // disabled container matches the enabled one.
        Button(
            onClick = { listener(langId.value) },
            modifier = Modifier
                .padding(vertical = Dp(10.getDimen("dp")))
                .width(Dp(180.getDimen("dp")))
                .align(Alignment.CenterHorizontally),
            shape = RoundedCornerShape(Dp(8.getDimen("dp"))),
            colors = ButtonColors(
                Color(0xFF5258F6.toInt()),
                Color(0xFFFFFFFF),
                Color(0xFF5258F6.toInt()),
                Color(0xFF5258F6.toInt())
            )
        ) {
            Text(text = stringResource(StringResources.confirm))
        }
        HeightSpacer(20)
    }
}
