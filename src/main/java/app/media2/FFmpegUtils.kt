/*
 * Builds and runs FFmpeg commands that merge a list of audio files into one MP3, optionally mixed
 * with a background track, and reports the outcome through a callback. mixAudio fills in default
 * speed and volume, then picks a path from the bean's bgmState and audioState flags. Both encoding
 * paths write a concat list named temp.txt in the target directory and run FFmpegKit
 * synchronously. They pass the output path on success, or on failure an error string holding the
 * state, the last 300 log characters and the command. cancelExecution cancels running FFmpegKit
 * work.
 */
package app.media2

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import android.util.Log
import com.ellerix.aimaker.test.model.CreateVideoBean
import java.io.File

object FFmpegUtils {

  /**
   * Sent to the callback when neither flag is 1, so callers can tell nothing-to-mix apart from a
   * path or an error.
   */
  val NOT_BGM_NOT_AUDIO = "Not_bgm_Not_audio"


  /**
   * 音频合成
   */
  fun mixAudio(
    createVideoBean: CreateVideoBean,
    arr: List<String>,
    path: String,
    result: (String?) -> Unit
  ) {

    Log.e("mp3Meg", "mp3Meg: ${arr.toTypedArray()}")

    // Zero or negative values become 0.5, e.g. audioSpeed 0 becomes 0.5; the bean itself is
    // changed.
    if (createVideoBean.audioSpeed <= 0) {
      createVideoBean.audioSpeed = 0.5f
    }
    if (createVideoBean.audioVolume <= 0) {
      createVideoBean.audioVolume = 0.5f
    }
    // Both flags 1 mixes voice with background; only bgm returns the background path unmixed; only
    // audio concatenates the voice files; otherwise the sentinel.
    if (createVideoBean.bgmState == 1 && createVideoBean.audioState == 1) {
      encodeAudioWithBgm(createVideoBean, arr, path, result)
    } else if (createVideoBean.bgmState == 1) {
      result(createVideoBean.bgmPath)
    } else if (createVideoBean.audioState == 1) {
      encodeAudio(createVideoBean, path, arr , result)
    } else {
      result(NOT_BGM_NOT_AUDIO)
    }
  }

