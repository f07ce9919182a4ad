package com.ellerix.main.bean

/**
 * items may be empty. The type does not require any entries.
 */
data class GroupedVoiceoverData(
    val groupName: String,
    val items: List<VoiceoverModelListItem>
)
