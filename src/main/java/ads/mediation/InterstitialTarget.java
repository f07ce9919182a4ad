/*
 * Declares no methods; InterstitialWrapper implements it as a marker type.
 */
package ads.mediation;

public interface InterstitialTarget {
}
