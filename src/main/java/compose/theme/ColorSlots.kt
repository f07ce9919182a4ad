package compose.theme

import androidx.compose.ui.graphics.Color

/** ColorPalette's packed slots as Compose colors, for Kotlin callers. */
val ColorSlot01: Color get() = Color(ColorPalette.colorSlot01.toULong())
val ColorSlot02: Color get() = Color(ColorPalette.colorSlot02.toULong())
val ColorSlot03: Color get() = Color(ColorPalette.colorSlot03.toULong())
