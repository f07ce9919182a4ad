/*
 * Turns an inflated layout with a ConstraintLayout root into an object with one typed final field
 * per child view: three images, a nested grid layout, several text views, three buttons and ivAd.
 * Callers either use inflate, which inflates the layout unattached, optionally adds it to a parent
 * and then hands the root to bind, or call bind directly on an existing view. bind looks up each
 * child by id in a fixed order and either builds the binding or throws NullPointerException naming
 * the first id it could not find. Each call returns a new instance, and no state is shared between
 * instances.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;

/**
 * Holds the views of the image grid layout. All fields are non-null once bind returns.
 */
public final class RetentionDialogBinding implements ViewBinding {
    /**
     * The same view that was passed to bind. getRoot returns it.
     */
    public final ConstraintLayout root;
    /**
     * A ConstraintLayout found by id among the root's descendants, separate from the root field.
     */
    public final ConstraintLayout gridLayout;

    public final TextView captionText;

    public final LinearLayout detailLayout;

    public final TextView detailText;

    public final ImageView imageOne;

    public final ImageView imageThree;

    public final ImageView imageTwo;

    public final TextView footerText;

    public final TextView unitText;
    public final Button btnClose;
    public final Button btnNoThanks;
    public final Button btnWatchAd;
    public final ImageView ivAd;
    public final TextView tvSubtitle;
    public final TextView tvTitle;

    /**
     * Parameters follow the bind call rather than the field order. The four TextViews share a
     * type, so reordering them compiles but binds the wrong views.
     */
    public RetentionDialogBinding(ConstraintLayout root, ImageView imageOne, ImageView imageTwo,
            ImageView imageThree, ConstraintLayout gridLayout, TextView captionText, LinearLayout detailLayout,
            TextView detailText, TextView unitText, TextView footerText, Button btnClose,
            Button btnNoThanks, Button btnWatchAd, ImageView ivAd, TextView tvSubtitle,
            TextView tvTitle) {
        // Fields are assigned by name, so the declaration order above can differ from the
        // parameter order without effect.
        this.root = root;
        this.gridLayout = gridLayout;
        this.captionText = captionText;
        this.detailLayout = detailLayout;
        this.detailText = detailText;
        this.imageOne = imageOne;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
        this.footerText = footerText;
        this.unitText = unitText;
        this.btnClose = btnClose;
        this.btnNoThanks = btnNoThanks;
        this.btnWatchAd = btnWatchAd;
        this.ivAd = ivAd;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Declared to return ConstraintLayout rather than View, so callers get the layout type without
     * a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent the inflater has no parent to build layout params from, so the root's own
     * layout_ attributes are not applied.
     */
    public static RetentionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent. The root is added after inflating so that
     * bind receives the root and not the parent.
     */
    public static RetentionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build matching layout
        // params while leaving the view detached.
        View root = inflater.inflate(LayoutIds.layoutImageGrid, parent, false);
        if (attachToParent) {
            // addView attaches the root using the layout params generated by the inflate call
            // above.
            parent.addView(root);
        }
        // bind runs after addView, so a layout that lacks a required child is already in the
        // parent when the exception is thrown.
        return bind(root);
    }

    public static RetentionDialogBinding bind(View rootView) {
        int id;
        // id always holds the view being looked up, so the first absent one in this order,
        // starting with imageOne, is the one reported.
        missingId: {
            // Example: if both imageTwo and footerText are absent, the block breaks while id holds
            // ViewIds.imageTwo, and footerText is never looked up.
            id = ViewIds.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = ViewIds.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = ViewIds.imageThree;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            // The lookups run in constructor parameter order, not field order. That order decides
            // which id is reported when several views are missing.
            id = ViewIds.gridLayout;
            ConstraintLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }

            id = ViewIds.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ViewIds.detailLayout;
            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = ViewIds.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ViewIds.unitText;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The lookup result is cast to the declared type, so a view with this id that is not a
            // Button throws ClassCastException instead of the missing-view error.
            id = ViewIds.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = ViewIds.btnNoThanks;
            Button btnNoThanks = ViewBindings.findChildViewById(rootView, id);
            if (btnNoThanks == null) {
                break missingId;
            }
            id = ViewIds.btnWatchAd;
            Button btnWatchAd = ViewBindings.findChildViewById(rootView, id);
            if (btnWatchAd == null) {
                break missingId;
            }
            // ivAd is required like every other child, so a layout without it fails the whole
            // bind.
            id = ViewIds.ivAd;
            ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
            if (ivAd == null) {
                break missingId;
            }
            id = ViewIds.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }
            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout; otherwise the cast fails here after all lookups
            // succeeded.
            return new RetentionDialogBinding((ConstraintLayout) rootView, imageOne, imageTwo, imageThree,
                    gridLayout, captionText, detailLayout, detailText, unitText, footerText,
                    btnClose, btnNoThanks, btnWatchAd, ivAd, tvSubtitle, tvTitle);
        }

        // Reached when a required child is missing; id holds the one not found.
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    }
}
