/*
 * Binds a ConstraintLayout root to twenty-one views under it: four SeekBars, four ImageViews and
 * thirteen TextViews. inflate builds the tree from its layout resource and passes it to bind. bind
 * resolves the children one by one in the same order the constructor takes them. It throws at the
 * first child it cannot find, so a returned binding has all twenty-one references set, and none of
 * them changes afterwards.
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

public final class SettingsPanelBinding implements ViewBinding {
  /**
   * The root handed to bind; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SeekBar secondarySeekBar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView actionImage;

  @NonNull
  public final ImageView sideImage;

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
  public final TextView captionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final SeekBar seekSpeed;
  @NonNull
  public final SeekBar seekVolume;
  @NonNull
  public final TextView tvApply;
  @NonNull
  public final TextView tvSpeed;
  @NonNull
  public final TextView tvSpeedPreview;
  @NonNull
  public final TextView tvVolume;

  /**
   * Takes twenty-two positional arguments, many of the same type. An argument order that differs
   * from the fields still compiles but binds the wrong views. New views must therefore be added to
   * the parameter list, the assignments and the bind call together.
   */
  public SettingsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar secondarySeekBar, @NonNull ImageView iconImage,
      @NonNull ImageView actionImage, @NonNull ImageView sideImage, @NonNull SeekBar seekBar,
      @NonNull TextView labelText, @NonNull TextView startText, @NonNull TextView centerText,
      @NonNull TextView endText, @NonNull TextView captionText, @NonNull TextView hintText,
      @NonNull TextView detailText, @NonNull TextView titleText, @NonNull TextView valueText,
      @NonNull ImageView ivClose, @NonNull SeekBar seekSpeed, @NonNull SeekBar seekVolume,
      @NonNull TextView tvApply, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedPreview,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.secondarySeekBar = secondarySeekBar;
    this.iconImage = iconImage;
    this.actionImage = actionImage;
    this.sideImage = sideImage;
    this.seekBar = seekBar;
    this.labelText = labelText;
    this.startText = startText;
    this.centerText = centerText;
    this.endText = endText;
    this.captionText = captionText;
    this.hintText = hintText;
    this.detailText = detailText;
    this.titleText = titleText;
    this.valueText = valueText;
    this.ivClose = ivClose;
    this.seekSpeed = seekSpeed;
    this.seekVolume = seekVolume;
    this.tvApply = tvApply;
    this.tvSpeed = tvSpeed;
    this.tvSpeedPreview = tvSpeedPreview;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches beneath rootView for each child with ViewBindings.findChildViewById, which returns
   * null rather than throwing when an id is absent. The null check after each lookup routes that
   * into the single error path below.
   */
  @NonNull
  public static SettingsPanelBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before every lookup, so at a break it names the view that failed. For
    // example, if the first eight views are found but endText is not, the message reports endText
    // and the twelve later lookups never run.
    missingId: {
      id = ViewIds.secondarySeekBar;
      SeekBar secondarySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (secondarySeekBar == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.actionImage;
      ImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = ViewIds.sideImage;
      ImageView sideImage = ViewBindings.findChildViewById(rootView, id);
      if (sideImage == null) {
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

      id = ViewIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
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
      id = ViewIds.seekSpeed;
      // Like the other SeekBars, seekSpeed is cast from the lookup result, so a different view
      // class under this id throws ClassCastException.
      SeekBar seekSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekSpeed == null) {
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
      id = ViewIds.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }
      id = ViewIds.tvSpeedPreview;
      TextView tvSpeedPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedPreview == null) {
        break missingId;
      }
      id = ViewIds.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }
      // Reached only after all twenty-one lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new SettingsPanelBinding((ConstraintLayout) rootView, secondarySeekBar, iconImage,
          actionImage, sideImage, seekBar, labelText, startText, centerText, endText, captionText,
          hintText, detailText, titleText, valueText, ivClose, seekSpeed, seekVolume, tvApply,
          tvSpeed, tvSpeedPreview, tvVolume);
    }
    // Resolves the id to its package:type/entry name so the exception names the missing layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps callers from ever receiving a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root. The parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(ResourceIdsA.settingsPanelLayout, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    // bind then checks the tree, so a layout lacking any of the ids fails here rather than at the
    // first use of a field.
    return bind(root);
  }
}
