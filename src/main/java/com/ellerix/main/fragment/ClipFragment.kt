package com.ellerix.main.fragment

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import app.media.EventReporter
import app.video.VideoListScreen
import com.ellerix.main.activity.LoginActivity
import com.ellerix.main.compose.ui.asset.VideoPreviewActivity
import com.ellerix.main.compose.ui.video.create.CreateVideoActivity
import compose.theme.AppTheme

/**
 * Hosts a Compose screen, so it has no layout file or view model of its own.
 */
class ClipFragment : BaseMVVMFragment<Any>() {
    override fun setRootLayout(): View {
        val composeView = ComposeView(requireContext())

        // Each callback uses requireActivity(), which throws if the fragment is detached when the
        // callback runs.
        composeView.setContent {
            AppTheme {
                VideoListScreen(
                    onVideoCreate = {
                        EventReporter.reportWithValue("Assets_Creatives_Preview", "Option", "Create")
                        CreateVideoActivity.start(requireActivity())
                    },
                    onItemVideoClick = { data ->
                        EventReporter.reportWithValue("Assets_Creatives_Preview", "Option", "Preview")
                        VideoPreviewActivity.Launcher.start(requireActivity(), data)
                    },
                    onPlayVideo = { bean ->
                        EventReporter.reportWithValue("Assets_Creatives_Preview", "Option", "Preview")
                        VideoPreviewActivity.Launcher.start(requireActivity(), bean)
                    },
                    onNeedLogin = {
                        LoginActivity.start(requireActivity())
                    }
                )
            }
        }

        return composeView
    }

    override fun initView() {
    }

    override fun initViewModel(): ViewModel? {
        // No view model is created here; the Compose screen holds its own state.
        return null
    }
}
