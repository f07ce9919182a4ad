/*
 * Carries one integer; as a data class, two events with equal values are equal.
 */
package com.ellerix.main.model

data class SkipNavMsgEvent(val i:Int)
