/*
 * Declares no methods; NativeWrapper implements it as a marker type.
 */
package ads.mediation;

public interface NativeTarget {}
