/*
 * Wraps activity_create_role: the root ConstraintLayout plus two RecyclerViews, an ImageView, a
 * LinearLayout and two TextViews found under it. inflate builds the tree from the layout and
 * passes it to bind. bind finds each view by id in declaration order and stops at the first one
 * that is absent, so a caller either gets every field set or an exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ellerix.main.R;

/**
 * Views of layout/activity_create_role that the app's code reads, found by id.
 */
public final class ActivityCreateRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final RecyclerView rvRole;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layScreen;

  @NonNull
  public final TextView tvScreen;

  /**
   * Stores the views as given; all null-safety comes from bind having found each one first.
   */
  public ActivityCreateRoleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvStart, @NonNull RecyclerView rvRole, @NonNull RecyclerView rvStyle, @NonNull ImageView ivBack, @NonNull LinearLayout layScreen, @NonNull TextView tvScreen) {
    this.rootView = rootView;
    this.tvStart = tvStart;
    this.rvRole = rvRole;
    this.rvStyle = rvStyle;
    this.ivBack = ivBack;
    this.layScreen = layScreen;
    this.tvScreen = tvScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root is not attached and the layout params of its XML root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_role, parent, false);
    // Adding after inflating keeps the return value the new root; when attachToParent is true,
    // parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateRoleBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still names the view that was not found, and the code after the block
    // reports it.
    missingId: {
      // Lookups search the views beneath rootView; this order decides which id is reported when
      // several are absent.
      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.rvRole;
      RecyclerView rvRole = ViewBindings.findChildViewById(rootView, id);
      if (rvRole == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layScreen;
      LinearLayout layScreen = ViewBindings.findChildViewById(rootView, id);
      if (layScreen == null) {
        break missingId;
      }

      id = R.id.tvScreen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityCreateRoleBinding((ConstraintLayout) rootView, tvStart, rvRole, rvStyle, ivBack, layScreen, tvScreen);
    }
    // The numeric id becomes its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
