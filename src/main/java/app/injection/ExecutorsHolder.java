/*
 * Stores three Executors fixed at construction and returns each unchanged through its own getter;
 * the first, second and third executor factories each read one of them.
 */
package app.injection;

import java.util.concurrent.Executor;

public class ExecutorsHolder {
    public final Executor firstExecutor;
    public final Executor secondExecutor;
    public final Executor thirdExecutor;

    public ExecutorsHolder(Executor firstExecutor, Executor secondExecutor, Executor thirdExecutor) {
        this.firstExecutor = firstExecutor;
        this.secondExecutor = secondExecutor;
        this.thirdExecutor = thirdExecutor;
    }

    public Executor getSecondExecutor() {
        return secondExecutor;
    }

    public Executor getThirdExecutor() {
        return thirdExecutor;
    }

    public Executor getFirstExecutor() {
        return firstExecutor;
    }
}
