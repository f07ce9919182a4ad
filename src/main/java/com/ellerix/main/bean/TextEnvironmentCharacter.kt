package com.ellerix.main.bean

/** A character named in an environment-prompt request. */
data class TextEnvironmentCharacter(val name: String?)
