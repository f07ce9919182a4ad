package app.media

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Holds no state. Every call builds a fresh request.
 */
object ImageLoader {
    /**
     * 以 GIF 方式加载图片到 ImageView。
     * @param context 上下文对象，用于 Glide 加载图片。
     * @param resourceId 要加载的图片资源的 ID。
     * @param imageView 图片要显示的 ImageView 组件。
     * @param animate 为 false 时 GIF 只播放一次。
     */
    fun loadImage(context: Context, resourceId: Int, imageView: ImageView, animate: Boolean) {
        val requestOptions = RequestOptions()  // 创建 RequestOptions 对象来设置加载选项
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE)  // 设置磁盘缓存策略
        // Glide.with(context) ties the request to that context's lifecycle, and into(imageView)
        // replaces any earlier request on the same view. With asGif, a non-GIF resource fails to
        // decode and reaches onLoadFailed rather than showing as a still image.
        Glide.with(context)  // 绑定加载操作到 context
            .asGif()  // 以 GIF 方式加载
            .load(resourceId)  // 设置要加载的资源 ID
            .apply(requestOptions)  // 使用设置的 RequestOptions
            .listener(object : RequestListener<GifDrawable> {
                /**
                 * 加载失败时的回调。
                 * @return 总是返回 false 表示不拦截，允许 ImageView 显示一个错误占位图。
                 */
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                /**
                 * 加载成功并准备显示资源时的回调。
                 * @return 如果为 false，则 ImageView 将默认显示结果。
                 */
                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // 如果不需要动画，则 GIF 只播放一次
                    if (!animate) {
                        // With animate true the drawable keeps its own loop setting; only the
                        // false case is capped at one play.
                        resource.setLoopCount(1)
                    }
                    return false  // 表示不拦截，允许 ImageView 显示资源
                }
            })
            .into(imageView)  // 设置图片显示的目标 ImageView
    }
}
