/*
 * Binds the image-and-label layout by holding typed references to its root ConstraintLayout, two
 * image views and two text views. inflate creates the tree from the layout resource and may attach
 * it to a parent before passing it to bind. bind resolves the four children by id in turn and
 * builds the object only when all four are found; otherwise it throws a NullPointerException
 * naming the first missing resource.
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

import res.LayoutIds;
import app.res.ViewIds;

public final class BenefitItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView labelImage;

  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView label;

  /**
   * Keeps the views exactly as passed; bind is what checks them for null first.
   */
  public BenefitItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView labelImage,
      @NonNull TextView descriptionText,
      @NonNull ImageView icon,
      @NonNull TextView label) {
    this.root = root;
    this.labelImage = labelImage;
    this.descriptionText = descriptionText;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot false defers adding the view to the branch
    // below.
    View root = inflater.inflate(LayoutIds.imageLabel, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitItemBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out with its id.
    int id;
    // The four lookups run in the order labelImage, descriptionText, icon, label, and each null
    // result breaks out of this block.
    missingId: {
      id = ViewIds.labelImage;
      ImageView labelImage = ViewBindings.findChildViewById(rootView, id);
      if (labelImage == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new BenefitItemBinding((ConstraintLayout) rootView, labelImage, descriptionText, icon,
              label);
    }
    // For example, if labelImage and descriptionText resolve but icon does not, id is ViewIds.icon
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
