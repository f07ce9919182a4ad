/*
 * Binds a ConstraintLayout-rooted screen made of tab strips, view pagers, Lottie animation views,
 * image views and text views, and exposes each as a final field. inflate builds the tree from
 * LayoutIds.layoutLottieTab and passes it to bind, the one place where children are resolved. bind
 * checks twenty-two child ids in a fixed order. It either returns a binding whose fields are all
 * non-null or throws, naming the first id it could not find. The constructor only stores
 * references, so its arguments are checked only on the bind path.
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.angcyo.tablayout.DslTabLayout;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * tabLayout and dslTabLayout come from different ids (ViewIds.tabLayoutId and
   * ViewIds.dslTabLayout), so the layout must contain both. The same holds for viewPager and
   * fragmentContainer.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LottieAnimationView lottieView1;

  @NonNull
  public final LottieAnimationView lottieView2;

  /**
   * A nested ConstraintLayout found by its own id, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Typed as plain View, so a view of any class under ViewIds.viewId passes the check in bind.
   */
  @NonNull
  public final View view;
  @NonNull
  public final DslTabLayout dslTabLayout;
  @NonNull
  public final ViewPager2 fragmentContainer;
  @NonNull
  public final ImageView ivCoin1;
  @NonNull
  public final ImageView ivCreateList;
  @NonNull
  public final ImageView ivCreateStatus;
  @NonNull
  public final ImageView ivGift;
  @NonNull
  public final TextView tvCoin;
  @NonNull
  public final TextView tvShare;
  @NonNull
  public final View viewCreateBg;

  /**
   * Assigns the given references without checking them. Nulls passed here would stay in the
   * fields, unlike on the bind path.
   */
  public LottieTabBinding(@NonNull ConstraintLayout rootView, @NonNull DslTabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull LottieAnimationView lottieView1, @NonNull LottieAnimationView lottieView2,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull View view,
      @NonNull DslTabLayout dslTabLayout, @NonNull ViewPager2 fragmentContainer,
      @NonNull ImageView ivCoin1, @NonNull ImageView ivCreateList,
      @NonNull ImageView ivCreateStatus, @NonNull ImageView ivGift, @NonNull TextView tvCoin,
      @NonNull TextView tvShare, @NonNull View viewCreateBg) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.lottieView1 = lottieView1;
    this.lottieView2 = lottieView2;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.view = view;
    this.dslTabLayout = dslTabLayout;
    this.fragmentContainer = fragmentContainer;
    this.ivCoin1 = ivCoin1;
    this.ivCreateList = ivCreateList;
    this.ivCreateStatus = ivCreateStatus;
    this.ivGift = ivGift;
    this.tvCoin = tvCoin;
    this.tvShare = tvShare;
    this.viewCreateBg = viewCreateBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent serves only for layout parameters. With attachToParent true
    // the view is added by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(LayoutIds.layoutLottieTab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieTabBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id holding the id just searched, so the
    // code after the block reports that id. The order of the checks decides which id is reported
    // when several are missing.
    missingId: {
      id = ViewIds.tabLayoutId;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.viewPagerId;
      // findChildViewById returns a generic type, so a view of the wrong class under this id
      // throws ClassCastException here rather than returning null.
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = ViewIds.imageView1Id;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.imageView2Id;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.imageView3Id;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.imageView4Id;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = ViewIds.lottieView1Id;
      LottieAnimationView lottieView1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView1 == null) {
        break missingId;
      }

      id = ViewIds.lottieView2Id;
      LottieAnimationView lottieView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieView2 == null) {
        break missingId;
      }

      id = ViewIds.constraintLayoutId;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.linearLayout3Id;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.textView8Id;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.textView9Id;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.viewId;
      // Any view class satisfies this lookup; only a missing id fails it.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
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
      id = ViewIds.ivCoin1;
      ImageView ivCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin1 == null) {
        break missingId;
      }
      id = ViewIds.ivCreateList;
      ImageView ivCreateList = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateList == null) {
        break missingId;
      }
      id = ViewIds.ivCreateStatus;
      ImageView ivCreateStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateStatus == null) {
        break missingId;
      }
      id = ViewIds.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }
      id = ViewIds.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }
      id = ViewIds.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }
      id = ViewIds.viewCreateBg;
      View viewCreateBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateBg == null) {
        break missingId;
      }
      // Reached only when all twenty-two lookups succeeded. The root is cast last, so a root that
      // is not a ConstraintLayout throws ClassCastException only after every child was found.
      return new LottieTabBinding((ConstraintLayout) rootView, tabLayout, viewPager, imageView1,
          imageView2, imageView3, imageView4, lottieView1, lottieView2, constraintLayout,
          linearLayout, textView1, textView2, view, dslTabLayout, fragmentContainer, ivCoin1,
          ivCreateList, ivCreateStatus, ivGift, tvCoin, tvShare, viewCreateBg);
    }
    // Example: if the ViewIds.ivGift view is absent, the block exits at that check with id equal
    // to ViewIds.ivGift. The message is built from that id's resource name, and tvCoin, tvShare
    // and viewCreateBg are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
