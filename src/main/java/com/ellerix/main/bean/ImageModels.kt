/*
 * A named list of ImageModelsItem; the subclass fixes the element type, so a JSON array can map
 * straight onto it.
 */
package com.ellerix.main.bean

class ImageModels : ArrayList<ImageModelsItem>()
