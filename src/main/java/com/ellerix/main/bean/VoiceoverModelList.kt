/*
 * Groups voiceover items by category name into GroupedVoiceoverData, with groups in first-seen
 * order and items in original order.
 */
package com.ellerix.main.bean

class VoiceoverModelList:ArrayList<VoiceoverModelListItem>(){
    override fun remove(element:VoiceoverModelListItem):Boolean = super.remove(element)
    override fun removeAt(index:Int):VoiceoverModelListItem = super.removeAt(index)
}

fun groupByGroupName(dataList: ArrayList<VoiceoverModelListItem>): List<GroupedVoiceoverData> {
    return dataList.groupBy { it.category_name ?: "Unknown" }
        .map { (groupName, items) -> GroupedVoiceoverData(groupName, items)  }
}

/**
 * Renamed on the JVM so it doesn't clash with the top-level function of identical signature.
 */
@JvmName("groupByGroupNameOf")
fun ArrayList<VoiceoverModelListItem>.groupByGroupName(): List<GroupedVoiceoverData> = groupByGroupName(this)
