package com.ellerix.main.bean

/** A voice-over language: its server id and display name. */
class VoiceLangModel {
    var id: Int? = null
    var name: String? = null

    /** The language code the content language is matched against (e.g. "en"). */
    var code: String? = null
}
