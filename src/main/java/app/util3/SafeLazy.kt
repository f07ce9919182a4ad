/*
 * Computes a value once from the first call's argument, using a volatile read and then a
 * synchronized recheck. Later arguments are ignored.
 */
package app.util3

internal class SafeLazy<A, T>(initializer: (A) -> T) {
    private var initializer: ((A) -> T)? = initializer
    @Volatile
    private var value: Any? = UninitializedValue

    fun getValue(arg: A): T {
        val memo = value
        if (memo !== UninitializedValue) return memo as T

        return synchronized(this)
        {
            val value = this.value
            if (value !== UninitializedValue) {
                value as T
            } else {
                val valueNow = initializer!!(arg)
                this.value = valueNow
                // Dropping the initializer releases whatever it captured.
                initializer = null
                valueNow
            }
        }
    }
}
