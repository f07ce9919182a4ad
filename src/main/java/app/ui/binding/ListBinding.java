/*
 * Wraps one inflated list layout: inflate builds the view tree and hands it to bind, which finds
 * the single required RecyclerView below it. bind returns a binding holding it, or throws a
 * NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListBinding implements ViewBinding {
    /**
     * root and container hold the same ConstraintLayout object, the view passed to bind.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;

    public ListBinding(ConstraintLayout root, ConstraintLayout container, RecyclerView recyclerView) {
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own root rather than the parent,
        // while parent still supplies layout params. attachToParent true needs a non-null parent.
        View view = inflater.inflate(LayoutIds.listLayoutId, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ListBinding bind(View view) {
        ConstraintLayout container = (ConstraintLayout) view;
        int id = ViewIds.listRecyclerId;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            return new ListBinding(container, container, recyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
