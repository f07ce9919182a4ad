/*
 * Binds the views of one inflated layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up each required child by id in a fixed order and either builds
 * the binding or throws, naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.angcyo.tablayout.DslTabLayout;
import com.ellerix.main.R;

/**
 * Views of layout/main_fragment_resource that the app's code reads, found by id.
 */
public final class MainFragmentResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final ViewPager2 fragmentContainer;

  public MainFragmentResourceBinding(@NonNull ConstraintLayout rootView, @NonNull DslTabLayout dslTabLayout, @NonNull ViewPager2 fragmentContainer) {
    this.rootView = rootView;
    this.dslTabLayout = dslTabLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it while still
    // returning the layout's own root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.main_fragment_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentResourceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just looked up, so a break leaves it naming the first missing view.
    // dslTabLayout is checked before fragmentContainer.
    missingId: {
      id = R.id.dslTabLayout;
      DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dslTabLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      ViewPager2 fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root view must itself be a ConstraintLayout, or this cast throws.
      return new MainFragmentResourceBinding((ConstraintLayout) rootView, dslTabLayout, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
