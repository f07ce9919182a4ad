package com.ellerix.main

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.ui.binding.PlayerItemBinding
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The screens within three touches of the start, on a phone of 360 by 740 dp: from the welcome screen, by touch, to the
 * main screen, each of its tabs and each entry that a tab offers. On every screen and dialog reached, each control that
 * the code listens to is shown with a size, lies on the screen (or scrolls into it) and takes a touch at its middle.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class PhoneScreensTest : StandInAppTest() {

    private val faults = ArrayList<String>()

    @Test
    fun eachControlOnTheWayInTakesATouch() {
        val welcome = AppLauncher.follow(WelcomeActivity::class.java.name)
        check("welcome", welcome.window.decorView)
        val terms = PlayerItemBinding.bind(welcome.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        touch(welcome.window.decorView, terms.checkBox)
        touch(welcome.window.decorView, terms.tvStart)
        val main = AppLauncher.started(MainActivity::class.java)
        AppLauncher.idle(2000)
        dismissDialogs("main")
        for (tab in TABS) {
            val name = main.resources.getResourceEntryName(tab)
            touch(main.window.decorView, main.findViewById(tab))
            AppLauncher.idle(1000)
            dismissDialogs(name)
            for (entry in check(name, main.window.decorView).filter { it.id != View.NO_ID }.distinctBy { it.id }) {
                if (entry.id in TABS || !entry.isShown) continue
                val label = "$name > ${main.resources.getResourceEntryName(entry.id)}"
                if (!touch(main.window.decorView, entry)) continue
                AppLauncher.idle(1000)
                dismissDialogs(label)
                AppLauncher.startedOrNull(waitMillis = 1500, settleMillis = 1500)?.let { next ->
                    check("$label > ${next.get().javaClass.simpleName}", next.get().window.decorView)
                    next.pause().stop().destroy()
                }
                touch(main.window.decorView, main.findViewById(tab))
                AppLauncher.idle(300)
                dismissDialogs(name)
            }
        }
        assertEquals("", faults.joinToString("\n"))
    }

    /** Checks each dialog that shows, then closes it. */
    private fun dismissDialogs(screen: String) = ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
        check("$screen > ${dialog.javaClass.simpleName}", dialog.window!!.decorView)
        dialog.dismiss()
    }

    /** The controls shown under [root], each checked: a size, a place on the screen, and the touch at its middle. */
    private fun check(screen: String, root: View): List<View> {
        println("screen: $screen")
        val controls = ArrayList<View>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view.hasOnClickListeners()) controls += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        controls.forEach { reached(root, it)?.let { fault -> faults += "$screen: ${name(it)} $fault" } }
        return controls
    }

    /** Why a touch at the middle of [control] does not reach it, or null when it does; a control in a list is first scrolled to. */
    private fun reached(root: View, control: View): String? {
        if (control.width == 0 || control.height == 0) return "is ${control.width}x${control.height} px"
        if (!shownAtMiddle(control)) {
            val scroller = control.parentsOf().firstOrNull { it.canScrollVertically(1) || it.canScrollVertically(-1) || it.canScrollHorizontally(1) || it.canScrollHorizontally(-1) }
                ?: return "lies off the screen at ${middle(control)}"
            control.requestRectangleOnScreen(Rect(0, 0, control.width, control.height), true)
            AppLauncher.idle(100)
            if (!shownAtMiddle(control)) {
                val (x, y) = middle(control)
                val (sx, sy) = middle(scroller)
                scroller.scrollBy(x - sx, y - sy)
                AppLauncher.idle(100)
            }
            if (!shownAtMiddle(control)) return "does not scroll into the screen (${middle(control)})"
        }
        val (x, y) = middle(control)
        val hit = hit(root, x, y) ?: return "takes no touch"
        return if (hit === control || hit.parentsOf().contains(control)) null else "is covered by ${name(hit)}"
    }

    private fun shownAtMiddle(view: View): Boolean {
        val (x, y) = middle(view)
        return Rect().let { view.getGlobalVisibleRect(it) && it.contains(x, y) }
    }

    /** Touches [control] at its middle as a finger does, when the touch reaches it. */
    private fun touch(root: View, control: View): Boolean {
        reached(root, control)?.let { faults += "${name(control)} $it"; return false }
        val (x, y) = middle(control)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            root.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x.toFloat(), y.toFloat(), 0))
        AppLauncher.idle(300)
        return true
    }

    /** Where a finger touches [view]: its middle, or for a check box the box (its text may hold links). */
    private fun middle(view: View): Pair<Int, Int> {
        val at = IntArray(2).also(view::getLocationInWindow)
        val box = (view as? CompoundButton)?.buttonDrawable?.intrinsicWidth
        return at[0] + (box?.let { view.paddingLeft + it / 2 } ?: (view.width / 2)) to at[1] + view.height / 2
    }

    /** The view that takes a touch at [x],[y] (window coordinates): the topmost clickable one, as the framework hands it on. */
    private fun hit(view: View, x: Int, y: Int): View? {
        if (!view.isShown) return null
        val at = IntArray(2).also(view::getLocationInWindow)
        if (x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        if (view is ViewGroup) for (child in (0 until view.childCount).map(view::getChildAt).sortedBy { it.z }.asReversed())
            hit(child, x, y)?.let { return it }
        return view.takeIf { it.isClickable || it.isLongClickable || it.hasOnClickListeners() }
    }

    private fun View.parentsOf(): List<View> = generateSequence(parent as? View) { it.parent as? View }.toList()

    private fun name(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    private companion object {
        val TABS = setOf(R.id.nav_home, R.id.nav_resource, R.id.nav_clip, R.id.nav_mine)
    }
}
