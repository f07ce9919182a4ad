/*
 * Holds typed references to the root ConstraintLayout of one inflated layout and to seven of its
 * children: a radio group, three text views, a check box, a plain view and a list. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind looks up each child by
 * id in a fixed order and either returns a binding with every field filled or throws, naming the
 * first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ellerix.main.R;

/**
 * Views of layout/settings_binding3 that the app's code reads, found by id.
 */
public final class ScreenSizeFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which is the ViewBinding entry point for the
   * whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textSmall;

  @NonNull
  public final TextView textMedium;

  @NonNull
  public final TextView textLarge;

  @NonNull
  public final CheckBox toggle;

  /**
   * Typed as a plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View rgMask;

  @NonNull
  public final RecyclerView recyclerView;

  public ScreenSizeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup radioGroup, @NonNull TextView textSmall, @NonNull TextView textMedium, @NonNull TextView textLarge, @NonNull CheckBox toggle, @NonNull View rgMask, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.textSmall = textSmall;
    this.textMedium = textMedium;
    this.textLarge = textLarge;
    this.toggle = toggle;
    this.rgMask = rgMask;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSizeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSizeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind expects; the
    // parent only supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_binding3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSizeFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.radioGroup;
      // A view with this id that is not a RadioGroup throws ClassCastException at this assignment
      // instead of reaching the missing-view error.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textSmall;
      TextView textSmall = ViewBindings.findChildViewById(rootView, id);
      if (textSmall == null) {
        break missingId;
      }

      id = R.id.textMedium;
      TextView textMedium = ViewBindings.findChildViewById(rootView, id);
      if (textMedium == null) {
        break missingId;
      }

      id = R.id.textLarge;
      TextView textLarge = ViewBindings.findChildViewById(rootView, id);
      if (textLarge == null) {
        break missingId;
      }

      id = R.id.toggle;
      CheckBox toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.rgMask;
      View rgMask = ViewBindings.findChildViewById(rootView, id);
      if (rgMask == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a root of another type with
      // every child present throws ClassCastException.
      return new ScreenSizeFragmentBinding((ConstraintLayout) rootView, radioGroup, textSmall, textMedium, textLarge, toggle, rgMask, recyclerView);
    }
    // Example: if every view through textLarge is found but toggle is not, the block breaks with
    // id equal to R.id.toggle, and the message ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
