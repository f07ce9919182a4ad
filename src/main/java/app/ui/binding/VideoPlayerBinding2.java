/*
 * Binds the video player layout, exposing the root, a title, play and pause icons, a FrameLayout
 * and a RoundedCornerVideoView. Both inflate overloads build LayoutIds.videoPlayerLayout and hand
 * the root to bind. bind treats the root itself as playerLayout, then looks up the remaining five
 * children in order and throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.RoundedCornerVideoView;

public final class VideoPlayerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set by bind to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final TextView playerTitle;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RoundedCornerVideoView videoView;

  public VideoPlayerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout playerLayout, @NonNull TextView playerTitle,
      @NonNull ImageView playIcon, @NonNull ImageView pauseIcon,
      @NonNull FrameLayout frameContainer, @NonNull RoundedCornerVideoView videoView) {
    this.rootView = rootView;
    this.playerLayout = playerLayout;
    this.playerTitle = playerTitle;
    this.playIcon = playIcon;
    this.pauseIcon = pauseIcon;
    this.frameContainer = frameContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, which bind then uses. addView
    // attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.videoPlayerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding2 bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // playerLayout comes from casting the root rather than from a lookup, so it can never be
      // reported as missing. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any child lookup.
      ConstraintLayout playerLayout = (ConstraintLayout) rootView;

      // Each later null check breaks out of the block with id left at the failing ID; for example,
      // if only pauseIcon is absent, the exception names the pauseIcon resource.
      id = ViewIds.playerTitle;
      TextView playerTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerTitle == null) {
        break missingId;
      }

      id = ViewIds.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = ViewIds.pauseIcon;
      ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseIcon == null) {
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

      return new VideoPlayerBinding2((ConstraintLayout) rootView, playerLayout, playerTitle,
          playIcon, pauseIcon, frameContainer, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
