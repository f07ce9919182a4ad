/*
 * Binds the card layout to typed fields for nine child views plus the root. Either inflate
 * overload inflates LayoutIds.layoutCard, attaches the root to a parent only when asked, and
 * delegates to bind. bind resolves the views one id at a time in a fixed order and builds the
 * binding only after every lookup has succeeded. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing id. The root is cast to ConstraintLayout, so the
 * layout's top element must be one.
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

public final class CardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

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
  @NonNull
  public final TextView tvPath;

  /**
   * The parameter order follows the lookup order in bind, not the field declaration order, so
   * positional calls must match this signature exactly.
   */
  public CardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView bodyText, @NonNull ImageView titleIcon, @NonNull TextView subtitleText,
      @NonNull TextView labelText,
      @NonNull Button btnCancel,
      @NonNull Button btnClose,
      @NonNull Button btnConfirm,
      @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.titleIcon = titleIcon;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent set to false and adding the view manually keeps the parent's
    // layout params. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(LayoutIds.layoutCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Every break below jumps past the return to the error path, and the order of these checks
    // decides which id is reported when several views are absent.
    missingId: {
      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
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
      // Button lookups work like the others. Because the inferred type is cast at assignment, an
      // id bound to a non-Button view throws ClassCastException.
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
      id = ViewIds.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }
      // Reached only when all nine views were found.
      return new CardBinding((ConstraintLayout) rootView, titleText, bodyText, titleIcon,
          subtitleText, labelText, btnCancel, btnClose, btnConfirm, tvPath);
    }
    // If both bodyText and tvPath are absent, only bodyText is reported, because it is checked
    // first and the break leaves id set to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
