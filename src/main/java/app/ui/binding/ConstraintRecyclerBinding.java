/*
 * Binds the views of a layout rooted at a ConstraintLayout to typed fields: a header view, a
 * RecyclerView, a LinearLayout footer and an upload button. Callers either use an inflate
 * overload, which loads the layout resource and then calls bind, or pass an already inflated view
 * to bind directly. bind resolves each child by id in a fixed order and throws on the first one
 * absent, so a binding returned by bind has all four children set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIdsA;
import app.res.ViewIds;
import android.widget.Button;

public final class ConstraintRecyclerBinding implements ViewBinding {
  /**
   * The cast root view itself, returned by getRoot; the other fields are views found by id under
   * it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View headerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout footer;
  @NonNull
  public final Button uploadButton;

  public ConstraintRecyclerBinding(@NonNull ConstraintLayout root, @NonNull View headerView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout footer,
      @NonNull Button uploadButton) {
    this.root = root;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
    this.footer = footer;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is requested: parent, if given, only
    // supplies layout params, and the addView below does the attaching. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(ResourceIdsA.constraintRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labeled block
    // leaves id naming the first view that was not found; the order is header, list, footer,
    // upload button, and nothing after the gap is searched.
    missingId: {
      id = ViewIds.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.listRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ViewIds.uploadButton;
      Button uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all four lookups succeeded.
      return new ConstraintRecyclerBinding((ConstraintLayout) rootView, headerView, recyclerView,
          footer, uploadButton);
    }
    // Reached only through a break. getResourceName yields the full package:type/entry name; for
    // example, if the footer is absent the message ends with the footer id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
