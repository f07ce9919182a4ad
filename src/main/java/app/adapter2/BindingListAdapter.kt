/*
 * An adapter with one layout for all rows: both constructors build a DefaultItemViewMapper around
 * one BindingMapper whose creator inflates each row. The three-argument converter form is wrapped
 * by BindingFunctionAdapter, so payloads are ignored.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

open class BindingListAdapter : BaseItemAdapter {
	constructor(creator: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding, list: List<Any>, converter: (BindingViewHolder, Int, Any?, List<Any>) -> Unit) : super(DefaultItemViewMapper(ItemViewMapper.BindingMapper(creator, converter)), list)
	constructor(creator: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding, list: List<Any>, converter: (BindingViewHolder, Int, Any?) -> Unit) : this(creator, list, BindingFunctionAdapter(converter))
}
