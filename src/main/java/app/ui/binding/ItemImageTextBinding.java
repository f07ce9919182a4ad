/*
 * Binds the image-and-text item layout, holding typed references to its root ConstraintLayout, two
 * image views and two text views. inflate creates the tree from the layout resource and may add it
 * to a parent before handing it to bind. bind resolves the four children by id in order and builds
 * the object only if every one exists. Otherwise it throws a NullPointerException naming the first
 * missing resource.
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

public final class ItemImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView title;

  /**
   * Stores the given views directly; bind is the path that ensures none is null.
   */
  public ItemImageTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
      @NonNull TextView titleText,
      @NonNull ImageView image,
      @NonNull TextView title) {
    this.root = root;
    this.imageView = imageView;
    this.titleText = titleText;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, because attachToRoot false leaves attachment to the
    // check below.
    View root = inflater.inflate(LayoutIds.itemImageText, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageTextBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out with its id.
    int id;
    // The order is imageView, titleText, image, title, and each null result leaves this block with
    // id still holding that view's id.
    missingId: {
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

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after all
      // four lookups have passed.
      return new ItemImageTextBinding((ConstraintLayout) rootView, imageView, titleText, image,
              title);
    }
    // For example, a layout with imageView, titleText and image but no title leaves id at
    // ViewIds.title, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
