/*
 * Declares no methods, so it can serve only as a type marker.
 */
package ads.mediation;

public interface MediationTarget {
}
