/*
 * Gives a list of NovelIndexModelItem a type of its own.
 */
package com.ellerix.main.model

class NovelIndexModel : ArrayList<NovelIndexModelItem>()
