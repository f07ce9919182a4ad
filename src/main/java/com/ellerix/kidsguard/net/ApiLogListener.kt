/*
 * Callback receiving raw response text; error also gets a diagnostic message.
 */
package com.ellerix.kidsguard.net

interface ApiLogListener {
    fun original(result:String )
    fun error(result:String , log:String )
}
