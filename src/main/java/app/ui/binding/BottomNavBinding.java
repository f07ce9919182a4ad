/*
 * Wraps an inflated bottom-navigation layout whose root is a ConstraintLayout and gives typed,
 * final references to its required children. Either inflate overload inflates the layout and hands
 * the root to bind. bind can also be called on a view inflated elsewhere; it looks up each child
 * by id and either builds the binding or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class BottomNavBinding implements ViewBinding
{
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under ViewIds.swapButton.
   */
  @NonNull
  public final Button actionButton;

  /**
   * Holds the view found under ViewIds.navHostFragment.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * navView and bottomNav have the same type but are found under separate ids, ViewIds.navView and
   * ViewIds.bottomNav, so the layout must contain both.
   */
  @NonNull
  public final BottomNavigationView navView;
  @NonNull
  public final BottomNavigationView bottomNav;

  public BottomNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView navView,
      @NonNull Button swapButton, @NonNull FragmentContainerView navHostFragment,
      @NonNull BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.navView = navView;
    this.actionButton = swapButton;
    this.fragmentContainer = navHostFragment;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = ViewIds.navView;
      // The generic result is cast to the local's type, so a child with the right id but a
      // different class throws ClassCastException instead of giving null.
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = ViewIds.swapButton;
      Button swapButton = ViewBindings.findChildViewById(rootView, id);
      if (swapButton == null) {
        break missingId;
      }

      id = ViewIds.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = ViewIds.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }
      return new BottomNavBinding((ConstraintLayout) rootView, navView, swapButton, navHostFragment
          , bottomNav);
    }
    // After a break, id still holds the id that failed. The lookup order decides which id is
    // named: with both swapButton and bottomNav absent, only swapButton is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent.
    // Attaching by hand keeps the inflated root as the view given to bind; true with a null parent
    // fails at addView.
    View root = inflater.inflate(LayoutIds.bottomNav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
