/*
 * Builds the two-page video creation screen in Compose: a tab row over a HorizontalPager whose
 * first page drives VideoCreateViewModel from picked images and whose second drives
 * Text2VideoViewModel from a prompt. Both pages share CreatePage, which lays out the model picker,
 * the page's own fields from PromptField and ModelOptions, and a create button that checks login
 * and coins before calling the view model. Each page also starts CreateEventsEffect, which
 * collects its view model's event flow and turns each CreateVideoEvent into a toast, a refresh of
 * the creations list or a navigation callback.
 */
package app.prompt

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.audio.EventCenter
import app.audio.UserInfoStore
import app.media.VerticalSpace
import app.sheet.ANPage
import app.util.ToastUtils
import coil.compose.AsyncImage
import com.ellerix.main.R
import com.ellerix.main.bean.ModelBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The image/text -> video creation screen: two pages, image to video (VideoCreateViewModel) and
 * text to video (Text2VideoViewModel), starting on [initialPage]. Creating needs a login
 * ([onLogin]) and enough coins ([onUpgrade] opens the purchase screen); a created video refreshes
 * the creations list and calls [onCreateVideo].
 */
@Composable
fun VideoCreateScreen(
    initialPage: Int = 0,
    onBack: () -> Unit,
    onUpgrade: () -> Unit,
    onLogin: () -> Unit,
    onCreateVideo: () -> Unit,
) {
    // The lambda gives the page count; it has to match the two titles below and the page == 0 /
    // else branch in the pager.
    val pagerState = rememberPagerState(initialPage = initialPage) { 2 }
    // Scope tied to this composition, used to run the suspending page animation from a click
    // handler.
    val scope = rememberCoroutineScope()
    ANPage(backgroundColor = Color(0xFFF3F4F9)) {
        Column(Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painterResource(R.drawable.ic_back),
                    contentDescription = "back",
                    modifier = Modifier
                        .clickable { onBack() }
                        .size(24.dp)
                )
                // A title's position in this list is its page number: tapping it scrolls the pager
                // there, and it is drawn bold and larger while currentPage equals that number.
                val titles = listOf(R.string.video_create_tab_image, R.string.video_create_tab_text)
                titles.forEachIndexed { page, title ->
                    val selected = pagerState.currentPage == page
                    Text(
                        stringResource(title),
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .clickable { scope.launch { pagerState.animateScrollToPage(page) } },
                        style = TextStyle(
                            color = if (selected) Color(0xFF020F20) else Color(0xFF999999),
                            fontSize = if (selected) 18.sp else 15.sp,
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                        )
                    )
                }
            }
            // weight(1f) gives the pager all the height left under the tab row.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) { page ->
                if (page == 0) {
                    // Any page other than 0 shows the text page.
                    Photo2VideoPage(onUpgrade, onLogin, onCreateVideo)
                } else {
                    Text2VideoPage(onUpgrade, onLogin, onCreateVideo)
                }
            }
        }
    }
}

