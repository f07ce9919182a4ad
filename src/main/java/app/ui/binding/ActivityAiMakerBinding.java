package app.ui.binding;

import android.opengl.GLSurfaceView;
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
 * Views of layout/activity_ai_maker that the app's code reads, found by id.
 */
public final class ActivityAiMakerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final TextView btnExport;

  @NonNull
  public final GLSurfaceView glSurfaceView;

  @NonNull
  public final TextView tvVoiceApply;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView btnVideoTryit;

  @NonNull
  public final ImageView ivImageError;

  @NonNull
  public final TextView btnR18;

  @NonNull
  public final TextView r18Report;

  @NonNull
  public final LinearLayout llI2v;

  @NonNull
  public final TextView btnVideoFailClose;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvSubtitle;

  public ActivityAiMakerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull TextView btnPlay, @NonNull TextView btnExport, @NonNull GLSurfaceView glSurfaceView, @NonNull TextView tvVoiceApply, @NonNull TextView btnRetry, @NonNull TextView btnVideoTryit, @NonNull ImageView ivImageError, @NonNull TextView btnR18, @NonNull TextView r18Report, @NonNull LinearLayout llI2v, @NonNull TextView btnVideoFailClose, @NonNull TextView tvCoin, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.btnPlay = btnPlay;
    this.btnExport = btnExport;
    this.glSurfaceView = glSurfaceView;
    this.tvVoiceApply = tvVoiceApply;
    this.btnRetry = btnRetry;
    this.btnVideoTryit = btnVideoTryit;
    this.ivImageError = ivImageError;
    this.btnR18 = btnR18;
    this.r18Report = r18Report;
    this.llI2v = llI2v;
    this.btnVideoFailClose = btnVideoFailClose;
    this.tvCoin = tvCoin;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiMakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiMakerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      TextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnExport;
      TextView btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.glSurfaceView;
      GLSurfaceView glSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (glSurfaceView == null) {
        break missingId;
      }

      id = R.id.tvVoiceApply;
      TextView tvVoiceApply = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceApply == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnVideoTryit;
      TextView btnVideoTryit = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoTryit == null) {
        break missingId;
      }

      id = R.id.ivImageError;
      ImageView ivImageError = ViewBindings.findChildViewById(rootView, id);
      if (ivImageError == null) {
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

      id = R.id.llI2v;
      LinearLayout llI2v = ViewBindings.findChildViewById(rootView, id);
      if (llI2v == null) {
        break missingId;
      }

      id = R.id.btnVideoFailClose;
      TextView btnVideoFailClose = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoFailClose == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new ActivityAiMakerBinding((ConstraintLayout) rootView, ivBack, btnPlay, btnExport, glSurfaceView, tvVoiceApply, btnRetry, btnVideoTryit, ivImageError, btnR18, r18Report, llI2v, btnVideoFailClose, tvCoin, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
