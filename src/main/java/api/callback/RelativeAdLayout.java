/*
 * RelativeLayout subclass adding only a single Context constructor.
 */
package api.callback;

import android.content.Context;
import android.widget.RelativeLayout;

public final class RelativeAdLayout extends RelativeLayout {

	public RelativeAdLayout(Context context) {
		super(context);
	}

}
