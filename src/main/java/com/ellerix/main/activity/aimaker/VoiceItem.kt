package com.ellerix.main.activity.aimaker

/**
 * The voice picked in the editor. The editor only creates and resets it; no field of it is read
 * yet.
 */
class VoiceItem