@Composable
private fun Photo2VideoPage(
    onUpgrade: () -> Unit,
    onLogin: () -> Unit,
    onCreateVideo: () -> Unit,
    viewModel: VideoCreateViewModel = viewModel(),
) {
    // models and coinCost are collected as state so the page recomposes when they change; the
    // current model is read from the view model on each recomposition.
    val models by viewModel.models.collectAsState()
    val cost by viewModel.coinCost.collectAsState()
    val model = viewModel.getModelBean()
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.setImageUri(uri)
    }
    val pickLastImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.setLastImageUri(uri)
    }
    // Collects viewModel.events for as long as this page stays in the composition.
    CreateEventsEffect(viewModel.events, onUpgrade, onCreateVideo)
    // Selecting a model stores both its id and the bean; the button is enabled only while
    // canSubmit() holds and no request is loading.
    CreatePage(
        models = models,
        model = model,
        onSelectModel = { bean ->
            viewModel.setModelId(bean.id)
            viewModel.setSelectedModel(bean)
        },
        cost = cost,
        enabled = viewModel.canSubmit() && !viewModel.isLoading(),
        onCreate = { viewModel.generate() },
        onUpgrade = onUpgrade,
        onLogin = onLogin,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            ImageSlot(viewModel.getImageUri()) { pickImage.launch("image/*") }
            // The second slot appears only when the model allows a last image and the switch is
            // on.
            if (model != null && model.enableLastImage() && viewModel.isUseLastImage()) {
                ImageSlot(viewModel.lastUri()) { pickLastImage.launch("image/*") }
            }
        }
        // The switch row shows whenever the model allows a last image, so the switch can bring the
        // second slot back.
        if (model != null && model.enableLastImage()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.video_create_last_image), Modifier.weight(1f), fontSize = 14.sp)
                Switch(checked = viewModel.isUseLastImage(), onCheckedChange = { viewModel.setUseLastImage(it) })
            }
        }
        if (model != null && model.enablePrompt()) {
            // This page passes null for onSample, so no sample link is shown; the length limit
            // comes from the model.
            PromptField(viewModel.currentPrompt(), model.getModelPromptSizeLimit(), null) { viewModel.setPrompt(it) }
        }
        // Each option row appears only when the model enables it; the getters pick the highlighted
        // choice and the setters store a tap.
        if (model != null) {
            // getRatio() and setRatio fill the relevance slot, so on this page the slider edits
            // the ratio value.
            ModelOptions(
                model,
                viewModel.getDurationIndex(), { viewModel.setDuration(it) },
                viewModel.getResolutionIndex(), { viewModel.setResolution(it) },
                viewModel.getSizeIndex(), { viewModel.setSize(it) },
                viewModel.getStyleIndex(), { viewModel.setStyle(it) },
                viewModel.getModeIndex(), { viewModel.setMode(it) },
                viewModel.getMotionIndex(), { viewModel.setMotion(it) },
                viewModel.getRatio(), { viewModel.setRatio(it) },
            )
        }
    }
}

@Composable
private fun Text2VideoPage(
    onUpgrade: () -> Unit,
    onLogin: () -> Unit,
    onCreateVideo: () -> Unit,
    viewModel: Text2VideoViewModel = viewModel(),
) {
    val models by viewModel.modelsFlow.collectAsState()
    val cost by viewModel.coinCostFlow.collectAsState()
    val model = viewModel.getCurrentModel()
    // Collects modelEventsFlow for as long as this page stays in the composition.
    CreateEventsEffect(viewModel.modelEventsFlow, onUpgrade, onCreateVideo)
    // Unlike the image page, the button here is disabled while needReLogin() is true rather than
    // while loading.
    CreatePage(
        models = models,
        model = model,
        onSelectModel = { bean ->
            viewModel.updateSelectedModelId(bean.id)
            viewModel.setModelState(bean)
        },
        cost = cost,
        enabled = viewModel.canSubmit() && !viewModel.needReLogin(),
        onCreate = { viewModel.generateVideo() },
        onUpgrade = onUpgrade,
        onLogin = onLogin,
    ) {
        // Without a current model the limit falls back to 2000 characters; the sample link calls
        // randomPrompt.
        PromptField(
            viewModel.getPrompt(),
            model?.getModelPromptSizeLimit() ?: 2000,
            onSample = { viewModel.randomPrompt() }
        ) { viewModel.setPromptState(it) }
        if (model != null) {
            ModelOptions(
                model,
                viewModel.getDurationsIndex(), { viewModel.updateDurationIndex(it) },
                viewModel.getResolutionIndex(), { viewModel.updateResolutionIndex(it) },
                viewModel.getSizeIndex(), { viewModel.updateSizeIndex(it) },
                viewModel.getStyleIndex(), { viewModel.updateStyleIndex(it) },
                viewModel.getModelModeIndex(), { viewModel.updateModelModeIndex(it) },
                viewModel.getmotionRangeIndex(), { viewModel.updateMotionRangeIndex(it) },
                viewModel.getRelevance(), { viewModel.updateRelevance(it) },
            )
        }
    }
}

