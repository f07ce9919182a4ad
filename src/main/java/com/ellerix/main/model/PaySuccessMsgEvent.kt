/*
 * Has no fields, so an instance tells nothing beyond its type.
 */
package com.ellerix.main.model

class PaySuccessMsgEvent {
}
