/*
 * Lists five kinds of effect: fills, role fills, and small or big effects.
 */
package com.ellerix.aimaker.test.model

enum class EffectType {
    FILL_BG,
    FILL_FG,
    ROLE_FILL,
    SMALL_EFFECT,
    BIG_EFFECT
}
