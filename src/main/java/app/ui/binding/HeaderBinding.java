/*
 * Binds the header layout to typed fields: the ConstraintLayout root plus title text, title icon,
 * subtitle, label and three buttons. inflate loads LayoutIds.layoutHeader, optionally adds the
 * result to a parent, and passes the root to bind. bind fetches each child by id in a fixed order
 * and returns the binding only if all seven are present. The first missing one ends the lookup
 * with a NullPointerException naming its resource id.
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
import android.widget.Button;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;
  @NonNull
  public final Button btnCancel;
  @NonNull
  public final Button btnClose;
  @NonNull
  public final Button btnConfirm;

  /**
   * Parameters follow bind's lookup order. The three Button parameters are adjacent, so swapping
   * them would compile without error.
   */
  public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView titleIcon, @NonNull TextView subtitleText, @NonNull TextView labelText,
      @NonNull Button btnCancel, @NonNull Button btnClose, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.titleIcon = titleIcon;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params. Attaching happens
    // through addView when the flag is set, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and lands on the error path with id still set
    // to the id that failed.
    missingId: {
      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.btnCancel;
      // This assignment casts the lookup result to Button, so a non-Button view under this id
      // throws ClassCastException.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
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
      // All seven lookups succeeded. The root must be a ConstraintLayout for this cast.
      return new HeaderBinding((ConstraintLayout) rootView, titleText, titleIcon, subtitleText,
          labelText, btnCancel, btnClose, btnConfirm);
    }
    // If titleIcon and btnClose are both absent, titleIcon is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
