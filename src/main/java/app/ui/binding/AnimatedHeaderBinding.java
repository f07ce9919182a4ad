/*
 * Wraps the header layout's view tree in one object that holds typed references to its root
 * ConstraintLayout, six icons, an inner ConstraintLayout, a Lottie animation view and two text
 * views. inflate builds the tree from the layout resource, optionally attaches it to a parent, and
 * passes it to bind. bind looks up each child by id in a fixed order and calls the constructor
 * only after every lookup has succeeded. The first absent child ends the lookup and surfaces as a
 * NullPointerException naming that resource, so a caller gets either a binding with all fields
 * filled or an exception.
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
 * Every field is final and set once by the constructor, and getRoot is the only behaviour beyond
 * holding the references.
 */
public final class AnimatedHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * bind sets this to the same object as root, so both fields refer to the outermost
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView headerLottie;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView iconSix;

  /**
   * Stores the given views as they are; bind is the path that confirms each one is non-null before
   * calling this.
   */
  public AnimatedHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull ImageView iconFive, @NonNull ConstraintLayout innerLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull LottieAnimationView headerLottie,
      @NonNull TextView subtitleText, @NonNull TextView descriptionText,
      @NonNull ImageView iconSix) {
    this.root = root;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.innerLayout = innerLayout;
    this.rootLayout = rootLayout;
    this.headerLottie = headerLottie;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.iconSix = iconSix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AnimatedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the new root layout params
    // from the parent while leaving attachment to the step below.
    View root = inflater.inflate(LayoutIds.animatedHeader, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedHeaderBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out with its id.
    int id;
    // The labelled block is left by break at the first lookup that returns null; it cannot run off
    // its end, because its last statement returns.
    missingId: {
      id = ViewIds.iconOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = ViewIds.iconTwo;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = ViewIds.iconThree;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = ViewIds.iconFour;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = ViewIds.iconFive;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = ViewIds.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // rootView itself is cast rather than looked up, so it must be a ConstraintLayout or this
      // line throws ClassCastException before the last four ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.headerLottie;
      LottieAnimationView headerLottie = ViewBindings.findChildViewById(rootView, id);
      if (headerLottie == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.iconSix;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      return new AnimatedHeaderBinding((ConstraintLayout) rootView, iconOne, iconTwo, iconThree,
          iconFour, iconFive, innerLayout, rootLayout, headerLottie, subtitleText, descriptionText,
          iconSix);
    }
    // id still holds the value assigned just before the break; for example, if the five icons are
    // found but innerLayout is not, the message names the innerLayout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
