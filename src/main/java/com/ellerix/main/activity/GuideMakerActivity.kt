package com.ellerix.main.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ellerix.main.R

/**
 * The one-time guide shown over the editor on its first opening; any tap closes it.
 */
class GuideMakerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val guide = TextView(this).apply {
            gravity = Gravity.CENTER
            setBackgroundColor(Color.parseColor("#B3000000"))
            setTextColor(Color.WHITE)
            setText(R.string.maker_guide)
            setOnClickListener { finish() }
        }
        setContentView(guide)
    }
}
