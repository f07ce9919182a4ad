/*
 * Wraps fragment_mine: the root ConstraintLayout and fourteen views under it, namely eight
 * LinearLayouts, two ImageViews and four TextViews. inflate creates the view tree from the layout
 * and hands it to bind. bind looks up the fourteen ids in field order and returns the binding only
 * when every one is found; otherwise it throws naming the first id that was not found. A binding
 * built through bind therefore never holds a null field.
 */
package databinding;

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
import com.ellerix.main.R;

/**
 * Views of layout/fragment_mine that the app's code reads, found by id.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final ImageView ivPermissionStatus;

  @NonNull
  public final TextView tvPermissionStatus;

  @NonNull
  public final TextView tvPermissionDate;

  @NonNull
  public final TextView tvPermissionTime;

  @NonNull
  public final TextView tvCheckDescription;

  @NonNull
  public final LinearLayout layoutBenefits;

  @NonNull
  public final LinearLayout layoutMyOrder;

  @NonNull
  public final LinearLayout layoutWeb;

  @NonNull
  public final LinearLayout layoutAbout;

  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final LinearLayout layoutFeedback;

  /**
   * Fields are assigned in parameter order, which is the order bind passes them. Swapping two
   * arguments of the same type, such as two LinearLayouts, would still compile but would mix up
   * the views.
   */
  public FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layoutUserInfo, @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutPermission, @NonNull ImageView ivPermissionStatus, @NonNull TextView tvPermissionStatus, @NonNull TextView tvPermissionDate, @NonNull TextView tvPermissionTime, @NonNull TextView tvCheckDescription, @NonNull LinearLayout layoutBenefits, @NonNull LinearLayout layoutMyOrder, @NonNull LinearLayout layoutWeb, @NonNull LinearLayout layoutAbout, @NonNull LinearLayout layoutUpdate, @NonNull LinearLayout layoutFeedback) {
    this.rootView = rootView;
    this.layoutUserInfo = layoutUserInfo;
    this.ivAvatar = ivAvatar;
    this.layoutPermission = layoutPermission;
    this.ivPermissionStatus = ivPermissionStatus;
    this.tvPermissionStatus = tvPermissionStatus;
    this.tvPermissionDate = tvPermissionDate;
    this.tvPermissionTime = tvPermissionTime;
    this.tvCheckDescription = tvCheckDescription;
    this.layoutBenefits = layoutBenefits;
    this.layoutMyOrder = layoutMyOrder;
    this.layoutWeb = layoutWeb;
    this.layoutAbout = layoutAbout;
    this.layoutUpdate = layoutUpdate;
    this.layoutFeedback = layoutFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and the layout params of its XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the new root is returned; when attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the error path with id still set to the
    // id that was being looked up.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first in this order
      // is reported.
      id = R.id.layoutUserInfo;
      LinearLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // layoutPermission and the four views after it are each searched for from rootView, not from
      // inside layoutPermission, so each one is found wherever it sits under the root.
      id = R.id.layoutPermission;
      LinearLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermission == null) {
        break missingId;
      }

      id = R.id.ivPermissionStatus;
      ImageView ivPermissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionStatus == null) {
        break missingId;
      }

      id = R.id.tvPermissionStatus;
      TextView tvPermissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionStatus == null) {
        break missingId;
      }

      id = R.id.tvPermissionDate;
      TextView tvPermissionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDate == null) {
        break missingId;
      }

      id = R.id.tvPermissionTime;
      TextView tvPermissionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTime == null) {
        break missingId;
      }

      id = R.id.tvCheckDescription;
      TextView tvCheckDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDescription == null) {
        break missingId;
      }

      // The six rows from layoutBenefits to layoutFeedback must each be LinearLayouts; a view of
      // another class under one of these ids throws ClassCastException at its assignment instead
      // of the missing-view error.
      id = R.id.layoutBenefits;
      LinearLayout layoutBenefits = ViewBindings.findChildViewById(rootView, id);
      if (layoutBenefits == null) {
        break missingId;
      }

      id = R.id.layoutMyOrder;
      LinearLayout layoutMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyOrder == null) {
        break missingId;
      }

      id = R.id.layoutWeb;
      LinearLayout layoutWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeb == null) {
        break missingId;
      }

      id = R.id.layoutAbout;
      LinearLayout layoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layoutUpdate;
      LinearLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.layoutFeedback;
      LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentMineBinding((ConstraintLayout) rootView, layoutUserInfo, ivAvatar, layoutPermission, ivPermissionStatus, tvPermissionStatus, tvPermissionDate, tvPermissionTime, tvCheckDescription, layoutBenefits, layoutMyOrder, layoutWeb, layoutAbout, layoutUpdate, layoutFeedback);
    }
    // For example, if tvPermissionDate were absent, the break leaves id as R.id.tvPermissionDate
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
