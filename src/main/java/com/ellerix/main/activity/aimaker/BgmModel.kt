package com.ellerix.main.activity.aimaker

/**
 * The background music picked in the editor. The editor only creates it; no field of it is read
 * yet.
 */
class BgmModel
