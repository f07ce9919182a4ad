/*
 * Shows a single centered TextView holding the app's label and, on the next line, its version
 * name, with no layout file.
 */
package com.ellerix.main.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The About page of the settings menu: the app's name and installed version.
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the lookup fails or the version name is null, the second line is empty.
        val versionName = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull() ?: ""
        val text = TextView(this).apply {
            gravity = Gravity.CENTER
            this.text = "${applicationInfo.loadLabel(packageManager)}\n$versionName"
        }
        setContentView(text)
    }
}
