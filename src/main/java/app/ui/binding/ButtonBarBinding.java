package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ViewIds;

import androidx.viewbinding.ViewBindings;
/**
 * Binds the two buttons and the caption of the button bar. Unlike the other layouts, its root is a
 * FrameLayout.
 */
public final class ButtonBarBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final Button positiveButton;
    public final Button negativeButton;
    public final TextView caption;
    public final Button btnLeft;
    public final Button btnRight;

    public ButtonBarBinding(@NonNull FrameLayout root, @NonNull Button positiveButton,
            @NonNull Button negativeButton, @NonNull TextView caption, @NonNull Button btnLeft,
            @NonNull Button btnRight) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.caption = caption;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the bar's root. A null parent with
        // attachToParent true throws at addView.
        View view = inflater.inflate(LayoutIds.buttonBar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the message names the missing view.
        int id = ViewIds.positiveButton;

        Button positiveButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.positiveButton);

        if (positiveButton != null) {
            id = ViewIds.negativeButton;

            Button negativeButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.negativeButton);

            if (negativeButton != null) {
                id = ViewIds.caption;

                TextView caption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.caption);

                if (caption != null) {
                    Button btnLeft = ViewBindings.findChildViewById(rootView, ViewIds.btnLeft);
                    if (btnLeft == null) {
                        throw new NullPointerException("Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(ViewIds.btnLeft)));
                    }
                    Button btnRight = ViewBindings.findChildViewById(rootView, ViewIds.btnRight);
                    if (btnRight == null) {
                        throw new NullPointerException("Missing required view with ID: "
                            .concat(rootView.getResources().getResourceName(ViewIds.btnRight)));
                    }
                    // Throws ClassCastException if the layout root is not a FrameLayout.
                    return new ButtonBarBinding((FrameLayout) rootView, positiveButton,
                            negativeButton, caption, btnLeft, btnRight);
                }

            }

        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
