/*
 * Builds three triggers from the spec's factories, registers each with the given Host, then
 * subscribes itself to all three, while the tag, reverse flag and config are copied from the spec
 * once into final fields. Update callbacks it receives from the triggers are passed on to its own
 * listeners in the order they were added. Change callbacks are ignored. The triggers and settings
 * are read back through plain getters.
 */
package app.animation;

import a0.Trigger;
import g0.AnimationSpec;
import h0.Host;
import java.util.ArrayList;
import java.util.List;

public class TransitionController implements BaseActivity, Trigger.Listener {
    public final Trigger first;
    public final Trigger second;
    public final Trigger third;
    public final boolean reverse;
    public final String tag;
    public final AnimationSpec.Config config;

    public final List listeners = new ArrayList();

    public TransitionController(Host animator, AnimationSpec spec) {
        tag = spec.getTag();
        reverse = spec.isReverse();
        config = spec.getConfig();

        first = spec.getFirst().create();
        second = spec.getSecond().create();
        third = spec.getThird().create();

        animator.register(first);
        animator.register(second);
        animator.register(third);

        first.addListener(this);
        second.addListener(this);
        third.addListener(this);
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice on each update.
     */
    public void registerListener(Trigger.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void dispatchUpdate() {
        // The size is read again on every pass, so a listener added during dispatch is still
        // called in that same pass.
        for (int i = 0; i < listeners.size(); i++)
            ((Trigger.Listener) listeners.get(i)).dispatchUpdate();
    }

    @Override
    public void onChange(List targetX, List targetY) {
        // do nothing
    }

    public Trigger getSecond() {
        return second;
    }

    public Trigger getThird() {
        return third;
    }

    public Trigger getFirst() {
        return first;
    }

    public AnimationSpec.Config getConfig() {
        return config;
    }

    public boolean isReverse() {
        return reverse;
    }
}
