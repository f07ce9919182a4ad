/*
 * Shows a video's detail screen for a VideoItemDetail passed through the launching Intent, and
 * wires its back, share and download actions. Download needs storage permission: if it is missing,
 * the permission launcher asks for it, and onPermissionResult either starts the view model's
 * download or offers the system settings page. Share sends the video URL as plain text through a
 * chooser.
 */
package com.ellerix.main.compose.ui.asset

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.novel.chapter.OrientationAwareActivity
import com.ellerix.main.bean.VideoItemDetail
import app.dialog2.PermissionSettingsDialog
import app.media.PermissionUtil
import app.res.StringRes
import app.util.ToastUtils
import app.video.VideoDetailScreen
import app.video.VideoDownloadViewModel
import window.configSystemBar

class VideoPreviewActivity : OrientationAwareActivity() {

    /**
     * Registered as a field so it exists before the activity starts; results arrive in
     * onPermissionResult.
     */
    private val permissionTask = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onPermissionResult(it)
    }

    companion object Launcher {
        fun start(context: Context, data: VideoItemDetail) {
            val intent = Intent(context, VideoPreviewActivity::class.java)
            // A non-Activity context has no task to join, so the new activity needs its own task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The "data" key must match the one Content reads.
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<VideoDownloadViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configSystemBar {
            setLightStatusBars(true)
        }
    }

    @Composable
    override fun Content() {
        val data = intent.getParcelableExtra<VideoItemDetail>("data")
        // With no extra, a toast is shown and nothing is rendered.
        if (data == null) {
            ToastUtils.showToast(getString(StringRes.preview_data_missing))
            return
        }
        viewModel.loadDetail(data)

        VideoDetailScreen(
            viewModel = viewModel,
            onBackClick = {
                finish()
            },
            onClickShare = {
                val url = viewModel.videoDetail.value?.video.orEmpty()
                shareVideo(this, url)
            },
            onClickDownload = {
                if (PermissionUtil.hasStoragePermission(this)) {
                    viewModel.startDownload()
                } else {
                    requestStoragePermission()
                }
            }
        )
    }

    private fun onPermissionResult(grants: Map<String, Boolean>) {
        // Only the write grant decides the outcome; the read result is ignored.
        if (grants[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
            viewModel.startDownload()
        } else {
            PermissionSettingsDialog(this) {
                openAppSettings()
            }.show()
        }
    }

    // 打开应用设置
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" URI carrying this app's name selects its own details page.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    private fun requestStoragePermission() {
        permissionTask.launch(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        )
    }

    fun shareVideo(context: Context, url: String) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, url)
            type = "text/plain"
        }
        // The chooser asks the user to pick a target app each time.
        val shareIntent = Intent.createChooser(sendIntent, "分享视频")
        context.startActivity(shareIntent)
    }
}
