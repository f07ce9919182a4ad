package api.callback;

import ads.BaseDialogWindow;

import java.util.List;

/**
 * Read-only view of an ad's parts. The image list is a raw List, so its element type is not fixed
 * here.
 */
public abstract class NativeAdContent {

	/** Returns a list of images. */
	public abstract List getImages();

	/** Returns the headline of the ad. */
	public abstract String getHeadline();

	/** Returns an image of the ad as {@link NativeAdImage} object. */
	public abstract NativeAdImage getImage();

	/** Returns the body of the ad. */
	public abstract String getBody();

	/** Returns the call to action. */
	public abstract String getCallToAction();

	/** Returns the advertiser of the ad. */
	public abstract String getAdvertiser();

	/** Returns the store of the ad. */
	public abstract String getStore();

	/** Returns the star rating. May return null. */
	public abstract Double getStarRating();

	/** Returns the price. */
	public abstract String getPrice();

	/** Returns the extras of this ad. */
	public abstract Object getExtras();

	/** Returns the dialogWindow. */
	public abstract BaseDialogWindow getDialogWindow();

}
