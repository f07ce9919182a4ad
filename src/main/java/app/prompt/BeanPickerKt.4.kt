package app.prompt

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ellerix.main.bean.ModelBean
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringRes
import app.sheet.HSpacer
import app.sheet.HintTextField
import app.sheet.VSpacer

/**
 * Prompt editor for the selected model. It reads the text, length and model from vm and reports
 * edits, sample taps and deletes through the callbacks, so the caller must write them back to vm.
 */
@Composable
fun BeanPicker(
    vm: Text2VideoViewModel = viewModel(),
    onPromptChange: (String) -> Unit,
    onDeletePrompt: () -> Unit,
    onSample: () -> Unit
) {
    // A null bean means no model is selected. Then the disabled note stays hidden and the counter
    // uses the default limit.
    val bean: ModelBean? = vm.modelBean
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(StringRes.prompt_title),
            style = TextStyle(
                color = colorResource(ColorIds.text_title),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )
        )
        // Shown when the selected model does not accept a prompt
        if (bean != null && !bean.enablePrompt()) {
            Text(
                text = stringResource(StringRes.prompt_disabled),
                style = TextStyle(
                    color = Color(0x80020F20),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                )
            )
        }
        VSpacer(8.dp)
        Box(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(6.dp))
                .fillMaxWidth()
                .height(140.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Weight lets the text field take whatever height of the fixed 140dp card is left
                // after the bottom row and the 10dp spacer.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // The field shows vm.prompt, so typed text only appears once onPromptChange
                    // updates the view model.
                    HintTextField(
                        vm.prompt,
                        { onPromptChange(it) },
                        Modifier.fillMaxSize(),
                        textStyle = TextStyle(
                            fontSize = 13.sp,
                            textAlign = TextAlign.Start,
                            lineHeight = 20.sp
                        ),
                        placeholder = stringResource(StringRes.prompt_hint),
                        placeholderColor = Color(0xFFB5B5B5),
                        cursorBrush = SolidColor(Color.Black),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        singleLine = false,
                        verticalAlignment = Alignment.Top,
                        contentPadding = PaddingValues(10.dp)
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Sample prompt chip, only while the prompt is empty
                    if (vm.prompt.isEmpty()) {
                        Row(
                            modifier = Modifier
                                .background(Color(0x1F585EFF), RoundedCornerShape(50))
                                .clickable(enabled = vm.prompt.isEmpty()) { onSample() }
                                .padding(start = 8.dp, top = 4.dp, end = 16.dp, bottom = 5.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(DrawableIds.ic_tips),
                                contentDescription = "tips",
                                modifier = Modifier.size(15.dp)
                            )
                            HSpacer(2.dp)
                            Text(
                                text = stringResource(StringRes.prompt_sample),
                                style = TextStyle(
                                    color = Color(0xFF5258F6),
                                    fontSize = 11.sp,
                                    lineHeight = 16.sp
                                )
                            )
                        }
                    }
                    // The weighted spacer keeps the counter and delete icon at the right edge even
                    // when the sample chip is gone. SpaceBetween alone would put a single child at
                    // the start.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The count comes from vm.promptLength rather than being computed from the
                        // text here.
                        Text(
                            text = vm.promptLength.toString(),
                            lineHeight = 16.sp,
                            style = TextStyle(color = Color(0xFF1B1539), fontSize = 12.sp)
                        )
                        val bean1 = vm.modelBean
                        // The limit falls back to 2000 when no model is selected, so an empty
                        // prompt reads "0/2000".
                        Text(
                            text = "/" + (if (bean1 != null) bean1.modelPromptSizeLimit else 2000),
                            lineHeight = 16.sp,
                            style = TextStyle(color = Color(0xFFBBBBBB), fontSize = 12.sp)
                        )
                        HSpacer(11.dp)
                        // The delete icon only responds while there is text, and its tint switches
                        // to grey when the prompt is empty.
                        Icon(
                            painter = painterResource(DrawableIds.ic_delete),
                            contentDescription = "info",
                            modifier = Modifier
                                .clickable(enabled = vm.prompt.isNotEmpty()) { onDeletePrompt() }
                                .size(16.dp),
                            tint = Color(if (vm.prompt.isNotEmpty()) 0xFF000000 else 0xFF777778)
                        )
                    }
                }
                VSpacer(10.dp)
            }
        }
    }
}
