/*
 * Binds a list of strings into RecyclerView rows, giving the row at selectedIndex its own text
 * color and a tinted background. Each bound row forwards its click, with its position, to the
 * OnItemClickListener. setSelectedIndex rebinds every row so that the old and new selected rows
 * restyle. setColors and setTextSize return the adapter, so they can be chained.
 */
package com.ellerix.main.view;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import app.res.LayoutIds;

import java.util.List;

public class SpinnerAdapter extends RecyclerView.Adapter {
    public List items;
    /**
     * -1 means no row is selected, so no row gets the selected style.
     */
    public int selectedIndex = -1;
    public int selectedItemColor = 0xff5258f6, itemTextColor = 0xff020f20;
    public float textSize;
    public OnItemClickListener itemClickListener;
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;
    public boolean selectable = true;


    public SpinnerAdapter(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.spinnerItem, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        onBindItem((ItemViewHolder) holder, position);
    }

    public final void handleItemClick(int position, View view) {
        itemClickListener.onItemClick(position);
    }


    /**
     * Items are cast to String, so the list must hold strings. The padding fields default to 0.
     */
    public void onBindItem(ItemViewHolder holder, final int position) {
        String item = (String) items.get(position);
        holder.container.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        holder.title.setText(item);
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Both branches set the text color and background, because recycled holders keep the look
        // of their previous row.
        if (position == selectedIndex) {
            holder.title.setTextColor(selectedItemColor);
            holder.container.setBackgroundColor(0x0d5258f6);
        } else {
            holder.container.setBackgroundColor(0xffffffff);
            holder.title.setTextColor(itemTextColor);
        }
        // The lambda captures the position at bind time and passes it to handleItemClick.
        holder.itemView.setOnClickListener(v -> handleItemClick(position, v));
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // This is a full refresh rather than a per-row change, so both the previously selected row
        // and the new one rebind.
        notifyDataSetChanged();
    }

    public SpinnerAdapter setColors(int selectedItemColor, int itemTextColor) {
        this.selectedItemColor = selectedItemColor;
        this.itemTextColor = itemTextColor;
        return this;
    }

    public SpinnerAdapter setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(ViewIds.itemContainer);
            title = itemView.findViewById(ViewIds.itemTitle);
        }
    }
}
