/*
 * Base activity that hides the soft keyboard when a press starts outside the focused EditText,
 * then calls the overridable onTouchOutside hook. It also sets a light status bar and forwards
 * activity results to every attached fragment.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity: AppCompatActivity(){
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only a press start gets the keyboard check. Other events go to the view hierarchy first,
        // then to onTouchEvent if nothing consumed them.
        if(event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if(isOutsideEditText(view, event)) {
                val inputService = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The assertion holds because isOutsideEditText returns true only for a non-null
                // EditText.
                inputService.hideSoftInputFromWindow(view!!.windowToken, 0)
                onTouchOutside()
            }
            return super.dispatchTouchEvent(event)
        } else {
            if(window.superDispatchTouchEvent(event)) {
                return true
            } else {
                return onTouchEvent(event)
            }
        }
    }

    fun getRootGroup():ViewGroup {
        return (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
    }

    open fun onTouchOutside() {

    }

    fun isOutsideEditText(view: View?, event: MotionEvent): Boolean{ //触摸点是否在EditText区域之外
        if(view != null && view is EditText) {
            val editTextPosition = intArrayOf(0, 0)
            view.getLocationInWindow(editTextPosition) //获取EditText位置
            val x = editTextPosition[0]
            val y = editTextPosition[1]
            val bottom = y + view.getHeight()
            val right = x + view.getWidth()
            // The comparisons are strict, so edges count as outside. With the field at x 100 and
            // width 200, touches at x 100 or 300 return true, while 150 is inside if y is too.
            return (!(event.x > x)) || (!(event.x < right)) || (!(event.y > y)) || (!(event.y < bottom))
        }

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Plain assignment replaces all other system UI flags with only the light status bar flag.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        super.onCreate(savedInstanceState)
    }

    fun setContentFitsSystemWindows(fitsSystemWindows:Boolean){ //设置内容视图是否适应系统窗口
        getRootGroup()?.let {
            it.fitsSystemWindows = fitsSystemWindows
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(supportFragmentManager.fragments.size > 0) {
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
