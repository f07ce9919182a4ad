/*
 * Binds the tab-pager layout, rooted in a CoordinatorLayout, giving final typed references to its
 * app bar, two tab layouts, two ViewPager2 instances, icons, labels and lists. inflate inflates
 * the layout and passes the root to bind. bind finds each required child in a fixed order and
 * passes them positionally to the constructor. The first absent child ends the lookups with a
 * NullPointerException naming its id, so a returned binding has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class TabPagerBinding implements ViewBinding
{
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView choose;

  @NonNull
  public final ImageView del;

  @NonNull
  public final ImageView es;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ImageView expired;

  @NonNull
  public final TextView head;

  /**
   * justDivider and vvMine are plain View fields, so any view class under those ids is accepted.
   */
  @NonNull
  public final View justDivider;

  @NonNull
  public final RecyclerView parentRv;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView selectAll;

  /**
   * tabLayout and dslTabLayout are both DslTabLayout but are found under the separate ids
   * ViewIds.tabLayout and ViewIds.dslTabLayout.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tip;

  /**
   * viewPager and fragmentContainer are both ViewPager2, found under ViewIds.viewPager and
   * ViewIds.fragmentContainer respectively.
   */
  @NonNull
  public final ViewPager2 viewPager;
  @NonNull
  public final DslTabLayout dslTabLayout;
  @NonNull
  public final ViewPager2 fragmentContainer;
  @NonNull
  public final ImageView ivAllow;
  @NonNull
  public final ImageView ivBadge;
  @NonNull
  public final ImageView ivGiveCoin;
  @NonNull
  public final ImageView ivLevel;
  @NonNull
  public final ImageView ivMore;
  @NonNull
  public final TextView layDesc;
  @NonNull
  public final RecyclerView rvBenefits;
  @NonNull
  public final TextView tvLogin;
  @NonNull
  public final TextView tvUnlock;
  @NonNull
  public final TextView tvUnlock1;
  @NonNull
  public final View vvMine;

  /**
   * Arguments are matched by position with the call in bind, so parameter order and that call must
   * change together. From del through choose, the parameter names are offset by one from the views
   * bind passes, and the assignments below offset them back.
   */
  public TabPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull DslTabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull ImageView back,
      @NonNull ImageView del, @NonNull ImageView es, @NonNull ImageView expand,
      @NonNull ImageView expired, @NonNull ImageView choose, @NonNull TextView head,
      @NonNull TextView tip, @NonNull RecyclerView parentRv, @NonNull TextView position,
      @NonNull TextView select, @NonNull TextView selectAll, @NonNull View justDivider,
      @NonNull DslTabLayout dslTabLayout, @NonNull ViewPager2 fragmentContainer,
      @NonNull ImageView ivAllow, @NonNull ImageView ivBadge, @NonNull ImageView ivGiveCoin,
      @NonNull ImageView ivLevel, @NonNull ImageView ivMore, @NonNull TextView layDesc,
      @NonNull RecyclerView rvBenefits, @NonNull TextView tvLogin, @NonNull TextView tvUnlock,
      @NonNull TextView tvUnlock1, @NonNull View vvMine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.back = back;
    // bind passes the view found under ViewIds.choose in the del position, so this stores it in
    // choose. Likewise es carries the del view, expand carries es, expired carries expand, and
    // choose carries expired, so each of these fields ends up with the view from its own id.
    this.choose = del;
    this.del = es;
    this.es = expand;
    this.expand = expired;
    this.expired = choose;
    this.head = head;
    this.tip = tip;
    this.parentRv = parentRv;
    this.position = position;
    this.select = select;
    this.selectAll = selectAll;
    this.justDivider = justDivider;
    this.dslTabLayout = dslTabLayout;
    this.fragmentContainer = fragmentContainer;
    this.ivAllow = ivAllow;
    this.ivBadge = ivBadge;
    this.ivGiveCoin = ivGiveCoin;
    this.ivLevel = ivLevel;
    this.ivMore = ivMore;
    this.layDesc = layDesc;
    this.rvBenefits = rvBenefits;
    this.tvLogin = tvLogin;
    this.tvUnlock = tvUnlock;
    this.tvUnlock1 = tvUnlock1;
    this.vvMine = vvMine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = ViewIds.appBarLayout;
      // Each lookup casts to the declared local type, so a child with the right id but the wrong
      // class throws ClassCastException instead of breaking out as missing.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = ViewIds.choose;
      ImageView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = ViewIds.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = ViewIds.es;
      ImageView es = ViewBindings.findChildViewById(rootView, id);
      if (es == null) {
        break missingId;
      }

      id = ViewIds.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = ViewIds.expired;
      ImageView expired = ViewBindings.findChildViewById(rootView, id);
      if (expired == null) {
        break missingId;
      }

      id = ViewIds.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = ViewIds.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = ViewIds.parentRv;
      RecyclerView parentRv = ViewBindings.findChildViewById(rootView, id);
      if (parentRv == null) {
        break missingId;
      }

      id = ViewIds.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = ViewIds.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = ViewIds.selectAll;
      TextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = ViewIds.justDivider;
      View justDivider = ViewBindings.findChildViewById(rootView, id);
      if (justDivider == null) {
        break missingId;
      }

      id = ViewIds.dslTabLayout;
      DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dslTabLayout == null) {
        break missingId;
      }
      id = ViewIds.fragmentContainer;
      // This lookup also ends with ClassCastException, not a missing-view error, if the child
      // under ViewIds.fragmentContainer is not a ViewPager2.
      ViewPager2 fragmentContainer = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = ViewIds.ivAllow;
      ImageView ivAllow = ViewBindings.findChildViewById(rootView, id);
      if (ivAllow == null) {
        break missingId;
      }
      id = ViewIds.ivBadge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }
      id = ViewIds.ivGiveCoin;
      ImageView ivGiveCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveCoin == null) {
        break missingId;
      }
      id = ViewIds.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }
      id = ViewIds.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }
      id = ViewIds.layDesc;
      TextView layDesc = ViewBindings.findChildViewById(rootView, id);
      if (layDesc == null) {
        break missingId;
      }
      id = ViewIds.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }
      id = ViewIds.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }
      id = ViewIds.tvUnlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }
      id = ViewIds.tvUnlock1;
      TextView tvUnlock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock1 == null) {
        break missingId;
      }
      id = ViewIds.vvMine;
      View vvMine = ViewBindings.findChildViewById(rootView, id);
      if (vvMine == null) {
        break missingId;
      }
      // bind passes the views back, choose, del, es, expand, expired in that order. They line up
      // with the constructor parameters back, del, es, expand, expired, choose, which the
      // assignments map back to their matching fields. Adding a view means adding it in the same
      // position here and in the constructor.
      return new TabPagerBinding((CoordinatorLayout) rootView, appBarLayout, tabLayout, viewPager,
          back, choose, del, es, expand, expired, head, tip, parentRv, position, select, selectAll,
          justDivider, dslTabLayout, fragmentContainer, ivAllow, ivBadge, ivGiveCoin, ivLevel,
          ivMore, layDesc, rvBenefits, tvLogin, tvUnlock, tvUnlock1, vvMine);
    }
    // id holds the first id in lookup order whose child was absent. If both tip and vvMine are
    // absent, only tip is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens afterward and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.tabPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
