// Stand-in for FFmpegKit (com.arthenica:ffmpeg-kit), not served here (and retired upstream):
// there is no FFmpeg in this build, so every command fails at once with a FAILED session
// (return code 1, a fail message) and the callers' failure paths run.
package com.arthenica.ffmpegkit;

public final class FFmpegKit {
    private FFmpegKit() {
    }

    public static FFmpegSession execute(String command) {
        return new FFmpegSession(command);
    }

    /** Nothing ever runs, so there is nothing to cancel. */
    public static void cancel() {
    }
}
