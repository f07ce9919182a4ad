/*
 * Binds the card's container and its four text views to typed fields. inflate builds the view tree
 * and passes the root to bind. bind checks the ids in the order layout, planName, price, rate,
 * tip, and either returns the binding or throws a NullPointerException naming the first one
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ellerix.main.R;

/**
 * Views of layout/plan_card that the app's code reads, found by id.
 */
public final class PlanCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The LinearLayout found under the root by R.id.layout. getRoot returns rootView instead.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView tip;

  public PlanCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull TextView planName, @NonNull TextView price, @NonNull TextView rate, @NonNull TextView tip) {
    this.rootView = rootView;
    this.layout = layout;
    this.planName = planName;
    this.price = price;
    this.rate = rate;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so the returned root is
    // the card rather than parent.
    View root = inflater.inflate(R.layout.plan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so the code after the block can report whichever view was
    // missing. For example, a card that has layout and planName but lacks price ends with id equal
    // to R.id.price.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new PlanCardBinding((LinearLayout) rootView, layout, planName, price, rate, tip);
    }
    // The message holds the resource name rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
