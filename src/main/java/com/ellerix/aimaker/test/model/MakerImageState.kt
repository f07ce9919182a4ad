/*
 * Load states of an image, set and read by MakerImageBean.
 */
package com.ellerix.aimaker.test.model

enum class MakerImageState {
    LOADING, FAIL, SUCCESS, NONE, NSFW,RELOAD_NSFW,RELOAD_FAIL
}
