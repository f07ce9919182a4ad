/*
 * Wraps one Compose snapshot boolean that starts false, so reading it during composition tracks it
 * and writing it notifies readers. The open isEnabled/setEnabled pair only forwards to the final
 * getter and setter, so both pairs share the same holder.
 */
package app.tasks;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class ToggleState {
    public final MutableState stateHolder;

    public ToggleState() {
        // With structural equality, setting the value it already holds is not treated as a change.
        stateHolder = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    public boolean isEnabled() {
        return getEnabled();
    }

    public final boolean getEnabled() {
        return ((Boolean) stateHolder.getValue()).booleanValue();
    }

    public final void setEnabledValue(boolean enabled) {
        stateHolder.setValue(enabled);
    }

    public void setEnabled(boolean enabled) {
        setEnabledValue(enabled);
    }
}
