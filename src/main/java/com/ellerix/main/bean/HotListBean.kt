/*
 * Groups child items under one HotType; the item list starts null and can be replaced later.
 */
package com.ellerix.main.bean

data class HotListBean(val type:HotType,var childItems:MutableList<HotChildItem>? = null)