/**
 * The common frame of both pages: the model row (a sheet to pick another), the page's own fields,
 * and the create button with the coin cost.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CreatePage(
    models: List<ModelBean>,
    model: ModelBean?,
    onSelectModel: (ModelBean) -> Unit,
    cost: Int,
    enabled: Boolean,
    onCreate: () -> Unit,
    onUpgrade: () -> Unit,
    onLogin: () -> Unit,
    fields: @Composable () -> Unit,
) {
    // Whether the model sheet is open; kept across recompositions but reset when CreatePage leaves
    // the composition.
    var showSheet by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // With an empty model list the sheet never opens.
            ModelPicker(onSelectModel = { if (models.isNotEmpty()) showSheet = true }, selectModel = model)
            fields()
        }
        // The latest cost and callbacks are read when the throttled click runs.
        val currentCost by rememberUpdatedState(cost)
        // Checks run in order: a user not logged in goes to onLogin even when coins are short, and
        // onCreate is reached only when the user is logged in and hasEnoughPoints(currentCost)
        // holds.
        val create by rememberUpdatedState {
            when {
                !UserInfoStore.isLogin() -> onLogin()
                !UserInfoStore.hasEnoughPoints(currentCost) -> onUpgrade()
                else -> onCreate()
            }
        }
        // Built once, so the throttleClick state made with 1000L lives across recompositions; that
        // is why it calls create through the updated state instead of capturing the parameters.
        val throttledCreate = remember { throttleClick(1000L) { create() } }
        // clickable(enabled) ignores taps while disabled, and the grey background shows that
        // state.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(
                    if (enabled) Color(0xFF5258F6) else Color(0xFFB5B5B5),
                    RoundedCornerShape(10.dp)
                )
                .clickable(enabled = enabled) { throttledCreate() }
                .height(44.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The coin cost is formatted into createWithCoin as text.
            Text(
                stringResource(R.string.createWithCoin, cost.toString()),
                style = TextStyle(color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            )
        }
    }
    // The sheet sits outside the column so it overlays the whole page; the row whose id matches
    // the current model is marked.
    if (showSheet) {
        ModalBottomSheet(onDismissRequest = { showSheet = false }) {
            Column(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                models.forEach { bean ->
                    ModelOption(bean, bean.id == model?.id) {
                        // Choosing a model applies it and closes the sheet in the same tap.
                        onSelectModel(bean)
                        showSheet = false
                    }
                }
                VerticalSpace(20.dp)
            }
        }
    }
}

/** A 100 dp tile showing the picked image, or the upload label while none is picked. */
@Composable
private fun ImageSlot(uri: Uri?, onPick: () -> Unit) {
    // A fixed 100 dp tile clipped to 8 dp corners; the whole tile is the tap target for picking.
    Box(
        modifier = Modifier
            .size(100.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .clickable { onPick() },
        contentAlignment = Alignment.Center
    ) {
        if (uri != null) {
            // Crop fills the square tile and cuts off whatever overhangs it.
            AsyncImage(model = uri, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            Text(stringResource(R.string.video_create_pick_image), style = TextStyle(color = Color(0xFFACADBD), fontSize = 13.sp))
        }
    }
}

/** The prompt box; an edit longer than [limit] is dropped whole. */
@Composable
private fun PromptField(prompt: String, limit: Int, onSample: (() -> Unit)?, onChange: (String) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.prompt_title),
                Modifier.weight(1f),
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
            )
            // The sample link needs both an onSample from the caller and an empty prompt.
            if (onSample != null && prompt.isEmpty()) {
                Text(
                    stringResource(R.string.prompt_sample),
                    Modifier.clickable { onSample() },
                    style = TextStyle(color = Color(0xFF5258F6), fontSize = 12.sp)
                )
            }
        }
        VerticalSpace(8.dp)
        // The field shows prompt from the caller, so typed text appears only once onChange stores
        // it and the screen recomposes; the counter compares prompt.length with limit, e.g.
        // 120/2000.
        OutlinedTextField(
            value = prompt,
            onValueChange = { if (it.length <= limit) onChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .height(140.dp),
            placeholder = { Text(stringResource(R.string.prompt_hint)) },
            supportingText = { Text("${prompt.length}/$limit") }
        )
    }
}

