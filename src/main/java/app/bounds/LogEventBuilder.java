/*
 * Fluent builder that collects the boxed fields of a LogEvent; each setter stores its argument and
 * returns the builder for chaining, and build hands the builder itself to the LogEvent
 * constructor.
 */
package app.bounds;

public final class LogEventBuilder {
    public Boolean cached;
    public Long timestamp;
    public Boolean forceUpload;
    public Boolean deleted;
    public ClientInfo clientInfo;

    /**
     * Static accessors read a builder's fields directly and return null for any field never set.
     */
    public static ClientInfo getClientInfo(final LogEventBuilder builder) {
        return builder.clientInfo;
    }

    public static Boolean getCached(final LogEventBuilder builder) {
        return builder.cached;
    }

    public static Boolean getDeleted(final LogEventBuilder builder) {
        return builder.deleted;
    }

    public static Boolean getForceUpload(final LogEventBuilder builder) {
        return builder.forceUpload;
    }

    public static Long getTimestamp(final LogEventBuilder builder) {
        return builder.timestamp;
    }

    public final LogEventBuilder setCached(final Boolean value) {
        this.cached = value;
        return this;
    }

    public final LogEventBuilder setDeleted(final Boolean value) {
        this.deleted = value;
        return this;
    }

    /**
     * Unboxing the argument means a null timestamp throws NullPointerException; a negative value
     * such as -1 comes out as Long.MAX_VALUE after masking.
     */
    public final LogEventBuilder setTimestamp(final Long timestamp) {
        // Clears the sign bit so the stored value is never negative.
        this.timestamp = 9223372036854775807L & timestamp;
        return this;
    }

    public final LogEventBuilder setClientInfo(final ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
        return this;
    }

    public final LogEventBuilder setForceUpload(final Boolean forceUpload) {
        this.forceUpload = forceUpload;
        return this;
    }

    public final LogEvent build() {
        return new LogEvent(this);
    }
}
