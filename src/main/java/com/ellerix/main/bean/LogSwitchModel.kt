/*
 * Holds three non-null Boolean flags: story, videoFail and videoSeccess.
 */
package com.ellerix.main.bean

data class LogSwitchModel (val story:Boolean,val videoFail:Boolean,val videoSeccess:Boolean)
