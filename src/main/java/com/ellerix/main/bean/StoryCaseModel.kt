package com.ellerix.main.bean

/** Sample stories offered on the story input screen. */
class StoryCaseModel {
    var cases: MutableList<StoryCase> = mutableListOf()

    /** One sample: its title and its text in the app's language. */
    class StoryCase {
        var name: String = ""
        var context: String = ""
    }
}
