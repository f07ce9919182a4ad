/*
 * Lists subtitle kinds and tests a name against two of them.
 */
package com.ellerix.aimaker.test.model

enum class SubtitleType{
    General,Dynamics,Split,NONE;
    companion object{
       /**
        * Matches exact, case-sensitive enum names; null returns false.
        */
       fun isAvd(name:String?): Boolean {
           return name == Dynamics.name || name == Split.name;
       }
    }
}
