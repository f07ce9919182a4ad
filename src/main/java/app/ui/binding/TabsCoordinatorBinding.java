/*
 * Binds a CoordinatorLayout-rooted screen with an app bar, two tab strips, two ViewPager2 pagers,
 * a SmartRefreshLayout, buttons, layouts and text views, and exposes each as a final field.
 * inflate builds the tree from LayoutIds.layoutTabsCoordinator and delegates to bind. bind
 * resolves twenty child ids in a fixed order and throws on the first one missing, so a binding it
 * returns has no null fields. The constructor stores whatever it receives without checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import android.widget.Button;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TabsCoordinatorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The first id bind searches, so a tree from another layout usually fails here with the app
   * bar's id in the message.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * tabLayout and dslTabLayout are both DslTabLayout but come from different ids, as do viewPager
   * and fragmentContainer, so the layout must contain all four.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;
  /**
   * Declared as android.widget.Button, so the view under ViewIds.btnCreateVideo must be a Button
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnCreateVideo;
  @NonNull
  public final Button btnCreateVlog;
  @NonNull
  public final DslTabLayout dslTabLayout;
  @NonNull
  public final ViewPager2 fragmentContainer;
  /**
   * A SmartRefreshLayout found by ViewIds.refreshLayout like any other child; bind sets no refresh
   * behaviour on it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final TextView tvCreateCharacter;
  @NonNull
  public final TextView tvImage2video;
  @NonNull
  public final TextView tvText2video;

  /**
   * Assigns the twenty-one references as given; only bind checks that the children exist.
   */
  public TabsCoordinatorBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull DslTabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull LinearLayout linearLayout1, @NonNull TextView textView3,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull Button btnCreateVideo, @NonNull Button btnCreateVlog,
      @NonNull DslTabLayout dslTabLayout, @NonNull ViewPager2 fragmentContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvCreateCharacter,
      @NonNull TextView tvImage2video, @NonNull TextView tvText2video) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.linearLayout1 = linearLayout1;
    this.textView3 = textView3;
    this.relativeLayout = relativeLayout;
    this.linearLayout2 = linearLayout2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.btnCreateVideo = btnCreateVideo;
    this.btnCreateVlog = btnCreateVlog;
    this.dslTabLayout = dslTabLayout;
    this.fragmentContainer = fragmentContainer;
    this.refreshLayout = refreshLayout;
    this.tvCreateCharacter = tvCreateCharacter;
    this.tvImage2video = tvImage2video;
    this.tvText2video = tvText2video;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used only for layout parameters. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.layoutTabsCoordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsCoordinatorBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out of this labeled block with id still holding the id just
    // searched. The code after the block turns that id into the error message, and the remaining
    // lookups never run.
    missingId: {
      id = ViewIds.appBarId;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.textView1Id;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.textView2Id;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.tabLayoutId;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.viewPagerId;
      // Besides the generic return of findChildViewById there is an explicit cast. Either way, a
      // non-ViewPager2 view under this id throws ClassCastException instead of reaching the null
      // check.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.linearLayout1Id;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ViewIds.textView3Id;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.relativeLayoutId;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.linearLayout2Id;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ViewIds.textView4Id;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.textView5Id;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.textView6Id;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The lookups from here on come after the first twelve, so one of these is reported missing
      // only when all of those were present.
      id = ViewIds.btnCreateVideo;
      Button btnCreateVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateVideo == null) {
        break missingId;
      }
      id = ViewIds.btnCreateVlog;
      Button btnCreateVlog = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateVlog == null) {
        break missingId;
      }
      id = ViewIds.dslTabLayout;
      DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dslTabLayout == null) {
        break missingId;
      }
      id = ViewIds.fragmentContainer;
      ViewPager2 fragmentContainer = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = ViewIds.tvCreateCharacter;
      TextView tvCreateCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateCharacter == null) {
        break missingId;
      }
      id = ViewIds.tvImage2video;
      TextView tvImage2video = ViewBindings.findChildViewById(rootView, id);
      if (tvImage2video == null) {
        break missingId;
      }
      id = ViewIds.tvText2video;
      TextView tvText2video = ViewBindings.findChildViewById(rootView, id);
      if (tvText2video == null) {
        break missingId;
      }
      // Reached only when all twenty lookups succeed. The root is cast to CoordinatorLayout last,
      // so a root of another type throws ClassCastException only after every child was found.
      return new TabsCoordinatorBinding((CoordinatorLayout) rootView, appBar, textView1, textView2,
          tabLayout, viewPager, linearLayout1, textView3, relativeLayout, linearLayout2, textView4,
          textView5, textView6, btnCreateVideo, btnCreateVlog, dslTabLayout, fragmentContainer,
          refreshLayout, tvCreateCharacter, tvImage2video, tvText2video);
    }
    // Example: if ViewIds.refreshLayout is absent, id equals ViewIds.refreshLayout at this point,
    // so the message carries its package:type/entry name, and tvCreateCharacter, tvImage2video and
    // tvText2video are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
