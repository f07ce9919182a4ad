package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

import res.LayoutIds;
import app.res.ViewIds;
import android.widget.TextView;

/**
 * Typed references to the tabPager views; rootView and container hold the same object.
 */
public final class ShotsEditDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final DslTabLayout dslTabLayout;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final ViewPager2 vpPager2;

  public ShotsEditDialogBinding(@NonNull ConstraintLayout rootView, @NonNull DslTabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull ImageView icon, @NonNull ConstraintLayout container,
      @NonNull DslTabLayout dslTabLayout, @NonNull TextView tvTitle, @NonNull ViewPager2 vpPager2) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.icon = icon;
    this.container = container;
    this.dslTabLayout = dslTabLayout;
    this.tvTitle = tvTitle;
    this.vpPager2 = vpPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShotsEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShotsEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.tabPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShotsEditDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      // Lookups stop at the first missing view, so the error names only the earliest absent one.
      id = ViewIds.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tabPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.tabPagerIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container is the root itself, cast after all lookups; a root of another type throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.dslTabLayout;
      DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dslTabLayout == null) {
        break missingId;
      }
      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = ViewIds.vpPager2;
      ViewPager2 vpPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpPager2 == null) {
        break missingId;
      }
      return new ShotsEditDialogBinding(container, tabLayout, viewPager, icon, container, dslTabLayout,
              tvTitle, vpPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
