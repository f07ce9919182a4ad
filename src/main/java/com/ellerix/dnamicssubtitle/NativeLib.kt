/*
 * Exposes native text rendering that turns strings into FreeTypeBitmap images with bold, outline
 * and spacing options. The first use of the object runs its init block, which loads the freetype
 * library and then a fixed font file before any render call can run. init is plain Kotlin instead:
 * it collapses whitespace runs to one space and splits, so " a  b" gives ["", "a", "b"].
 */
package com.ellerix.dnamicssubtitle

import androidx.annotation.Keep
import com.ellerix.myapplication.FreeTypeBitmap

@Keep
object NativeLib {

    init {
        System.loadLibrary("freetype")
        // The Int returned here is not checked.
        initTreeType("/data/data/com.ellerix.novi/files/font/JasonHandwriting4.ttf")
    }


    /**
     * 根据文本生成图片，0<cycY<1 表行间距
     */
    external fun getBitmap(
        strText:String,
        cycY:Double,
        isBold:Boolean,
        isOutline:Boolean
    ):FreeTypeBitmap?

     /**
     * 根据文本生成图片，0<lineSpace<10 表行间距
     */
    external fun getWordBitmap(
        strText:String,
        wordIdx:Int,
        lineSpace:Int,
        cycY:Double,
        isBold:Boolean,
        isOutline:Boolean
    ):FreeTypeBitmap?


    external fun getCharBitmap(
        strText:String,
        wordIdx:Int,
        lineSpace:Int,
        cycY:Double,
        isBold:Boolean,
        isOutline:Boolean
    ):FreeTypeBitmap?


    external fun initTreeType(fontPath: String): Int

    external fun destroyTreeType()

    /**
     * @param str The string to parse
     * @return The separated words
     */
    fun init(str: String): List<String> = str.replace("\\s+".toRegex(), " ")
        .split(" ").toMutableList()
}
