/*
 * Binds the LayoutIds.activity_list layout, exposing a toolbar, two RecyclerViews and twelve other
 * child views as final fields over a ConstraintLayout root. Callers either inflate through this
 * class or hand an existing tree to bind. Both paths end in bind, which resolves each id in a
 * fixed order and fails fast with the resource name of the first absent view, so an instance
 * returned by bind never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;
import android.widget.LinearLayout;

public final class ListScreenBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView imageIcon;

    public final ImageView imageIcon6;

    public final RecyclerView listRecycler;

    public final Toolbar toolbar;

    public final TextView textTitleList;

    public final TextView textLabel10;

    public final TextView textLabel11;

    public final TextView textLabel4;
    public final ImageView ivBack;
    public final LinearLayout llCreate;
    public final RecyclerView rvRoles;
    public final TextView tvCoin;
    public final TextView tvStart;
    public final TextView tvTip;

    /**
     * Stores the fifteen views unchanged; unlike bind it accepts nulls, so the instance is only as
     * complete as its arguments.
     */
    public ListScreenBinding(ConstraintLayout root, ImageView imageIcon, ImageView imageIcon6,
            RecyclerView listRecycler, Toolbar toolbar, TextView textTitleList, TextView textLabel10,
            TextView textLabel11, TextView textLabel4, ImageView ivBack, LinearLayout llCreate,
            RecyclerView rvRoles, TextView tvCoin, TextView tvStart, TextView tvTip) {
        this.root = root;
        this.imageIcon = imageIcon;
        this.imageIcon6 = imageIcon6;
        this.listRecycler = listRecycler;
        this.toolbar = toolbar;
        this.textTitleList = textTitleList;
        this.textLabel10 = textLabel10;
        this.textLabel11 = textLabel11;
        this.textLabel4 = textLabel4;
        this.ivBack = ivBack;
        this.llCreate = llCreate;
        this.rvRoles = rvRoles;
        this.tvCoin = tvCoin;
        this.tvStart = tvStart;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, and because no parent is given, the XML root element's layout_
        // attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A false attachToRoot makes LayoutInflater return the inflated root instead of parent,
        // and that root is the view bind has to receive.
        View root = inflater.inflate(LayoutIds.activity_list, parent, false);
        if (attachToParent) {
            // attachToParent true demands a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return ListScreenBinding.bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the exception can name the missing view.
        int id;
        // Any null lookup jumps past the return to the error path, with id still naming that view.
        // The fourteen lookups run in field order, so when several views are absent, the earliest
        // in this sequence is the one reported.
        missingId: {
            id = ViewIds.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = ViewIds.imageIcon6;
            ImageView imageIcon6 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon6 == null) {
                break missingId;
            }

            id = ViewIds.listRecycler;
            // listRecycler and rvRoles are both RecyclerViews under different ids; each lookup is
            // cast to its declared type, so a view of another class under one of these ids throws
            // ClassCastException here.
            RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
            if (listRecycler == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            // The declared type is androidx.appcompat.widget.Toolbar, so the layout must use that
            // class for this id; a different Toolbar class fails the cast.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.textTitleList;
            TextView textTitleList = ViewBindings.findChildViewById(rootView, id);
            if (textTitleList == null) {
                break missingId;
            }

            id = ViewIds.textLabel10;
            TextView textLabel10 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel10 == null) {
                break missingId;
            }

            id = ViewIds.textLabel11;
            TextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel11 == null) {
                break missingId;
            }

            id = ViewIds.textLabel4;
            TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel4 == null) {
                break missingId;
            }

            id = ViewIds.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = ViewIds.llCreate;
            LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
            if (llCreate == null) {
                break missingId;
            }
            id = ViewIds.rvRoles;
            RecyclerView rvRoles = ViewBindings.findChildViewById(rootView, id);
            if (rvRoles == null) {
                break missingId;
            }
            id = ViewIds.tvCoin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }
            id = ViewIds.tvStart;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }
            id = ViewIds.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            // The lookups above never examine the root itself; only this cast checks it, and it
            // throws ClassCastException if the root is not a ConstraintLayout.
            return new ListScreenBinding((ConstraintLayout) rootView, imageIcon, imageIcon6,
                    listRecycler, toolbar, textTitleList, textLabel10, textLabel11, textLabel4,
                    ivBack, llCreate, rvRoles, tvCoin, tvStart, tvTip);
        }
        // The message takes the full resource name from getResourceName, which throws
        // Resources.NotFoundException itself if id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
