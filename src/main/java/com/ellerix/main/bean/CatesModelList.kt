/*
 * A named list type whose entries are CatesModelListItem values.
 */
package com.ellerix.main.bean

class CatesModelList : ArrayList<CatesModelListItem>()
