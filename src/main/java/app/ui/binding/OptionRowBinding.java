/*
 * Binds a small row layout. inflate builds it from LayoutIds.layoutOptionRow and passes the root
 * to bind, which looks up seven required children by id and constructs the binding only when all
 * of them are present. The first missing id in lookup order ends the search and is reported
 * through a NullPointerException, and the root itself must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionRowBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView optionLabel;

    public final LinearLayoutCompat optionOne;

    public final LinearLayoutCompat optionTwo;

    public final ImageView imageTwo;
    public final ImageView btnChangeImage;
    public final ImageView btnCreateImage;
    public final ImageView ivClose;

    /**
     * optionOne and optionTwo share the type LinearLayoutCompat, and the four ImageViews also
     * share a type. bind's positional arguments must match this order exactly, because a swap
     * would compile and wire the wrong views.
     */
    public OptionRowBinding(ConstraintLayout root, LinearLayoutCompat optionOne,
            LinearLayoutCompat optionTwo, ImageView imageTwo, TextView optionLabel,
            ImageView btnChangeImage, ImageView btnCreateImage, ImageView ivClose) {
        this.root = root;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.imageTwo = imageTwo;
        this.optionLabel = optionLabel;
        this.btnChangeImage = btnChangeImage;
        this.btnCreateImage = btnCreateImage;
        this.ivClose = ivClose;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static OptionRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. The view is added to parent before bind
     * checks its children, so a failed bind leaves it attached.
     */
    public static OptionRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layoutOptionRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OptionRowBinding bind(View rootView) {
        int id;
        missingId: {
            // Each step sets id before its lookup so the throw below can name the view that
            // failed. optionOne is checked first, so it is the id reported when several children
            // are absent.
            id = ViewIds.optionOne;
            LinearLayoutCompat optionOne = ViewBindings.findChildViewById(rootView, id);
            if (optionOne == null) {
                break missingId;
            }

            id = ViewIds.optionTwo;
            LinearLayoutCompat optionTwo = ViewBindings.findChildViewById(rootView, id);
            if (optionTwo == null) {
                break missingId;
            }

            id = ViewIds.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = ViewIds.optionLabel;
            TextView optionLabel = ViewBindings.findChildViewById(rootView, id);
            if (optionLabel == null) {
                break missingId;
            }

            id = ViewIds.btnChangeImage;
            ImageView btnChangeImage = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeImage == null) {
                break missingId;
            }
            id = ViewIds.btnCreateImage;
            ImageView btnCreateImage = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateImage == null) {
                break missingId;
            }
            id = ViewIds.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            // Casting rootView throws ClassCastException if the row layout's root is not a
            // ConstraintLayout.
            return new OptionRowBinding((ConstraintLayout) rootView, optionOne, optionTwo, imageTwo,
                    optionLabel, btnChangeImage, btnCreateImage, ivClose);
        }

        // Reached when a required child is missing; id holds the one not found.
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    }
}
