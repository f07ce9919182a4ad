/*
 * Exposes ByteArrayOutputStream's internal array itself, which may be longer than size().
 */
package app.io2

import java.io.ByteArrayOutputStream

class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {
    val buffer: ByteArray
        get() = buf
}
