/*
 * Runnable that stores a URI handler, a trusted flag, a URI and two strings, and when run forwards
 * them unchanged to the static UriHandler.handleUri.
 */
package app.measurement;

import android.net.Uri;

/** Passes a URI and its details to the URI handler. */
public final class UriDispatchTask implements Runnable {

  public final boolean trusted;
  public final Uri uri;
  public final String source;
  public final String target;
  public final UriHandler handler;

  public UriDispatchTask(
      UriHandler handler, boolean trusted, Uri uri, String source, String target) {
    this.trusted = trusted;
    this.uri = uri;
    this.source = source;
    this.target = target;
    this.handler = handler;
  }

  @Override
  public final void run() {
      // Arguments keep the constructor's order: trusted flag, URI, source, target.
      UriHandler.handleUri(this.handler, this.trusted, this.uri, this.source, this.target);
  }

}
