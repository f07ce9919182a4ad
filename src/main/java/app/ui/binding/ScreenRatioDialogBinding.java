/*
 * Wraps the image-list layout in a typed holder. inflate creates the views from the layout
 * resource, optionally adds the root to a parent, then calls bind to resolve the image, lists,
 * texts and buttons by id. Binding is all or nothing, and the first missing view is reported by
 * its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

public final class ScreenRatioDialogBinding implements ViewBinding {
    /**
     * Requires the layout root to be a ConstraintLayout, enforced by the cast in bind.
     */
    public final ConstraintLayout root;
    public final ImageView image;
    public final RecyclerView recycler;
    public final TextView detail;
    public final TextView footer;
    public final ImageView ivClose;
    public final RecyclerView recyclerView;
    public final TextView tvApply;

    public ScreenRatioDialogBinding(ConstraintLayout root, ImageView image, RecyclerView recycler,
                             TextView detail, TextView footer, ImageView ivClose,
                             RecyclerView recyclerView, TextView tvApply) {
        this.root = root;
        this.image = image;
        this.recycler = recycler;
        this.detail = detail;
        this.footer = footer;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvApply = tvApply;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Delegates with a null parent and no attach, leaving placement to the caller.
     */
    public static ScreenRatioDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent set, parent must not be null. The root is added before bind runs, so a
     * failed bind leaves it attached.
     */
    public static ScreenRatioDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.imageListLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup updates id first, and a null result breaks out to the throw, which reports that
     * id. For example, if only ivClose is absent, image, recycler, detail and footer are found, id
     * then equals ivClose's id, and the error names it.
     */
    public static ScreenRatioDialogBinding bind(View rootView) {
        int id = ViewIds.imageView;
        missingId:
        {
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;

            id = ViewIds.recyclerView;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break missingId;

            id = ViewIds.detailText;
            TextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) break missingId;

            id = ViewIds.footerText;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) break missingId;

            id = ViewIds.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = ViewIds.tvApply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) break missingId;
            // The root is cast here, after all child lookups, so a wrong root type surfaces only
            // once every child has been found.
            return new ScreenRatioDialogBinding((ConstraintLayout) rootView, image, recycler, detail,
                    footer, ivClose, recyclerView, tvApply);
        }
        // Throws rather than returning null, so callers never see a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
