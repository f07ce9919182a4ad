/*
 * Binds the LayoutIds.activity_image_preview layout to five typed fields plus its ConstraintLayout
 * root. Inflation and binding take the same path as the other bindings here: inflate without
 * attaching, optionally add the root to a parent, then bind looks up each child in order and
 * throws on the first one that is missing.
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

import com.ellerix.main.view.TopCropImageView;

public final class ImagePreviewBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView textPreviewTitle;

    public final ImageView imageIcon;

    public final TextView textCaption;

    /**
     * Declared as TopCropImageView rather than ImageView, so the view found under
     * ViewIds.imagePreview must be of that class or the lookup in bind fails with
     * ClassCastException.
     */
    public final TopCropImageView imagePreview;
    public final TextView tvRule;

    public ImagePreviewBinding(ConstraintLayout root, TextView textPreviewTitle, ImageView imageIcon,
            TextView textCaption, TopCropImageView imagePreview, TextView tvRule) {
        this.root = root;
        this.textPreviewTitle = textPreviewTitle;
        this.imageIcon = imageIcon;
        this.textCaption = textCaption;
        this.imagePreview = imagePreview;
        this.tvRule = tvRule;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value as the layout's own root, which
        // bind expects; parent, if non-null, still provides layout params.
        View root = inflater.inflate(LayoutIds.activity_image_preview, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; attachToParent true with a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return ImagePreviewBinding.bind(root);
    }

    @NonNull
    public static ImagePreviewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the exception can name the missing view.
        int id;
        missingId: {
            id = ViewIds.textPreviewTitle;
            TextView textPreviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textPreviewTitle == null) {
                break missingId;
            }

            id = ViewIds.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = ViewIds.textCaption;
            TextView textCaption = ViewBindings.findChildViewById(rootView, id);
            if (textCaption == null) {
                break missingId;
            }

            id = ViewIds.imagePreview;
            TopCropImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
            if (imagePreview == null) {
                break missingId;
            }

            id = ViewIds.tvRule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }
            // Runs only after all five lookups succeed; the cast requires the layout's root to be
            // a ConstraintLayout.
            return new ImagePreviewBinding((ConstraintLayout) rootView, textPreviewTitle, imageIcon,
                    textCaption, imagePreview, tvRule);
        }
        // If textPreviewTitle and tvRule were both absent, id still holds the textPreviewTitle id
        // because the first null exits the block, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
