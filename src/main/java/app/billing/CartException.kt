/*
 * Exception carrying an integer code and message; two instances are equal when both code and
 * message match, and hashing uses the same two fields.
 */
package app.billing

class CartException(val code: Int, override val message: String = "") : Exception() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartException) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines both fields as 31 times the code hash plus the message hash, which keeps it
        // consistent with equals.
        return 31 * code.hashCode() + message.hashCode()
    }

    override fun toString(): String {
        return "ICartException(code=$code, message=$message)"
    }

    companion object {
    }

}
