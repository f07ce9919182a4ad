/*
 * Empty abstract subclass of AdLoadCallback that RewardedAdLoader takes as its callback type.
 */
package ads;

import ads.api.AdLoadCallback;

public abstract class AdLoaderBase extends AdLoadCallback {
}
