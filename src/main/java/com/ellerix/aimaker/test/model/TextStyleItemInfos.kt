/*
 * Gives a list of TextStyleItemInfo its own type; every override below only calls the ArrayList
 * version, so it behaves exactly like a plain list.
 */
package com.ellerix.aimaker.test.model

class TextStyleItemInfos: ArrayList<TextStyleItemInfo>() {

    override val size: Int
        get() = super.size

    /**
     * Matching uses data class equality over all constructor fields, showName included.
     */
    override fun contains(element: TextStyleItemInfo): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: TextStyleItemInfo): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: TextStyleItemInfo):  Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): TextStyleItemInfo {
        return super.removeAt(index)
    }

    override fun remove(element: TextStyleItemInfo): Boolean {
        return super.remove(element)
    }
}
