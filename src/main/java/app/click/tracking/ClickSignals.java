/*
 * Declares abstract getters for an mv2 signal source and a ResponseFuture.
 */
package app.click.tracking;

import com.google.android.gms.internal.ads.mv2;

import k7.ResponseFuture;

public abstract class ClickSignals {
    public abstract mv2 getSignalSource();

    public abstract ResponseFuture getResponseFuture();

}
