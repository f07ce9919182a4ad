/*
 * Wraps content_buy_product_new, whose root is a LinearLayout, with two RecyclerViews, four
 * TextViews, a Banner, its CircleIndicator and a nested PlanCardBinding.
 * ActivityBuyProductNewBinding.bind builds one of these from its content view, and inflate can
 * build one on its own. bind finds the views in field order, binds the plan card from its own view
 * last, and either returns a full binding or throws naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ellerix.main.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Views of layout/content_buy_product_new that the app's code reads, found by id.
 */
public final class ContentBuyProductNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final RecyclerView rvSkus;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvPoinisRules;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final PlanCardBinding planCard;

  public ContentBuyProductNewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvBenefits, @NonNull RecyclerView rvSkus, @NonNull TextView tvCoins, @NonNull TextView tvRecharge, @NonNull TextView tvPoinisRules, @NonNull TextView tvTerms, @NonNull Banner banner, @NonNull CircleIndicator bannerIndicator, @NonNull PlanCardBinding planCard) {
    this.rootView = rootView;
    this.rvBenefits = rvBenefits;
    this.rvSkus = rvSkus;
    this.tvCoins = tvCoins;
    this.tvRecharge = tvRecharge;
    this.tvPoinisRules = tvPoinisRules;
    this.tvTerms = tvTerms;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.planCard = planCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBuyProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and the layout params of its XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBuyProductNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the new root is returned; with attachToParent true, parent must
    // be non-null for addView below.
    View root = inflater.inflate(R.layout.content_buy_product_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBuyProductNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up under rootView and breaks out on null; after the break,
    // id names the first view that was not found.
    missingId: {
      id = R.id.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.rvSkus;
      RecyclerView rvSkus = ViewBindings.findChildViewById(rootView, id);
      if (rvSkus == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvPoinisRules;
      TextView tvPoinisRules = ViewBindings.findChildViewById(rootView, id);
      if (tvPoinisRules == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.banner;
      // A view of another class under this id makes the assignment throw ClassCastException
      // instead of the missing-view error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerIndicator;
      CircleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.planCard;
      // The plan card is found as a plain View and only then bound, so its absence gives the
      // missing-view error here. An exception from PlanCardBinding.bind leaves this method
      // unchanged.
      View planCardView = ViewBindings.findChildViewById(rootView, id);
      if (planCardView == null) {
        break missingId;
      }
      PlanCardBinding planCard = PlanCardBinding.bind(planCardView);

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new ContentBuyProductNewBinding((LinearLayout) rootView, rvBenefits, rvSkus, tvCoins, tvRecharge, tvPoinisRules, tvTerms, banner, bannerIndicator, planCard);
    }
    // The numeric id becomes its resource name so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
