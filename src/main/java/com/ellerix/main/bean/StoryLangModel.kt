package com.ellerix.main.bean

/** A language offered for story writing: display name and language code. */
data class StoryLangModel(
    var name: String,
    var code: String,
)
