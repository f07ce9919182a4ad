/*
 * Binds the layout named by LayoutIds.roundedItemLayout to its ConstraintLayout root and ten views
 * below it. inflate creates the tree and hands it to bind. bind resolves each child by id in field
 * order, passes the results to the constructor and returns the binding, or throws a
 * NullPointerException naming the first id that was not found. Some field names differ from the
 * ids they are read from, so the lookups in bind, not the field names, tie each field to the
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.RoundedCornerImageView;

public final class RoundedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from ViewIds.linearLayout3.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView proRefreshIcon;

  /**
   * Filled from ViewIds.textView9.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final RoundedCornerImageView roundedCornerImageView;

  @NonNull
  public final View divider;
  @NonNull
  public final LinearLayout burView;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final ImageView ivLike;
  @NonNull
  public final TextView tvShowName;
  @NonNull
  public final View vvSel;

  /**
   * Assigns the references unchecked; bind calls it only after every lookup has returned non-null.
   */
  public RoundedItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull ImageView proRefreshIcon, @NonNull TextView textView,
      @NonNull RoundedCornerImageView roundedCornerImageView, @NonNull View divider,
      @NonNull LinearLayout burView, @NonNull ImageView ivAvatar, @NonNull ImageView ivLike,
      @NonNull TextView tvShowName, @NonNull View vvSel) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.proRefreshIcon = proRefreshIcon;
    this.textView = textView;
    this.roundedCornerImageView = roundedCornerImageView;
    this.divider = divider;
    this.burView = burView;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.tvShowName = tvShowName;
    this.vvSel = vvSel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the item's own root is returned while parent, when given,
   * still shapes its LayoutParams. attachToParent true needs a non-null parent for addView.
   */
  @NonNull
  public static RoundedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.roundedItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out with id set to that view's id. Example: if linearLayout3 and
    // proRefreshIcon are found but textView9 is not, id equals ViewIds.textView9 at the break and
    // the message names it.
    missingId: {
      id = ViewIds.linearLayout3;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.proRefreshIcon;
      ImageView proRefreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (proRefreshIcon == null) {
        break missingId;
      }

      id = ViewIds.textView9;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.roundedCornerImageView;
      RoundedCornerImageView roundedCornerImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedCornerImageView == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.burView;
      LinearLayout burView = ViewBindings.findChildViewById(rootView, id);
      if (burView == null) {
        break missingId;
      }
      id = ViewIds.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = ViewIds.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }
      id = ViewIds.tvShowName;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }
      id = ViewIds.vvSel;
      View vvSel = ViewBindings.findChildViewById(rootView, id);
      if (vvSel == null) {
        break missingId;
      }
      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // would fail with ClassCastException.
      return new RoundedItemBinding((ConstraintLayout) rootView, linearLayout, proRefreshIcon,
          textView, roundedCornerImageView, divider, burView, ivAvatar, ivLike, tvShowName, vvSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
