/*
 * Wraps one inflated card layout and exposes its nine required child views as final fields, so
 * callers reach them without searching by ID again. Both inflate overloads end in bind, which
 * looks up every child by ID under the root and builds the instance only when all of them are
 * present. If any is absent, bind throws and names the first one it could not find. The instance
 * holds no other state, and getRoot hands back the same root object that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class InfoCardBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView detailView;

  @NonNull public final ImageView iconView;

  @NonNull public final TextView messageView;

  @NonNull public final TextView titleView;

  @NonNull public final TextView valueView;
  @NonNull public final ImageView ivClose;
  @NonNull public final TextView tvMessage;
  @NonNull public final TextView tvResend;
  @NonNull public final TextView tvVerified;

  /**
   * The arguments are positional and several share a type, so swapping two TextViews would still
   * compile. bind passes them in the order this signature expects, which is not the field
   * declaration order.
   */
  public InfoCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleView, @NonNull TextView messageView, @NonNull TextView detailView,
      @NonNull TextView valueView,
      @NonNull ImageView ivClose,
      @NonNull TextView tvMessage,
      @NonNull TextView tvResend,
      @NonNull TextView tvVerified) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.detailView = detailView;
    this.valueView = valueView;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
    this.tvResend = tvResend;
    this.tvVerified = tvVerified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes are not applied. The caller must set params when it later adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here, and addView below does it when asked, so the root is added at most
    // once.
    View root = inflater.inflate(LayoutIds.info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This runs after any addView, so a missing child still throws even though the root is already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static InfoCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // and the return inside is reached only when all nine views were found. For example, if
    // info_title is absent, id equals ViewIds.info_title at the break, and the message names that
    // resource even though icon_view was found.
    missingId: {
      id = ViewIds.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.info_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.info_message;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ViewIds.info_detail;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ViewIds.info_value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      // messageView and tvMessage come from two different IDs, info_message and tvMessage, and the
      // layout must contain both.
      id = ViewIds.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = ViewIds.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }
      id = ViewIds.tvVerified;
      TextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }
      // The cast requires the layout root itself to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException, even after all the children were found.
      return new InfoCardBinding((ConstraintLayout) rootView, iconView, titleView, messageView,
          detailView, valueView, ivClose, tvMessage, tvResend, tvVerified);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    // The exception is thrown in place of a binding; no partly filled instance is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
