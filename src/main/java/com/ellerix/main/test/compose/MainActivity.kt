/*
 * Activity that, on creation, hands its whole Compose content to the lambda stored in ThemeLambdas
 * and adds nothing else.
 */
package com.ellerix.main.test.compose

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.compose.ThemeLambdas

class MainActivity : ComponentActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = ThemeLambdas.lambda)

    }


}
