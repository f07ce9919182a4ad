package app.prompt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.sheet.ANPage
import app.tasks.noRippleClickable

@Composable
public fun BeanPicker(
    viewModel: Text2VideoViewModel = viewModel(),
    onLogin: () -> Unit,
    onProduct: () -> Unit,
    onVideoCreateSuccess: () -> Unit
): Unit {
    val focusManager = LocalFocusManager.current
    // Height reported by the bottom bar; kept free at the end of the list
    var height by remember { mutableStateOf(0.dp) }
    val models by viewModel.models.collectAsState()
    val showSheet = viewModel.showSheet
    // Tapping anywhere on the page clears keyboard focus without a ripple, and dismissing the
    // sheet only hides it through the view model.
    ANPage(
        modifier = Modifier.noRippleClickable { focusManager.clearFocus() },
        visible = showSheet,
        onDismiss = { viewModel.setSheetVisible(false) }
    ) {
        LazyColumn(
            modifier = Modifier
                .background(Color(0xFFF3F4F9))
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            item { ModelList(viewModel, models) }
            pickerItems(viewModel)
            item { BottomSpacer(viewModel, height) }
        }
        // BottomBar reports its height through this callback, which recomposes BottomSpacer so the
        // last list entry can scroll clear of the bar. Until the first report the height stays
        // 0.dp and nothing is reserved.
        BottomBar(viewModel) { height = it }
        PickerEffects(viewModel)
        HandleEvents(viewModel.events, onLogin, onProduct, onVideoCreateSuccess)
    }
}
