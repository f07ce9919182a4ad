/*
 * Binds the card item layout, holding typed references to its root ConstraintLayout, a CardView,
 * two image views and two text views. inflate creates the tree from the layout resource,
 * optionally attaches it to a parent, then delegates to bind. bind looks up the five children by
 * id in a fixed order and calls the constructor only after every lookup succeeds. The first
 * missing child becomes a NullPointerException that names its resource, so callers never receive a
 * binding with a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView imgChild;
  @NonNull
  public final TextView tvName;

  /**
   * Assigns the views without checks; bind supplies them only after confirming each is present.
   */
  public ItemCardBinding(@NonNull ConstraintLayout root, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull ImageView imgChild,
      @NonNull TextView tvName) {
    this.root = root;
    this.cardView = cardView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.imgChild = imgChild;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params, but attachToRoot false keeps the view
    // detached until the branch below.
    View root = inflater.inflate(LayoutIds.itemCard, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out with its id.
    int id;
    // Lookups run cardView, imageView, titleText, imgChild, tvName; any null result breaks out
    // here with id still set to that view's id.
    missingId: {
      id = ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.imgChild;
      ImageView imgChild = ViewBindings.findChildViewById(rootView, id);
      if (imgChild == null) {
        break missingId;
      }
      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      // The root is cast only at this point, so a root that is not a ConstraintLayout throws
      // ClassCastException after all five lookups succeed.
      return new ItemCardBinding((ConstraintLayout) rootView, cardView, imageView, titleText,
              imgChild, tvName);
    }
    // For example, if cardView and imageView resolve but titleText does not, id equals
    // ViewIds.titleText and that resource's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
