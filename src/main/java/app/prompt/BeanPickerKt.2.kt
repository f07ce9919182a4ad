package app.prompt

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ellerix.main.R
import app.ui.onItemClick

// Selectable bean chip; the selection image is drawn behind the label when selected.
@Composable
fun BeanItem(
    bean: String,
    selected: Boolean,
    onSelect: () -> Unit,
) {
    Box(
        modifier = Modifier
            .background(colorResource(R.color.bean_item_background), RoundedCornerShape(8.dp))
            .size(74.dp, 44.dp)
            .onItemClick { onSelect() },
        contentAlignment = Alignment.Center
    ) {
        if (selected) {
            // FillBounds stretches the image to the full 74x44 dp chip, ignoring its aspect ratio.
            // A null description leaves it unannounced; the label text carries the meaning.
            Image(
                painter = painterResource(R.drawable.ic_bean_selected),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
        }
        // Text comes after the Image so Box draws the label on top of the selection image.
        // Reordering these would hide the label when selected.
        Text(
            text = bean,
            style = TextStyle(
                color = Color(0xFF1B1539),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
