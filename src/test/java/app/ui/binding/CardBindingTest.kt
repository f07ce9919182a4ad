package app.ui.binding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.robolectric.RuntimeEnvironment
import com.ellerix.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Inflates the card layout through its binding: aapt2 linked it and the ids reach the right views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardBindingTest {
    @Test
    fun inflatesCardLayout() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(R.style.AppTheme)
        val binding = CardBinding.inflate(LayoutInflater.from(context))
        assertTrue(binding.root is ConstraintLayout)
        assertTrue(binding.root.findViewById<android.view.View>(R.id.titleIcon) is ImageView)
        assertTrue(binding.root.findViewById<android.view.View>(R.id.bodyText) is TextView)
        // A number the code holds keeps its value: kidsguard's R names the string at 0x7f1303f5.
        assertEquals(com.ellerix.kidsguard.net.R.string.not_network, R.string.not_network)
    }
}
