/*
 * Returns the shared static style, and throws if it is null.
 */
package com.ellerix.main.fragment.home

import com.ellerix.main.bean.StyleModel

object StyleGetter : () -> StyleModel {
    override fun invoke(): StyleModel {
        return CreateStoryFragment.mStyle!!
    }
}
