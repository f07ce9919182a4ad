package com.ellerix.main.bean

/**
 * A character picture on the role screens: its place in the story ([index]), the character's
 * name, where the picture is ([path]), the template it was made from and its load [state].
 */
class Role(
    var index: Int,
    var name: String?,
    var isReload: Boolean,
    var state: RoleLoadState = RoleLoadState.LOADING,
) {
    var path: String? = null
    var template: RoleTemplate? = null
    var isFemale: Boolean = false

    /** Marks the role female when [gender] (as the story's characters give it) is not "male". */
    fun setFeMale(gender: String?): Role {
        isFemale = gender != null && gender != "male"
        return this
    }

    enum class RoleLoadState {
        LOADING,
        LOADED,
        FAILED,
        UNLOAD,
        ADD_ITEM,
        LOCK,
    }
}
