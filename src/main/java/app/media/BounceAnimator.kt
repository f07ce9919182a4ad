/*
 * Bobs a view from -10 to 10 pixels and back each second, forever, and returns the animator so it
 * can be cancelled.
 */
package app.media

import android.animation.ObjectAnimator
import android.view.View

object BounceAnimator {

    fun startBounceAnimation(view: View): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -10f, 10f, -10f)
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.duration = 1000
        animator.start()
        return animator
    }

}
