/*
 * Builds the Compose pieces of a text-to-video screen around a shared Text2VideoViewModel: a
 * bottom create button, an event collector, a bean chip, a model picker sheet, a prompt editor and
 * option rows for resolution, duration and size. Most pieces read their state straight from the
 * view model during composition. User edits go back through callbacks or view-model setters rather
 * than local copies. The screen-level BeanPicker stacks a LazyColumn of sections with a BottomBar,
 * and the bar's measured height flows into local state that BottomSpacer then receives. The model
 * sheet keeps a local draft id until confirm writes it back to the view model.
 */
package app.prompt

import app.media.VerticalSpace
import app.media.HorizontalSpace
import app.media.ssp
import app.media.sw
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.DrawableIds
import app.res.StringRes
import kotlinx.coroutines.flow.Flow
import app.sheet.ActionButton
import app.sheet.ButtonIcon
import compose.theme.ColorSlot01
import compose.theme.ColorSlot02
import compose.theme.ColorSlot03
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.ellerix.main.R
import app.ui.onItemClick
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableIntStateOf
import app.sheet.ANBottomSheet
import app.sheet.LabelButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ellerix.main.bean.ModelBean
import app.res.ColorIds
import app.sheet.HintTextField
import androidx.compose.foundation.lazy.LazyRow
import kotlin.math.roundToInt
import androidx.compose.ui.platform.LocalFocusManager
import app.sheet.ANPage
import app.tasks.noRippleClickable
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Pins a full-width gradient bar to the bottom of the parent Box and reports its total height
 * upward after each layout, so the parent can reserve that space. The label joins a title, the
 * live count and a unit: title T, count 3 and unit U give "T (3U)".
 */
@Composable
fun BoxScope.CreateVideoButtonCell(
    viewModel: Text2VideoViewModel,
    onHeightChange: (height: Dp) -> Unit
) {
    val density = LocalDensity.current
    val background = Brush.linearGradient(
        listOf(
            ColorSlot01,
            ColorSlot02,
            ColorSlot03,
            ColorSlot03,
        )
    )
    // Local state written from the layout callback; it is not read to draw anything here, only
    // passed on through onHeightChange.
    var height by remember { mutableStateOf(0.dp) }
    val modifier = Modifier
        .background(background)
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 16.dp)
        .align(Alignment.BottomCenter)
        .onGloballyPositioned {
            // Measured height plus the vertical padding above and below
            height = with(density) { it.size.height.toDp() } + 16.dp + 16.dp
            // Called on every global-position callback, not only when the value changes, so
            // receivers get repeated equal values. onGloballyPositioned sits after padding, so it
            // measures the inner content: a 40dp button reports 40 + 16 + 16 = 72dp.
            onHeightChange(height)
        }
    Box(modifier = modifier) {
        val title = stringResource(StringRes.titleRes)
        // collectAsState recomposes this Box on each count emission, which rebuilds the label
        // text.
        val count by viewModel.countFlow.collectAsState()
        // Remembered so the same throttled wrapper lives across recompositions; building a new one
        // on each recomposition would throw away whatever state throttleClick keeps between taps.
        val throttledClick = remember {
            throttleClick(1000L) {
                viewModel.onClick()
            }
        }
        val countUnit = stringResource(StringRes.unitRes)
        var text = "$title (${count}$countUnit)"
        // progressEnable reads viewModel.isCreating during composition, so the spinner follows
        // that value only when it is observable state.
        ActionButton(
            text = text,
            icon = ButtonIcon(DrawableIds.iconRes, DrawableIds.iconTintRes),
            textColor = Color.White,
            iconColor = Color.White,
            progressEnable = viewModel.isCreating,
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            borderWidth = 2.dp,
            shape = RoundedCornerShape(10.dp),
            onClick = { throttledClick() },
        )
    }
}

/**
 * Maps events from the flow to no-argument callbacks. Toast, error and message events each fire
 * their own callback, and the else branch drops any other event type.
 */
@Composable
fun PromptEffect(
    flow: Flow<PromptEvent>,
    onErrorShow: () -> Unit,
    onToastShow: () -> Unit,
    onMessageShow: () -> Unit,
) {
    val context = LocalContext.current
    // Keyed on the flow instance: passing a different flow cancels the running collection and
    // starts a new one, while recompositions with the same flow keep collecting without
    // restarting.
    LaunchedEffect(flow) {
        flow.collect {
            when (it) {
                is ToastEvent -> {
                    onToastShow()
                }

                is ErrorEvent -> {
                    onErrorShow()
                }

                is MessageEvent -> {
                    onMessageShow()
                }

                else -> {}
            }
        }
    }
}

