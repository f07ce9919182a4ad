/*
 * Binds the video-player layout from LayoutIds.layoutVideoPlayer, exposing its RelativeLayout root
 * and four required children: two Buttons and two VideoViews. inflate builds the tree and calls
 * bind, which looks up each child in turn and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button videoButton;

  @NonNull
  public final VideoView videoView;
  /**
   * player is a second VideoView looked up under its own ViewIds entry, kept apart from videoView.
   */
  @NonNull
  public final VideoView player;
  @NonNull
  public final Button skipButton;

  public VideoPlayerBinding(@NonNull RelativeLayout root, @NonNull Button videoButton,
      @NonNull VideoView videoView,
      @NonNull VideoView player,
      @NonNull Button skipButton) {
    this.root = root;
    this.videoButton = videoButton;
    this.videoView = videoView;
    this.player = player;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RelativeLayout root is returned; attaching to parent, which
    // must then be non-null, happens just after.
    View root = inflater.inflate(LayoutIds.layoutVideoPlayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // With videoButton and videoView found but player absent, the break leaves id at
    // ViewIds.player and the thrown message names it; skipButton is never searched.
    missingId: {
      id = ViewIds.videoButton;
      Button videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = ViewIds.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = ViewIds.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }
      id = ViewIds.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }
      // Reached only after all four lookups succeed; the cast fails with ClassCastException if
      // rootView is not a RelativeLayout.
      return new VideoPlayerBinding((RelativeLayout) rootView, videoButton, videoView, player,
              skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
