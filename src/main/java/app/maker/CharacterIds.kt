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

/** Role template gender: 1 male, 2 female (anything but "male" counts as female, as in Role.setFeMale). */
val NewCharacter.genderInt: Int
    get() = if (gender != null && gender != "male") 2 else 1

/** Role template age: 1 child, 2 adult, 3 elder (a number is bucketed, words are matched). */
val NewCharacter.ageInt: Int
    get() {
        val text = age?.lowercase() ?: return 1
        text.filter { it.isDigit() }.toIntOrNull()?.let { return if (it < 18) 1 else if (it < 60) 2 else 3 }
        return when {
            listOf("child", "kid", "teen", "boy", "girl", "young").any { text.contains(it) } -> 1
            listOf("old", "elder", "senior").any { text.contains(it) } -> 3
            else -> 2
        }
    }

/** Role template category: 1 human, 2 not human. */
val NewCharacter.categoryInt: Int
    get() = if (is_human == false) 2 else 1
