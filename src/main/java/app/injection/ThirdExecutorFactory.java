package app.injection;

import java.util.concurrent.Executor;

import k9.u6e5u6df_2;
import k9.u6e5u6dfu6e0_2;

public final class ThirdExecutorFactory implements u6e5u6df_2 {
    public final ExecutorsHolder holder;

    public ThirdExecutorFactory(ExecutorsHolder holder) {
        this.holder = holder;
    }

    public static ThirdExecutorFactory create(ExecutorsHolder holder) {
        return new ThirdExecutorFactory(holder);
    }

    /**
     * Returns the executor passed third to the ExecutorsHolder constructor, and the same instance
     * on every call.
     */
    public static Executor createChecked(ExecutorsHolder holder) {
        return u6e5u6dfu6e0_2.ۥ۟ۡ(
                holder.getThirdExecutor());
    }

    @Override
    public Executor get() {
        return createChecked(holder);
    }
}
