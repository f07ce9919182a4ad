/*
 * Binds the card layout named by LayoutIds.blurCardLayout to typed references for its root
 * ConstraintLayout and sixteen child views. inflate creates the view tree and hands it to bind;
 * callers may also call bind directly on a tree they already inflated. bind looks each child up by
 * id in field order and passes all of them to the constructor. The binding holds no state beyond
 * those final references. If a child cannot be found, bind throws a NullPointerException naming
 * the first missing id.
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

import com.ellerix.main.view.RoundedCornerImageView;
import com.ellerix.main.view.blurview.RealtimeBlurView;

public final class BlurCardBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView1;

  @NonNull
  public final RealtimeBlurView blurView2;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final View overlayView;

  @NonNull
  public final RoundedCornerImageView roundedCornerImageView2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView11;
  @NonNull
  public final View bur1;
  @NonNull
  public final View bur2;
  @NonNull
  public final ImageView ivMore;
  @NonNull
  public final ImageView ivPop;
  @NonNull
  public final ImageView ivRole;
  @NonNull
  public final TextView tvGender;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvType;

  /**
   * Performs no null checks. When it is called from bind, every argument has already been checked
   * to be non-null.
   */
  public BlurCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealtimeBlurView blurView1, @NonNull RealtimeBlurView blurView2,
      @NonNull ImageView imageView7, @NonNull View overlayView,
      @NonNull RoundedCornerImageView roundedCornerImageView2, @NonNull TextView textView10,
      @NonNull TextView textView9, @NonNull TextView textView11, @NonNull View bur1,
      @NonNull View bur2, @NonNull ImageView ivMore, @NonNull ImageView ivPop,
      @NonNull ImageView ivRole, @NonNull TextView tvGender, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.blurView1 = blurView1;
    this.blurView2 = blurView2;
    this.imageView7 = imageView7;
    this.overlayView = overlayView;
    this.roundedCornerImageView2 = roundedCornerImageView2;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.textView11 = textView11;
    this.bur1 = bur1;
    this.bur2 = bur2;
    this.ivMore = ivMore;
    this.ivPop = ivPop;
    this.ivRole = ivRole;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the call returns the layout's own root rather than
   * parent, while parent, if given, still supplies matching LayoutParams. Attaching is then done
   * by addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static BlurCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.blurCardLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the views below rootView, not rootView itself. It
   * returns null when nothing matches or when rootView is not a ViewGroup.
   */
  @NonNull
  public static BlurCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // A lookup that returns null leaves this block with id still holding that view's id; only the
    // return inside the block skips the throw below. Example: if blurView1 is found and blurView2
    // is not, the break happens right after id is set to ViewIds.blurView2, so the error names
    // blurView2.
    missingId: {
      id = ViewIds.blurView1;
      RealtimeBlurView blurView1 = ViewBindings.findChildViewById(rootView, id);
      if (blurView1 == null) {
        break missingId;
      }

      id = ViewIds.blurView2;
      RealtimeBlurView blurView2 = ViewBindings.findChildViewById(rootView, id);
      if (blurView2 == null) {
        break missingId;
      }

      id = ViewIds.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = ViewIds.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = ViewIds.roundedCornerImageView2;
      RoundedCornerImageView roundedCornerImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (roundedCornerImageView2 == null) {
        break missingId;
      }

      id = ViewIds.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ViewIds.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ViewIds.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = ViewIds.bur1;
      View bur1 = ViewBindings.findChildViewById(rootView, id);
      if (bur1 == null) {
        break missingId;
      }
      id = ViewIds.bur2;
      View bur2 = ViewBindings.findChildViewById(rootView, id);
      if (bur2 == null) {
        break missingId;
      }
      id = ViewIds.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }
      id = ViewIds.ivPop;
      ImageView ivPop = ViewBindings.findChildViewById(rootView, id);
      if (ivPop == null) {
        break missingId;
      }
      id = ViewIds.ivRole;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }
      id = ViewIds.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }
      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = ViewIds.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }
      // The root cast runs only after all sixteen lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new BlurCardBinding((ConstraintLayout) rootView, blurView1, blurView2, imageView7,
          overlayView, roundedCornerImageView2, textView10, textView9, textView11, bur1, bur2,
          ivMore, ivPop, ivRole, tvGender, tvName, tvType);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding returned from bind never holds a null field, because absence is reported as this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
