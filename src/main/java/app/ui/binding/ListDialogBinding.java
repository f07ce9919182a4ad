/*
 * Binds a ConstraintLayout root to eight views beneath it, including two RecyclerViews and two
 * Buttons. inflate builds the view tree from a layout resource, and bind resolves each child by id
 * before one constructor call. A returned binding therefore never has a missing view, and it then
 * just exposes the references and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIdsA;
import app.res.ViewIds;
import android.widget.Button;

public final class ListDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted. Only the Button and
   * RecyclerView fields require a specific class.
   */
  @NonNull
  public final View headerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View footerView;
  @NonNull
  public final Button btnCancel;
  @NonNull
  public final Button btnClose;
  @NonNull
  public final RecyclerView rvStyles;

  /**
   * Arguments are positional and several share a type, so their order must match the order bind
   * passes. Otherwise two views would be silently swapped.
   */
  public ListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View headerView, @NonNull View dividerView, @NonNull RecyclerView recyclerView,
      @NonNull TextView statusText, @NonNull View footerView, @NonNull Button btnCancel,
      @NonNull Button btnClose, @NonNull RecyclerView rvStyles) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.footerView = footerView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.rvStyles = rvStyles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup leaves id naming that view and breaks here. For example, a missing
    // statusText reports statusText, and footerView, btnCancel, btnClose and rvStyles are never
    // searched.
    missingId: {
      id = ViewIds.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = ViewIds.btnCancel;
      // The result is cast to the declared type, so a view with this id that is not a Button
      // throws ClassCastException instead of returning null.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = ViewIds.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = ViewIds.rvStyles;
      RecyclerView rvStyles = ViewBindings.findChildViewById(rootView, id);
      if (rvStyles == null) {
        break missingId;
      }
      return new ListDialogBinding((ConstraintLayout) rootView, headerView, dividerView,
          recyclerView, statusText, footerView, btnCancel, btnClose, rvStyles);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root is returned even when a parent is given.
    // Attaching, if asked for, follows.
    View root = inflater.inflate(ResourceIdsA.listScreenLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
