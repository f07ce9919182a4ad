/*
 * Binds the LayoutIds.scrollList layout, whose root is a NestedScrollView holding two
 * RecyclerViews. inflate creates the views and passes the root to bind. bind casts the root, looks
 * up both lists by id and builds the binding, throwing a NullPointerException with the id's name
 * if either list is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

public final class ScrollListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RecyclerView rvImage;

  /**
   * Takes the root twice, as rootView and scrollView. bind passes the same object for both.
   */
  public ScrollListBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvImage) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.scrollList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // before the ids are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.scrollRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }
      // rootView and scrollView receive the same cast object.
      return new ScrollListBinding((NestedScrollView) rootView, scrollView, recyclerView, rvImage);
    }
    // id holds whichever lookup failed first. If scrollRecyclerView is missing, rvImage is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
