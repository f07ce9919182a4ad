package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.MarqueeTextView;

import android.widget.FrameLayout;
/**
 * Typed references to the views of the plan_wide layout, looked up once in bind rather than on
 * every use.
 */
public final class PlanWideBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final LinearLayoutCompat compatLayout;
    public final ConstraintLayout innerLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final MarqueeTextView marqueeTextView1;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final FrameLayout layoutItem;
    public final TextView tvDesc;
    public final TextView tvDiscount;
    public final TextView tvPrice;
    public final TextView tvTips;
    public final TextView tvTitle;

    /**
     * Stores the views exactly as given, with no null checks. Only instances built by bind are
     * sure to hold all nine children.
     */
    public PlanWideBinding(
        ConstraintLayout root,
        LinearLayoutCompat layout_max_period,
        ConstraintLayout content_layout,
        TextView description,
        TextView month,
        TextView origin_price,
        MarqueeTextView price,
        TextView unit,
        TextView price_tips,
        TextView tips,
        FrameLayout layoutItem,
        TextView tvDesc,
        TextView tvDiscount,
        TextView tvPrice,
        TextView tvTips,
        TextView tvTitle
    ) {
        this.root = root;
        this.compatLayout = layout_max_period;
        this.innerLayout = content_layout;
        this.textView1 = description;
        this.textView2 = month;
        this.textView3 = origin_price;
        this.marqueeTextView1 = price;
        this.textView4 = unit;
        this.textView5 = price_tips;
        this.textView6 = tips;
        this.layoutItem = layoutItem;
        this.tvDesc = tvDesc;
        this.tvDiscount = tvDiscount;
        this.tvPrice = tvPrice;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passing parent with attachToParent false lets the inflater build the root's layout params
     * from parent without adding the root. A true attachToParent requires a non-null parent.
     */
    public static @NonNull PlanWideBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.plan_wide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first child not found below rootView aborts the bind with an exception, so a partly
     * filled binding is never returned.
     */
    public static @NonNull PlanWideBinding bind(@NonNull View rootView) {
        // Reused for every lookup, so the failure path reports the id that was just searched.
        int id;

        id = ViewIds.layout_max_period;
        LinearLayoutCompat layout_max_period = ViewBindings.findChildViewById(rootView, id);
        if (layout_max_period == null) return missingView(rootView, id);

        id = ViewIds.content_layout;
        ConstraintLayout content_layout = ViewBindings.findChildViewById(rootView, id);
        if (content_layout == null) return missingView(rootView, id);

        id = ViewIds.month;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) return missingView(rootView, id);

        id = ViewIds.period;
        TextView month = ViewBindings.findChildViewById(rootView, id);
        if (month == null) return missingView(rootView, id);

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
        TextView tvDesc = ViewBindings.findChildViewById(rootView, ViewIds.tvDesc);
        if (tvDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ViewIds.tvDesc)));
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
        // rootView must itself be a ConstraintLayout. Any other root type fails this cast with a
        // ClassCastException.
        return new PlanWideBinding(
            (ConstraintLayout) rootView,
            layout_max_period,
            content_layout,
            description,
            month,
            origin_price,
            price,
            unit,
            price_tips,
            tips
        , layoutItem, tvDesc, tvDiscount, tvPrice, tvTips, tvTitle);
    }

    /**
     * Always throws. The binding return type only lets bind write "return missingView(...)". The
     * message carries the full resource name of the missing id.
     */
    private static @NonNull PlanWideBinding missingView(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw exception;
    }
}
