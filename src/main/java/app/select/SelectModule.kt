package app.select

import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseItemAdapter

/**
 * Single selection over a BaseItemAdapter. After setup() a tap on a row reports the position to
 * the click listener, then asks the select listener; the row becomes the selected one unless that
 * listener answers false.
 */
class SelectModule(private val adapter: BaseItemAdapter) {
    var selectedPosition = -1
        private set
    /** 1: single selection (the default); 0: taps reach the listeners but select nothing. */
    private var mode = 1
    private var onItemClick: ((Int) -> Unit)? = null
    private var onItemSelect: ((Int, Any) -> Boolean)? = null

    fun setup() {
        val bind = adapter.binder
        adapter.binder = { holder, position, payloads ->
            bind(holder, position, payloads)
            holder.itemView.setOnClickListener {
                val p = holder.bindingAdapterPosition
                if (p == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClick?.invoke(p)
                if (onItemSelect?.invoke(p, adapter.items[p]) != false && mode == 1) select(p)
            }
        }
    }

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun select(position: Int) {
        selectedPosition = position
    }

    fun setOnItemClick(block: (position: Int) -> Unit) {
        onItemClick = block
    }

    fun setOnItemSelectListener(block: (position: Int, item: Any) -> Boolean) {
        onItemSelect = block
    }
}
