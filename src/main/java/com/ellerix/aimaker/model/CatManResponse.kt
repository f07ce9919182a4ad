/*
 * Holds one response's subtitle text, style strings, scene list and role list.
 */
package com.ellerix.aimaker.model

class CatManResponse {
    var subtitleTextContext = ""
    var stylePromptTemp = ""
    var style = ""

    var scences: List<CatManScence> = ArrayList()
    var roles: List<CatManRole> = ArrayList()
}
