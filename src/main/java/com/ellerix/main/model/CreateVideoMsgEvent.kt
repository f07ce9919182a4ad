/*
 * Event pairing a CreateVideoInfo with its MsgType; equality compares both values.
 */
package com.ellerix.main.model

import com.ellerix.main.db.simple.CreateVideoInfo

data class CreateVideoMsgEvent(val createVideoInfo: CreateVideoInfo, val type: MsgType)
