package app.dialog2

import android.app.Activity

/**
 * The creation kinds the coin prompt tells apart. showAd hands the kind and its cost to
 * CoinsPopupDialog, which runs the listener at once where it has nothing to show.
 */
class CreateKind(mActivity: Activity, listener: () -> Unit) {
    private val dialog = CoinsPopupDialog(mActivity, listener)

    fun showAd(kind: Kind, cost: Int) = dialog.showFor(kind, cost)

    enum class Kind { CREATE_VIDEO, CREATE_ARTICLE, CREATE_STORY }
}
