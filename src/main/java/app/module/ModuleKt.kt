/*
 * Creates a ModuleRegistry with the given strict flag, runs the declaration block on it as
 * receiver, and returns it.
 */
package app.module

import qj.ModuleRegistry

fun buildModule(
    strictMode: Boolean = false,
    moduleDeclaration: ModuleRegistry.() -> Unit
): ModuleRegistry {
    val module = ModuleRegistry(strictMode)
    module.moduleDeclaration()
    return module
}
