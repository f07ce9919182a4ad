/*
 * Wraps a layout whose root view is itself a HomeRecyclerView, so the binding holds that one view
 * under two fields. Callers get an instance from inflate, which builds the view from
 * LayoutIds.layoutHomeRecycler and can add it to a parent, or from bind on a view built elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellerix.main.view.HomeRecyclerView;

import res.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class HomeRecyclerBinding implements ViewBinding {
  @NonNull
  public final HomeRecyclerView rootView;

  @NonNull
  public final HomeRecyclerView recyclerView;

  public HomeRecyclerBinding(@NonNull HomeRecyclerView rootView,
      @NonNull HomeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public HomeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters. A true attachToParent with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(LayoutIds.layoutHomeRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecyclerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast and no child lookup runs, so a root of another type throws
    // ClassCastException and both fields hold the same object.
    HomeRecyclerView recyclerView = (HomeRecyclerView) rootView;

    return new HomeRecyclerBinding((HomeRecyclerView) rootView, recyclerView);
  }
}
