/*
 * Bottom sheet for MainActivity that shows LanguagePicker with light dimming. It skips the
 * collapsed state, so hiding goes straight from expanded to gone.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ellerix.main.activity.MainActivity

internal class MainBottomSheetDialog(): BaseBottomSheetDialog<MainActivity>() {
    override fun initData() {
        setDimAmount(0.1)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ComposeView's parent is the sheet container, and BottomSheetBehavior.from needs that
        // container's layout params to hold the behavior.
        val bottomSheetLayout = view.parent as View
        
        val behavior =
            BottomSheetBehavior.from(bottomSheetLayout)
        behavior.skipCollapsed = true
    }
    
    @Composable
    override fun Content(dismiss: () -> Unit) {
        LanguagePicker(dismiss)
    }
}
