/*
 * Binds one item layout. inflate creates the tree from LayoutIds.pageItem, attaches it if asked,
 * and hands the root to bind. bind finds each required child by id and builds the binding only
 * when all are present. A missing child ends the chain, and a NullPointerException names its id.
 * The root must be a ConstraintLayout, and the final fields keep each instance tied to a single
 * inflated tree.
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

import res.LayoutIds;
import app.res.ViewIds;

public final class PageItemBinding implements ViewBinding {
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView chevronView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    /**
     * Stores the views without checks. The parameters follow bind's lookup order, and since many
     * are TextViews or ImageViews, arguments passed in the wrong position still compile and bind
     * the wrong widgets.
     */
    public PageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView valueView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconView, @NonNull ImageView actionIcon, @NonNull TextView labelView, @NonNull ImageView chevronView, @NonNull TextView detailView, @NonNull TextView hintView, @NonNull TextView statusView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.actionIcon = actionIcon;
        this.labelView = labelView;
        this.chevronView = chevronView;
        this.detailView = detailView;
        this.hintView = hintView;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, because parent.addView is called
     * directly. Inflating with false keeps the returned view the item root, so bind can cast it.
     */
    @NonNull
    public static PageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.pageItem, parent, false);
        if (attachToParent) {
            // Adds the root before bind runs, so a failing bind leaves the view attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageItemBinding bind(@NonNull View rootView) {
        // Each step reassigns id before its lookup, so a null result leaves that step's id for the
        // error at the end. For example, a missing hint view leaves id as ViewIds.itemHint.
        int id = ViewIds.itemTitle;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = ViewIds.itemSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
                id = ViewIds.itemValue;
                TextView valueView = ViewBindings.findChildViewById(rootView, id);
                if (valueView != null) {
                    id = ViewIds.itemContent;
                    ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        // Uses the shared ViewIds.icon entry, the same one FormPageBinding uses
                        // for its search icon. findChildViewById searches only below rootView, so
                        // the item's own tree decides which view matches.
                        id = ViewIds.icon;
                        ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                        if (iconView != null) {
                            id = ViewIds.itemAction;
                            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
                            if (actionIcon != null) {
                                id = ViewIds.itemLabel;
                                TextView labelView = ViewBindings.findChildViewById(rootView, id);
                                if (labelView != null) {
                                    id = ViewIds.itemChevron;
                                    ImageView chevronView = ViewBindings.findChildViewById(rootView, id);
                                    if (chevronView != null) {
                                        id = ViewIds.itemDetail;
                                        TextView detailView = ViewBindings.findChildViewById(rootView, id);
                                        if (detailView != null) {
                                            id = ViewIds.itemHint;
                                            TextView hintView = ViewBindings.findChildViewById(rootView, id);
                                            if (hintView != null) {
                                                id = ViewIds.itemStatus;
                                                TextView statusView = ViewBindings.findChildViewById(rootView, id);
                                                if (statusView != null) {
                                                    // The cast to ConstraintLayout runs only after every
                                                    // child is found, so a wrong root type surfaces as
                                                    // ClassCastException, not as the missing-view
                                                    // message.
                                                    return new PageItemBinding((ConstraintLayout) rootView, titleView, subtitleView, valueView, contentLayout, iconView, actionIcon, labelView, chevronView, detailView, hintView, statusView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required child that was not found
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing child is reported, since later lookups never run once one fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
