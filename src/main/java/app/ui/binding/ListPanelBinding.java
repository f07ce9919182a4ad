/*
 * Binds a panel layout to typed fields for an icon, a title, two buttons and two separate
 * RecyclerViews. inflate builds the view tree and optionally attaches it to a parent, then hands
 * the root to bind. bind resolves each child by ID in a fixed order and either returns a complete
 * instance or throws, naming the first ID it could not find. Callers then use the fields directly
 * and getRoot for the top-level container.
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
import android.widget.Button;

public final class ListPanelBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView iconView;

  @NonNull public final RecyclerView listView;

  @NonNull public final TextView titleView;
  @NonNull public final Button btnClose;
  @NonNull public final Button btnConfirm;
  /**
   * This is a second list, separate from listView, and it is filled from its own ID.
   */
  @NonNull public final RecyclerView recyclerView;

  public ListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull RecyclerView listView, @NonNull TextView titleView, @NonNull Button btnClose,
      @NonNull Button btnConfirm, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.listView = listView;
    this.titleView = titleView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done manually below, only when
    // attachToParent is true, so the view is never added twice.
    View root = inflater.inflate(LayoutIds.list_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves this block with id set to the lookup that failed, and the code after the
    // block turns it into the error. The constructor call is reached only if all six lookups
    // succeed.
    missingId: {
      id = ViewIds.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // This expects a RecyclerView under list_view, separate from the one under recyclerView
      // further down. A layout holding only one of them fails bind.
      id = ViewIds.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.list_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The generic lookup is cast to Button on assignment. A plain TextView carrying this ID
      // would throw ClassCastException here rather than report a missing view.
      id = ViewIds.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = ViewIds.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root must itself be a ConstraintLayout for this cast to succeed. The children are
      // passed in constructor order, which matches the field order.
      return new ListPanelBinding((ConstraintLayout) rootView, iconView, listView, titleView,
              btnClose, btnConfirm, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
