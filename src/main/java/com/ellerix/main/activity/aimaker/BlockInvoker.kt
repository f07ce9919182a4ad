/*
 * Wraps a no-argument block as a function object that runs it when invoked.
 */
package com.ellerix.main.activity.aimaker

class BlockInvoker(val block: () -> Unit) : () -> Unit {
        override fun invoke() {
            block()
        }
    }
