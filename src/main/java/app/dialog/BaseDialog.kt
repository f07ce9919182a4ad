/*
 * Base Compose dialog in which onCreate runs setupContent, then configure, then a dim check. That
 * order lets configure change window attributes through setConfig before the dim amount is
 * checked. If a subclass picks setConfig(dimAmount = 0.05f), the value is below 0.1, so
 * FLAG_DIM_BEHIND is cleared and no dimming shows.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.activity.ComponentDialog
import androidx.compose.ui.platform.ComposeView

internal abstract class BaseDialog(context: Context, themeResId: Int) : ComponentDialog(context, themeResId) {
    
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent()
        configure()
        window?.let { dialogWindow ->
            if (dialogWindow.attributes.dimAmount < 0.1f) {
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }
    override fun show() {
        // Any exception thrown by showing is swallowed, and the dialog then does not appear.
        runCatching { super.show() }
    }
    
    protected abstract fun configure()
    
    /**
     * The default sets the Compose view as the content. Overriding without calling
     * setComposeContent leaves Content unused.
     */
    protected open fun setupContent() {
        setComposeContent { Content() }
    }
    
    @Composable
    protected abstract fun Content()
    
    protected fun setComposeContent(content: @Composable () -> Unit) {
        val composeView = ComposeView(context)
        composeView.setContent(content)
        setContentView(composeView)
    }
    
    /**
     * The defaults give a full-width, content-height, centered window with half dimming.
     */
    protected fun setConfig(
        width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        gravity: Int = Gravity.CENTER,
        dimAmount: Float = 0.5f
    ) {
        window?.apply {
            
            setGravity(gravity)
            attributes.width = width
            attributes.height = height
            setDimAmount(dimAmount)
        }
    }
    
}
