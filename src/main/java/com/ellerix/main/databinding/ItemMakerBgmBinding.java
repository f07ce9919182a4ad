/*
 * Binds the item_maker_bgm layout: inflate() builds the view tree, bind() finds the seven child
 * views by id in declaration order and the constructor keeps them with the root. This row holds
 * the same views as the home music row plus ivV, so code that fills either row can use the same
 * field names; any missing view makes bind() throw instead of returning a partial binding.
 */
package com.ellerix.main.databinding;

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
import com.airbnb.lottie.LottieAnimationView;
import com.ellerix.main.R;

/**
 * Views of layout/item_maker_bgm that the app's code reads, found by id.
 */
public final class ItemMakerBgmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ImageView ivDisable;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivV;

  @NonNull
  public final LottieAnimationView lvLoading;

  @NonNull
  public final TextView tvName;

  public ItemMakerBgmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUpload, @NonNull ImageView ivDisable, @NonNull TextView tvPreview, @NonNull ImageView ivMask, @NonNull ImageView ivV, @NonNull LottieAnimationView lvLoading, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivUpload = ivUpload;
    this.ivDisable = ivDisable;
    this.tvPreview = tvPreview;
    this.ivMask = ivMask;
    this.ivV = ivV;
    this.lvLoading = lvLoading;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakerBgmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakerBgmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView() below makes attaching a separate step; a null
    // parent with attachToParent true fails at addView().
    View root = inflater.inflate(R.layout.item_maker_bgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakerBgmBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first lookup that returns null; id still holds the
    // failed id, so the exception names the exact missing view, e.g. the name of R.id.ivV if only
    // that view is absent.
    missingId: {
      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ivDisable;
      ImageView ivDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivDisable == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.ivV;
      ImageView ivV = ViewBindings.findChildViewById(rootView, id);
      if (ivV == null) {
        break missingId;
      }

      id = R.id.lvLoading;
      LottieAnimationView lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs the root to be a
      // ConstraintLayout.
      return new ItemMakerBgmBinding((ConstraintLayout) rootView, ivUpload, ivDisable, tvPreview, ivMask, ivV, lvLoading, tvName);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
