/*
 * Binds the recycler-panel layout, rooted in a ConstraintLayout, exposing its close and delete
 * icons, inner dialog container, list, title, key label, empty view and link text. inflate
 * delegates to bind after optionally attaching the root to a parent. bind checks each child in
 * turn and throws with the first missing id, so every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RecyclerPanelBinding implements ViewBinding
{
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under ViewIds.closeImg.
   */
  @NonNull
  public final ImageView close;

  /**
   * Holds the view found under ViewIds.deleteImg.
   */
  @NonNull
  public final ImageView del;

  /**
   * A ConstraintLayout inside the ConstraintLayout root; the two are distinct views, with the root
   * reachable only through rootView or getRoot.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvKey;
  /**
   * Typed as plain View, so the layout may use any view class under ViewIds.emptyView.
   */
  @NonNull
  public final View emptyView;
  @NonNull
  public final TextView linkText;

  public RecyclerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView del, @NonNull ConstraintLayout dialogLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull TextView tvKey,
      @NonNull View emptyView, @NonNull TextView linkText) {
    this.rootView = rootView;
    this.close = close;
    this.del = del;
    this.dialogLayout = dialogLayout;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvKey = tvKey;
    this.emptyView = emptyView;
    this.linkText = linkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = ViewIds.closeImg;
      // Lookups cast to the declared local type, so a wrong class under a correct id raises
      // ClassCastException instead of being reported as missing.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.deleteImg;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = ViewIds.dialogLayout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tvKey;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = ViewIds.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = ViewIds.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }
      // Argument order here must follow the constructor's parameter order, because close and del,
      // and title, tvKey and linkText, share types.
      return new RecyclerPanelBinding((ConstraintLayout) rootView, close, del, dialogLayout,
          recyclerView, title, tvKey, emptyView, linkText);
    }
    // Reports only the first missing child in lookup order. For example, if deleteImg and linkText
    // are both absent, the message names deleteImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so callers attaching must pass a
    // parent.
    View root = inflater.inflate(LayoutIds.recyclerPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
