// Stand-in for XPopup's popup position (com.github.li-xiaojun:XPopup, com.lxj.xpopup.enums.PopupPosition),
// not served here.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
