package api.callback;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/** Holds the data for an image of an ad. */
public abstract class NativeAdImage {

	/** Gets the height of the underlying image. */
	public abstract int getHeight();

	/** Gets the underlying {@link Drawable} for this image. */
	public abstract Drawable getDrawable();

	/** Returns the URI of the underlying image. */
	public abstract Uri getUri();

	/** Gets the width of the underlying image. */
	public abstract int getWidth();

	/** Gets the scale of the image. */
	public abstract double getScale();
}
