/*
 * Wraps the animated item layout's view tree in one object that holds typed references to its root
 * ConstraintLayout, an item icon, a Lottie animation view, four more icons, two plain divider
 * views and two text views. inflate creates the tree from the layout resource, optionally adds it
 * to a parent, and hands it to bind. bind resolves the children by id in a fixed order and reaches
 * the constructor only when each of them exists. The first missing id turns into a
 * NullPointerException carrying that resource's name, so no partly filled binding is ever
 * returned.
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

import com.airbnb.lottie.LottieAnimationView;

/**
 * All fields are final references fixed at construction; the instance holds views and adds no
 * state of its own.
 */
public final class AnimatedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final LottieAnimationView itemLottie;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconNine;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconEight;

  /**
   * bind fills this with the root view itself, so it is the same object as root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerA;

  @NonNull
  public final View dividerB;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  /**
   * Assigns each view as given; only bind checks that the views exist before calling this.
   */
  public AnimatedItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView itemIcon,
      @NonNull LottieAnimationView itemLottie, @NonNull ImageView iconOne,
      @NonNull ImageView iconNine, @NonNull ImageView iconThree, @NonNull ImageView iconEight,
      @NonNull ConstraintLayout rootLayout, @NonNull View dividerA, @NonNull View dividerB,
      @NonNull TextView subtitleText, @NonNull TextView captionText) {
    this.root = root;
    this.itemIcon = itemIcon;
    this.itemLottie = itemLottie;
    this.iconOne = iconOne;
    this.iconNine = iconNine;
    this.iconThree = iconThree;
    this.iconEight = iconEight;
    this.rootLayout = rootLayout;
    this.dividerA = dividerA;
    this.dividerB = dividerB;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AnimatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view yet.
    View root = inflater.inflate(LayoutIds.animatedItem, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedItemBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out with its id.
    int id;
    // Each failed lookup breaks out of this block with id still set; success leaves the block
    // through the return at its end.
    missingId: {
      id = ViewIds.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = ViewIds.itemLottie;
      LottieAnimationView itemLottie = ViewBindings.findChildViewById(rootView, id);
      if (itemLottie == null) {
        break missingId;
      }

      id = ViewIds.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = ViewIds.iconNine;
      ImageView iconNine = ViewBindings.findChildViewById(rootView, id);
      if (iconNine == null) {
        break missingId;
      }

      id = ViewIds.iconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = ViewIds.iconEight;
      ImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      // The cast runs after the first six lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here before the dividers and texts are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.dividerA;
      View dividerA = ViewBindings.findChildViewById(rootView, id);
      if (dividerA == null) {
        break missingId;
      }

      id = ViewIds.dividerB;
      View dividerB = ViewBindings.findChildViewById(rootView, id);
      if (dividerB == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new AnimatedItemBinding((ConstraintLayout) rootView, itemIcon, itemLottie, iconOne,
          iconNine, iconThree, iconEight, rootLayout, dividerA, dividerB, subtitleText,
          captionText);
    }
    // For example, if every view through dividerA resolves but dividerB does not, id holds
    // ViewIds.dividerB and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
