/*
 * Binds a LinearLayout root to a CircleProgressView and two TextViews. inflate builds the tree
 * from a layout resource, and bind finds the three children in order. It returns a binding only if
 * all of them exist and throws otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerix.main.view.CircleProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIdsA;
import app.res.ViewIds;

public final class VoiceProgressDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final TextView statusText;
  @NonNull
  public final TextView tvCancel;

  /**
   * Stores the views as given; bind is what checks that they exist.
   */
  public VoiceProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressView circleProgress, @NonNull TextView statusText,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.statusText = statusText;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceProgressDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A failed lookup breaks with id set to that view's id. For example, a missing statusText
    // reports statusText, and tvCancel is not searched.
    missingId: {
      id = ViewIds.circleProgress;
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      // Unlike the ConstraintLayout bindings, the root is cast to LinearLayout, so a tree with
      // another root class throws ClassCastException.
      return new VoiceProgressDialogBinding((LinearLayout) rootView, circleProgress, statusText,
              tvCancel);
    }
    // Turns the id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VoiceProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false. The parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(ResourceIdsA.circleProgressLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