// Selectable bean chip; the selection image is drawn behind the label when selected.
@Composable
fun BeanItem(
    bean: String,
    selected: Boolean,
    onSelect: () -> Unit,
) {
    // Fixed 74x44dp chip with a rounded background; taps go through onItemClick to onSelect, and
    // the caller decides what changes.
    Box(
        modifier = Modifier
            .background(colorResource(R.color.bean_item_background), RoundedCornerShape(8.dp))
            .size(74.dp, 44.dp)
            .onItemClick { onSelect() },
        contentAlignment = Alignment.Center
    ) {
        // Box draws children in order, so the selection image is painted first and the label stays
        // on top of it.
        if (selected) {
            Image(
                painter = painterResource(R.drawable.ic_bean_selected),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
        }
        Text(
            text = bean,
            style = TextStyle(
                color = Color(0xFF1B1539),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * Shows the model sheet only while isSheetVisible() is true; dismissing the sheet goes through
 * closeModelSheet. Tapping a row only changes a local draft id, and nothing reaches the view model
 * until confirm is pressed.
 */
@Composable
fun modelPickerPanel(viewModel: Text2VideoViewModel) {
    if (viewModel.isSheetVisible()) {
        ANBottomSheet({ closeModelSheet(viewModel) }) {
            // remember is keyed on the view model's selected id, so the draft resets to the stored
            // selection whenever that selection changes outside the sheet.
            var currentId by remember(viewModel.selectedModelId()) { mutableIntStateOf(viewModel.selectedModelId()) }
            val listState = rememberLazyListState()
            val models by viewModel.models().collectAsState()
            // Keep the chosen model in view whenever the selection changes
            LaunchedEffect(currentId) {
                // indexOfFirst gives -1 when no loaded model has the draft id, for example before
                // the list arrives, and then no scroll happens. The effect is keyed only on
                // currentId, so models loading later does not trigger a scroll by itself.
                val index = models.indexOfFirst { it.id == currentId }
                if (index >= 0) {
                    listState.animateScrollToItem(index)
                }
            }
            // Fixed 446dp sheet body; the inner column takes weight(1f), so the title and list get
            // whatever height the confirm button leaves.
            Column(
                modifier = Modifier.fillMaxWidth().height(446.dp).padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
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
                    VerticalSpace(20.dp)
                    LazyColumn(modifier = Modifier.fillMaxWidth(), state = listState) {
                        // Rows are keyed by model id; Compose rejects duplicate keys in a lazy
                        // list, so ids must be unique within models.
                        itemsIndexed(models, key = { _, item -> item.id }) { _, item ->
                            Row(
                                modifier = Modifier.fillMaxWidth().clickable { currentId = item.id },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // A model with a null name shows an empty row label.
                                Text(text = item.name ?: "", fontSize = 14.sp)
                            }
                        }
                    }
                }
                Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp).fillMaxWidth()) {
                    // Confirm stores the draft id, then the matching model object, then hides the
                    // sheet, so the view model holds both the id and the model before the sheet
                    // closes.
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
                                viewModel.setSheetVisible(false)
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Prompt editor that reads prompt, promptLength and modelBean from vm but never writes them.
 * Typing, clearing and sample requests go out through the three callbacks, and the caller must
 * update vm.prompt for the text to change.
 */
@Composable
fun BeanPicker(
    vm: Text2VideoViewModel = viewModel(),
    onPromptChange: (String) -> Unit,
    onDeletePrompt: () -> Unit,
    onSample: () -> Unit
) {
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
        // Gap between the title block and the white input box.
        VerticalSpace(8.dp)
        // Fixed 140dp box: the text field takes weight(1f) and the footer row with the sample
        // chip, counter and delete icon keeps its natural height below it.
        Box(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(6.dp))
                .fillMaxWidth()
                .height(140.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // The field shows vm.prompt and forwards each edit to onPromptChange, so the
                    // text on screen only changes after the caller writes the new value into the
                    // view model.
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
                        // Pill-shaped chip (RoundedCornerShape(50)) whose tap asks the caller for
                        // a sample prompt.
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
                            HorizontalSpace(2.dp)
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
                    // With the sample chip hidden, SpaceBetween alone would push the remaining
                    // group to the start; the weighted spacer keeps the counter and delete icon at
                    // the end in both cases.
                    Spacer(modifier = Modifier.weight(1f))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = vm.promptLength.toString(),
                            lineHeight = 16.sp,
                            style = TextStyle(color = Color(0xFF1B1539), fontSize = 12.sp)
                        )
                        // The limit falls back to 2000 when no model is chosen. With a model limit
                        // of 500 and 12 characters typed, the footer reads "12" then "/500".
                        val bean1 = vm.modelBean
                        Text(
                            text = "/" + (if (bean1 != null) bean1.modelPromptSizeLimit else 2000),
                            lineHeight = 16.sp,
                            style = TextStyle(color = Color(0xFFBBBBBB), fontSize = 12.sp)
                        )
                        HorizontalSpace(11.dp)
                        // The delete tap works only while there is text, and the tint switches
                        // from black to grey when the prompt is empty.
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
                VerticalSpace(10.dp)
            }
        }
    }
}

// Rounds the relevance to one decimal place before storing it.
private fun updateRelevance(viewModel: Text2VideoViewModel, value: Float) {
    // Multiplies by ten, rounds to the nearest integer (halves round up), then divides: 0.46 gives
    // 4.6, then 5, then 0.5; 0.44 gives 0.4.
    viewModel.relevance = (value * 10).roundToInt() / 10f
}

/**
 * Emits nothing when there is no model, when the model turns off resolution, or when its
 * resolution list is null. Otherwise it adds a gap, a title and a horizontal row that hands each
 * index and value to some.
 */
@Composable
fun ResolutionPanel(viewModel: Text2VideoViewModel) {
    val bean = viewModel.modelBean ?: return
    if (!bean.enableResolution()) return
    val resolution = bean.resolution ?: return
    val color = colorResource(ColorIds.resolutionColor)
    VerticalSpace(16.sw)
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(StringRes.Q1),
            style = TextStyle(
                color = color,
                fontSize = 14.ssp,
                fontWeight = FontWeight.Medium,
                lineHeight = 24.ssp
            )
        )
        VerticalSpace(8.sw)
        // Because each resolution string is its own key, two equal strings in one list would clash
        // as lazy-list keys.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            content = {
                // Each resolution string is its own item key.
                itemsIndexed(resolution, key = { _, item -> item }) { index, item ->
                    some(index, item, viewModel)
                }
            }
        )
    }
}

