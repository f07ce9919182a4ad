package com.ellerix.main.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.ellerix.main.fragment.simple.MineFragment

/**
 * The settings screen opened from the Mine tab: it hosts the settings menu fragment (user info,
 * benefits, orders, help, about, update, feedback).
 */
class MineActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, MineFragment())
                .commit()
        }
    }
}
