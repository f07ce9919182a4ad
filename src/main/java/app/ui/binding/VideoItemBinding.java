/*
 * Binds the video item layout: a ConstraintLayout root plus a LinearLayout container, two text
 * views, a FrameLayout and a RoundedCornerVideoView. The single-argument inflate delegates with no
 * parent, and both overloads inflate LayoutIds.videoItemLayout and pass the root to bind. bind
 * resolves the five children in order and returns the binding only when all are found. Otherwise
 * it throws, naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.RoundedCornerVideoView;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RoundedCornerVideoView videoView;

  public VideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout videoContainer, @NonNull TextView titleText,
      @NonNull TextView durationText, @NonNull FrameLayout frameContainer,
      @NonNull RoundedCornerVideoView videoView) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.titleText = titleText;
    this.durationText = durationText;
    this.frameContainer = frameContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root rather than parent, which is
    // what bind expects.
    View root = inflater.inflate(LayoutIds.videoItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id still
    // holding the ID just tried.
    missingId: {
      id = ViewIds.videoContainer;
      LinearLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The view stored as titleText is found under ViewIds.subtitleText, so the layout must
      // contain that ID; a view carrying only ViewIds.titleText does not satisfy this check.
      id = ViewIds.subtitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ViewIds.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = ViewIds.videoView;
      RoundedCornerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoItemBinding((ConstraintLayout) rootView, videoContainer, titleText,
          durationText, frameContainer, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
