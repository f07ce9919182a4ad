/*
 * TextView that draws its text struck through by adding the strike-through flag to its paint
 * before each draw.
 */
package com.ellerix.main.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class StrikethroughTextView(context: Context?, attrs: AttributeSet?) :
    AppCompatTextView(context!!, attrs) {

    override fun onDraw(canvas: Canvas) {
        // 绘制删除线
        val paint = getPaint()
        // OR keeps the paint's existing flags. The flag is set before super.onDraw, so this same
        // draw already shows the line.
        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        super.onDraw(canvas)
    }
}
