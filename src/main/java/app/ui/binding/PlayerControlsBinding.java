/*
 * Holds direct references to the twelve required child views of the player-controls layout, plus
 * its LinearLayout root, so callers avoid repeated lookups. Both inflate overloads build the tree
 * from LayoutIds.layoutPlayerControls and pass it to bind. bind finds each child through its
 * ViewIds entry and either returns a filled binding or throws. bind can also be called on a tree
 * the caller inflated elsewhere, as long as its root is a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import res.LayoutIds;
import app.res.ViewIds;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerControlsBinding implements ViewBinding {
  /**
   * The very view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView21;

  /**
   * Stores the references without any check; bind is the path that ensures each is non-null, and
   * since several parameters share a type, a swapped argument there would still compile.
   */
  public PlayerControlsBinding(@NonNull LinearLayout root, @NonNull ImageView imageView4,
      @NonNull TextView textView19, @NonNull ImageView imageView1, @NonNull ImageView imageView5,
      @NonNull ConstraintLayout controlsLayout, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull ProgressBar progressBar,
      @NonNull TextView textView20, @NonNull PlayerView playerView, @NonNull SeekBar seekBar,
      @NonNull TextView textView21) {
    this.root = root;
    this.imageView4 = imageView4;
    this.textView19 = textView19;
    this.imageView1 = imageView1;
    this.imageView5 = imageView5;
    this.controlsLayout = controlsLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.progressBar = progressBar;
    this.textView20 = textView20;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add getRoot() to a container.
   */
  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root rather than parent; a
    // non-null parent still lends its layout parameters. Attachment happens separately just below.
    View root = inflater.inflate(LayoutIds.layoutPlayerControls, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block to the throw below; id always holds the
    // identifier last looked up, which is the one that came back null.
    missingId: {
      id = ViewIds.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // Lookups run in a fixed order: if imageView4 is found but textView19 is not, the break
      // leaves id at ViewIds.textView19, the message names that view, and later views are never
      // checked.
      id = ViewIds.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = ViewIds.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = ViewIds.controlsLayout;
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = ViewIds.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = ViewIds.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = ViewIds.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new PlayerControlsBinding((LinearLayout) rootView, imageView4, textView19, imageView1,
          imageView5, controlsLayout, linearLayout1, linearLayout2, progressBar, textView20,
          playerView, seekBar, textView21);
    }
    // Resolves the numeric ID to its resource name for a readable message; an ID unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
