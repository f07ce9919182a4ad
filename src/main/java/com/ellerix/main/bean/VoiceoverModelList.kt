package com.ellerix.main.bean

class VoiceoverModelList:ArrayList<VoiceoverModelListItem>(){
    /**
     * Both overrides only delegate to ArrayList, so removal behaves as usual.
     */
    override fun remove(element:VoiceoverModelListItem):Boolean = super.remove(element)
    override fun removeAt(index:Int):VoiceoverModelListItem = super.removeAt(index)
}
