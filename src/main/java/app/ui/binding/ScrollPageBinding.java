/*
 * Binds the LayoutIds.scrollPage layout, whose NestedScrollView root holds an icon, two
 * RecyclerViews, a TextView and an ImageView. inflate builds the tree and hands the root to bind.
 * bind finds each child by id in a fixed order and passes the root twice, as rootView and as
 * scrollView. The first missing child ends binding with a NullPointerException carrying its
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

public final class ScrollPageBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;
  @NonNull
  public final ImageView ivChange;
  @NonNull
  public final RecyclerView rvVoice;

  /**
   * scrollView duplicates rootView when built through bind; both refer to one NestedScrollView.
   */
  public ScrollPageBinding(@NonNull NestedScrollView rootView, @NonNull ImageView icon,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull TextView text,
      @NonNull ImageView ivChange,
      @NonNull RecyclerView rvVoice) {
    this.rootView = rootView;
    this.icon = icon;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.text = text;
    this.ivChange = ivChange;
    this.rvVoice = rvVoice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so bind sees the layout root, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.scrollPage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollPageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = ViewIds.scrollPageIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast is not a lookup and has no id check. It runs after the icon is found, so a root
      // of another type fails here with ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // scrollRecyclerView is the same id that ScrollListBinding reads for its recyclerView.
      id = ViewIds.scrollRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.scrollPageText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.ivChange;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }
      id = ViewIds.rvVoice;
      RecyclerView rvVoice = ViewBindings.findChildViewById(rootView, id);
      if (rvVoice == null) {
        break missingId;
      }
      // The already cast scrollView is passed for both the rootView and the scrollView parameters.
      return new ScrollPageBinding(scrollView, icon, scrollView, recyclerView, text, ivChange,
              rvVoice);
    }
    // For example, if ivChange is missing, rvVoice is not checked and the message names ivChange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
