/*
 * Turns the badge item layout into one holder of typed view references. inflate builds the tree
 * from LayoutIds.layoutBadgeItem, optionally adds it to a parent, and passes the root to bind.
 * bind looks up six child views by id and wraps them, with the root, in an immutable binding.
 * Lookups stop at the first absent view and throw a NullPointerException naming its resource, so
 * any returned binding has every field set.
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

public final class BadgeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Stores the given views as they are, with no lookup or check, so code that bypasses bind must
   * supply the matching views itself.
   */
  public BadgeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull ImageView badgeIcon, @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.badgeIcon = badgeIcon;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and the view is added afterwards, so the parent can still supply
    // layout params while attaching stays under attachToParent. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds.layoutBadgeItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.iconView;
      // The generic result is cast to ImageView at this assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the missing-view report.
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new BadgeItemBinding((ConstraintLayout) rootView, iconView, badgeIcon, subtitleText,
          detailText, labelText, valueText);
    }
    // Reached only through a break, so id still holds the first absent view's id. For example, if
    // iconView is found and badgeIcon is not, the message names badgeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
