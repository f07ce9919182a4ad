/*
 * Binds a card layout rooted at a ConstraintLayout to five child views held in final fields.
 * inflate creates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * checks the five ids in order and either builds the binding or throws, naming the first missing
 * one.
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

public final class ImageCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView cardHeaderIcon;

    @NonNull
    public final ImageView cardHeaderRightIcon;

    @NonNull
    public final ConstraintLayout centerCopyLayout;

    @NonNull
    public final ConstraintLayout rightDetailLayout;

    @NonNull
    public final TextView tvCardCopy;

    public ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardHeaderIcon,
            @NonNull ImageView cardHeaderRightIcon, @NonNull ConstraintLayout centerCopyLayout,
            @NonNull ConstraintLayout rightDetailLayout, @NonNull TextView tvCardCopy) {
        this.rootView = rootView;
        this.cardHeaderIcon = cardHeaderIcon;
        this.cardHeaderRightIcon = cardHeaderRightIcon;
        this.centerCopyLayout = centerCopyLayout;
        this.rightDetailLayout = rightDetailLayout;
        this.tvCardCopy = tvCardCopy;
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

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the card root; the parent, if
        // any, only supplies layout params until addView runs below. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.image_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is assigned before each lookup, so the throw below names the failing view. Example:
        // with both center_copy_layout and tv_card_copy absent, center_copy_layout is checked
        // first and reported.
        missingId: {
            id = ViewIds.iv_icon;
            ImageView cardHeaderIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardHeaderIcon == null) {
                break missingId;
            }

            id = ViewIds.card_header_right_icon;
            ImageView cardHeaderRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardHeaderRightIcon == null) {
                break missingId;
            }

            id = ViewIds.center_copy_layout;
            ConstraintLayout centerCopyLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerCopyLayout == null) {
                break missingId;
            }

            id = ViewIds.right_detail_layout;
            ConstraintLayout rightDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightDetailLayout == null) {
                break missingId;
            }

            id = ViewIds.tv_card_copy;
            TextView tvCardCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCardCopy == null) {
                break missingId;
            }

            // The cast runs only after all five children are found, so a root that is not a
            // ConstraintLayout fails with ClassCastException instead of the missing-view message.
            return new ImageCardBinding((ConstraintLayout) rootView, cardHeaderIcon,
                    cardHeaderRightIcon, centerCopyLayout, rightDetailLayout, tvCardCopy);
        }
        // Turns the numeric id into its resource name for the message; the failure is signalled as
        // a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
