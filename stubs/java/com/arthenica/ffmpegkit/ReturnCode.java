// Stand-in for FFmpegKit's return code (com.arthenica:ffmpeg-kit), not served here: 0 is success,
// 255 is a cancelled command, anything else a failure.
package com.arthenica.ffmpegkit;

public final class ReturnCode {
    private static final int SUCCESS = 0;
    private static final int CANCEL = 255;

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == SUCCESS;
    }

    public static boolean isCancel(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == CANCEL;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
