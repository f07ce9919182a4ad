/*
 * Gives typed access to a ConstraintLayout root and twelve views under it. The inflate overloads
 * turn a layout resource into a view tree and hand it to bind. bind looks up each child by id in a
 * fixed order and passes them all to the constructor. Because bind throws on the first absent
 * view, a binding it returns has every field set. After that the object holds only final
 * references and keeps no other state.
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

public final class BgmVolumeDialogBinding implements ViewBinding {
  /**
   * The root passed to bind, kept so getRoot can return the same tree the caller inflated or
   * supplied.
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
  public final SeekBar seekVolume;
  @NonNull
  public final TextView tvApply;
  @NonNull
  public final TextView tvVolume;

  public BgmVolumeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull SeekBar seekBar, @NonNull TextView labelText, @NonNull TextView startText,
      @NonNull TextView centerText, @NonNull TextView endText, @NonNull TextView titleText,
      @NonNull TextView valueText,
      @NonNull ImageView ivClose,
      @NonNull SeekBar seekVolume,
      @NonNull TextView tvApply,
      @NonNull TextView tvVolume) {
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
    this.seekVolume = seekVolume;
    this.tvApply = tvApply;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById, which searches beneath rootView. Once
   * all lookups succeed, rootView itself is cast to ConstraintLayout, so a root of any other class
   * throws ClassCastException.
   */
  @NonNull
  public static BgmVolumeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. For
    // example, if iconImage is found but seekBar is not, id equals ViewIds.seekBar when the error
    // is built, and the later lookups never run.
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
      id = ViewIds.seekVolume;
      SeekBar seekVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekVolume == null) {
        break missingId;
      }
      id = ViewIds.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }
      id = ViewIds.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }
      return new BgmVolumeDialogBinding((ConstraintLayout) rootView, iconImage, seekBar, labelText,
          startText, centerText, endText, titleText, valueText, ivClose, seekVolume, tvApply,
          tvVolume);
    }
    // getResourceName turns the integer id into a name of the form package:type/entry, so the
    // message says which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BgmVolumeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgmVolumeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the inflated root. The parent, when given,
    // only supplies layout params here.
    View root = inflater.inflate(ResourceIdsA.playerBarLayout, parent, false);
    if (attachToParent) {
      // Attaching is done by hand so that root, not parent, reaches bind. attachToParent true
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
