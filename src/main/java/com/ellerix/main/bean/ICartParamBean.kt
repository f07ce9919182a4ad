/*
 * Bundles uc_data, email and token as three read-only strings; it is not a data class, so
 * instances compare by identity.
 */
package com.ellerix.main.bean

class ICartParamBean (val uc_data:String, val email:String, val token:String)
