/*
 * Gives callers typed references to seven child views of the image text list layout: one ImageView
 * and six TextView. inflate loads LayoutIds.imageTextListLayout, adds it to a parent if asked, and
 * passes the root to bind. bind finds each child by id in a fixed order and either builds the
 * binding or throws, naming the first id it missed.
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

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ImageTextListBinding implements ViewBinding {
    /**
     * Filled by bind's cast, so the layout's root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvAccept;
    @NonNull
    public final TextView tvAgree;
    @NonNull
    public final TextView tvDeny;

    /**
     * Six of the seven child parameters are TextView. tvAccept, tvAgree and tvDeny sit next to
     * each other, so swapping them in bind's call would compile and bind the wrong views.
     */
    public ImageTextListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ImageView iconImage, @NonNull TextView captionText,
            @NonNull TextView detailText,
            @NonNull TextView tvAccept,
            @NonNull TextView tvAgree,
            @NonNull TextView tvDeny) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.detailText = detailText;
        this.tvAccept = tvAccept;
        this.tvAgree = tvAgree;
        this.tvDeny = tvDeny;
    }

    /**
     * Returns the root that bind received, meeting the ViewBinding contract.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the caller must attach getRoot itself.
     */
    @NonNull
    public static ImageTextListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the layout root rather than parent. A
        // non-null parent still supplies layout params.
        View root = inflater.inflate(LayoutIds.imageTextListLayout, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the root already attached.
        return bind(root);
    }

    @NonNull
    public static ImageTextListBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so that the error below can name the missing view.
        int id;
        // A failed check breaks out with id naming that lookup. Only when all seven are found does
        // the return inside the block run.
        missingId: {
            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ViewIds.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ViewIds.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // Worked case: if tvAccept is absent, the first four views were already found, but the
            // block ends here. The message names ViewIds.tvAccept, and tvAgree and tvDeny are not
            // searched.
            id = ViewIds.tvAccept;
            TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
            if (tvAccept == null) {
                break missingId;
            }
            id = ViewIds.tvAgree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }
            id = ViewIds.tvDeny;
            TextView tvDeny = ViewBindings.findChildViewById(rootView, id);
            if (tvDeny == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ImageTextListBinding((ConstraintLayout) rootView, titleText, iconImage,
                    captionText, detailText, tvAccept, tvAgree, tvDeny);
        }
        // Converts the stored id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
