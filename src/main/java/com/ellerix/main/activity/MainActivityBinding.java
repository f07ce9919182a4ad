/*
 * Gives typed access to the sixteen views of layout main_activity that the app reads: a back
 * button, a VideoView, a subscribe row, and texts for coins, submit, renewal and policies. inflate
 * creates the layout and passes its root to bind. bind looks up every id in a fixed order and
 * returns a binding only when each one is found; otherwise it throws with the name of the first
 * missing id. bind casts the root to ConstraintLayout, and getRoot hands back that same view.
 */
package com.ellerix.main.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ellerix.main.R;

/**
 * Views of layout/main_activity that the app's code reads, found by id.
 */
public final class MainActivityBinding implements ViewBinding {
  /**
   * The root view, private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final TextView tvSubscribeText;

  @NonNull
  public final TextView tvCoinText;

  @NonNull
  public final TextView tvCoinBtn;

  @NonNull
  public final TextView tvSubmitBtn;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvPoinisRules;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelRenewal;

  @NonNull
  public final TextView tvAutoRenewal;

  @NonNull
  public final TextView tvEula;

  @NonNull
  public final TextView tvPrivacyPolicy;

  /**
   * Stores the root and the sixteen views without checking them; callers that go through bind get
   * each one verified first.
   */
  public MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack, @NonNull VideoView videoView, @NonNull LinearLayout llSubscribe, @NonNull TextView tvSubscribeText, @NonNull TextView tvCoinText, @NonNull TextView tvCoinBtn, @NonNull TextView tvSubmitBtn, @NonNull TextView tvCoinCount, @NonNull TextView tvPoinisRules, @NonNull TextView tvSubmit, @NonNull TextView tvSubmitText, @NonNull TextView tvCancel, @NonNull TextView tvCancelRenewal, @NonNull TextView tvAutoRenewal, @NonNull TextView tvEula, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.videoView = videoView;
    this.llSubscribe = llSubscribe;
    this.tvSubscribeText = tvSubscribeText;
    this.tvCoinText = tvCoinText;
    this.tvCoinBtn = tvCoinBtn;
    this.tvSubmitBtn = tvSubmitBtn;
    this.tvCoinCount = tvCoinCount;
    this.tvPoinisRules = tvPoinisRules;
    this.tvSubmit = tvSubmit;
    this.tvSubmitText = tvSubmitText;
    this.tvCancel = tvCancel;
    this.tvCancelRenewal = tvCancelRenewal;
    this.tvAutoRenewal = tvAutoRenewal;
    this.tvEula = tvEula;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params from XML have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the error path knows which id failed.
    int id;
    // A failed lookup breaks out of this block. Because the block ends in a return, the code after
    // it runs only after a break.
    missingId: {
      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.videoView;
      // A platform VideoView, found like the other views; its type must match the layout's element
      // or the assignment fails.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.llSubscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.tvSubscribeText;
      TextView tvSubscribeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeText == null) {
        break missingId;
      }

      id = R.id.tvCoinText;
      TextView tvCoinText = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinText == null) {
        break missingId;
      }

      // The layout id here is tv_coin_btn in snake case, unlike the camelCase field it fills.
      id = R.id.tv_coin_btn;
      TextView tvCoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBtn == null) {
        break missingId;
      }

      // Likewise bound from the snake_case id tv_submit_btn.
      id = R.id.tv_submit_btn;
      TextView tvSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitBtn == null) {
        break missingId;
      }

      id = R.id.tvCoinCount;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tvPoinisRules;
      TextView tvPoinisRules = ViewBindings.findChildViewById(rootView, id);
      if (tvPoinisRules == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvSubmitText;
      TextView tvSubmitText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCancelRenewal;
      TextView tvCancelRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRenewal == null) {
        break missingId;
      }

      id = R.id.tvAutoRenewal;
      TextView tvAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenewal == null) {
        break missingId;
      }

      id = R.id.tvEula;
      TextView tvEula = ViewBindings.findChildViewById(rootView, id);
      if (tvEula == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view; the cast fails if the root is not a
      // ConstraintLayout.
      return new MainActivityBinding((ConstraintLayout) rootView, btnBack, videoView, llSubscribe, tvSubscribeText, tvCoinText, tvCoinBtn, tvSubmitBtn, tvCoinCount, tvPoinisRules, tvSubmit, tvSubmitText, tvCancel, tvCancelRenewal, tvAutoRenewal, tvEula, tvPrivacyPolicy);
    }
    // Resolves the numeric id to its resource name, for example one ending in id/tvEula, so the
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
