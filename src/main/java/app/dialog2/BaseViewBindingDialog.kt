/*
 * Plain dialogs whose content view comes from a lazily inflated binding. onCreate sets the binding
 * root as the content, calls initViews, and then clears the dim-behind flag when the window's dim
 * amount is below 0.1. show prints and swallows any throwable.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import app.res.StyleIds
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingDialog<VB : ViewBinding>(context: Context, themeResId:Int=StyleIds.dialogTheme) : Dialog(context,themeResId) {
    /**
     * The binding is inflated on first access, and the binding property and binding() both return
     * that same instance.
     */
    val lazyBinding = lazy{createBinding()}
    val binding: VB get() = lazyBinding.value
    abstract fun createBinding(): VB
    abstract fun initViews()
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding().root)
        initViews()
        window?.let{
            if (it.attributes.dimAmount < 0.1f) {
                it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    override fun show() {
        try {
            super.show()
        }catch (e: Throwable){
            e.printStackTrace()
        }

    }

    fun binding(): VB = lazyBinding.value
    open fun dimensionPixelOffset(id: Int):Int{
        return context.resources.getDimensionPixelOffset(id)
    }
    fun getStringById(id: Int):String{
        return context.getString(id)
    }
}
