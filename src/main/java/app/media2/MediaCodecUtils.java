/*
 * Builds MediaFormat objects for video encoders and wraps MediaMuxer creation. createFormat fixes
 * the type to AVC with Surface input and leaves non-positive bit and frame rates unset.
 * createFormatForType sets Surface input only when the codec lists it, and it clamps each rate
 * into a range, with defaults. Both methods set an I-frame interval of at least 1 and log the
 * finished format.
 */
package app.media2;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.IOException;

/**
 * Utility class for MediaCodec helper functions
 */
public abstract class MediaCodecUtils {

  /**
   * Rates use MediaFormat's units: bits per second and frames per second, with the I-frame
   * interval in seconds.
   */
  public static MediaFormat createFormat(int width, int height, int bitRate, int frameRate, int iFrameInterval) {
    MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);

    try {
      format.setInteger(
        MediaFormat.KEY_COLOR_FORMAT,
        MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
      );
    } catch (Exception err) {
      err.printStackTrace();
    }
    // A zero or negative bit rate leaves KEY_BIT_RATE absent rather than writing it; the frame
    // rate below follows the same rule.
    if (bitRate > 0) {
      format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
    }
    if (frameRate > 0) {
      format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
    }
    // A non-positive interval falls back to 1, so 0 and -5 both give one key frame per second.
    if (iFrameInterval > 0) {
      format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
    } else {
      format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
    }
    Log.d("MediaCodecUtils", "format: " + format);
    return format;
  }

  public static MediaFormat createFormatForType(
          String mimeType,
          int width,
          int height,
          int bitRate,
          int frameRate,
          int iFrameInterval,
          MediaCodecInfo codecInfo
  ) {
    MediaFormat format = MediaFormat.createVideoFormat(
            mimeType,      // e.g., "video/avc", "video/hevc", "video/av01", "video/x-vnd.on2.vp9"
            width,
            height
    );

    // Use Surface input when the codec supports it
    try {
      // A null codecInfo, or one that does not support mimeType (IllegalArgumentException), lands
      // in the catch below, and the format is left without a color format.
      MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(mimeType);

      // Query supported color formats
      int[] colorFormats = caps.colorFormats;

      boolean supportsSurface = false;
      // Only presence matters, so the scan stops at the first Surface entry.
      for (int colorFormat : colorFormats) {
        if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
          supportsSurface = true;
          break;
        }
      }

      if (supportsSurface) {
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
      }
    } catch (Exception e) {
      Log.w("MediaCodecUtils", "Failed to set color format: " + e.getMessage());
    }

    // Set bitrate with validation
    try {
      int adjustedBitRate;
      // Clamps to (0, 50_000_000]: 0 becomes 2_500_000, 80_000_000 becomes 50_000_000 with a
      // warning, and 8_000_000 passes through unchanged.
      if (bitRate <= 0) {
        adjustedBitRate = 2_500_000; // 2.5 Mbps default
      } else if (bitRate > 50_000_000) { // 50 Mbps max
        adjustedBitRate = 50_000_000;
        Log.w("MediaCodecUtils", "BitRate adjusted to " + adjustedBitRate);
      } else {
        adjustedBitRate = bitRate;
      }
      format.setInteger(MediaFormat.KEY_BIT_RATE, adjustedBitRate);
    } catch (Exception e) {
      // The fallback writes the caller's unadjusted value.
      format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
      Log.w("MediaCodecUtils", "Failed to set bitRate: " + e.getMessage());
    }

    // Set frame rate with validation
    try {
      int adjustedFrameRate;
      // Same scheme for frame rate: 0 becomes 30, 120 becomes 60 with a warning, and 24 stays 24.
      if (frameRate <= 0) {
        adjustedFrameRate = 30; // Default 30 FPS
      } else if (frameRate > 60) { // 60 FPS max
        adjustedFrameRate = 60;
        Log.w("MediaCodecUtils", "FrameRate adjusted to " + adjustedFrameRate);
      } else {
        adjustedFrameRate = frameRate;
      }
      format.setInteger(MediaFormat.KEY_FRAME_RATE, adjustedFrameRate);
    } catch (Exception e) {
      format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
      Log.w("MediaCodecUtils", "Failed to set frameRate: " + e.getMessage());
    }

    // I-frame interval
    try {
      // Bounded to [1, 300]: 0 becomes 1, 2 stays 2, and 500 becomes 300.
      int iFrameIntervalFinal = Math.max(iFrameInterval, 1);
      if (iFrameIntervalFinal > 300) { // Cap at 300
        iFrameIntervalFinal = 300;
      }
      format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameIntervalFinal);
    } catch (Exception e) {
      // The fallback keeps only the lower bound of 1, not the 300 cap.
      format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, Math.max(iFrameInterval, 1));
      Log.w("MediaCodecUtils", "Failed to set iFrameInterval: " + e.getMessage());
    }

    Log.d("MediaCodecUtils",
            "MediaFormat created - Type: " + mimeType +
                    ", Format: " + format);

    return format;
  }

  /**
   * outputFormat is one of MediaMuxer.OutputFormat's constants. The constructor throws IOException
   * when the output file cannot be opened, and that exception reaches the caller.
   */
  public static MediaMuxer createMuxer(String path, int outputFormat) throws IOException {
    return new MediaMuxer(path, outputFormat);
  }
}
