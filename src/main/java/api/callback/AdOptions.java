/*
 * Ad request options that cannot be reassigned once built, produced by a fluent Builder. Callers
 * chain Builder setters, each storing one value and returning the same Builder, then call build,
 * which hands the Builder to the AdOptions constructor. The constructor copies every field once
 * through the Builder's static getters. Values never set keep the Builder defaults: false for the
 * three flags, -1 for image orientation, 0 for media aspect ratio, 1 for AdChoices placement and
 * null for the overlay callback.
 */
package api.callback;

import ads.OverlayCallback;

/** Options created by {@link Builder}. */
public final class AdOptions {

    public final boolean returnUrlsForImageAssets;

    public final boolean requestMultipleImages;

    public final int imageOrientation;

    public final int mediaAspectRatio;

    public final boolean startMuted;

    /**
     * Assigned from the Builder's field by reference, so the AdOptions and its Builder point at
     * the same callback object.
     */
    public final OverlayCallback overlayCallback;

    public final int adChoicesPlacement;


    /**
     * build passes null as the second argument, which the body never reads; a null builder throws
     * NullPointerException in the first static getter.
     */
    public AdOptions(AdOptions.Builder builder, AdOptionsBase unused) {
        // Values are read once here, so Builder changes made after build do not reach this object,
        // and one Builder can build several AdOptions with different settings.
        this.returnUrlsForImageAssets = AdOptions.Builder.getReturnUrlsForImageAssets(builder);
        this.imageOrientation = AdOptions.Builder.getImageOrientation(builder);
        this.mediaAspectRatio = AdOptions.Builder.getMediaAspectRatio(builder);
        this.requestMultipleImages = AdOptions.Builder.isRequestMultipleImages(builder);
        this.adChoicesPlacement = AdOptions.Builder.getAdChoicesPlacement(builder);
        this.overlayCallback = AdOptions.Builder.getOverlayCallback(builder);
        this.startMuted = AdOptions.Builder.isStartMuted(builder);
    }

    /** Returns the AdChoices placement set in the Builder. */
    public int getAdChoicesPlacement() {
        return this.adChoicesPlacement;
    }

    public boolean isReturnUrlsForImageAssets() {
        return this.returnUrlsForImageAssets;
    }

    public boolean isRequestMultipleImages() {
        return this.requestMultipleImages;
    }

    /** Returns the image orientation set in the Builder. */
    public int getImageOrientation() {
        return this.imageOrientation;
    }

    /** Returns the Media Aspect Ratio set in the Builder. */
    public int getMediaAspectRatio() {return this.mediaAspectRatio; }

    public final boolean isStartMuted() {
        return this.startMuted;
    }

    /** Returns the OverlayCallback. */
    public OverlayCallback getOverlayCallback() {
        return overlayCallback;
    }

    /** A builder for {@link AdOptions}. */
    public static final class Builder {
        /**
         * Fields are public, so callers can set them directly and skip the setters; build reads
         * whatever value is present at that moment.
         */
        public boolean returnUrlsForImageAssets = false;
        public boolean requestMultipleImages = false;
        public boolean startMuted = false;
        /**
         * Passed on as-is when no setter is called: -1 orientation, 0 aspect ratio and 1 AdChoices
         * placement.
         */
        public int imageOrientation = -1;
        public int mediaAspectRatio = 0;
        public int adChoicesPlacement = 1;
        public OverlayCallback overlayCallback;

        /**
         * Each setter overwrites one field and returns this, so calls chain; new
         * Builder().setStartMuted(true).setImageOrientation(2).build() gives startMuted true,
         * imageOrientation 2 and every other field at its default.
         */
        public AdOptions.Builder setReturnUrlsForImageAssets(boolean returnUrlsForImageAssets) {
            this.returnUrlsForImageAssets = returnUrlsForImageAssets;
            return this;
        }

        /**
         * <p>The default for this field is false.
         */
        public AdOptions.Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        /**
         * <p>The default for this field is false.
         */
        public AdOptions.Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        /**
         * Any int is accepted without a range check and copied unchanged into AdOptions.
         */
        public AdOptions.Builder setImageOrientation(int imageOrientation) {
            this.imageOrientation = imageOrientation;
            return this;
        }

        public AdOptions.Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public AdOptions.Builder setOverlayCallback(OverlayCallback overlayCallback) {
            this.overlayCallback = overlayCallback;
            return this;
        }

        public AdOptions.Builder setAdChoicesPlacement(int choicesPlacement) {
            this.adChoicesPlacement = choicesPlacement;
            return this;
        }

        /**
         * Creates an {@link AdOptions} object with the options specified by this builder.
         *
         */
        public AdOptions build() {
            // Returns a new object on every call while the Builder keeps its state, so a second
            // build gives a separate AdOptions with the same values.
            return new AdOptions(this, null);
        }

        /**
         * Static accessors the AdOptions constructor uses to read the Builder; each dereferences
         * the builder argument directly.
         */
        public static int getAdChoicesPlacement(AdOptions.Builder builder) {
            return builder.adChoicesPlacement;
        }

        public static int getImageOrientation(AdOptions.Builder builder) {
            return builder.imageOrientation;
        }

        public static int getMediaAspectRatio(AdOptions.Builder builder) {
            return builder.mediaAspectRatio;
        }

        public static OverlayCallback getOverlayCallback(AdOptions.Builder builder) {
            return builder.overlayCallback;
        }

        public static boolean isRequestMultipleImages(AdOptions.Builder builder) {
            return builder.requestMultipleImages;
        }

        public static boolean getReturnUrlsForImageAssets(AdOptions.Builder builder) {
            return builder.returnUrlsForImageAssets;
        }

        public static boolean isStartMuted(AdOptions.Builder builder) {
            return builder.startMuted;
        }
    }
}
