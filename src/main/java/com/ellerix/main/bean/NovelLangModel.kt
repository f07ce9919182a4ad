/*
 * Gives the list of novel languages its own named type.
 */
package com.ellerix.main.bean

/**小说语言列表model*/
class NovelLangModel : ArrayList<NovelLangModelItem>(){
    /**
     * These overrides only call the ArrayList versions, so this behaves like a normal list;
     * removeAt throws on an out-of-range index.
     */
    override fun removeAt(index: Int): NovelLangModelItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size

    override fun contains(element: NovelLangModelItem): Boolean {
        return super.contains(element)
    }

    /**
     * Returns -1 when the item is absent, and matches by data-class equality over all five fields.
     */
    override fun indexOf(element: NovelLangModelItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: NovelLangModelItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: NovelLangModelItem): Boolean {
        return super.remove(element)
    }
}
