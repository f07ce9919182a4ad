package app.adapter2

/** Holds the function that binds a holder at a position, with the payloads of a partial update. */
interface BinderHolder {
	var binder: (BindingViewHolder, Int, List<Any>) -> Unit
}
