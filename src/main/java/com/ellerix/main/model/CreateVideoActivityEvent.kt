/*
 * Event carrying one Int, i; being a data class, equality compares it.
 */
package com.ellerix.main.model

data class CreateVideoActivityEvent(val i: Int)
