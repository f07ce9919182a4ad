/*
 * Binds a layout with no required children, only a ConstraintLayout root. inflate inflates it and
 * delegates to bind, which just wraps the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class RootLayoutBinding implements ViewBinding
{
  @NonNull
  public final ConstraintLayout rootView;

  public RootLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootLayoutBinding bind(@NonNull View rootView) {
    // No child lookup runs here to reject a null argument, so the check is made explicitly before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another class throws ClassCastException.
    return new RootLayoutBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static RootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.rootLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
