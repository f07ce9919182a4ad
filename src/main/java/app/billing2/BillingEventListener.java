/*
 * Declares an empty interface with no methods of its own.
 */
package app.billing2;

public interface BillingEventListener {
}
