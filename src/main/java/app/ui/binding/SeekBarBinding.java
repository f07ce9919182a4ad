/*
 * Binds a ConstraintLayout-rooted row holding a text view and a SeekBar. inflate builds it from
 * LayoutIds.layoutSeekBar and passes it to bind. bind looks up the text view first, then the
 * SeekBar, and throws naming the first id it fails to find. The container field is the root
 * itself, not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeekBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SeekBar seekBar;

  public SeekBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull ConstraintLayout container, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.textView = textView;
    this.container = container;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.layoutSeekBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarBinding bind(@NonNull View rootView) {
    int id;
    // A failed check leaves id at the value just searched. Example: if ViewIds.seekBarTextId is
    // found but ViewIds.seekBarId is not, the message names ViewIds.seekBarId.
    missingId: {
      id = ViewIds.seekBarTextId;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast runs before the SeekBar lookup, so a root of the wrong class throws
      // ClassCastException even when the SeekBar is missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.seekBarId;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed.
      return new SeekBarBinding((ConstraintLayout) rootView, textView, container, seekBar);
    }
    // Turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
