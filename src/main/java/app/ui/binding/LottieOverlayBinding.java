/*
 * Binds the layout named by LayoutIds.lottieOverlayLayout to its ConstraintLayout root and seven
 * views below it. inflate creates the tree and passes it to bind. bind finds each child by id in
 * field order and constructs the binding, or throws a NullPointerException naming the first id it
 * cannot find. The root is held twice, as rootView and as lottieOverlayLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  /**
   * The same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout lottieOverlayLayout;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ImageView imageView12;

  public LottieOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageView imageView10, @NonNull ImageView imageView11,
      @NonNull ConstraintLayout lottieOverlayLayout,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView9,
      @NonNull ImageView imageView12) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.lottieOverlayLayout = lottieOverlayLayout;
    this.lottieAnimationView = lottieAnimationView;
    this.textView9 = textView9;
    this.imageView12 = imageView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the layout's own root comes back. If attachToParent is
   * true, parent must be non-null for the addView call.
   */
  @NonNull
  public static LottieOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.lottieOverlayLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieOverlayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Leaving this block by break carries the id of the missing view to the throw below. For
    // example, a tree lacking imageView10 breaks just after id is set to ViewIds.imageView10.
    missingId: {
      id = ViewIds.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = ViewIds.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = ViewIds.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = ViewIds.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, because findChildViewById searches only views
      // beneath rootView and would never return rootView itself. A root of another type fails here
      // with ClassCastException, before the remaining lookups run.
      ConstraintLayout lottieOverlayLayout = (ConstraintLayout) rootView;

      id = ViewIds.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = ViewIds.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ViewIds.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      return new LottieOverlayBinding((ConstraintLayout) rootView, imageView8, imageView9,
          imageView10, imageView11, lottieOverlayLayout, lottieAnimationView, textView9,
          imageView12);
    }
    // Turns the integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
