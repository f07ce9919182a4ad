/*
 * Builds a new SelectModule around the given adapter on every call.
 */
package app.select

import app.adapter2.BaseItemAdapter

object SelectModuleFactory {
    fun create(adapter: BaseItemAdapter): SelectModule = SelectModule(adapter)
}
