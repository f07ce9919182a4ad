/*
 * Binds a layout rooted at a ConstraintLayout to typed fields for three image views and six text
 * views. The inflate overloads load the layout resource and hand the result to bind, and bind can
 * also be called on a view inflated elsewhere. bind looks up nine children by id in a fixed order,
 * stops at the first one absent and throws with its resource name, so any instance bind returns
 * has every field set.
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

import app.res.ResourceIdsA;
import app.res.ViewIds;

/**
 * 具有两个图片视图和四个文本视图
 */
public final class ConstraintTwoImageFourTextBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it with the narrower ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvCancel;
  @NonNull
  public final TextView tvOk;

  /**
   * Plain field assignment with no null checks; instances built here directly skip the lookups
   * that bind performs.
   */
  public ConstraintTwoImageFourTextBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.root = root;
    this.image1 = image1;
    this.image2 = image2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintTwoImageFourTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintTwoImageFourTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent, when given, only supplies layout params, and
    // attaching is done by the explicit addView below. attachToParent set to true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(ResourceIdsA.constraintTwoImageFourText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintTwoImageFourTextBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search, so when a break exits this labeled block it names the
    // view that failed; views are checked in declaration order and later ones are not searched.
    missingId: {
      id = ViewIds.imageFirst;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another type throws ClassCastException here instead of reaching
      // the break.
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ViewIds.imageSecond;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      // Field numbering is shifted from the id names: text1 takes the textExtra id, while text2,
      // text3 and text4 take the textFirst, textSecond and textThird ids.
      id = ViewIds.textExtra;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.textFirst;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.textSecond;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ViewIds.textThird;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      id = ViewIds.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded; rootView itself must be a ConstraintLayout
      // for this cast to succeed.
      return new ConstraintTwoImageFourTextBinding((ConstraintLayout) rootView, image1, image2,
          text1, text2, text3, text4, ivClose, tvCancel, tvOk);
    }
    // Only the break path gets here. Example: if image1 and image2 are found but no view carries
    // ViewIds.textExtra, id still holds that value and the message is the prefix followed by its
    // full package:type/entry name; an id with no resource name makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
