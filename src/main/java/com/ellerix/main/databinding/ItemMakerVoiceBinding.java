/*
 * Binds the item_maker_voice layout to typed fields for the dubber row: inflate() creates the row,
 * bind() resolves its ten child views by id and the constructor stores them with the root. The
 * lookups stop at the first absent view and throw with its resource name, so a returned binding
 * never holds a null field. maskSelect is typed as a plain View, so any view type under that id is
 * accepted.
 */
package com.ellerix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ellerix.main.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of layout/item_maker_voice that the app's code reads, found by id.
 */
public final class ItemMakerVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layImg;

  @NonNull
  public final ImageView icDubbers;

  @NonNull
  public final LottieAnimationView icDubbersSelect;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivDisable;

  /**
   * Declared as View, so the layout may use any widget under this id and no narrower type is
   * required.
   */
  @NonNull
  public final View maskSelect;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final ImageView ivAdjust;

  @NonNull
  public final TextView tvAdjust;

  /**
   * Takes already-found views and checks nothing; bind() is what ensures each one exists.
   */
  public ItemMakerVoiceBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layImg, @NonNull ImageView icDubbers, @NonNull LottieAnimationView icDubbersSelect, @NonNull ImageView ivChange, @NonNull ImageView ivPlus, @NonNull ImageView ivDisable, @NonNull View maskSelect, @NonNull TextView tvShowName, @NonNull ImageView ivAdjust, @NonNull TextView tvAdjust) {
    this.rootView = rootView;
    this.layImg = layImg;
    this.icDubbers = icDubbers;
    this.icDubbersSelect = icDubbersSelect;
    this.ivChange = ivChange;
    this.ivPlus = ivPlus;
    this.ivDisable = ivDisable;
    this.maskSelect = maskSelect;
    this.tvShowName = tvShowName;
    this.ivAdjust = ivAdjust;
    this.tvAdjust = tvAdjust;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakerVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakerVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached; when attachToParent is true the row is added to parent
    // afterwards, which therefore must not be null in that case.
    View root = inflater.inflate(R.layout.item_maker_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakerVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in a fixed order from layImg to tvAdjust; id is updated before each
    // search so a null result leaves it pointing at the missing view when the break jumps out.
    missingId: {
      id = R.id.layImg;
      FrameLayout layImg = ViewBindings.findChildViewById(rootView, id);
      if (layImg == null) {
        break missingId;
      }

      id = R.id.icDubbers;
      ImageView icDubbers = ViewBindings.findChildViewById(rootView, id);
      if (icDubbers == null) {
        break missingId;
      }

      id = R.id.icDubbersSelect;
      // The lookup is generic, so the view under this id must be a LottieAnimationView or the
      // assignment fails with a ClassCastException.
      LottieAnimationView icDubbersSelect = ViewBindings.findChildViewById(rootView, id);
      if (icDubbersSelect == null) {
        break missingId;
      }

      id = R.id.ivChange;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivDisable;
      ImageView ivDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivDisable == null) {
        break missingId;
      }

      id = R.id.maskSelect;
      View maskSelect = ViewBindings.findChildViewById(rootView, id);
      if (maskSelect == null) {
        break missingId;
      }

      id = R.id.tvShowName;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.ivAdjust;
      ImageView ivAdjust = ViewBindings.findChildViewById(rootView, id);
      if (ivAdjust == null) {
        break missingId;
      }

      id = R.id.tvAdjust;
      TextView tvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjust == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemMakerVoiceBinding((ConstraintLayout) rootView, layImg, icDubbers, icDubbersSelect, ivChange, ivPlus, ivDisable, maskSelect, tvShowName, ivAdjust, tvAdjust);
    }
    // Runs only after a break; the resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
