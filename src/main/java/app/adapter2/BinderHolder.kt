package app.adapter2

/** Holds the function that binds an item to its holder (BaseItemAdapter.binder). */
interface BinderHolder {
	var binder: (BindingViewHolder, Int, List<Any>) -> Unit
}