/** The options the model enables, each a row of choices bound to its index. */
@Composable
private fun ModelOptions(
    model: ModelBean,
    durationIndex: Int, onDuration: (Int) -> Unit,
    resolutionIndex: Int, onResolution: (Int) -> Unit,
    sizeIndex: Int, onSize: (Int) -> Unit,
    styleIndex: Int, onStyle: (Int) -> Unit,
    modeIndex: Int, onMode: (Int) -> Unit,
    motionIndex: Int, onMotion: (Int) -> Unit,
    relevance: Float, onRelevance: (Float) -> Unit,
) {
    // Each list is read into a local first so the null check lets it be used as non-null; a row
    // needs both the enable flag and a list.
    val durations = model.durations
    if (model.enableDurations() && durations != null) {
        // Each item's index is compared with the stored index, so a stored index past the list's
        // end highlights nothing.
        OptionRow(stringResource(R.string.duration), durations) { index, item ->
            DurationOption(item, index == durationIndex) { onDuration(index) }
        }
    }
    val resolution = model.resolution
    if (model.enableResolution() && resolution != null) {
        OptionRow(stringResource(R.string.video_create_resolution), resolution) { index, item ->
            ModelCheckItem(item, index == resolutionIndex) { onResolution(index) }
        }
    }
    val sizes = model.size
    if (model.enableSize() && sizes != null) {
        OptionRow(stringResource(R.string.video_create_size), sizes) { index, item ->
            RatioOption(item, index == sizeIndex) { onSize(index) }
        }
    }
    val styles = model.style
    if (model.enableStyle() && styles != null) {
        OptionRow(stringResource(R.string.styleLabel), styles) { index, item ->
            StyleOption(item, index == styleIndex) { onStyle(index) }
        }
    }
    val modes = model.modelMode
    if (model.enableModelMode() && modes != null) {
        OptionRow(stringResource(R.string.video_create_mode), modes) { index, item ->
            ModelCheckItem(item, index == modeIndex) { onMode(index) }
        }
    }
    val motions = model.motionRange
    if (model.enableMotionRange() && motions != null) {
        OptionRow(stringResource(R.string.video_create_motion), motions) { index, item ->
            DurationBeanOption(item, index == motionIndex) { onMotion(index) }
        }
    }
    // The slider keeps its default 0 to 1 range.
    if (model.enableCreativeRelevance()) {
        Column(Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.video_create_relevance), style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium))
            // One decimal place: 0.46 is stored as 0.5.
            Slider(value = relevance, onValueChange = { onRelevance(Math.round(it * 10) / 10f) })
        }
    }
}

/**
 * Shared layout for every option: a title, an 8 dp gap and a horizontally scrolling row; item gets
 * each element with its position, which callers compare with the selected index.
 */
@Composable
private fun <T> OptionRow(title: String, items: List<T>, item: @Composable (Int, T) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(title, style = TextStyle(color = Color(0xFF020F20), fontSize = 14.sp, fontWeight = FontWeight.Medium))
        VerticalSpace(8.dp)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            itemsIndexed(items) { index, value -> item(index, value) }
        }
    }
}

/** Turns the view model's creation events into toasts, the purchase screen or the exit. */
@Composable
private fun CreateEventsEffect(events: Flow<CreateVideoEvent>, onUpgrade: () -> Unit, onCreateVideo: () -> Unit) {
    // Read during composition because the collector below runs in a coroutine where LocalContext
    // cannot be read.
    val context = LocalContext.current
    // Keyed on the flow, so collection starts when the page enters the composition, is cancelled
    // when it leaves, and restarts if a different flow is passed.
    LaunchedEffect(events) {
        events.collect { event -> onCreateEvent(context, event, onUpgrade, onCreateVideo) }
    }
}

/**
 * Each event maps to one effect, and paired events such as Success and CreateSuccess are handled
 * alike.
 */
private fun onCreateEvent(context: Context, event: CreateVideoEvent, onUpgrade: () -> Unit, onCreateVideo: () -> Unit) {
    when (event) {
        CreateVideoEvent.Success, CreateVideoEvent.CreateSuccess -> {
            ToastUtils.showToast(context.getString(R.string.create_success))
            // tryEmit is used because this function does not suspend; its result is not checked.
            EventCenter.videoRefresh.tryEmit(Unit)
            // The refresh is sent before onCreateVideo, so the list is asked to reload before the
            // caller moves on.
            onCreateVideo()
        }
        CreateVideoEvent.Failed, CreateVideoEvent.CreateFailed ->
            ToastUtils.showToast(context.getString(R.string.create_failed))
        CreateVideoEvent.Rejected, CreateVideoEvent.RequestRejected ->
            ToastUtils.showToast(context.getString(R.string.nsfwImageTip))
        // A failed coin charge opens the purchase screen instead of showing a toast.
        CreateVideoEvent.ConsumeFailed -> onUpgrade()
        is CreateVideoEvent.ServerError -> ToastUtils.showToast(getErrorMessage(event.code, context))
        is CreateVideoEvent.UploadFailed -> ToastUtils.showToast(context.getString(R.string.UPLOAD_FAILED))
        is CreateVideoEvent.InvalidImage, is CreateVideoEvent.InvalidUri ->
            ToastUtils.showToast(context.getString(R.string.pick_image_failed))
    }
}
