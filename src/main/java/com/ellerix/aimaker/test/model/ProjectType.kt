/*
 * Project stages, each with an integer code from -1 to 3.
 */
package com.ellerix.aimaker.test.model

enum class ProjectType(val type : Int) {
    ERROR(-1),CREATING(0), SAVE_IMAGE(1), SAVE_VIDEO(2),SAVE_ALL(3)
}
