package codec

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode

/**
 * 封装命令检测逻辑
 */
object CommandChecker {

    interface Listener {

    }

    /**
     * 检查某个命令是否可用
     */
    fun isCommandAvailable(cmd: String): Boolean {
        // The command is an FFmpeg argument line; it counts as available when FFmpeg returns success.
        val output = FFmpegKit.execute(cmd).returnCode
        return ReturnCode.isSuccess(output)
    }

    val listener = object : Listener {

    }
}
