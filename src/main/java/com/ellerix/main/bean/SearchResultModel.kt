/*
 * Gives a named list type for search result items.
 */
package com.ellerix.main.bean

class SearchResultModel : ArrayList<SearchResultModelItem>()
