package com.ellerix.main.bean

//热门列表的类型
enum class HotType{
    /**
     * Declaration order fixes ordinal and values() order, so reordering changes both.
     */
    NOVEL, //小说角色
    EFFECT, //视觉效果
    TEXT_STYLE, //文字样式
    VOICE //声音
}
