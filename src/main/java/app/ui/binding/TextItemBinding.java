/*
 * Binds the text item layout's root and six required children (a title, a rounded cover, a
 * divider, an image, a name and a plain view vvSel) into final fields. inflate builds
 * LayoutIds.textItemLayout and passes the result to bind. bind looks the children up in
 * declaration order and stops at the first absent one. Callers read the public fields directly,
 * and nothing is resolved again after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.RoundedCornerImageView;
import android.widget.ImageView;

public final class TextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundedCornerImageView cover;

  @NonNull
  public final View divider;
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final View vvSel;

  public TextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull RoundedCornerImageView cover, @NonNull View divider, @NonNull ImageView ivImage,
      @NonNull TextView tvName, @NonNull View vvSel) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cover = cover;
    this.divider = divider;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.vvSel = vvSel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; that root is what bind
    // needs. The optional addView afterwards gives the same end result as attaching, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.textItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Every null check breaks to the end of this block and leaves id equal to the resource ID that
    // failed, which the code after the block turns into its resource name.
    missingId: {
      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.cover;
      RoundedCornerImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = ViewIds.vvSel;
      View vvSel = ViewBindings.findChildViewById(rootView, id);
      if (vvSel == null) {
        break missingId;
      }
      // Reached only once all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new TextItemBinding((ConstraintLayout) rootView, titleText, cover, divider, ivImage,
              tvName, vvSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
