/*
 * FrameLayout subclass holding an ImageView scale type, set through setImageScaleType or by
 * writing the public field directly.
 */
package api.callback;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import ads.AdMediaContent;

public class AdMediaLayout extends FrameLayout {

	/**
	 * Null until a scale type is assigned.
	 */
	public ImageView.ScaleType imageScaleType;

	public AdMediaLayout(Context context) {
		super(context);
	}

	public void setImageScaleType(@NonNull ImageView.ScaleType type) {
		imageScaleType = type;
	}

	public void setMediaContent(@NonNull AdMediaContent content) {
	}
}
