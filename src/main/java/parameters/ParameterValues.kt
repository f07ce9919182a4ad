/*
 * Holds a list of values and finds the first one that is an instance of a given ModuleClass.
 */
package parameters

import types.ModuleClass
import util.ListUtils

open class ParameterValues(_values: MutableList<Any> = mutableListOf()) {
    @JvmField
    val values = _values
    override fun toString() = "DefinitionParameters${ListUtils.format(values)}"
    open fun <T : Any> firstInstanceOf(clazz: ModuleClass<T>): T? {
        for (v in values) {
            // Returns on the first match, so earlier values win over later ones of the same type.
            if (clazz.isInstance(v)) return v as? T
        }
        return null
    }

    companion object
}
