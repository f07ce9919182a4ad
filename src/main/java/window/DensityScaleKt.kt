@file:JvmName("DensityScaleKt")

package window

import android.content.Context
import android.content.res.Resources
import util.roundHalfUp

/**
 * 使用自定义密度缩放的资源。
 *
 * 该方法会先基于最小边固定为 375 计算统一 density（直接修改当前 Resources 的 displayMetrics / configuration），
 * 再通过创建配置上下文的方式生成新的 [android.content.res.Resources]。
 */
fun Context.scaledResources(): Resources {
    // Mutates this context's own Resources in place, so the original context also keeps the scaled
    // metrics, not just the returned one.
    this.resources?.applyDensityScale()
    val scaledConfig = this.resources.configuration
    val overrideContext = this.createConfigurationContext(scaledConfig)
    return overrideContext.resources
}

/**
 * 调整当前 Resources 的分辨率（density / densityDpi）以及 configuration 中的 dp 尺寸。
 *
 * 主要逻辑：
 * 1. 根据屏幕宽高中的较小值计算屏幕短边 shortestSide；
 * 2. 使用预设的基准短边 375，得到当前屏幕与基准方案之间的缩放比例 scale；
 * 3. 按 scale 修正 density / densityDpi，使界面元素在不同分辨率下尽量保持 dp 尺寸等比；
 * 4. 同步更新 configuration.screenWidthDp / screenHeightDp / densityDpi，以及字体缩放因子。
 */
fun Resources.applyDensityScale() {
    val metrics = this.displayMetrics ?: return
    val widthPx = metrics.widthPixels
    val heightPx = metrics.heightPixels
    val shortestSide = minOf(widthPx, heightPx)
    // Example: a 1080px short side gives scale 2.88, densityDpi 461 (460.8 rounded), screenWidthDp
    // 375 and, for 2340px height, screenHeightDp 813.
    val scale = shortestSide / 375f
    val targetDpi = (160f * scale).roundHalfUp()
    // 修改 density
    metrics.density = scale
    // Same as density so sp equals dp; together with fontScale 1 the system font size is ignored.
    metrics.scaledDensity = scale
    metrics.densityDpi = targetDpi
    val targetConfig = this.configuration ?: return
    // 同步 screenWidthDp / screenHeightDp
    targetConfig.screenWidthDp = (widthPx / scale).roundHalfUp()
    targetConfig.screenHeightDp = (heightPx / scale).roundHalfUp()
    // 同步 densityDpi
    targetConfig.densityDpi = targetDpi
    //字体大小固定，不适配系统返回的 fontScale
    targetConfig.fontScale = 1f
}

/** Applies [applyDensityScale] to the given Resources (OrientationAwareActivity.getResources). */
fun adjustResources(resources: Resources) = resources.applyDensityScale()
