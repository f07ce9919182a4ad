/*
 * Binds a list item layout that holds a media PlayerView, two CheckBoxes, two title texts, a start
 * label and a details row. Inflation goes through inflate, which can attach the root to a parent,
 * and then through bind. bind checks each required child by ID in order and returns a populated
 * instance only when all are found; otherwise it throws, naming the first missing ID. getRoot
 * exposes the ConstraintLayout root for adapters or containers that need the view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class PlayerItemBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final CheckBox checkBox;

  @NonNull public final LinearLayout detailsLayout;

  /**
   * This comes from the ExoPlayer UI library. Binding it here only stores the reference; attaching
   * a player is left to the caller.
   */
  @NonNull public final PlayerView playerView;

  @NonNull public final TextView subtitleView;

  @NonNull public final TextView titleView;
  /**
   * This is a second CheckBox, separate from checkBox, resolved from the cbAgree ID. The layout
   * must contain both.
   */
  @NonNull public final CheckBox cbAgree;
  @NonNull public final TextView tvStart;

  /**
   * The arguments are positional, and two pairs share a type, CheckBox and TextView. Swapping
   * checkBox with cbAgree, or titleView with subtitleView, compiles without error.
   */
  public PlayerItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull LinearLayout detailsLayout, @NonNull PlayerView playerView,
      @NonNull CheckBox cbAgree, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailsLayout = detailsLayout;
    this.playerView = playerView;
    this.cbAgree = cbAgree;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied. The caller should give it
    // layout params when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When used in a list adapter, passing the parent with attachToParent false gives the item
    // layout params without adding it. The adapter then attaches the view itself.
    View root = inflater.inflate(LayoutIds.player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each break carries the ID that just failed out of this block. For example, if player_view is
    // absent, the four earlier views are found but the error names player_view, and cbAgree and
    // tvStart are never looked up.
    missingId: {
      id = ViewIds.player_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.player_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.player_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // The variable type forces the view under player_view to be a PlayerView or a subclass of
      // it; any other view type throws ClassCastException on assignment.
      id = ViewIds.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = ViewIds.cbAgree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }
      id = ViewIds.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }
      // The cast needs a ConstraintLayout at the root of the layout, otherwise it throws here
      // after every child lookup has passed.
      return new PlayerItemBinding((ConstraintLayout) rootView, checkBox, titleView, subtitleView,
          detailsLayout, playerView, cbAgree, tvStart);
    }
    // The numeric ID is resolved to its resource name only on this failure path, so a successful
    // bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
