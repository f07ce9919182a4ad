/*
 * Wraps a layout whose only required child is a LottieAnimationView and exposes it together with
 * the ConstraintLayout root. Either inflate overload builds the layout from
 * LayoutIds.lottieItemLayout and passes its root to bind, which returns the binding or throws when
 * the child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  public LottieItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the root itself rather than parent.
    View root = inflater.inflate(LayoutIds.lottieItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieItemBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    // The break skips the constructor call, so the throw below runs only when lottieView was not
    // found.
    missingId: {
      id = ViewIds.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      return new LottieItemBinding((ConstraintLayout) rootView, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
