/*
 * Stores one value and lets subclasses veto or react to each write. getValue returns the stored
 * value. setValue asks beforeChange first and applies the write only if it returns true, then
 * calls afterChange.
 */
package observable

import property.PropertyRef

abstract class ObservableProperty(private var value:Any?) : PrefProperty   {
    /**
     * Returning false makes setValue keep the old value and skip afterChange. By default every
     * write is accepted.
     */
    open fun beforeChange(
        property: PropertyRef,
        oldValue: Any?,
        newValue: Any?
    ): Boolean {
        return true
    }

    /**
     * Called only after the new value is stored, and receives the value it replaced.
     */
    open fun afterChange(
        property: PropertyRef,
        oldValue: Any?,
        newValue: Any?
    ) {
    }

    override fun getValue(thisRef: Any?, property: PropertyRef): Any? {
        return value
    }

    override fun setValue(thisRef: Any?, property: PropertyRef, value: Any?) {
        // Captured before the veto check so that both hooks see the value as it was before this
        // write.
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
