package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import androidx.viewbinding.ViewBindings;
/**
 * Holds the four required views of the input layout. bind guarantees each of them is non-null.
 */
public final class InputBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final EditText inputField;
    public final TextView label;
    public final TextView note;
    public final TextView caption;
    public final EditText etInput;
    public final TextView tvApply;
    public final TextView tvPrompt;

    public InputBinding(@NonNull ConstraintLayout root, @NonNull EditText inputField,
            @NonNull TextView label, @NonNull TextView note, @NonNull TextView caption,
            @NonNull EditText etInput, @NonNull TextView tvApply, @NonNull TextView tvPrompt) {
        this.root = root;
        this.inputField = inputField;
        this.label = label;
        this.note = note;
        this.caption = caption;
        this.etInput = etInput;
        this.tvApply = tvApply;
        this.tvPrompt = tvPrompt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is false here so the call returns the new root rather than the parent,
        // which bind expects. The parent only supplies layout params. Attaching happens below and
        // needs a non-null parent.
        View view = inflater.inflate(LayoutIds.input, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static InputBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the failure message names the view that was actually
        // missing.
        int id = ViewIds.inputField;

        EditText inputField = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.inputField);

        if (inputField != null) {
            id = ViewIds.inputLabel;

            TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.inputLabel);

            if (label != null) {
                id = ViewIds.note;

                TextView note = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.note);

                if (note != null) {
                    id = ViewIds.caption;

                    TextView caption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.caption);

                    if (caption != null) {
                        EditText etInput = ViewBindings.findChildViewById(rootView, ViewIds.etInput);
                        if (etInput == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(ViewIds.etInput)));
                        }
                        TextView tvApply = ViewBindings.findChildViewById(rootView, ViewIds.tvApply);
                        if (tvApply == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(ViewIds.tvApply)));
                        }
                        TextView tvPrompt = ViewBindings.findChildViewById(rootView, ViewIds.tvPrompt);
                        if (tvPrompt == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(ViewIds.tvPrompt)));
                        }
                        // Throws ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        return new InputBinding((ConstraintLayout) rootView, inputField, label,
                                note, caption, etInput, tvApply, tvPrompt);
                    }

                }

            }

        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
