package com.ellerix.main.bean

/** Temporary OSS upload credentials (STS) and the bucket they open. */
class StsBean {
    var accessKeyId: String? = null
    var accessKeySecret: String? = null
    var securityToken: String? = null
    var expiration: String? = null
    var bucket: String? = null
    var endpoint: String? = null

    /** The credentials' JSON text as the sts reply carries it under data.data. */
    fun getJson(data: String?): String? = data
}
