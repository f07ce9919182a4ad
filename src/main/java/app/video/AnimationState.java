/*
 * Wraps observable state holders for three playback flags and a frame count behind plain getters
 * and setters; each setter writes into its holder and each getter reads it back, unboxing the
 * flags from Boolean.
 */
package app.video;

import state.IntState;
import state.IntStates;
import state.MutableState;
import state.States;

public final class AnimationState {
    // Default-argument calls: the state policy (second parameter) is left at its default
    public final MutableState playing = States.create(false, null, 2, null);
    public final MutableState active = States.create(false, null, 2, null);
    public final MutableState visible = States.create(false, null, 2, null);
    /**
     * Frames start at 1; maxFrames starts at 30 and has no accessor in this class.
     */
    public final IntState frames = IntStates.create(1);
    public final IntState maxFrames = IntStates.create(30);

    public boolean isPlaying() {
        // The cast assumes the holder still stores a Boolean, as it was created with false; any
        // other value throws ClassCastException.
        return (Boolean) playing.getValue();
    }

    public void setPlaying(final boolean playing) {
        this.playing.setValue(playing);
    }

    public boolean isActive() {
        return (Boolean) active.getValue();
    }

    public void setActive(final boolean active) {
        this.active.setValue(active);
    }

    public boolean isVisible() {
        return (Boolean) visible.getValue();
    }

    public void setVisible(final boolean visible) {
        this.visible.setValue(visible);
    }

    public int getFrames() {
        return frames.getIntValue();
    }

    public void setFrames(final int frames) {
        this.frames.setIntValue(frames);
    }
}
