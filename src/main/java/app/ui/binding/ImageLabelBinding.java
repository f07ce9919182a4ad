/*
 * Gives typed access to an image, three text views and two buttons in a layout whose root is a
 * ConstraintLayout. The inflate overloads build the layout from LayoutIds.imageLabel and hand the
 * root to bind. bind finds each child by its ViewIds entry in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The first four failures go through
 * missing, while the two button checks build the same message inline. getRoot returns the root
 * given to bind, and every reference is final once constructed.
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
public final class ImageLabelBinding implements ViewBinding {
    /**
     * Holds the view bind received after the ConstraintLayout cast; getRoot returns it.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView icon3;
    @NonNull public final TextView label1;
    @NonNull public final TextView caption;
    @NonNull public final TextView label2;
    /**
     * Button extends TextView. This field requires a Button, so a plain TextView under
     * ViewIds.btnCancel throws ClassCastException in bind.
     */
    @NonNull public final Button btnCancel;
    @NonNull public final Button btnConfirm;

    public ImageLabelBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ImageView icon3,
                              @NonNull TextView label1,
                              @NonNull TextView caption,
                              @NonNull TextView label2,
                              @NonNull Button btnCancel,
                              @NonNull Button btnConfirm) {
        this.rootView = rootView;
        this.icon3 = icon3;
        this.label1 = label1;
        this.caption = caption;
        this.label2 = label2;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ImageLabelBinding bind(@NonNull View rootView) {
        // id is set before each lookup in the first four steps so that missing names the view that
        // failed. The later steps pass their ids directly.
        int id;
        id = ViewIds.icon3;
        // findChildViewById returns null when no child carries this id; a view of another class
        // throws ClassCastException when its result is assigned.
        ImageView icon3 = ViewBindings.findChildViewById(rootView, id); if (icon3 == null) throw missing(rootView, id);
        id = ViewIds.label1;
        TextView label1 = ViewBindings.findChildViewById(rootView, id); if (label1 == null) throw missing(rootView, id);
        id = ViewIds.caption;
        TextView caption = ViewBindings.findChildViewById(rootView, id); if (caption == null) throw missing(rootView, id);
        id = ViewIds.label2;
        TextView label2 = ViewBindings.findChildViewById(rootView, id); if (label2 == null) throw missing(rootView, id);
        // This check is reached only if all four earlier views were found; it builds the same
        // message as missing, for ViewIds.btnCancel.
        Button btnCancel = ViewBindings.findChildViewById(rootView, ViewIds.btnCancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ViewIds.btnCancel)));
        }
        Button btnConfirm = ViewBindings.findChildViewById(rootView, ViewIds.btnConfirm);
        if (btnConfirm == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ViewIds.btnConfirm)));
        }
        // Casting the root throws ClassCastException unless the inflated root is a
        // ConstraintLayout.
        return new ImageLabelBinding((ConstraintLayout) rootView, icon3, label1, caption, label2,
                btnCancel, btnConfirm);
    }

    @NonNull public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root instead of the parent, which
        // bind needs.
        View root = inflater.inflate(LayoutIds.imageLabel, parent, false);
        // A null parent with attachToParent true fails here, because addView is called on parent
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * getResourceName resolves the id to package:type/entry form for the message and throws
     * Resources.NotFoundException when the id is unknown.
     */
    private static RuntimeException missing(View root, int viewId) {
        String name = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
