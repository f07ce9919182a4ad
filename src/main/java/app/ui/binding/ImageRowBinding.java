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
 * Binds the icon, heading, summary and caption of an image row. All are required and non-null
 * after bind.
 */
public final class ImageRowBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView heading;
    public final TextView summary;
    public final TextView caption;
    public final Button btnRetry;

    public ImageRowBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
            @NonNull TextView heading, @NonNull TextView summary, @NonNull TextView caption,
            @NonNull Button btnRetry) {
        this.root = root;
        this.icon = icon;
        this.heading = heading;
        this.summary = summary;
        this.caption = caption;
        this.btnRetry = btnRetry;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so bind gets the row root and not the parent. The parent only
        // supplies layout params, and attaching with a null parent throws at addView.
        View view = inflater.inflate(LayoutIds.imageRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImageRowBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the NullPointerException names the first missing view.
        int id = ViewIds.icon;

        ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.icon);

        if (icon != null) {
            id = ViewIds.heading;

            TextView heading = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.heading);

            if (heading != null) {
                id = ViewIds.summary;

                TextView summary = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.summary);

                if (summary != null) {
                    id = ViewIds.caption;

                    TextView caption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.caption);

                    if (caption != null) {
                        Button btnRetry = ViewBindings.findChildViewById(rootView, ViewIds.btnRetry);
                        if (btnRetry == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(ViewIds.btnRetry)));
                        }
                        // The root must be a ConstraintLayout, or this cast throws.
                        return new ImageRowBinding((ConstraintLayout) rootView, icon, heading,
                                summary, caption, btnRetry);
                    }

                }

            }

        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
