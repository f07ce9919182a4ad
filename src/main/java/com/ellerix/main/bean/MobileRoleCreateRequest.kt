/*
 * Holds request fields for image, prompt, style and person details, all nullable except timestamp
 * and sign, which every instance must carry.
 */
package com.ellerix.main.bean

data class MobileRoleCreateRequest(
    val image:String?,
    val prompt:String?,
    val size:String?,
    val style:String?,
    val gender:String?,
    val name:String?,
    val type:String?,
    val age:String?,
    val timestamp: String,
    val sign: String,
) {
    companion object {
        fun create(
            prompt: String, style: String, gender: Int, name: String, age: Int,
        ) {

        }
    }

}
