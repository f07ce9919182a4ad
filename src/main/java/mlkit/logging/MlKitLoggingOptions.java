/*
 * Immutable value class holding one set of logging options, with value equality over all three
 * fields so equal options map to the same memoized logger.
 */
package mlkit.logging;

public final class MlKitLoggingOptions extends LoggingOptions {
	public final String libraryName;
	public final boolean enableFirelog;
	public final int firelogEventType;

	public MlKitLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType,
			ConstructorMarker marker) {
		this.libraryName = libraryName;
		this.enableFirelog = enableFirelog;
		this.firelogEventType = firelogEventType;
	}

	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Accepts any LoggingOptions implementation and compares through its getters; libraryName
		// must be non-null, or this throws NullPointerException.
		if (o instanceof LoggingOptions) {
			LoggingOptions options = (LoggingOptions) o;
			return this.libraryName.equals(options.getLibraryName())
					&& this.enableFirelog == options.isEnableFirelog()
					&& this.firelogEventType == options.getFirelogEventType();
		}
		return false;
	}

	public final int hashCode() {
		// Each field is folded in by multiplying by 1000003 and XORing; the flag contributes 1231
		// for true and 1237 for false, the same values Boolean.hashCode uses.
		return ((this.libraryName.hashCode() ^ 1000003) * 1000003
				^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003
				^ this.firelogEventType;
	}

	public final String toString() {
		final String libraryName = this.libraryName;
		final boolean enableFirelog = this.enableFirelog;
		final int firelogEventType = this.firelogEventType;
		return "MLKitLoggingOptions{libraryName="
				+ libraryName
				+ ", enableFirelog="
				+ enableFirelog
				+ ", firelogEventType="
				+ firelogEventType
				+ "}";
	}

	@Override
	public final int getFirelogEventType() {
		return firelogEventType;
	}

	@Override
	public final String getLibraryName() {
		return libraryName;
	}

	@Override
	public final boolean isEnableFirelog() {
		return enableFirelog;
	}
}
