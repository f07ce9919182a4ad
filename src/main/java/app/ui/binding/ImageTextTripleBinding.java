/*
 * Binds the imageTextTriple layout, which holds an ImageView and four TextViews under a
 * ConstraintLayout root. inflate builds the tree, optionally adds it to a parent, and passes it to
 * bind, which looks up the five children in order and throws naming the first one absent.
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

public final class ImageTextTripleBinding implements ViewBinding {
    @NonNull
    public final ImageView tripleIcon;
    @NonNull
    public final TextView tripleText1;
    @NonNull
    public final TextView tripleText2;
    @NonNull
    public final TextView tripleText3;
    @NonNull
    public final TextView tvGender;

    public ImageTextTripleBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView tripleIcon,
            @NonNull TextView tripleText1,
            @NonNull TextView tripleText2,
            @NonNull TextView tripleText3,
            @NonNull TextView tvGender) {
        this.root = root;
        this.tripleIcon = tripleIcon;
        this.tripleText1 = tripleText1;
        this.tripleText2 = tripleText2;
        this.tripleText3 = tripleText3;
        this.tvGender = tvGender;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    private final ConstraintLayout root;

    /**
     * If tripleText2 is the first missing child, the break leaves id at tripleText2's id and the
     * later children are never looked up.
     */
    @NonNull
    public static ImageTextTripleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.tripleIcon;
            ImageView tripleIcon = ViewBindings.findChildViewById(rootView, id);
            if (tripleIcon == null) break missingId;
            id = ViewIds.tripleText1;
            TextView tripleText1 = ViewBindings.findChildViewById(rootView, id);
            if (tripleText1 == null) break missingId;
            id = ViewIds.tripleText2;
            TextView tripleText2 = ViewBindings.findChildViewById(rootView, id);
            if (tripleText2 == null) break missingId;
            id = ViewIds.tripleText3;
            TextView tripleText3 = ViewBindings.findChildViewById(rootView, id);
            if (tripleText3 == null) break missingId;
            id = ViewIds.tvGender;
            TextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) break missingId;
            // Casting rootView means bind accepts only a ConstraintLayout root; other roots fail
            // here with ClassCastException.
            return new ImageTextTripleBinding((ConstraintLayout) rootView, tripleIcon, tripleText1, tripleText2,
                    tripleText3, tvGender);
        }
        // Converts the id still held from the failed lookup into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextTripleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextTripleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the inflater can build fitting layout params; adding happens
        // below and needs parent non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.imageTextTriple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound whether or not it was attached, so a missing child throws after any
        // addView has already happened.
        return bind(root);
    }
}
