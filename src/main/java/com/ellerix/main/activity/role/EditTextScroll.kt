/*
 * Lets a multi-line EditText scroll its own text inside a scrolling parent by blocking the
 * parent's touch interception while its lines exceed maxLines.
 */
package com.ellerix.main.activity.role

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.res.ViewIds

@SuppressLint("ClickableViewAccessibility")
fun enableInnerScroll(etText: EditText) {
    etText.setOnTouchListener { view, event ->
        onEditTouch(etText, view, event)
    }
}

fun isOverflowing(etText: EditText): Boolean {
    return etText.lineCount > etText.maxLines
}

private fun onEditTouch(
    etText: EditText,
    view: View,
    event: MotionEvent,
): Boolean {
    if (view.id == ViewIds.editText) {
        if (isOverflowing(etText)) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Interception is released on ACTION_UP so the parent can take later gestures again.
            if (event.action == MotionEvent.ACTION_UP) {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }
    // Returning false leaves the touch unconsumed, so the EditText still handles it.
    return false
}
