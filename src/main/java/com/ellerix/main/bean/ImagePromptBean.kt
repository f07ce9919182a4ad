/*
 * Wraps an optional list of PromptScene entries; callers must handle null separately from an empty
 * list.
 */
package com.ellerix.main.bean

data class ImagePromptBean(val scenes:List<PromptScene>?)
