/*
 * Holds an ordered list of Anim items, and each override only delegates to ArrayList, so behaviour
 * stays the same.
 */
package com.ellerix.main.fragment.maker

class Anims : ArrayList<Anim>() {

    override val size: Int
        get() = super.size

    override fun lastIndexOf(element: Anim): Int {
        return super.lastIndexOf(element)
    }


    /**
     * Matching uses Anim's data-class equality over all fields, so an item whose progress changed
     * no longer equals an older copy.
     */
    override fun contains(element: Anim): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: Anim): Int {
        return super.indexOf(element)
    }

    override fun remove(element: Anim): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): Anim {
        return super.removeAt(index)
    }
}
