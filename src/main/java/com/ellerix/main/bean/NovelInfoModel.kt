/*
 * Holds one novel's id, cover, label, overview and chapters; every field may be null.
 */
package com.ellerix.main.bean

import java.io.Serializable

data class NovelInfoModel(val chapter_list: List<Chapter>?, val id: Int?, val img: String?, val label: String?, val novel_name: String?, val overview: String?):Serializable
