package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Typed references to the views of the plan_full layout. They are looked up once in bind, so
 * callers need no repeated findViewById calls.
 */
public final class PlanFullBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final LinearLayout linearLayout;
    public final LinearLayoutCompat compatLayout;
    public final ConstraintLayout innerLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final MarqueeTextView marqueeTextView1;
    public final MarqueeTextView marqueeTextView2;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final FrameLayout layoutItem;
    public final TextView tvDesc;
    public final TextView tvDiscount;
    public final TextView tvPrice;
    public final TextView tvRemark;
    public final TextView tvTips;
    public final TextView tvTitle;
    public final TextView tvUnitPrice;

    /**
     * Stores the views exactly as given, with no null checks. Only instances built by bind are
     * sure to hold all twelve children.
     */
    public PlanFullBinding(
        ConstraintLayout root,
        LinearLayout tag_container,
        LinearLayoutCompat layout_max_period,
        ConstraintLayout content_layout,
        TextView title,
        TextView description,
        TextView month,
        TextView period,
        MarqueeTextView price,
        MarqueeTextView price_unit,
        TextView unit,
        TextView price_tips,
        TextView tips,
        FrameLayout layoutItem,
        TextView tvDesc,
        TextView tvDiscount,
        TextView tvPrice,
        TextView tvRemark,
        TextView tvTips,
        TextView tvTitle,
        TextView tvUnitPrice
    ) {
        this.root = root;
        this.linearLayout = tag_container;
        this.compatLayout = layout_max_period;
        this.innerLayout = content_layout;
        this.textView1 = title;
        this.textView2 = description;
        this.textView3 = month;
        this.textView4 = period;
        this.marqueeTextView1 = price;
        this.marqueeTextView2 = price_unit;
        this.textView5 = unit;
        this.textView6 = price_tips;
        this.textView7 = tips;
        this.layoutItem = layoutItem;
        this.tvDesc = tvDesc;
        this.tvDiscount = tvDiscount;
        this.tvPrice = tvPrice;
        this.tvRemark = tvRemark;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvUnitPrice = tvUnitPrice;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passing parent with attachToParent false lets the inflater build the root's layout params
     * from parent without adding the root to it. Any add happens in the step below.
     */
    public static @NonNull PlanFullBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.plan_full, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, so such callers must pass a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child below rootView. The first child not found aborts the bind with
     * an exception, so a partly filled binding is never returned.
     */
    public static @NonNull PlanFullBinding bind(@NonNull View rootView) {
        // Reused for every lookup, so the failure path reports the id that was just searched.
        int id;

        id = ViewIds.tag_container;
        LinearLayout tag_container = ViewBindings.findChildViewById(rootView, id);
        if (tag_container == null) return missingView(rootView, id);

        id = ViewIds.layout_max_period;
        LinearLayoutCompat layout_max_period = ViewBindings.findChildViewById(rootView, id);
        if (layout_max_period == null) return missingView(rootView, id);

        id = ViewIds.content_layout;
        ConstraintLayout content_layout = ViewBindings.findChildViewById(rootView, id);
        if (content_layout == null) return missingView(rootView, id);

        id = ViewIds.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) return missingView(rootView, id);

        id = ViewIds.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) return missingView(rootView, id);

        id = ViewIds.month;
        TextView month = ViewBindings.findChildViewById(rootView, id);
        if (month == null) return missingView(rootView, id);

        id = ViewIds.period;
        TextView period = ViewBindings.findChildViewById(rootView, id);
        if (period == null) return missingView(rootView, id);

        id = ViewIds.price;
        MarqueeTextView price = ViewBindings.findChildViewById(rootView, id);
        if (price == null) return missingView(rootView, id);

        id = ViewIds.price_unit;
        MarqueeTextView price_unit = ViewBindings.findChildViewById(rootView, id);
        if (price_unit == null) return missingView(rootView, id);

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
        TextView tvRemark = ViewBindings.findChildViewById(rootView, ViewIds.tvRemark);
        if (tvRemark == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ViewIds.tvRemark)));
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
        TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, ViewIds.tvUnitPrice);
        if (tvUnitPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ViewIds.tvUnitPrice)));
        }
        // rootView must itself be a ConstraintLayout. Any other root type fails this cast with a
        // ClassCastException.
        return new PlanFullBinding(
            (ConstraintLayout) rootView,
            tag_container,
            layout_max_period,
            content_layout,
            title,
            description,
            month,
            period,
            price,
            price_unit,
            unit,
            price_tips,
            tips
        , layoutItem, tvDesc, tvDiscount, tvPrice, tvRemark, tvTips, tvTitle, tvUnitPrice);
    }

    /**
     * Always throws. The binding return type only lets bind write "return missingView(...)".
     * getResourceName gives a "package:id/entry" name, e.g. "...:id/title". An id unknown to the
     * resources throws Resources.NotFoundException instead.
     */
    private static @NonNull PlanFullBinding missingView(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw exception;
    }
}
