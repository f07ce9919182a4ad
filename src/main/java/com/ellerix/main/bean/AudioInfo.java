/*
 * Wraps an audio path and name with a duration value that is scaled by a divisor and clamped, so
 * none of the getters returns a duration below 1.
 */
package com.ellerix.main.bean;

public class AudioInfo {
    private String path;
    private String name;
    private Integer time = 1;
    private boolean isAudioError = false;

    /**
     * Scales time by float division and truncates the result: 2500 with divisor 1000f gives 2. A
     * null time throws when it is unboxed.
     */
    public AudioInfo(String path, Integer time, String name, Float divisor, boolean isAudioError) {
        this.path = path;
        this.time = (int) (time / divisor);
        this.name = name;
        this.isAudioError = isAudioError;

        verifyTime();
    }

    /**
     * Any result below 1 becomes 1000, for example 0 from truncating 500 / 1000f.
     */
    private void verifyTime() {
        if (time < 1) {
            time = 1000;
        }
    }

    /**
     * Values under 300 are raised to 1000: a time of 2 gives 1000, and 2500 gives 2500.
     */
    public long getLongTime() {
        if (time < 300) {
            return 1000;
        } else {
            return time;
        }
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    /**
     * Divides by 1000 and replaces any result under 0.1 with 1: a time of 50 gives 1.0, and 2500
     * gives 2.5.
     */
    public Double getTime() {
        double realTime = time / 1000.0;
        if (realTime < 0.1) {
            realTime = 1;
        }

        return realTime + 0.0;
    }

    public boolean isAudioError() {
        return isAudioError;
    }

    public void setAudioError(boolean audioError) {
        isAudioError = audioError;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * This setter skips verifyTime, so values below 1 set here are kept.
     */
    public void setTime(Integer time) {
        this.time = time;
    }
}
