/*
 * Adds extra module classes by appending them to the holder's builder pages, then registering one
 * module per class, named from the builder's prefix and suffix.
 */
package app.module

import mj.classNameAt
import oj.ModuleHolder
import qj.ModuleRegistry
import vh.ModuleClass

fun Pair<ModuleRegistry, ModuleHolder>.addPlugins(classes: Array<ModuleClass>): Pair<ModuleRegistry, ModuleHolder> {
    val (registry, holder) = this
    val builder = holder.builder

    builder.pages = builder.pages + classes

    classes.forEach { page ->
        val moduleName = classNameAt(page, builder.prefix, builder.suffix)
        registry.addModule(moduleName, holder, true)
    }
    // Returns the same pair so that calls can be chained.
    return this
}
