/*
 * Shows a list of strings as plain text rows. It overrides BaseSkuAdapter's holder-creation and
 * item-binding hooks, each row being an ItemTextBinding.
 */
package app.ui.permission

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellerix.main.adapter.BaseSkuAdapter

import app.ui.binding.ItemTextBinding

class PermissionAdapter(context: Context) : BaseSkuAdapter<String, PermissionAdapter.ViewHolder>(context) {

    override fun createHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        val binding = ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun bindItem(viewHolder: ViewHolder, position: Int, mData: List<String>) {
        // The text comes from getItem(position), not from the mData list passed in.
        viewHolder.binding.tvName.text = getItem(position)
    }

    inner class ViewHolder(val binding: ItemTextBinding) :  RecyclerView.ViewHolder(binding.root) {

    }
}
