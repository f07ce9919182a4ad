package com.ellerix.main.bean

/** The voices of one category, as groupByGroupName makes them. */
data class GroupedVoiceoverData(
    val groupName: String,
    val items: List<VoiceoverModelListItem>,
)
