package app.util3

/** Marks a SafeLazy whose value has not been computed yet. */
internal object UninitializedValue
