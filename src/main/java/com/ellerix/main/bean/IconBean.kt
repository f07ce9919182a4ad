/*
 * Pairs an Int icon with a label; text colour and size in sp are optional and null by default.
 */
package com.ellerix.main.bean

data class IconBean(var icon:Int, var name:String, var textColor:Int? = null, var textSizeSp:Float? =null)