  // _tempDir/temp.txt 为拼接生成的音频路径
  private fun encodeAudio(
    createVideoBean: CreateVideoBean,
    dir: String,
    mp3Files: List<String>,
    result: (String?) -> Unit
  ) {
    val start = System.currentTimeMillis()
    // The replace collapses the double slash from a dir ending in "/", e.g. "/x/" gives
    // "/x/temp.txt".
    val tempFile = "$dir/temp.txt".replace("//", "/")
    val dst = "$dir/audio.mp3".replace("//", "/")

    val filters: MutableList<String> = mutableListOf("volume=" + createVideoBean.audioVolume)

    filters.add("atempo=" + createVideoBean.audioSpeed)
    // The concat demuxer reads temp.txt, and -safe 0 allows absolute paths in it; asetnsamples
    // splits audio into frames before volume and atempo, e.g. volume 0.5 and speed 1.2 give
    // "volume=0.5,atempo=1.2".
    val cmd =
      "-f concat -safe 0 -i $tempFile -filter:a \"afifo, asetnsamples=n=48000*0.2,${filters.joinToString(
        ","
      )}\" -acodec libmp3lame -ab 128k -y $dst"
    // The list must exist before execute runs, one "file '<path>'" line per input.
    writeTempFile(tempFile, mp3Files.joinToString("\n") { "file '$it'" })
    Log.e("TAG", "mp3MegAudio: $cmd")
    // execute blocks until FFmpeg finishes, so result is invoked on the caller's thread.
    val session = FFmpegKit.execute(cmd)
    if (ReturnCode.isSuccess(session.returnCode)) {
      result(dst)
    } else if (ReturnCode.isCancel(session.returnCode)) {
      // Cancellation yields null here, whereas encodeAudioWithBgm passes a text message.
      result(null)
    } else {
      val errMessage = String.format(
        "Command failed with state %s and rc %s.%s",
        session.state,
        session.returnCode,
        session.failStackTrace
      )
      val lastTrack = lastPart(session.logsAsString)
      result("error$errMessage,$lastTrack,cmd =$cmd")
      Log.d(
        "FFmpegUtils",
        String.format(
          "Command failed with state %s and rc %s.%s",
          session.state,
          session.returnCode,
          session.failStackTrace
        )
      )
    }
    val end = System.currentTimeMillis()
    Log.e("FFmpegUtils", "mp3Meg: ${end - start}")

  }

  fun cancelExecution() {
    FFmpegKit.cancel()
  }

  /**
   * Keeps the last 300 characters, e.g. a 1000-character log yields characters 700 to 999; shorter
   * logs come back whole, and any exception gives an empty string.
   */
  private fun lastPart(string: String): String {
    return kotlin.runCatching {
      string.substring(if (string.length > 300) string.length - 300 else 0)
    }.getOrElse {
      ""
    }
  }

  private fun encodeAudioWithBgm(
    createVideoBean: CreateVideoBean,
    data: List<String>,
    dir: String,
    result: (String?) -> Unit
  ) {
    val start = System.currentTimeMillis()
    val txt = "$dir/temp.txt".replace("//", "/")
    val audioPath = createVideoBean.bgmPath.replace("//", "/")
    val fileDst = "$dir/audio.mp3".replace("//", "/")
    // _tempDir/temp.txt 为拼接生成的音频路径
    val tempFile = "$dir/temp.txt".replace("//", "/")
    writeTempFile(tempFile, data.joinToString("\n") { "file '$it'" })

    val commandList: ArrayList<String> = arrayListOf<String>()
    commandList.add("-f")
    commandList.add("concat")
    commandList.add("-safe")
    commandList.add("0")
    commandList.add("-i")
    commandList.add("'$txt'") // mp3地址
    commandList.add("-i")
    commandList.add("'$audioPath'") // bgm地址

    val audioVolume = createVideoBean.audioVolume
    val audioSpeed = createVideoBean.audioSpeed
    // A null bgmVolume defaults to 1.
    val bgmVolume = createVideoBean.bgmVolume ?: 1
    // Input 0, the concatenated voice, gets volume and tempo as [a]; input 1, the background, gets
    // its volume and loops endlessly as [b]; duration=first stops at the end of [a], so the
    // background is cut or repeated to fit, and normalize=0 keeps the set volumes unscaled.
    val filterGraph =
      "[0]volume=$audioVolume,atempo=$audioSpeed[a];[1]volume=$bgmVolume,aloop=loop=-1:size=1000000[b];[a][b]amix=inputs=2:duration=first:dropout_transition=2:normalize=0"
    commandList.add("-filter_complex")
    commandList.add("\"$filterGraph\"")
    commandList.add("-acodec")
    commandList.add("libmp3lame")
    commandList.add("-ab")
    commandList.add("128k")
    commandList.add("-y")
    commandList.add("'" + fileDst + "'")
    // Parts are joined with spaces; the quotes around paths and the filter graph keep spaces
    // inside them from splitting arguments.
    val oneTimeCommand = commandList.joinToString(" ")
    println(oneTimeCommand)
    Log.e("TAG", "mp3MegAudioAndBgm: $oneTimeCommand")
    val session = FFmpegKit.execute(oneTimeCommand)
    if (ReturnCode.isSuccess(session.returnCode)) {
      result(fileDst)
    } else if (ReturnCode.isCancel(session.returnCode)) {
      result("ffmpeg error cancel")
    } else {
      val errMessage = String.format(
        "Command failed with state %s and rc %s.%s",
        session.state,
        session.returnCode,
        session.failStackTrace
      )
      val lastTrack = lastPart(session.logsAsString)

      result("error$errMessage,$lastTrack,cmd =$oneTimeCommand")
      Log.d(
        "FFmpegUtils", String.format(
          "Command failed with state %s and rc %s.%s,%s",
          session.state,
          session.returnCode,
          session.failStackTrace,
          lastPart(session.logsAsString)
        )
      )
    }
    val end = System.currentTimeMillis()
    Log.e("FFmpegUtils", "mp3Meg: ${end - start}")
  }


  /**
   * writeText replaces any existing content, so an earlier list is overwritten.
   */
  private fun writeTempFile(tempFile: String, data: String) {
    val temp = File(tempFile)
    if (!temp.exists()) {
      temp.createNewFile()
    }
    temp.writeText(data)
  }
}
