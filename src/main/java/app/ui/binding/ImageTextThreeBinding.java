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

/**
 * Binding for the imageTextThree layout. It has the same views as TextImageTextBinding plus
 * middleText, and looks them up in the same order.
 */
public final class ImageTextThreeBinding implements ViewBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView middleText;
    @NonNull
    public final TextView lastText;

    public ImageTextThreeBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView labelText,
            @NonNull ImageView iconImage,
            @NonNull TextView middleText,
            @NonNull TextView lastText) {
        this.root = root;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.middleText = middleText;
        this.lastText = lastText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    private final ConstraintLayout root;

    @NonNull
    public static ImageTextThreeBinding bind(@NonNull View rootView) {
        int id;
        // The block exits normally only by returning. Every break leaves id set to the lookup that
        // found nothing.
        missingId:
        {
            id = ViewIds.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;
            id = ViewIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) break missingId;
            id = ViewIds.middleText;
            TextView middleText = ViewBindings.findChildViewById(rootView, id);
            if (middleText == null) break missingId;
            id = ViewIds.lastText;
            TextView lastText = ViewBindings.findChildViewById(rootView, id);
            if (lastText == null) break missingId;
            // All four views are known to be non-null here, matching the @NonNull fields.
            return new ImageTextThreeBinding((ConstraintLayout) rootView, labelText, iconImage, middleText, lastText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextThreeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here parent only supplies layout parameters. The root is not attached until the check
        // below.
        View root = inflater.inflate(LayoutIds.imageTextThree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
