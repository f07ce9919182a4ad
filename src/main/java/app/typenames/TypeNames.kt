package app.typenames

import modules.ModuleClass
import resolver.TypeNameResolver

object TypeNames {
    // Names already resolved, keyed by the class they belong to
    val typeNameCache = TypeNameResolver.newCache()

    /**
     * On a cache miss this falls back to resolveName, which stores the result for later lookups.
     */
    fun ModuleClass.nameOf() = typeNameCache[this] ?: resolveName()

    fun ModuleClass.resolveName() = TypeNameResolver.resolve(this)
        .also { typeNameCache[this] = it }
}
