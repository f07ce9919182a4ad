/*
 * Wraps activity_main's root ConstraintLayout with its fragment host, bottom navigation bar and
 * the TextView cetest. inflate creates the tree and passes it to bind. bind resolves the three ids
 * in turn and either returns the binding or throws for the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ellerix.main.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of layout/activity_main that the app's code reads, found by id.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final TextView cetest;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView navHost, @NonNull BottomNavigationView bottomNav, @NonNull TextView cetest) {
    this.rootView = rootView;
    this.navHost = navHost;
    this.bottomNav = bottomNav;
    this.cetest = cetest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, so the result is
    // always the inflated root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup returned null, and id holds the id that failed.
    missingId: {
      id = R.id.navHost;
      FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.cetest;
      TextView cetest = ViewBindings.findChildViewById(rootView, id);
      if (cetest == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, navHost, bottomNav, cetest);
    }
    // For example, if bottomNav were absent, id is still R.id.bottomNav here and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
