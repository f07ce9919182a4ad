package com.ellerix.main.bean

import androidx.annotation.Keep

/**
 * A concrete subclass keeps the element type readable through its generic superclass at runtime.
 */
@Keep // protect the class from obfuscation
class InspirationDataList : ArrayList<InspirationData>()
{
}
