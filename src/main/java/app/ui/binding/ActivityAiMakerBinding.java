/*
 * Gathers typed references to the views of the activity_ai_maker layout, so callers reach each one
 * through a field instead of repeated lookups. Both inflate paths create the layout and pass its
 * root to bind. bind casts that root to ConstraintLayout, then searches each required child id in
 * a fixed order and stops at the first one missing with a NullPointerException that names it. Only
 * when every view is found does bind call the constructor, which stores the references unchanged.
 * The binding keeps no state beyond these final fields, so each instance belongs to one inflated
 * view tree.
 */
package app.ui.binding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.angcyo.tablayout.DslTabLayout;
import com.ellerix.main.R;
import com.ellerix.main.test.StrokeTextView;

/**
 * Views of layout/activity_ai_maker that the app's code reads, found by id.
 */
public final class ActivityAiMakerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it with the same view object it stores in
   * rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the very object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flTitleView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final StrokeTextView tvTitle;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final GLSurfaceView glSurface;

  @NonNull
  public final StrokeTextView subtitleView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LottieAnimationView lottieLoading1;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ImageView ivImageError;

  @NonNull
  public final ImageView ivImageSuccess;

  @NonNull
  public final LinearLayout llImageCount;

  @NonNull
  public final TextView imageCountText;

  @NonNull
  public final LinearLayout llR18;

  @NonNull
  public final TextView btnR18;

  @NonNull
  public final TextView r18Report;

  @NonNull
  public final LinearLayout llVideoFail;

  @NonNull
  public final TextView btnVideoTryit;

  @NonNull
  public final TextView btnVideoFailClose;

  @NonNull
  public final LinearLayout llI2v;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView voiceText;

  @NonNull
  public final ImageView ivVoiceFree;

  @NonNull
  public final ImageView ivVoiceCoin;

  @NonNull
  public final TextView tvVoiceApply;

  @NonNull
  public final DslTabLayout gifProgress;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final ViewPager2 fragmentContainer;

  /**
   * Like every field here, it is fixed at construction and stays valid only as long as the caller
   * keeps this view tree.
   */
  @NonNull
  public final TextView btnExport;
  /**
   * Its id comes from a separate id table, app.res.ViewIds, not R.id, and bind checks it with its
   * own throw instead of the shared one.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Stores each reference as given, with no null or type checks. bind is the path that guarantees
   * every argument was found, so a direct caller must supply real views itself. The argument order
   * must match the field order exactly: many neighbouring parameters share a type, such as
   * TextView, so a swapped pair would still compile.
   */
  public ActivityAiMakerBinding(@NonNull ConstraintLayout rootView,
          @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout flTitleView,
          @NonNull ImageView ivBack, @NonNull ImageView backButton, @NonNull StrokeTextView tvTitle,
          @NonNull TextView tvCoin, @NonNull TextView tvCoinCount, @NonNull FrameLayout contentView,
          @NonNull FrameLayout previewContainer, @NonNull GLSurfaceView glSurface,
          @NonNull StrokeTextView subtitleView,
          @NonNull TextView tvSubtitle, @NonNull ImageView ivPlay, @NonNull TextView btnPlay,
          @NonNull SeekBar seekBar, @NonNull TextView tvCurrentTime, @NonNull TextView tvTotalTime,
          @NonNull TextView currentTimeText, @NonNull TextView durationText,
          @NonNull ProgressBar progressBar, @NonNull LottieAnimationView lottieLoading1,
          @NonNull LinearLayout llLoading, @NonNull LinearLayout llFail, @NonNull TextView btnRetry,
          @NonNull ImageView ivImageError, @NonNull ImageView ivImageSuccess,
          @NonNull LinearLayout llImageCount, @NonNull TextView imageCountText,
          @NonNull LinearLayout llR18, @NonNull TextView btnR18, @NonNull TextView r18Report,
          @NonNull LinearLayout llVideoFail, @NonNull TextView btnVideoTryit,
          @NonNull TextView btnVideoFailClose, @NonNull LinearLayout llI2v,
          @NonNull LinearLayout llVoice, @NonNull TextView voiceText,
          @NonNull ImageView ivVoiceFree, @NonNull ImageView ivVoiceCoin,
          @NonNull TextView tvVoiceApply, @NonNull DslTabLayout gifProgress,
          @NonNull DslTabLayout tabLayout, @NonNull DslTabLayout dslTabLayout,
          @NonNull ViewPager2 fragmentContainer, @NonNull TextView btnExport,
          @NonNull TextView statusText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.flTitleView = flTitleView;
    this.ivBack = ivBack;
    this.backButton = backButton;
    this.tvTitle = tvTitle;
    this.tvCoin = tvCoin;
    this.tvCoinCount = tvCoinCount;
    this.contentView = contentView;
    this.previewContainer = previewContainer;
    this.glSurface = glSurface;
    this.subtitleView = subtitleView;
    this.tvSubtitle = tvSubtitle;
    this.ivPlay = ivPlay;
    this.btnPlay = btnPlay;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTotalTime = tvTotalTime;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.progressBar = progressBar;
    this.lottieLoading1 = lottieLoading1;
    this.llLoading = llLoading;
    this.llFail = llFail;
    this.btnRetry = btnRetry;
    this.ivImageError = ivImageError;
    this.ivImageSuccess = ivImageSuccess;
    this.llImageCount = llImageCount;
    this.imageCountText = imageCountText;
    this.llR18 = llR18;
    this.btnR18 = btnR18;
    this.r18Report = r18Report;
    this.llVideoFail = llVideoFail;
    this.btnVideoTryit = btnVideoTryit;
    this.btnVideoFailClose = btnVideoFailClose;
    this.llI2v = llI2v;
    this.llVoice = llVoice;
    this.voiceText = voiceText;
    this.ivVoiceFree = ivVoiceFree;
    this.ivVoiceCoin = ivVoiceCoin;
    this.tvVoiceApply = tvVoiceApply;
    this.gifProgress = gifProgress;
    this.tabLayout = tabLayout;
    this.dslTabLayout = dslTabLayout;
    this.fragmentContainer = fragmentContainer;
    this.btnExport = btnExport;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When built by bind this is the layout's outer ConstraintLayout, the view a caller attaches
    // to a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityAiMakerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes get no parent to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiMakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout root itself rather than
    // the parent. A given parent then only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_ai_maker, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent here throws
      // NullPointerException. The view is added before bind runs, so if bind then throws, the view
      // is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is itself a ConstraintLayout and whose descendants carry every required
   * id. It returns a complete binding or throws.
   */
  @NonNull
  public static ActivityAiMakerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still holds the id of the view that
    // came back null.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw below instead of
    // repeating the message code.
    missingId: {
      // The root cast comes before any child lookup, so a root of another type throws
      // ClassCastException before any id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.flTitleView;
      // findChildViewById searches within the root's children and their subtrees, not the root
      // itself, and returns null when the id is absent. Its generic result is cast at this
      // assignment, so a view of another class under the id throws ClassCastException rather than
      // the missing-view error.
      FrameLayout flTitleView = ViewBindings.findChildViewById(rootView, id);
      if (flTitleView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.backButton;
      // Looked up under its own id, apart from ivBack. Both are required, and either missing stops
      // bind.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The declared type, StrokeTextView, is enforced only by the cast at assignment. The lookup
      // itself matches by id alone.
      StrokeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinCount;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.glSurface;
      // The surface is only found and stored here. bind does nothing to its rendering setup, which
      // is left to the code that uses the binding.
      GLSurfaceView glSurface = ViewBindings.findChildViewById(rootView, id);
      if (glSurface == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      StrokeTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.currentTimeText;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.lottieLoading1;
      LottieAnimationView lottieLoading1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading1 == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // Lookups run in the same order as the constructor parameters. For example, if both llFail
      // and btnRetry are missing, the message names llFail, because it is searched first and the
      // break skips every later lookup.
      id = R.id.llFail;
      LinearLayout llFail = ViewBindings.findChildViewById(rootView, id);
      if (llFail == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ivImageError;
      ImageView ivImageError = ViewBindings.findChildViewById(rootView, id);
      if (ivImageError == null) {
        break missingId;
      }

      id = R.id.ivImageSuccess;
      ImageView ivImageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSuccess == null) {
        break missingId;
      }

      id = R.id.llImageCount;
      LinearLayout llImageCount = ViewBindings.findChildViewById(rootView, id);
      if (llImageCount == null) {
        break missingId;
      }

      id = R.id.imageCountText;
      TextView imageCountText = ViewBindings.findChildViewById(rootView, id);
      if (imageCountText == null) {
        break missingId;
      }

      id = R.id.llR18;
      LinearLayout llR18 = ViewBindings.findChildViewById(rootView, id);
      if (llR18 == null) {
        break missingId;
      }

      id = R.id.btnR18;
      TextView btnR18 = ViewBindings.findChildViewById(rootView, id);
      if (btnR18 == null) {
        break missingId;
      }

      id = R.id.r18Report;
      TextView r18Report = ViewBindings.findChildViewById(rootView, id);
      if (r18Report == null) {
        break missingId;
      }

      id = R.id.llVideoFail;
      LinearLayout llVideoFail = ViewBindings.findChildViewById(rootView, id);
      if (llVideoFail == null) {
        break missingId;
      }

      id = R.id.btnVideoTryit;
      TextView btnVideoTryit = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoTryit == null) {
        break missingId;
      }

      id = R.id.btnVideoFailClose;
      TextView btnVideoFailClose = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoFailClose == null) {
        break missingId;
      }

      id = R.id.llI2v;
      LinearLayout llI2v = ViewBindings.findChildViewById(rootView, id);
      if (llI2v == null) {
        break missingId;
      }

      id = R.id.llVoice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.voiceText;
      TextView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      id = R.id.ivVoiceFree;
      ImageView ivVoiceFree = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceFree == null) {
        break missingId;
      }

      id = R.id.ivVoiceCoin;
      ImageView ivVoiceCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCoin == null) {
        break missingId;
      }

      id = R.id.tvVoiceApply;
      TextView tvVoiceApply = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceApply == null) {
        break missingId;
      }

      id = R.id.gifProgress;
      // gifProgress, tabLayout and dslTabLayout share a type but are found under three separate
      // ids, and each must exist for bind to succeed.
      DslTabLayout gifProgress = ViewBindings.findChildViewById(rootView, id);
      if (gifProgress == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.dslTabLayout;
      DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dslTabLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      ViewPager2 fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.btnExport;
      // This is the last lookup that uses the shared break. If it fails, id still holds
      // btnExport's id for the message below.
      TextView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      // This lookup leaves id unchanged, so breaking to the shared throw would name btnExport. It
      // throws itself so the message names statusText's id.
      TextView statusText = ViewBindings.findChildViewById(rootView, app.res.ViewIds.statusText);
      if (statusText == null) {
          // The message is built the same way as the shared throw, from the resource name of
          // statusText's id.
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.statusText)));
      }
      // Passes the cast root twice, as rootView and as rootLayout. Every local here is non-null,
      // since each null case has already left the block.
      return new ActivityAiMakerBinding((ConstraintLayout) rootView, rootLayout, flTitleView,
              ivBack, backButton, tvTitle, tvCoin, tvCoinCount, contentView, previewContainer,
              glSurface, subtitleView, tvSubtitle, ivPlay, btnPlay, seekBar,
              tvCurrentTime, tvTotalTime, currentTimeText, durationText, progressBar,
              lottieLoading1, llLoading, llFail, btnRetry, ivImageError, ivImageSuccess,
              llImageCount, imageCountText, llR18, btnR18, r18Report, llVideoFail, btnVideoTryit,
              btnVideoFailClose, llI2v, llVoice, voiceText, ivVoiceFree, ivVoiceCoin, tvVoiceApply,
              gifProgress, tabLayout, dslTabLayout, fragmentContainer, btnExport, statusText);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName turns
    // it into a package:type/name string, or throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception type used here for a missing view, the same as in the
    // statusText branch, so callers see one exception type for any absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
