/*
 * Shows the music's local name, or a fixed title when bgm is null.
 */
package com.ellerix.main.activity.role

import com.ellerix.main.bean.BGMDataBean

fun showBgmName(activity: VlogCreateActivity, bgm: BGMDataBean?) {
   activity.binding.bgmName.setText(
      bgm?.getLocalName() ?: "Lazy Melodies"
   )
}
