package com.ellerix.main.activity.role

import com.ellerix.main.bean.BGMDataBean

/**
 * Shows "Lazy Melodies" when bgm is null or has no localName.
 */
fun showBgmName(activity: VlogCreateActivity, bgm: BGMDataBean?) {
   VlogCreateActivity.getBinding(activity).bgmName.setText(
      bgm?.localName ?: "Lazy Melodies"
   )
}
