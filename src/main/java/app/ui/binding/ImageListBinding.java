/*
 * Gives callers typed references to nine child views of the image list layout: three ImageView and
 * six TextView. inflate loads LayoutIds.imageListLayout, adds it to a parent if asked, and passes
 * the root to bind. bind finds each child by id in a fixed order and either builds the binding or
 * throws, naming the first missing id.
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

public final class ImageListBinding implements ViewBinding {
    /**
     * Filled by casting bind's argument, so the layout's root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters go by position. descriptionText, detailText and textTwo are adjacent TextView
     * parameters, and so are tvMessage, tvOk and tvTitle. Swapping two of them would compile, so
     * bind must pass them in this order.
     */
    public ImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageOne,
            @NonNull ImageView thumbImage, @NonNull TextView descriptionText,
            @NonNull TextView detailText, @NonNull TextView textTwo, @NonNull ImageView ivClose,
            @NonNull TextView tvMessage, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.thumbImage = thumbImage;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
        this.textTwo = textTwo;
        this.ivClose = ivClose;
        this.tvMessage = tvMessage;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    /**
     * Meets the ViewBinding contract by returning the root that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means no layout params come from a container, and the caller must add getRoot
     * itself.
     */
    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root rather than the
        // parent. A non-null parent still supplies layout params.
        View root = inflater.inflate(LayoutIds.imageListLayout, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws while the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ImageListBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so that the error below can name the missing view.
         int id;
        // A failed check leaves the block with id still naming the lookup that failed. Only when
        // all nine checks pass does the return inside run.
        missingId: {
            id = ViewIds.imageOne;
           ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            // Worked case: if imageOne is found but thumbImage is not, the block ends here and the
            // message names ViewIds.thumbImage. The seven later lookups never run.
            id = ViewIds.thumbImage;
           ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = ViewIds.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ViewIds.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ViewIds.textTwo;
           TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = ViewIds.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = ViewIds.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = ViewIds.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }
            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new ImageListBinding((ConstraintLayout) rootView, imageOne, thumbImage,
                    descriptionText, detailText, textTwo, ivClose, tvMessage, tvOk, tvTitle);
        }
        // Reached only through a break. The numeric id becomes its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an exception instead of a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
