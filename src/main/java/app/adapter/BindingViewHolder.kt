package app.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** 绑定 ViewBinding 的通用 ViewHolder */
open class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
