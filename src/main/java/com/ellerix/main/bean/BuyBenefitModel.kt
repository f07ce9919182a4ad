/*
 * Holds one benefit together with its year, month and week text, all non-null.
 */
package com.ellerix.main.bean

data class BuyBenefitModel(


    val benefit: String,


    val year: String,


    val month: String,


    val week: String

)
