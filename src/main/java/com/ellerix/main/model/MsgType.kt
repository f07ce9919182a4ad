/*
 * Lists two message kinds, START and DELETE, with no extra data.
 */
package com.ellerix.main.model

enum class MsgType {
    START,DELETE
}
