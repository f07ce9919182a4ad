package ya;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ellerix.main.R;

import android.widget.Button;
/**
 * Views of layout/fragment_create_story that the app's code reads, found by id.
 */
public final class FragmentCreateStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvSlash;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView btnInfo;

  @NonNull
  public final TextView btnTip;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnPaste;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnRegenerate;

  @NonNull
  public final TextView btnToVideo;
  @NonNull
  public final Button generateButton;
  @NonNull
  public final TextView storyEditText;

  public FragmentCreateStoryBinding(@NonNull ConstraintLayout rootView,
          @NonNull TextView tvLanguage, @NonNull TextView tvSlash, @NonNull TextView tvStyle,
          @NonNull TextView btnInfo, @NonNull TextView btnTip, @NonNull LinearLayout layoutEdit,
          @NonNull EditText etText, @NonNull TextView tvCountLabel, @NonNull TextView tvCount,
          @NonNull TextView btnClear, @NonNull TextView btnPaste, @NonNull TextView btnSubmit,
          @NonNull ProgressBar loadingView, @NonNull LinearLayout layoutResult,
          @NonNull LinearLayout layoutActions, @NonNull TextView btnCopy,
          @NonNull TextView btnRegenerate, @NonNull TextView btnToVideo,
          @NonNull Button generateButton, @NonNull TextView storyEditText) {
    this.rootView = rootView;
    this.tvLanguage = tvLanguage;
    this.tvSlash = tvSlash;
    this.tvStyle = tvStyle;
    this.btnInfo = btnInfo;
    this.btnTip = btnTip;
    this.layoutEdit = layoutEdit;
    this.etText = etText;
    this.tvCountLabel = tvCountLabel;
    this.tvCount = tvCount;
    this.btnClear = btnClear;
    this.btnPaste = btnPaste;
    this.btnSubmit = btnSubmit;
    this.loadingView = loadingView;
    this.layoutResult = layoutResult;
    this.layoutActions = layoutActions;
    this.btnCopy = btnCopy;
    this.btnRegenerate = btnRegenerate;
    this.btnToVideo = btnToVideo;
    this.generateButton = generateButton;
    this.storyEditText = storyEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvSlash;
      TextView tvSlash = ViewBindings.findChildViewById(rootView, id);
      if (tvSlash == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.btnInfo;
      TextView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnTip;
      TextView btnTip = ViewBindings.findChildViewById(rootView, id);
      if (btnTip == null) {
        break missingId;
      }

      id = R.id.layoutEdit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tvCountLabel;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.btnClear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnPaste;
      TextView btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnRegenerate;
      TextView btnRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnRegenerate == null) {
        break missingId;
      }

      id = R.id.btnToVideo;
      TextView btnToVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnToVideo == null) {
        break missingId;
      }

      Button generateButton = ViewBindings.findChildViewById(rootView, app.res.ViewIds.generateButton);
      if (generateButton == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.generateButton)));
      }
      TextView storyEditText = ViewBindings.findChildViewById(rootView, app.res.ViewIds.storyEditText);
      if (storyEditText == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.storyEditText)));
      }
      return new FragmentCreateStoryBinding((ConstraintLayout) rootView, tvLanguage, tvSlash,
              tvStyle, btnInfo, btnTip, layoutEdit, etText, tvCountLabel, tvCount, btnClear,
              btnPaste, btnSubmit, loadingView, layoutResult, layoutActions, btnCopy, btnRegenerate,
              btnToVideo, generateButton, storyEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
