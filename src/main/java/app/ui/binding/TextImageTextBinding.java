/*
 * Binds the textImageText layout: inflate builds its ConstraintLayout tree and optionally adds it
 * to a parent, and bind resolves two TextViews, one ImageView and two Buttons by id into final
 * fields, throwing with the name of the first one it cannot find.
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
import android.widget.Button;

public final class TextImageTextBinding implements ViewBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView lastText;
    @NonNull
    public final Button btnLeft;
    @NonNull
    public final Button btnRight;

    /**
     * Stores the five children and the root as given; nothing is checked here, so direct callers
     * must pass real views.
     */
    public TextImageTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView labelText,
            @NonNull ImageView iconImage,
            @NonNull TextView lastText,
            @NonNull Button btnLeft,
            @NonNull Button btnRight) {
        this.root = root;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.lastText = lastText;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    private final ConstraintLayout root;

    @NonNull
    public static TextImageTextBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; if iconImage is missing, the break leaves it at
        // iconImage's id and the buttons are never searched for.
        int id;
        missingId:
        {
            id = ViewIds.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;
            id = ViewIds.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) break missingId;
            id = ViewIds.lastText;
            TextView lastText = ViewBindings.findChildViewById(rootView, id);
            if (lastText == null) break missingId;
            id = ViewIds.btnLeft;
            // The generic lookup casts at this assignment, so a non-Button view under btnLeft's id
            // throws ClassCastException instead of breaking out.
            Button btnLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnLeft == null) break missingId;
            id = ViewIds.btnRight;
            Button btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight == null) break missingId;
            // Also requires the root itself to be a ConstraintLayout, or the cast throws.
            return new TextImageTextBinding((ConstraintLayout) rootView, labelText, iconImage,
                    lastText, btnLeft, btnRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextImageTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the add is done below, and attachToParent true
        // requires a non-null parent for that call.
        View root = inflater.inflate(LayoutIds.textImageText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
