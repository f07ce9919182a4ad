/*
 * Joins parts: file "a", other "b", reason null gives "a -> b".
 */
package app.io2

import java.io.File

internal fun message(file: File, other: File?, reason: String?): String = 
    "$file" +
    (if (other == null) "" else " -> $other") +
    (if (reason == null) "" else ": $reason")
