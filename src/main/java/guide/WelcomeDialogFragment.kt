/*
 * Shows the bundled intro video in a dialog: onCreateDialog paints the window black, onCreateView
 * builds a FrameLayout holding a VideoView that fills it, points it at the raw resource and starts
 * playback, and onStart stretches the window to the full screen size.
 */
package guide

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import com.ellerix.main.R

/**
 * The home screen's first-run guide: plays the intro video full screen; a tap or the video's end
 * closes it.
 */
class WelcomeDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Black fills any part of the window the video does not cover, such as bars around a video
        // whose shape differs from the screen.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        val videoView = VideoView(requireContext())
        root.addView(
            videoView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // An android.resource URI made from the package name and the raw id lets VideoView open a
        // file packed inside the app.
        videoView.setVideoURI(Uri.parse("android.resource://${requireContext().packageName}/${R.raw.intro_video_en}"))
        videoView.setOnCompletionListener { dismissAllowingStateLoss() }
        // Returning true marks the error as handled, so VideoView shows no error alert of its own
        // and the guide simply closes.
        videoView.setOnErrorListener { _, _, _ ->
            dismissAllowingStateLoss()
            true
        }
        root.setOnClickListener { dismissAllowingStateLoss() }
        // Both views listen, so a tap on the video or on the area around it closes the guide.
        videoView.setOnClickListener { dismissAllowingStateLoss() }
        videoView.start()
        return root
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart() has shown the dialog, so the full-screen size replaces the
        // window's default size.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
