package app.prompt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ellerix.main.R
import app.sheet.ANBottomSheet
import app.sheet.LabelButton
import app.sheet.VerticalSpacer

@Composable
fun modelPickerPanel(viewModel: Text2VideoViewModel) {
    // The sheet is composed only while visible, so the draft selection and scroll position are
    // rebuilt from the view model each time it opens.
    if (viewModel.isSheetVisible()) {
        ANBottomSheet({ closeModelSheet(viewModel) }) {
            // Taps change only this local draft. Keying remember on the view model's id resets the
            // draft whenever that id changes.
            var currentId by remember(viewModel.selectedModelId()) { mutableIntStateOf(viewModel.selectedModelId()) }
            val listState = rememberLazyListState()
            val models by viewModel.models().collectAsState()
            // Keep the chosen model in view whenever the selection changes
            LaunchedEffect(currentId) {
                val index = models.indexOfFirst { it.id == currentId }
                if (index >= 0) {
                    listState.animateScrollToItem(index)
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth().height(446.dp).padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weight lets the list take whatever height the fixed 446dp panel leaves, so
                // the confirm button stays in view.
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.model_sheet_title),
                        style = TextStyle(
                            color = colorResource(R.color.title_text),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 24.sp
                        )
                    )
                    VerticalSpacer(20.dp)
                    LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
                        // Ids serve as lazy-list keys and must be unique within models.
                        itemsIndexed(models, key = { _, item -> item.id }) { _, item ->
                            Row(
                                modifier = Modifier.fillMaxWidth().clickable { currentId = item.id },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A model without a name still gets a clickable row with empty
                                // text.
                                Text(text = item.name ?: "", fontSize = 14.sp)
                            }
                        }
                    }
                }
                Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp).fillMaxWidth()) {
                    LabelButton(
                        textRes = R.string.confirm,
                        modifier = Modifier.fillMaxWidth(),
                        backgroundColor = Color(0xFF5258F6),
                        contentColor = Color.White,
                        shape = RoundedCornerShape(10.dp),
                        elevation = 2.dp,
                        textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 22.sp),
                        onClick = {
                            viewModel.setSelectedModelId(currentId)
                            models.first { it.id == currentId }.let { selected ->
                                viewModel.setSelectedModel(selected)
                                // The sheet closes only after the matching model has been stored.
                                viewModel.setSheetVisible(false)
                            }
                        }
                    )
                }
            }
        }
    }
}
