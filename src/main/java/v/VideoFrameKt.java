/*
 * Declares extras keys, each built with a default value, and typed readers that unbox each one
 * from request Options as a Number. setFramePercent checks a fraction in 0..1, adds it to the
 * memory cache key and stores it under the key that getDouble reads.
 */
package v;

import b.Extras;
import b.ExtrasKt;

import q.ImageRequest;
import q.Options;

public abstract class VideoFrameKt {
    /**
     * Each key's constructor argument is its default value, and each reader converts the stored
     * value through Number to its own type.
     */
    public static final Extras.Key intDefault = new Extras.Key(-1);
    public static final Extras.Key longDefault = new Extras.Key(-1L);
    public static final Extras.Key doubleDefault = new Extras.Key(-1.0d);
    public static final Extras.Key secondIntDefault = new Extras.Key(2);

    public static final int getInt(Options options) {
        return ((Number) ExtrasKt.getExtra(options, intDefault)).intValue();
    }

    public static final long getLong(Options options) {
        return ((Number) ExtrasKt.getExtra(options, longDefault)).longValue();
    }

    public static final int getSecondInt(Options options) {
        return ((Number) ExtrasKt.getExtra(options, secondIntDefault)).intValue();
    }

    public static final double getDouble(Options options) {
        return ((Number) ExtrasKt.getExtra(options, doubleDefault)).doubleValue();
    }

    public static final ImageRequest.Builder setFramePercent(ImageRequest.Builder builder, double framePercent) {
        // The bounds are inclusive, and NaN fails both comparisons, so it is rejected as well.
        if (!(0.0d <= framePercent && framePercent <= 1.0d)) {
            throw new IllegalArgumentException("framePercent must be in the range [0.0, 1.0].");
        }
        // The fraction is added to the memory cache key extras as its string form, e.g. 0.25
        // becomes "0.25".
        builder.memoryCacheKeyExtra("coil#videoFramePercent", String.valueOf(framePercent));
        // getDouble reads this same key, so it returns the stored fraction instead of the -1.0
        // default.
        builder.getExtras().set(doubleDefault, framePercent);
        return builder;
    }
}
