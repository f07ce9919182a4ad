package app.imageloader

import app.network2.Hashing

/** MD5 of a string as 32 lowercase hex characters (app.network2.Hashing.md5). */
object Md5Util {
    fun md5(input: String): String = Hashing.md5(input)

    fun getStringMD5(input: String): String = Hashing.md5(input)
}

/** MD5 of a string as 32 lowercase hex characters. */
fun digest(input: String): String = Hashing.md5(input)