/**
 * Screen-level overload of BeanPicker, told apart from the prompt editor by its parameter types.
 * The view model's events are routed to the login, product and success callbacks through
 * HandleEvents.
 */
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
    // showSheet is read here and passed to ANPage as visible; onDismiss clears it through
    // setSheetVisible(false).
    val showSheet = viewModel.showSheet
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
            // Section order is fixed: the model list first, then the items that pickerItems adds,
            // then a spacer sized from the bottom bar.
            item { ModelList(viewModel, models) }
            pickerItems(viewModel)
            item { BottomSpacer(viewModel, height) }
        }
        // BottomBar reports its height into local state, which recomposes the page and passes the
        // new value to BottomSpacer.
        BottomBar(viewModel) { height = it }
        PickerEffects(viewModel)
        HandleEvents(viewModel.events, onLogin, onProduct, onVideoCreateSuccess)
    }
}

// Duration section: a title and a horizontal row of the model's durations.
// Renders nothing when the model, its durations, or the duration option is missing.
@Composable
fun StylePanel(vm: Text2VideoViewModel) {
    val model = vm.modelBean
    // The null checks run before enableDurations(), so the option flag is only asked for a model
    // that has durations.
    if (model != null && model.durations != null && model.enableDurations()) {
        VerticalSpace(16.dp)

        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(StringRes.duration),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.`ۥۣ۟`(),
                    lineHeight = 14.sp
                )
            )

            VerticalSpace(8.dp)

            LazyRow(modifier = Modifier.fillMaxWidth()) {
                // The LazyRow receiver is passed on explicitly so the helper can add items to this
                // row.
                buildDurationItems(model.durations, vm, this)
            }
        }
    }
}

/**
 * Adds one item per duration, keyed by the duration string.
 */
private fun buildDurationItems(
    durations: List<String>,
    vm: Text2VideoViewModel,
    scope: LazyListScope
) {
    scope.itemsIndexed(
        items = durations,
        key = { _, item -> item },
    ) { _, dur ->
        val selected = vm.duration == dur
        Text(
            text = dur,
            fontWeight = if (selected) {
                FontWeight.SemiBold
            } else {
                FontWeight.Normal
            }
        )
    }
}

// Size section: a title and a horizontal row of the model's sizes.
// Renders nothing when the model, its sizes, or the size option is missing.
@Composable
fun SizePanel(vm: Text2VideoViewModel) {
    val model = vm.modelBean
    // As with durations, the size row appears only when a model exists, has a size list and has
    // the size option turned on.
    if (model != null && model.size != null && model.enableSize()) {
        VerticalSpace(16.dp)

        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(StringRes.size),
                style = TextStyle(
                    color = Color(0xFF020F20),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.`ۥۣ۟`(),
                    lineHeight = 24.sp
                )
            )

            VerticalSpace(8.dp)

            LazyRow(modifier = Modifier.fillMaxWidth()) {
                // The row's LazyListScope is handed to buildSizeItems, which adds one text item
                // per size.
                buildSizeItems(model.size, vm, this)
            }
        }
    }
}

/**
 * Adds one item per size, keyed by the size string.
 */
private fun buildSizeItems(
    sizes: List<String>,
    vm: Text2VideoViewModel,
    scope: LazyListScope
) {
    scope.itemsIndexed(
        items = sizes,
        key = { _, item -> item },
    ) { _, size ->
        val selected = vm.size == size
        Text(
            text = size,
            fontWeight = if (selected) {
                FontWeight.SemiBold
            } else {
                FontWeight.Normal
            }
        )
    }
}
