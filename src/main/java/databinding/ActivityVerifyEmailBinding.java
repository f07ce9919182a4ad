/*
 * Wraps activity_verify_email: the root ConstraintLayout with two ImageViews, an EditText and
 * three TextViews. inflate creates the tree from the layout and hands it to bind. bind finds the
 * six views by id in a fixed order and throws for the first one that is absent, so a returned
 * binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ellerix.main.R;

/**
 * Views of layout/activity_verify_email that the app's code reads, found by id.
 */
public final class ActivityVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ImageView ivProvider;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView btnSubmit;

  /**
   * No checks here; the fields are non-null only because bind found each view before calling.
   */
  public ActivityVerifyEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader, @NonNull TextView tvUsername, @NonNull ImageView ivProvider, @NonNull EditText etEmail, @NonNull TextView tvEmailTip, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvUsername = tvUsername;
    this.ivProvider = ivProvider;
    this.etEmail = etEmail;
    this.tvEmailTip = tvEmailTip;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned and not parent. When attachToParent
    // is true the caller must pass a non-null parent, or addView below throws.
    View root = inflater.inflate(R.layout.activity_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.ivProvider;
      ImageView ivProvider = ViewBindings.findChildViewById(rootView, id);
      if (ivProvider == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // Because etEmail is typed EditText, a view of another class under this id makes the
      // assignment throw ClassCastException rather than the missing-view error.
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailTip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityVerifyEmailBinding((ConstraintLayout) rootView, ivHeader, tvUsername, ivProvider, etEmail, tvEmailTip, btnSubmit);
    }
    // The numeric id is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
