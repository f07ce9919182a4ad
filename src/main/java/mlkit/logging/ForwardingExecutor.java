package mlkit.logging;

import com.google.common.util.concurrent.ForwardingExecutorService;

import java.util.concurrent.ExecutorService;

/**
 * An ExecutorService that forwards every call to the executor its subclass supplies.
 */
public abstract class ForwardingExecutor extends ForwardingExecutorService {
	public abstract Object getDelegate();

	public abstract ExecutorService getExecutorService();

	@Override
	protected ExecutorService delegate() {
		return getExecutorService();
	}
}
