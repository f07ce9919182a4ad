/*
 * Holds typed references into the LayoutIds.homeList layout, whose ConstraintLayout root is
 * exposed twice, as rootView and as container. inflate builds the tree and delegates to bind. bind
 * resolves five children by id in a fixed order and passes them to the constructor, and it can
 * also be called on a root inflated elsewhere. The first child not found aborts binding with a
 * NullPointerException carrying that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;
import android.widget.TextView;

public final class HomeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final ImageView ivApplyOk;
  @NonNull
  public final TextView tvApplyAll;

  /**
   * Stores the references as given, without checks. Only bind guarantees they are non-null and
   * come from one tree.
   */
  public HomeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView homeIcon,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout linearLayout,
      @NonNull ImageView ivApplyOk,
      @NonNull TextView tvApplyAll) {
    this.rootView = rootView;
    this.homeIcon = homeIcon;
    this.container = container;
    this.recyclerView = recyclerView;
    this.linearLayout = linearLayout;
    this.ivApplyOk = ivApplyOk;
    this.tvApplyAll = tvApplyAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, so the binding always refers to the layout's root. When
    // attachToParent is true, the root is added on the next line, and parent must then be
    // non-null.
    View root = inflater.inflate(LayoutIds.homeList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = ViewIds.homeIcon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      // container is the root itself, not a lookup, so no id check applies. A root of another type
      // fails here with ClassCastException, after homeIcon has already been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.homeRecyclerList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.homeLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.ivApplyOk;
      ImageView ivApplyOk = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyOk == null) {
        break missingId;
      }
      id = ViewIds.tvApplyAll;
      TextView tvApplyAll = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAll == null) {
        break missingId;
      }
      // The root is cast again for rootView, so rootView and container end up as the same object.
      return new HomeListBinding((ConstraintLayout) rootView, homeIcon, container, recyclerView,
          linearLayout, ivApplyOk, tvApplyAll);
    }
    // Only the first failed id is reported; every lookup after it is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
