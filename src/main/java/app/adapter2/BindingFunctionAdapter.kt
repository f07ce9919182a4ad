/*
 * Wraps a three-argument converter as a four-argument binder, discarding payloads so every bind is
 * a full bind.
 */
package app.adapter2

class BindingFunctionAdapter(private val converter: (BindingViewHolder, Int, Any?) -> Unit) : (BindingViewHolder, Int, Any?, List<Any>) -> Unit {
	override fun invoke(holder: BindingViewHolder, position: Int, data: Any?, payloads: List<Any>) {
		converter(holder, position, data)
	}
}
