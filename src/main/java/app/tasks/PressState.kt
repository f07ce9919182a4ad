package app.tasks

/** Whether a pressable element is held down (it shrinks while Pressed). */
enum class PressState {
    Idle,
    Pressed,
}
