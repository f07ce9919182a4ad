package compose.theme

import androidx.compose.ui.graphics.Color

/** ColorPalette's packed slots as Compose colors, for Kotlin callers. */
val ColorSlot01: Color get() = Color(ColorPalette.colorSlot01.toULong())
val ColorSlot02: Color get() = Color(ColorPalette.colorSlot02.toULong())
val ColorSlot03: Color get() = Color(ColorPalette.colorSlot03.toULong())

/** Surface of a creations-list tile (white). */
val ItemSurface: Color get() = Color(ColorPalette.colorSlot17.toULong())
/** Middle and end stops of the dark shade under a tile's menu button. */
val ShadeMiddle: Color get() = Color(ColorPalette.colorSlot37.toULong())
val ShadeEnd: Color get() = Color(ColorPalette.colorSlot14.toULong())
