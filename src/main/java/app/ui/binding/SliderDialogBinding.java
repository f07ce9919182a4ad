/*
 * Binds a ConstraintLayout root to fifteen views beneath it: two ImageViews, one SeekBar and
 * twelve TextViews. The inflate overloads build the view tree from a layout resource and give it
 * to bind. bind resolves the children in the constructor's argument order and throws on the first
 * one missing. A returned binding therefore has every field set and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIdsA;
import app.res.ViewIds;

public final class SliderDialogBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot hands it back.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvApply;
  @NonNull
  public final TextView tvMax;
  @NonNull
  public final TextView tvMid;
  @NonNull
  public final TextView tvMin;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvValue;

  /**
   * Arguments are positional and twelve of them are TextViews. Reordering parameters without
   * changing the bind call still compiles but swaps views.
   */
  public SliderDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull SeekBar seekBar, @NonNull TextView labelText, @NonNull TextView startText,
      @NonNull TextView centerText, @NonNull TextView endText, @NonNull TextView titleText,
      @NonNull TextView valueText,
      @NonNull ImageView ivClose,
      @NonNull TextView tvApply,
      @NonNull TextView tvMax,
      @NonNull TextView tvMid,
      @NonNull TextView tvMin,
      @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.seekBar = seekBar;
    this.labelText = labelText;
    this.startText = startText;
    this.centerText = centerText;
    this.endText = endText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.ivClose = ivClose;
    this.tvApply = tvApply;
    this.tvMax = tvMax;
    this.tvMid = tvMid;
    this.tvMin = tvMin;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves each child by id under rootView. ViewBindings.findChildViewById yields null for an
   * absent id, and the check after each call routes that into the error path.
   */
  @NonNull
  public static SliderDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed check breaks here with id set to the id just tried. For example, if titleText is
    // missing, bind has found iconImage through endText and id equals ViewIds.titleText. valueText
    // and the seven views after it are never searched.
    missingId: {
      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.startText;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = ViewIds.centerText;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = ViewIds.endText;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = ViewIds.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }
      id = ViewIds.tvMax;
      // The lookup result is cast to TextView, so a view of another class under this id throws
      // ClassCastException rather than being treated as missing.
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }
      id = ViewIds.tvMid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }
      id = ViewIds.tvMin;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }
      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = ViewIds.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }
      // Runs only when all fifteen lookups succeed. The root cast throws ClassCastException if the
      // tree's root is not a ConstraintLayout.
      return new SliderDialogBinding((ConstraintLayout) rootView, iconImage, seekBar, labelText,
          startText, centerText, endText, titleText, valueText, ivClose, tvApply, tvMax, tvMid,
          tvMin, tvTitle, tvValue);
    }
    // Looks up the readable package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SliderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than the parent,
    // which is what bind needs. The parent only shapes layout params.
    View root = inflater.inflate(ResourceIdsA.playerControlsLayout, parent, false);
    if (attachToParent) {
      // Attaches by hand; attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
