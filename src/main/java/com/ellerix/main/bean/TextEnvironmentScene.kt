package com.ellerix.main.bean

/**
 * 环境描写文生图
 */
 data class TextEnvironmentScene(val scene_idx: Int?, val text: String?)
