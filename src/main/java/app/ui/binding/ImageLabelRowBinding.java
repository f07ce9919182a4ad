/*
 * Wraps a row layout whose root is a ConstraintLayout and exposes one image, three text views and
 * three buttons as final fields. Either inflate overload builds the row from
 * LayoutIds.imageLabelRow and calls bind, or bind can be called on a root that is already
 * inflated. bind looks up all seven children in order and throws the exception built by missing
 * for the first one it cannot find. Several fields are found by ids whose names differ from the
 * field names, so renaming a field does not change which view it is bound to.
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

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.widget.Button;

/** Binds a layout with one image and three labels. */
public final class ImageLabelRowBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    /**
     * Bound from ViewIds.icon3. In the same way, label is bound from ViewIds.label1 and text from
     * ViewIds.text2.
     */
    @NonNull public final ImageView icon;
    @NonNull public final TextView label;
    @NonNull public final TextView text;
    @NonNull public final TextView label2;
    @NonNull public final Button btnCancel;
    /**
     * Any Button under ViewIds.btnClose satisfies this field; a view of another type throws
     * ClassCastException in bind.
     */
    @NonNull public final Button btnClose;
    @NonNull public final Button btnConfirm;

    public ImageLabelRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icon,
            @NonNull TextView label,
            @NonNull TextView text,
            @NonNull TextView label2,
            @NonNull Button btnCancel,
            @NonNull Button btnClose,
            @NonNull Button btnConfirm) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.text = text;
        this.label2 = label2;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ImageLabelRowBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so missing always names the view whose search just
        // failed; later views are not searched.
        int id;
        // Uses ViewIds.icon3 for the field icon; the layout must define that id, not one named
        // after the field.
        id = ViewIds.icon3;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) throw missing(rootView, id);
        id = ViewIds.label1;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) throw missing(rootView, id);
        id = ViewIds.text2;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text == null) throw missing(rootView, id);
        id = ViewIds.label2;
        TextView label2 = ViewBindings.findChildViewById(rootView, id);
        if (label2 == null) throw missing(rootView, id);
        id = ViewIds.btnCancel;
        // findChildViewById returns null when there is no match. A match that is not a Button
        // throws ClassCastException on assignment, before the null test.
        Button btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) throw missing(rootView, id);
        id = ViewIds.btnClose;
        Button btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) throw missing(rootView, id);
        id = ViewIds.btnConfirm;
        Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
        if (btnConfirm == null) throw missing(rootView, id);
        // Throws ClassCastException if the root handed to bind is not a ConstraintLayout, even
        // though all seven children were found.
        return new ImageLabelRowBinding((ConstraintLayout) rootView, icon, label, text, label2,
                btnCancel, btnClose, btnConfirm);
    }

    @NonNull
    public static ImageLabelRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root is not attached and gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageLabelRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the row root; with true it would return
        // the parent, and bind would search the wrong view.
        View root = inflater.inflate(LayoutIds.imageLabelRow, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * getResourceName gives package:type/entry for the message and throws
     * Resources.NotFoundException if the id is not a known resource.
     */
    private static RuntimeException missing(View root, int viewId) {
        String name = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
