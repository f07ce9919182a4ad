/*
 * Holds the root ConstraintLayout of activity_buy_product_new together with five TextViews and the
 * content view, which is wrapped as its own ContentBuyProductNewBinding. Callers get an instance
 * from inflate, which builds the view tree and hands it to bind, or call bind directly on a tree
 * they already have. bind looks each id up once, in a fixed order, and either returns a full
 * binding or throws naming the first id that was not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ellerix.main.R;

/**
 * Views of layout/activity_buy_product_new that the app's code reads, found by id.
 */
public final class ActivityBuyProductNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentBuyProductNewBinding content;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView btnUserAgreement;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnAutoRenew;

  @NonNull
  public final TextView tvCancelRenewal;

  /**
   * The constructor checks nothing; its fields are non-null only because bind found every view
   * before calling it.
   */
  public ActivityBuyProductNewBinding(@NonNull ConstraintLayout rootView, @NonNull ContentBuyProductNewBinding content, @NonNull TextView tvSubmit, @NonNull TextView btnUserAgreement, @NonNull TextView btnPrivacy, @NonNull TextView btnAutoRenew, @NonNull TextView tvCancelRenewal) {
    this.rootView = rootView;
    this.content = content;
    this.tvSubmit = tvSubmit;
    this.btnUserAgreement = btnUserAgreement;
    this.btnPrivacy = btnPrivacy;
    this.btnAutoRenew = btnAutoRenew;
    this.tvCancelRenewal = tvCancelRenewal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and the layout params of its XML root are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyProductNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root rather than parent; parent is
    // still used to build layout params. Attaching is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_buy_product_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyProductNewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path with id still holding the
    // id that was being looked up.
    missingId: {
      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The content view is bound as its own binding before the outer TextViews are looked up, and
      // an exception from ContentBuyProductNewBinding.bind leaves this method unchanged.
      ContentBuyProductNewBinding content = ContentBuyProductNewBinding.bind(contentView);

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.btnUserAgreement;
      TextView btnUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAgreement == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnAutoRenew;
      TextView btnAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoRenew == null) {
        break missingId;
      }

      id = R.id.tvCancelRenewal;
      TextView tvCancelRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRenewal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout.
      return new ActivityBuyProductNewBinding((ConstraintLayout) rootView, content, tvSubmit, btnUserAgreement, btnPrivacy, btnAutoRenew, tvCancelRenewal);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
