package app.maker

import com.ellerix.aimaker.model.CatManRole
import com.ellerix.aimaker.model.NewCharacter

fun CatManRole.getCharacterIdOrDefault(): String = characterId ?: "char"

fun NewCharacter.characterIdFromName(): String = "${hashKey(name ?: "")}"

fun CatManRole.characterIdFromName(): String = "${hashKey(name)}"
/**
 * Each step computes hash * 33 + char code, with Int overflow wrapping. The mask keeps the result
 * non-negative. Example: "a" gives 5381 + 172192 + 97 = 177670.
 */
fun hashKey(sKey: String): Long {
    var nHash = 5381
    for (element in sKey) {
        nHash += (nHash shl 5) + element.code
    }
    return (nHash and 0x7fffffff).toLong()
}
