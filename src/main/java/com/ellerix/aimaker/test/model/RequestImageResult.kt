/*
 * Mutable data holder pairing an integer index with an integer load status.
 */
package com.ellerix.aimaker.test.model

data class RequestImageResult(var index: Int, var loadStatus: Int) {
}
