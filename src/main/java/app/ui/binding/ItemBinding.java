/*
 * Binds an item layout rooted at a ConstraintLayout to eighteen child views: image views, text
 * views, two buttons and an inner ConstraintLayout. The two inflate overloads create the layout
 * without attaching it, add it to a parent only when asked, and then call bind. bind looks up each
 * id in field order. It either hands every view to the constructor or throws, naming the first id
 * it could not find. The fields are final and never change afterwards.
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
import android.widget.Button;

public final class ItemBinding implements ViewBinding {
    /**
     * The inflated root itself; it is a different view from itemRootMainLayout, which bind finds
     * among the root's descendants.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageIconEnd;

    @NonNull
    public final ImageView imageIconStart;

    @NonNull
    public final TextView itemPriceTv;

    @NonNull
    public final ConstraintLayout itemRootMainLayout;

    @NonNull
    public final TextView itemSubTitleTv;

    @NonNull
    public final TextView itemSubTitleTv1;

    @NonNull
    public final TextView itemSubTitleTv2;

    @NonNull
    public final TextView itemSubTitleTv3;

    @NonNull
    public final TextView itemTitleTv2;

    @NonNull
    public final TextView itemTitleTv3;

    @NonNull
    public final TextView itemTitleTv4;
    /**
     * Held as a Button, so the view with this id must be a Button or a subclass, unlike the
     * TextView-typed fields around it.
     */
    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnOrder;
    @NonNull
    public final TextView tvLinkText;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSkuName;
    @NonNull
    public final TextView tvSubscribe;

    /**
     * Assigns references without checking them. Thirteen parameters share the type TextView and
     * can be swapped without a compile error, so keep the order in step with the call in bind.
     */
    public ItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageIconEnd,
            @NonNull ImageView imageIconStart, @NonNull TextView itemPriceTv,
            @NonNull ConstraintLayout itemRootMainLayout, @NonNull TextView itemSubTitleTv,
            @NonNull TextView itemSubTitleTv1, @NonNull TextView itemSubTitleTv2,
            @NonNull TextView itemSubTitleTv3, @NonNull TextView itemTitleTv2,
            @NonNull TextView itemTitleTv3, @NonNull TextView itemTitleTv4,
            @NonNull Button btnClose, @NonNull Button btnOrder, @NonNull TextView tvLinkText,
            @NonNull TextView tvOrderNo, @NonNull TextView tvPrice, @NonNull TextView tvSkuName,
            @NonNull TextView tvSubscribe) {
        this.rootView = rootView;
        this.imageIconEnd = imageIconEnd;
        this.imageIconStart = imageIconStart;
        this.itemPriceTv = itemPriceTv;
        this.itemRootMainLayout = itemRootMainLayout;
        this.itemSubTitleTv = itemSubTitleTv;
        this.itemSubTitleTv1 = itemSubTitleTv1;
        this.itemSubTitleTv2 = itemSubTitleTv2;
        this.itemSubTitleTv3 = itemSubTitleTv3;
        this.itemTitleTv2 = itemTitleTv2;
        this.itemTitleTv3 = itemTitleTv3;
        this.itemTitleTv4 = itemTitleTv4;
        this.btnClose = btnClose;
        this.btnOrder = btnOrder;
        this.tvLinkText = tvLinkText;
        this.tvOrderNo = tvOrderNo;
        this.tvPrice = tvPrice;
        this.tvSkuName = tvSkuName;
        this.tvSubscribe = tvSubscribe;
    }

    /**
     * Returns the root typed as ConstraintLayout, narrowing the View type that ViewBinding
     * declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the layout attributes on the root element are not turned into layout
     * params.
     */
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflate returns the item root, not the parent. Adding happens
        // below when requested, and parent must then be non-null.
        View root = inflater.inflate(LayoutIds.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing, the root is already in the parent when
        // the exception is thrown.
        return bind(root);
    }

    /**
     * rootView must be a ViewGroup for any lookup to succeed, because findChildViewById only
     * searches a ViewGroup's children and their descendants; any other view fails at the first id.
     */
    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is reassigned before every lookup, so a break leaves it holding the failing id.
        // Example: if item_sub_title_tv2 and tvPrice are both missing, item_sub_title_tv2 comes
        // first in the sequence and is the one reported.
        missingId: {
            id = ViewIds.iv_icon;
            // The generic result is cast to ImageView at this assignment, so a view of an
            // unrelated class under this id throws ClassCastException instead of breaking out.
            ImageView imageIconEnd = ViewBindings.findChildViewById(rootView, id);
            if (imageIconEnd == null) {
                break missingId;
            }

            id = ViewIds.image_icon_start;
            ImageView imageIconStart = ViewBindings.findChildViewById(rootView, id);
            if (imageIconStart == null) {
                break missingId;
            }

            id = ViewIds.item_price_tv;
            TextView itemPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (itemPriceTv == null) {
                break missingId;
            }

            id = ViewIds.item_root_main_layout;
            ConstraintLayout itemRootMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemRootMainLayout == null) {
                break missingId;
            }

            id = ViewIds.item_sub_title_tv;
            TextView itemSubTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (itemSubTitleTv == null) {
                break missingId;
            }

            id = ViewIds.item_sub_title_tv1;
            TextView itemSubTitleTv1 = ViewBindings.findChildViewById(rootView, id);
            if (itemSubTitleTv1 == null) {
                break missingId;
            }

            id = ViewIds.item_sub_title_tv2;
            TextView itemSubTitleTv2 = ViewBindings.findChildViewById(rootView, id);
            if (itemSubTitleTv2 == null) {
                break missingId;
            }

            id = ViewIds.item_sub_title_tv3;
            TextView itemSubTitleTv3 = ViewBindings.findChildViewById(rootView, id);
            if (itemSubTitleTv3 == null) {
                break missingId;
            }

            id = ViewIds.item_title_tv2;
            TextView itemTitleTv2 = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleTv2 == null) {
                break missingId;
            }

            id = ViewIds.item_title_tv3;
            TextView itemTitleTv3 = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleTv3 == null) {
                break missingId;
            }

            id = ViewIds.item_title_tv4;
            TextView itemTitleTv4 = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleTv4 == null) {
                break missingId;
            }

            // Both button lookups require Button instances; a plain TextView with these ids fails
            // the cast, while the lookups after them accept any TextView.
            id = ViewIds.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = ViewIds.btnOrder;
            Button btnOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnOrder == null) {
                break missingId;
            }
            id = ViewIds.tvLinkText;
            TextView tvLinkText = ViewBindings.findChildViewById(rootView, id);
            if (tvLinkText == null) {
                break missingId;
            }
            id = ViewIds.tvOrderNo;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }
            id = ViewIds.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = ViewIds.tvSkuName;
            TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
            if (tvSkuName == null) {
                break missingId;
            }
            id = ViewIds.tvSubscribe;
            TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribe == null) {
                break missingId;
            }
            // Reached only when all eighteen lookups succeed. The root cast comes last, so a root
            // other than a ConstraintLayout throws ClassCastException after its children are
            // found.
            return new ItemBinding((ConstraintLayout) rootView, imageIconEnd, imageIconStart,
                    itemPriceTv, itemRootMainLayout, itemSubTitleTv, itemSubTitleTv1, itemSubTitleTv2,
                    itemSubTitleTv3, itemTitleTv2, itemTitleTv3, itemTitleTv4, btnClose, btnOrder,
                    tvLinkText, tvOrderNo, tvPrice, tvSkuName, tvSubscribe);
        }
        // Converts the id into its resource name for the message; the error type is
        // NullPointerException, not a view-specific exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
