/*
 * Declares no methods; BannerWrapper implements it as a banner marker type.
 */
package ads.mediation;

public interface BannerTarget {}
