package com.ellerix.main.bean

fun groupByGroupName(dataList: ArrayList<VoiceoverModelListItem>): List<GroupedVoiceoverData> {
    // Groups keep first-seen order; items with a null category_name share the "Unknown" group.
    return dataList.groupBy { it.category_name ?: "Unknown" }
        .map { (groupName, items) -> GroupedVoiceoverData(groupName, items)  }
}
