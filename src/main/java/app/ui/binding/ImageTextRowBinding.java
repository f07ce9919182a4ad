/*
 * Exposes three images and six text views from a row layout whose root is a ConstraintLayout, for
 * callers that would otherwise look each one up by id. The inflate overloads build the row from
 * LayoutIds.imageTextRow and pass its root to bind. bind then resolves nine children in
 * declaration order. At the first id with no matching child it throws the NullPointerException
 * from missing, so the message names exactly one id. The constructor stores what it is given,
 * getRoot returns the stored root, and no field changes afterwards.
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

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/** Binds a layout with two images and four labels. */
public final class ImageTextRowBinding implements ViewBinding {
    /**
     * This is the root that bind received. The child fields are found under this view, so together
     * they describe one inflated row.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView icon1;
    @NonNull public final ImageView icon2;
    @NonNull public final TextView text1;
    @NonNull public final TextView text2;
    @NonNull public final TextView text3;
    @NonNull public final TextView text4;
    /**
     * The one ImageView among the last three fields; tvApply and tvCancel are TextViews, so any
     * TextView subclass satisfies them.
     */
    @NonNull public final ImageView ivClose;
    @NonNull public final TextView tvApply;
    @NonNull public final TextView tvCancel;

    /**
     * Takes views that are already resolved and does no checks itself; bind is the path that
     * guarantees every argument is non-null.
     */
    public ImageTextRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon1,
            @NonNull ImageView icon2,
            @NonNull TextView text1,
            @NonNull TextView text2,
            @NonNull TextView text3,
            @NonNull TextView text4,
            @NonNull ImageView ivClose,
            @NonNull TextView tvApply,
            @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.ivClose = ivClose;
        this.tvApply = tvApply;
        this.tvCancel = tvCancel;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // id is updated before every lookup. For example, if icon1 and icon2 exist but text1 does
        // not, the exception names ViewIds.text1, and text2 through tvCancel are never searched.
        int id;
        id = ViewIds.icon1;
        // findChildViewById returns null when nothing has this id. A view of the wrong class is
        // caught by the cast to the local's type, throwing ClassCastException before the null
        // check.
        ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
        if (icon1 == null) throw missing(rootView, id);
        id = ViewIds.icon2;
        ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
        if (icon2 == null) throw missing(rootView, id);
        id = ViewIds.text1;
        TextView text1 = ViewBindings.findChildViewById(rootView, id);
        if (text1 == null) throw missing(rootView, id);
        id = ViewIds.text2;
        TextView text2 = ViewBindings.findChildViewById(rootView, id);
        if (text2 == null) throw missing(rootView, id);
        id = ViewIds.text3;
        TextView text3 = ViewBindings.findChildViewById(rootView, id);
        if (text3 == null) throw missing(rootView, id);
        id = ViewIds.text4;
        TextView text4 = ViewBindings.findChildViewById(rootView, id);
        if (text4 == null) throw missing(rootView, id);
        id = ViewIds.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose == null) throw missing(rootView, id);
        id = ViewIds.tvApply;
        TextView tvApply = ViewBindings.findChildViewById(rootView, id);
        if (tvApply == null) throw missing(rootView, id);
        id = ViewIds.tvCancel;
        TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvCancel == null) throw missing(rootView, id);
        // The root must itself be a ConstraintLayout; if it is not, this cast throws only after
        // all nine lookups succeeded.
        return new ImageTextRowBinding((ConstraintLayout) rootView, icon1, icon2, text1, text2,
                text3, text4, ivClose, tvApply, tvCancel);
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment; the inflated root therefore has no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new row rather than the parent; parent, if
        // non-null, only shapes the layout params.
        View root = inflater.inflate(LayoutIds.imageTextRow, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Bind throws the result rather than this method throwing it. getResourceName yields the
     * package:type/entry name and throws Resources.NotFoundException if the id is unknown.
     */
    private static RuntimeException missing(View root, int viewId) {
        String name = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
