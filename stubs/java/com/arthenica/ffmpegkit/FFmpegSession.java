// Stand-in for FFmpegKit's session (com.arthenica:ffmpeg-kit), not served here: the outcome of a
// command that could not run because there is no FFmpeg in this build.
package com.arthenica.ffmpegkit;

public final class FFmpegSession {
    private final String command;

    FFmpegSession(String command) {
        this.command = command;
    }

    public SessionState getState() {
        return SessionState.FAILED;
    }

    public ReturnCode getReturnCode() {
        return new ReturnCode(1);
    }

    public String getFailStackTrace() {
        return "FFmpeg is not available in this build; command not run: " + command;
    }

    /** No output: the command did not run. */
    public String getLogsAsString() {
        return "";
    }
}
