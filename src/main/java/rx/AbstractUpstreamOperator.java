/*
 * Base Maybe that stores the upstream MaybeSource its subclasses subscribe to.
 */
package rx;

import reactive.Maybe;
import reactive.MaybeSource;

public abstract class AbstractUpstreamOperator extends Maybe {
    public final MaybeSource source;

    public AbstractUpstreamOperator(MaybeSource source) {
        this.source = source;
    }
}
