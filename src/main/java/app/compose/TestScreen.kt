/*
 * Lays out a fixed Compose test screen. A row of two colored labels sits above a column that holds
 * a third label and a 300 by 100 dp gray button. The button shows an image with a label over it.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ellerix.main.R

@Composable
fun TestScreen(){
    Column {
        Row {
            Text(text = "测试", color = Color.Magenta)

            Text(text = "测试", color = Color.DarkGray)
        }
        Column {
            Text(text = "测试", color = Color.DarkGray)

            Button(onClick = { }, modifier = Modifier.size(300.dp, 100.dp).background(Color.Gray)) {
                // 背景图片铺满按钮，文字叠在图片上
                Box(modifier = Modifier.fillMaxWidth()) {
                    // ContentScale.FillBounds stretches the drawable to fill the image bounds
                    // without keeping its aspect ratio.
                    Image(
                        painter = painterResource(id = R.drawable.button_background),
                        contentDescription = "Button Background",
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillBounds
                    )
                    // This Text comes after the Image in the Box, so it draws on top of it, and
                    // Alignment.Center places it in the middle of the Box.
                    Text(text = "Button", modifier = Modifier.align(Alignment.Center), color = Color.Magenta)
                }
            }
        }
    }
}
