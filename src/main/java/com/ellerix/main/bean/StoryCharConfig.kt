package com.ellerix.main.bean

/** Story writing limits for one language: the longest input and the length of the story written. */
data class StoryCharConfig(
    val input: Int,
    val output: Int,
)
