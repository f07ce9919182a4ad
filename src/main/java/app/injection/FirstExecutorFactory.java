package app.injection;

import java.util.concurrent.Executor;

import k9.u6e5u6df_2;
import k9.u6e5u6dfu6e0_2;

public final class FirstExecutorFactory implements u6e5u6df_2 {
    public final ExecutorsHolder holderExecutors;

    public FirstExecutorFactory(ExecutorsHolder holder) {
        this.holderExecutors = holder;
    }

    public static FirstExecutorFactory create(ExecutorsHolder holder) {
        return new FirstExecutorFactory(holder);
    }

    /**
     * Returns the executor given first to the ExecutorsHolder constructor, the same instance each
     * time and never a new executor.
     */
    public static Executor createChecked(ExecutorsHolder holderExecutors) {
        return u6e5u6dfu6e0_2.ۥ۟ۡ(
                holderExecutors.getFirstExecutor());
    }

    @Override
    public Executor get() {
        return createChecked(holderExecutors);
    }
}
