/*
 * Holds an optional threshold and executor, built through Builder, with value equality over both
 * fields. DEFAULT comes from an untouched builder, so both of its fields are null.
 */
package languageid;

import java.util.concurrent.Executor;

import app.connection.ObjectEquality;
import com.google.android.gms.common.internal.Preconditions;

public class LanguageIdentificationOptions {
    public static final LanguageIdentificationOptions DEFAULT = (new LanguageIdentificationOptions.Builder()).build();
    public final Float threshold;
    public final Executor executor;

    /**
     * The tag argument is never read; Builder passes null for it.
     */
    public LanguageIdentificationOptions(Float threshold, Executor executor, OptionsTag tag) {
        this.threshold = threshold;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LanguageIdentificationOptions)) {
            return false;
        } else {
            LanguageIdentificationOptions other = (LanguageIdentificationOptions) o;
            // Equality and hashCode use the same two fields, so equal options produce equal hash
            // codes, as hash-based collections require.
            return ObjectEquality.equal(other.threshold, this.threshold) && ObjectEquality.equal(other.executor, this.executor);
        }
    }

    @Override
    public int hashCode() {
        return ObjectEquality.hashCode(this.threshold, this.executor);
    }

    public Float getThreshold() {
        return this.threshold;
    }

    public Executor getExecutor() {
        return this.executor;
    }

    /**
     * Builder has no executor setter, so executor stays null unless the public field is assigned
     * directly.
     */
    public static class Builder {
        public Float threshold;
        public Executor executor;

        public LanguageIdentificationOptions build() {
            return new LanguageIdentificationOptions(this.threshold, this.executor, null);
        }

        public LanguageIdentificationOptions.Builder threshold(float value) {
            // Bounds are inclusive: 0 and 1 pass, while 1.5 makes checkArgument throw and leaves
            // the builder unchanged.
            Preconditions.checkArgument(value >= 0.0F && value <= 1.0F, "Threshold value %f should be between 0 and 1", new Object[]{value});
            this.threshold = value;
            return this;
        }
    }
}
