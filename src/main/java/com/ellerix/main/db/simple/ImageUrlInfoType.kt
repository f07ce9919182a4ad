/*
 * Kinds an ImageUrlInfo can be tagged with; new instances start as CHARACTER.
 */
package com.ellerix.main.db.simple

enum class ImageUrlInfoType{
    CHARACTER,
    RES_IMAGE

}
