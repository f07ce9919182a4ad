/*
 * Gives typed access to the ten views of layout activity_video_play that the app reads. inflate
 * creates the layout and hands its root to bind. bind looks up each id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. bind also casts the root to
 * ConstraintLayout, and getRoot returns that same view.
 */
package com.ellerix.main.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ellerix.main.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Views of layout/activity_video_play that the app's code reads, found by id.
 */
public final class ActivityVideoPlayBinding implements ViewBinding {
  /**
   * The root view, private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llPuase;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llMakeSample;

  @NonNull
  public final TextView btnMakeSample;

  /**
   * Takes the views as given and checks none of them; bind is the path that verifies each id
   * before calling it.
   */
  public ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView playerView, @NonNull ImageView coverImage, @NonNull ImageView ivPlay, @NonNull LinearLayout llPuase, @NonNull SeekBar seekBar, @NonNull TextView tvCurrent, @NonNull TextView tvDuration, @NonNull ImageView ivShare, @NonNull LinearLayout llMakeSample, @NonNull TextView btnMakeSample) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.coverImage = coverImage;
    this.ivPlay = ivPlay;
    this.llPuase = llPuase;
    this.seekBar = seekBar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.ivShare = ivShare;
    this.llMakeSample = llMakeSample;
    this.btnMakeSample = btnMakeSample;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout params, while the addView below is
    // the only place the root is attached.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the single error path; only the
    // return inside it leaves on success.
    missingId: {
      id = R.id.playerView;
      // Searches the views below rootView for this id; null means the layout has no such view.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llPuase;
      LinearLayout llPuase = ViewBindings.findChildViewById(rootView, id);
      if (llPuase == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llMakeSample;
      LinearLayout llMakeSample = ViewBindings.findChildViewById(rootView, id);
      if (llMakeSample == null) {
        break missingId;
      }

      id = R.id.btnMakeSample;
      TextView btnMakeSample = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeSample == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast fails if the layout's root is not a
      // ConstraintLayout.
      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, playerView, coverImage, ivPlay, llPuase, seekBar, tvCurrent, tvDuration, ivShare, llMakeSample, btnMakeSample);
    }
    // Turns the numeric id into its resource name for the message, for example one ending in
    // id/playerView when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
