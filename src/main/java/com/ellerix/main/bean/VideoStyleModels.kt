/*
 * Fixes ArrayList's element type to VideoStyleModel; each override only calls the ArrayList
 * version, so behavior matches a plain list.
 */
package com.ellerix.main.bean

import java.util.ArrayList

class VideoStyleModels : ArrayList<VideoStyleModel>() {

    override val size: Int
        get() = super.size

    override fun contains(element: VideoStyleModel): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: VideoStyleModel): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: VideoStyleModel): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size, as ArrayList does.
     */
    override fun removeAt(index: Int): VideoStyleModel {
        return super.removeAt(index)
    }

    override fun remove(element: VideoStyleModel): Boolean {
        return super.remove(element)
    }
}
