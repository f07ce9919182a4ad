package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.MarqueeTextView;

import android.widget.FrameLayout;
/**
 * Typed references to the views of the plan_simple layout, looked up once in bind.
 */
public final class PlanSimpleBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ConstraintLayout innerLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final MarqueeTextView marqueeTextView1;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final FrameLayout layoutItem;
    public final TextView tvDiscount;
    public final TextView tvPrice;
    public final TextView tvSubtitle;
    public final TextView tvTips;
    public final TextView tvTitle;

    /**
     * Stores the views exactly as given, with no null checks. Only bind guarantees all seven
     * children are present.
     */
    public PlanSimpleBinding(
        ConstraintLayout root,
        ConstraintLayout content_layout,
        TextView title,
        TextView origin_price,
        MarqueeTextView price,
        TextView unit,
        TextView price_tips,
        TextView tips,
        FrameLayout layoutItem,
        TextView tvDiscount,
        TextView tvPrice,
        TextView tvSubtitle,
        TextView tvTips,
        TextView tvTitle
    ) {
        this.root = root;
        this.innerLayout = content_layout;
        this.textView1 = title;
        this.textView2 = origin_price;
        this.marqueeTextView1 = price;
        this.textView3 = unit;
        this.textView4 = price_tips;
        this.textView5 = tips;
        this.layoutItem = layoutItem;
        this.tvDiscount = tvDiscount;
        this.tvPrice = tvPrice;
        this.tvSubtitle = tvSubtitle;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The parent supplies layout params without the root being attached. A true attachToParent
     * requires a non-null parent.
     */
    public static @NonNull PlanSimpleBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.plan_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first child not found below rootView aborts with an exception, so a partly filled
     * binding is never returned.
     */
    public static @NonNull PlanSimpleBinding bind(@NonNull View rootView) {
        // Reused for every lookup, so the failure path reports the id that was just searched.
        int id;

        id = ViewIds.content_layout;
        ConstraintLayout content_layout = ViewBindings.findChildViewById(rootView, id);
        if (content_layout == null) return missingView(rootView, id);

        id = ViewIds.month;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) return missingView(rootView, id);

        id = ViewIds.origin_price;
        TextView origin_price = ViewBindings.findChildViewById(rootView, id);
        if (origin_price == null) return missingView(rootView, id);

        id = ViewIds.price;
        MarqueeTextView price = ViewBindings.findChildViewById(rootView, id);
        if (price == null) return missingView(rootView, id);

        id = ViewIds.unit;
        TextView unit = ViewBindings.findChildViewById(rootView, id);
        if (unit == null) return missingView(rootView, id);

        id = ViewIds.price_tips;
        TextView price_tips = ViewBindings.findChildViewById(rootView, id);
        if (price_tips == null) return missingView(rootView, id);

        id = ViewIds.tips;
        TextView tips = ViewBindings.findChildViewById(rootView, id);
        if (tips == null) return missingView(rootView, id);

        FrameLayout layoutItem = ViewBindings.findChildViewById(rootView, ViewIds.layoutItem);
        if (layoutItem == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ViewIds.layoutItem)));
        }
        TextView tvDiscount = ViewBindings.findChildViewById(rootView, ViewIds.tvDiscount);
        if (tvDiscount == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ViewIds.tvDiscount)));
        }
        TextView tvPrice = ViewBindings.findChildViewById(rootView, ViewIds.tvPrice);
        if (tvPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ViewIds.tvPrice)));
        }
        TextView tvSubtitle = ViewBindings.findChildViewById(rootView, ViewIds.tvSubtitle);
        if (tvSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ViewIds.tvSubtitle)));
        }
        TextView tvTips = ViewBindings.findChildViewById(rootView, ViewIds.tvTips);
        if (tvTips == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ViewIds.tvTips)));
        }
        TextView tvTitle = ViewBindings.findChildViewById(rootView, ViewIds.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ViewIds.tvTitle)));
        }
        // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
        return new PlanSimpleBinding(
            (ConstraintLayout) rootView,
            content_layout,
            title,
            origin_price,
            price,
            unit,
            price_tips,
            tips
        , layoutItem, tvDiscount, tvPrice, tvSubtitle, tvTips, tvTitle);
    }

    /**
     * Always throws. The binding return type only lets bind write "return missingView(...)".
     */
    private static @NonNull PlanSimpleBinding missingView(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw exception;
    }
}
