package callback

/** What the voice filter reports on confirm: the language id, the chosen ages and sexes (comma-joined ids). */
typealias VoiceFilterListener = (langId: String, age: String, sexs: String) -> Unit
