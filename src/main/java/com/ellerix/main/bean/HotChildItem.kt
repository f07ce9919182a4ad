/*
 * Holds one hot-list entry with an id, a name, an image URL and an optional untyped extra value.
 */
package com.ellerix.main.bean

data class HotChildItem(val id:String,val name:String,val imageUrl:String,val any:Any? = null)
