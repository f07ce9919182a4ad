/*
 * Binds the layout named by LayoutIds.recyclerImageLayout to its ConstraintLayout root, an
 * ImageView, a RecyclerView and a view held as emptyView. bind finds each child by id and builds
 * the binding, or throws a NullPointerException naming the first id not found. The one-argument
 * inflate inflates with no parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RecyclerImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as rootView, taken by casting the root, since findChildViewById does not look
   * at the root itself.
   */
  @NonNull
  public final ConstraintLayout recyclerImageLayout;

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final View emptyView;

  public RecyclerImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout recyclerImageLayout, @NonNull RecyclerView recyclerView,
      @NonNull View emptyView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerImageLayout = recyclerImageLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, inflation cannot build LayoutParams for the root, so whoever adds it later has
   * to supply them.
   */
  @NonNull
  public static RecyclerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.recyclerImageLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The field imageView is filled from ViewIds.imageView1. The lookup order here decides which
      // missing id is reported first.
      id = ViewIds.imageView1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      ConstraintLayout recyclerImageLayout = (ConstraintLayout) rootView;

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      return new RecyclerImageBinding((ConstraintLayout) rootView, imageView,
          recyclerImageLayout, recyclerView, emptyView);
    }
    // When control reaches here, id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
