/*
 * Wraps fragment_dynamic_subtitle_fragment: the root ConstraintLayout, a plain View vvDisable and
 * three TextViews. inflate builds the tree and passes it to bind. bind resolves the four ids in
 * order and returns a binding only when all are found; otherwise it throws with the name of the
 * first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ellerix.main.R;

/**
 * Views of layout/fragment_dynamic_subtitle_fragment that the app's code reads, found by id.
 */
public final class FragmentDynamicSubtitleFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class under this id binds without a cast failure.
   */
  @NonNull
  public final View vvDisable;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final TextView tvDynamic;

  /**
   * Stores the views as given; their non-null state depends on bind having found each one.
   */
  public FragmentDynamicSubtitleFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View vvDisable, @NonNull TextView tvNormal, @NonNull TextView tvSplit, @NonNull TextView tvDynamic) {
    this.rootView = rootView;
    this.vvDisable = vvDisable;
    this.tvNormal = tvNormal;
    this.tvSplit = tvSplit;
    this.tvDynamic = tvDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicSubtitleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicSubtitleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.fragment_dynamic_subtitle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicSubtitleFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return, and id then holds the id whose lookup returned
    // null.
    missingId: {
      id = R.id.vvDisable;
      View vvDisable = ViewBindings.findChildViewById(rootView, id);
      if (vvDisable == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvSplit;
      TextView tvSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit == null) {
        break missingId;
      }

      id = R.id.tvDynamic;
      TextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentDynamicSubtitleFragmentBinding((ConstraintLayout) rootView, vvDisable, tvNormal, tvSplit, tvDynamic);
    }
    // For example, if tvSplit were absent, id is still R.id.tvSplit here and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
