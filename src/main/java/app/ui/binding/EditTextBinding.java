/*
 * Gives callers typed references to six views of the edit text layout: three TextView, two
 * EditText and a Button. inflate loads LayoutIds.editTextLayout, adds it to a parent if asked, and
 * passes the root to bind. bind finds each child by id in a fixed order. If any child is absent,
 * it throws and names the first id it missed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;
import android.widget.Button;

public final class EditTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etInput;

    /**
     * labelText, subtitleText and hintText share a type, and so do inputText and etInput. bind
     * passes them by position in this order, not in field order, so a swap would compile and bind
     * the wrong view.
     */
    public EditTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText,
            @NonNull EditText inputText, @NonNull TextView subtitleText, @NonNull TextView hintText,
            @NonNull Button btnSubmit, @NonNull EditText etInput) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.hintText = hintText;
        this.inputText = inputText;
        this.subtitleText = subtitleText;
        this.btnSubmit = btnSubmit;
        this.etInput = etInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The caller must add getRoot itself if the view is
     * to be shown.
     */
    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout root, which bind
        // needs. The parent, if given, still supplies layout params.
        View root = inflater.inflate(LayoutIds.editTextLayout, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so that the error below can name the missing view.
        int id;
        // The lookup order decides which id is reported. If both hintText and etInput are missing,
        // the message names hintText, because it is checked first and the block ends there.
        missingId: {
            id = ViewIds.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ViewIds.inputText;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = ViewIds.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = ViewIds.etInput;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws after all six children were
            // found.
            return new EditTextBinding((ConstraintLayout) rootView, labelText, inputText,
                    subtitleText, hintText, btnSubmit, etInput);
        }
        // Reached only by a break. id holds the lookup that failed, and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
