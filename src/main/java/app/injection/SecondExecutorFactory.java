package app.injection;

import java.util.concurrent.Executor;

import k9.u6e5u6df_2;
import k9.u6e5u6dfu6e0_2;

public final class SecondExecutorFactory implements u6e5u6df_2 {
    public final ExecutorsHolder holder;

    public SecondExecutorFactory(ExecutorsHolder holder) {
        this.holder = holder;
    }

    public static SecondExecutorFactory create(ExecutorsHolder holder) {
        return new SecondExecutorFactory(holder);
    }

    /**
     * Returns the executor passed second to the ExecutorsHolder constructor; swapping constructor
     * arguments changes what this yields.
     */
    public static Executor createChecked(ExecutorsHolder holder) {
        return u6e5u6dfu6e0_2.ۥ۟ۡ(
                holder.getSecondExecutor());
    }

    @Override
    public Executor get() {
        return createChecked(holder);
    }
}
