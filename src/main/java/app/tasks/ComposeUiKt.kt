/*
 * Helpers for Compose screens. Int.dp(), Int.sp(), the spacers and the Int width overload all
 * resolve numbers through getDimen, which looks up a "unit_number" dimen resource, converts it
 * back to dp and memoizes it in dimenCache. pressScale combines a ripple-free click with a shrink
 * animation that PressPointerHandler drives through a shared PressState. loadBitmap hands back
 * Compose state that Glide callbacks fill in later.
 */
package app.tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.ellerix.main.App
import com.ellerix.main.activity.MainActivity

import app.media.Logger

import app.res.DrawableIds

import android.app.Activity

/**
 * Keyed by names such as "dp_16". It holds the dp value found, or the raw number when no resource
 * matched, and is never cleared.
 */
val dimenCache = mutableMapOf<String, Float>()

@Composable
fun HeightSpacer(height: Int) {
    Spacer(Modifier.height(height.getDimen("dp").dp))
}

@Composable
fun WidthSpacer(width: Int) {
    Spacer(Modifier.width(width.getDimen("dp").dp))
}

/**
 * 按压缩放效果。
 */
fun Modifier.pressScale(execute: () -> Unit): Modifier =
    composed {
        // Shared with PressPointerHandler, which flips it between Idle and Pressed. remember keeps
        // it across recompositions.
        val state = remember { mutableStateOf(PressState.Idle) }
        // While pressed it animates toward 0.9 and otherwise back to 1.0, so the layer shrinks by
        // 10 percent.
        val scale by animateFloatAsState(if (state.value == PressState.Pressed) 0.9f else 1.0f)

        // The pointerInput below is keyed on state.value, so each state change restarts the
        // handler, which then waits for the opposite event.
        this.graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { execute() }
            )
            .pointerInput(state.value, remember { PressPointerHandler(state) })
    }

/**
 * 按 "单位_数值" 查找 dimen 资源并缓存；未启用或找不到资源时返回原值。
 */
fun Int.getDimen(unit: String): Float {
    // Until MainActivity has set up its views, the raw number is returned and nothing is cached.
    if (!MainActivity.initialized) {
        return this.toFloat()
    }
    
    val context = App.getContext()
    val res = context.resources
    // For 16 with unit "dp", the key is "dp_16".
    val key = "${unit}_$this"
    
    if (dimenCache.containsKey(key)) {
        return dimenCache[key] ?: this.toFloat()
    }
    
    // getIdentifier returns 0 when no dimen of that name exists in the app package, which selects
    // the raw-number branch.
    val resourceId = res.getIdentifier(key, "dimen", context.packageName)
    
    val result: Float = if (resourceId != 0) {
        val px = res.getDimensionPixelSize(resourceId).toFloat()
        val density = res.displayMetrics.density
        // Dividing by density turns pixels back into dp so callers can wrap the result in .dp. For
        // example, 32 px at density 2.0 gives 16.
        val dp = px / density
        Logger.log("getDimension 输入: $this ,输出: $dp")
        dp
    } else {
        val floatValue = this.toFloat()
        Logger.log("getDimension 输入: $this ,输出: $floatValue")
        floatValue
    }
    
    // Misses are stored too, so later calls with the same key skip getIdentifier.
    dimenCache[key] = result
    return result
}

fun Int.sp(): TextUnit = getDimen("sp").sp

fun Int.dp(): Dp = getDimen("dp").dp

fun Int.spAsLong() = sp()

/** [px] screen pixels in dp on this screen. */
fun pxToDp(px: Int): Float = px / App.getContext().resources.displayMetrics.density

/**
 * The state is returned at once. Both Glide requests write into it, so whichever callback runs
 * last decides the bitmap shown.
 */
fun loadBitmap(context: Context, url: String, imageResId: Int = DrawableIds.img_load_err): MutableState<Bitmap?> {
    val bitmapState = mutableStateOf<Bitmap?>(null)

    // An empty url starts no request, not even the fallback image, so the state stays null.
    if (url.isEmpty()) {
        bitmapState.value = null
        return bitmapState
    }

    val glideUrl = GlideUrl(url, LazyHeaders.Builder().addHeader("User-Agent", 
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/91.0.4472.124 Safari/537.36 Edg/91.0.864.67").build())

    // 先加载本地图片
    Glide.with(context)
        .asBitmap()
        .load(imageResId)
        .into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmapState.value = resource
            }
            // An empty onLoadCleared leaves the last bitmap in the state after Glide clears the
            // target.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })

    // 尝试加载网络图片
    try {
        Glide.with(context)
            .asBitmap()
            .load(glideUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmapState.value = resource
                }
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    } catch (e: GlideException) {
        Log.d("LoadImage", "error: ${e.message}")
    }

    return bitmapState
}

/**
 * 点击无水波纹
 */
fun Modifier.clickableNoRipple(clickable: () -> Unit): Modifier =
    composed {
        this.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { clickable() }
        )
    }

/**
 * 启用沉浸式状态栏
 */
fun Activity.applyEdgeToEdge() {
    // The first systemUiVisibility assignment replaces any earlier flags, and the second ORs in
    // the light status bar flag, so both end up set.
    val window = this.window
    // 1. 清除半透明状态栏标记
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // 2. 允许绘制系统栏背景
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // 3. 内容延伸到状态栏底层
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    // 4. 状态栏使用深色图标
    window.decorView.systemUiVisibility =
        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.statusBarColor = Color.TRANSPARENT // 透明
}

/**
 * An Int argument selects this overload, which passes the number through getDimen as dp.
 */
fun Modifier.width(value: Int): Modifier =
    this.then(Modifier.width(value.getDimen("dp").dp))
