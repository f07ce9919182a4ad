/*
 * Binds the eleven children of a layout whose root is a ConstraintLayout: four images and seven
 * text views, each held in a final field. The inflate overloads build the layout from
 * LayoutIds.threeImageItem, optionally add it to a parent, and hand the root to bind. bind
 * resolves the children one at a time in declaration order. The first one missing ends the call
 * with the NullPointerException from missing, so at most one id is reported per failure. getRoot
 * returns the root that bind received, and the constructor only stores views that bind has already
 * checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/** Binds a layout with three images and four labels. */
public final class ThreeImageItemBinding implements ViewBinding {
    /**
     * Holds the view bind received after the ConstraintLayout cast. It is also the value getRoot
     * returns, and the caller adds it to a parent.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * icon7, icon1, icon6 and ivClose are the four ImageView fields; each needs an ImageView, or a
     * subclass of it, under its ViewIds entry.
     */
    @NonNull
    public final ImageView icon7;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon6;
    @NonNull
    public final TextView text7;
    @NonNull
    public final TextView text8;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView text4;
    @NonNull
    public final ImageView ivClose;
    /**
     * tvContent, tvGive and tvOk accept any TextView subclass; a Button with one of these ids
     * would also bind, since Button extends TextView.
     */
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvGive;
    @NonNull
    public final TextView tvOk;

    /**
     * Stores the arguments in the same order as the fields. bind passes the views in that order,
     * so swapping two parameters of the same type would silently swap the fields.
     */
    public ThreeImageItemBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView icon7,
                                  @NonNull ImageView icon1,
                                  @NonNull ImageView icon6,
                                  @NonNull TextView text7,
                                  @NonNull TextView text8,
                                  @NonNull TextView label2,
                                  @NonNull TextView text4,
                                  @NonNull ImageView ivClose,
                                  @NonNull TextView tvContent,
                                  @NonNull TextView tvGive,
                                  @NonNull TextView tvOk) {
        this.rootView = rootView;
        this.icon7 = icon7;
        this.icon1 = icon1;
        this.icon6 = icon6;
        this.text7 = text7;
        this.text8 = text8;
        this.label2 = label2;
        this.text4 = text4;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvGive = tvGive;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeImageItemBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so missing names the view that just failed. For
        // example, if text8 is absent after icon7 through text7 are found, the message names
        // ViewIds.text8, and the last six ids are never searched.
        int id;
        id = ViewIds.icon7;
        // findChildViewById returns null when no child carries this id. A child of the wrong type
        // throws ClassCastException when its result is assigned, before the null check.
        ImageView icon7 = ViewBindings.findChildViewById(view, id);
        if (icon7 == null) throw missing(view, id);
        id = ViewIds.icon1;
        ImageView icon1 = ViewBindings.findChildViewById(view, id);
        if (icon1 == null) throw missing(view, id);
        id = ViewIds.icon6;
        ImageView icon6 = ViewBindings.findChildViewById(view, id);
        if (icon6 == null) throw missing(view, id);
        id = ViewIds.text7;
        TextView text7 = ViewBindings.findChildViewById(view, id);
        if (text7 == null) throw missing(view, id);
        id = ViewIds.text8;
        TextView text8 = ViewBindings.findChildViewById(view, id);
        if (text8 == null) throw missing(view, id);
        id = ViewIds.label2;
        TextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) throw missing(view, id);
        id = ViewIds.text4;
        TextView text4 = ViewBindings.findChildViewById(view, id);
        if (text4 == null) throw missing(view, id);
        id = ViewIds.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(view, id);
        if (ivClose == null) throw missing(view, id);
        id = ViewIds.tvContent;
        TextView tvContent = ViewBindings.findChildViewById(view, id);
        if (tvContent == null) throw missing(view, id);
        id = ViewIds.tvGive;
        TextView tvGive = ViewBindings.findChildViewById(view, id);
        if (tvGive == null) throw missing(view, id);
        id = ViewIds.tvOk;
        TextView tvOk = ViewBindings.findChildViewById(view, id);
        if (tvOk == null) throw missing(view, id);
        // The root passed to bind must itself be a ConstraintLayout, or this cast throws
        // ClassCastException after all eleven children were found.
        return new ThreeImageItemBinding((ConstraintLayout) view, icon7, icon1, icon6, text7, text8,
                label2, text4, ivClose, tvContent, tvGive, tvOk);
    }

    @NonNull
    public static ThreeImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * parent has no nullability annotation, but the one-argument overload passes null; that is
     * valid only while attachToParent is false.
     */
    @NonNull
    public static ThreeImageItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root, not the parent; that is the
        // view bind must search.
        View root = inflater.inflate(LayoutIds.threeImageItem, parent, false);
        // A null parent with attachToParent true fails here, since addView is called on parent
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Returned rather than thrown, so each branch in bind can end with throw missing(...).
     * getResourceName produces the package:type/entry name used in the message and throws
     * Resources.NotFoundException for an id the resources do not define.
     */
    private static RuntimeException missing(View root, int viewId) {
        String name = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
