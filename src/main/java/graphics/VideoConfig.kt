package graphics

/**
 * Time base of the scene renderer: times are in nanoseconds, so one second is FRAME_SCALE and a
 * frame at 30 fps lasts FRAME_SCALE / 30.
 */
object VideoConfig {
    const val FRAME_SCALE = 1_000_000_000L
}
