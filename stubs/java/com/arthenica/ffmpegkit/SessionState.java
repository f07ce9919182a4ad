// Stand-in for FFmpegKit's session state (com.arthenica:ffmpeg-kit), not served here: a session
// here can only have failed.
package com.arthenica.ffmpegkit;

public enum SessionState {
    FAILED
}
