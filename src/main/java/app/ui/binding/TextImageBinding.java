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
import android.widget.Button;
/**
 * Binds the title, label, image and footer of the text-image layout. bind guarantees all four are
 * non-null.
 */
public final class TextImageBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView label;
    public final ImageView image;
    public final TextView footer;
    public final Button btnConfirm;
    public final Button btnOk;
    public final ImageView ivIcon;
    public final TextView tvExtra;
    public final TextView tvMessage;

    public TextImageBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
            @NonNull TextView label, @NonNull ImageView image, @NonNull TextView footer,
            @NonNull Button btnConfirm, @NonNull Button btnOk, @NonNull ImageView ivIcon,
            @NonNull TextView tvExtra, @NonNull TextView tvMessage) {
        this.root = root;
        this.title = title;
        this.label = label;
        this.image = image;
        this.footer = footer;
        this.btnConfirm = btnConfirm;
        this.btnOk = btnOk;
        this.ivIcon = ivIcon;
        this.tvExtra = tvExtra;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is left false so bind receives the new root and not the parent. addView below
        // needs a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(LayoutIds.textImage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TextImageBinding bind(@NonNull View rootView) {
        // Always names the view currently being looked up, so the error points at the right id.
        int id = ViewIds.title;

        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.title);

        if (title != null) {
            id = ViewIds.label;

            TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.label);

            if (label != null) {
                id = ViewIds.image;

                ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.image);

                if (image != null) {
                    id = ViewIds.footer;

                    TextView footer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.footer);

                    if (footer != null) {
                        Button btnConfirm = ViewBindings.findChildViewById(rootView, ViewIds.btnConfirm);
                        if (btnConfirm == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(ViewIds.btnConfirm)));
                        }
                        Button btnOk = ViewBindings.findChildViewById(rootView, ViewIds.btnOk);
                        if (btnOk == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(ViewIds.btnOk)));
                        }
                        ImageView ivIcon = ViewBindings.findChildViewById(rootView, ViewIds.ivIcon);
                        if (ivIcon == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(ViewIds.ivIcon)));
                        }
                        TextView tvExtra = ViewBindings.findChildViewById(rootView, ViewIds.tvExtra);
                        if (tvExtra == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(ViewIds.tvExtra)));
                        }
                        TextView tvMessage = ViewBindings.findChildViewById(rootView, ViewIds.tvMessage);
                        if (tvMessage == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(ViewIds.tvMessage)));
                        }
                        // The root must be a ConstraintLayout, or this cast throws.
                        return new TextImageBinding((ConstraintLayout) rootView, title, label,
                                image, footer, btnConfirm, btnOk, ivIcon, tvExtra, tvMessage);
                    }

                }

            }

        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
