/*
 * Holds the view source, screen info and application given at construction, and hands them to the
 * provider factories. The layout inflater is not stored: it is looked up from the application each
 * time it is asked for.
 */
package app.factory;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;

import n9.ScreenInfo;
import x9.ViewSource;

public class ContextModule {

  public final ViewSource viewSource;
  public final ScreenInfo screen;
  public final Application application;

  public ContextModule(
    ViewSource viewSource,
    ScreenInfo screen,
    Application application
  ) {
    this.viewSource = viewSource;
    this.screen = screen;
    this.application = application;
  }

  public ScreenInfo getScreen() {
    return screen;
  }

  public ViewSource getViewSource() {
    return viewSource;
  }

  public LayoutInflater getLayoutInflater() {
    // Fetched from the application's system services on every call, with no caching; the cast
    // assumes the service is a LayoutInflater, and a null result is passed on to the caller
    // unchanged.
    return (LayoutInflater) application.getSystemService(
      Context.LAYOUT_INFLATER_SERVICE
    );
  }
}
