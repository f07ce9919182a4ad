// Stand-in for XPopup's show/dismiss callback (com.github.li-xiaojun:XPopup,
// com.lxj.xpopup.interfaces.XPopupCallback), not served here: nothing in the app implements or
// calls its methods, so it declares none.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
}
