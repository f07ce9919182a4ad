/*
 * A plain enum of six states that ImageScene stores and parcels by name.
 */
package com.ellerix.aimaker.test.model

enum class I2VVideoState {
    ERROR, ERROR_GO_BACK, WAITING, CREATING, SUCCESS, DEFAULT
}
