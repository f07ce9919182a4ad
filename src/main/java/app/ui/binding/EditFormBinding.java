/*
 * Holds typed references to the views of an edit form layout, including two text inputs, an icon,
 * a row container, helper texts and two buttons. inflate builds the layout from
 * LayoutIds.editFormLayoutId and can add it to a parent before passing the root to bind. bind
 * looks up each required id in a fixed order and builds an instance only when all are found. The
 * first missing id ends the search with a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;
import android.widget.Button;

public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView formTitleText;
    @NonNull
    public final EditText primaryInput;
    @NonNull
    public final EditText secondaryInput;
    @NonNull
    public final ImageView leadingIcon;
    /**
     * Typed as LinearLayout, so the lookup accepts only a LinearLayout or a subclass for this id.
     */
    @NonNull
    public final LinearLayout controlsRow;
    @NonNull
    public final TextView secondaryMetaTextOne;
    @NonNull
    public final TextView inputMetaTextOne;
    @NonNull
    public final TextView secondaryMetaTextTwo;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etEmail;

    /**
     * Only assigns the fields with no checks of its own. Several adjacent parameters share a type,
     * such as the EditTexts, so argument order in bind must match this list.
     */
    public EditFormBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView formTitleText,
        @NonNull EditText primaryInput,
        @NonNull EditText secondaryInput,
        @NonNull ImageView leadingIcon,
        @NonNull LinearLayout controlsRow,
        @NonNull TextView secondaryMetaTextOne,
        @NonNull TextView inputMetaTextOne,
        @NonNull TextView secondaryMetaTextTwo,
        @NonNull Button btnBack,
        @NonNull Button btnSubmit,
        @NonNull EditText etContent,
        @NonNull EditText etEmail
    ) {
        this.rootView = rootView;
        this.formTitleText = formTitleText;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.leadingIcon = leadingIcon;
        this.controlsRow = controlsRow;
        this.secondaryMetaTextOne = secondaryMetaTextOne;
        this.inputMetaTextOne = inputMetaTextOne;
        this.secondaryMetaTextTwo = secondaryMetaTextTwo;
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.etContent = etContent;
        this.etEmail = etEmail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFormBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is given only so the inflater can build matching LayoutParams. Adding the
        // view happens in the next step, if at all.
        View root = inflater.inflate(LayoutIds.editFormLayoutId, parent, false);
        // parent must be non-null when attachToParent is true. Because the view is added before
        // bind runs, a missing-view exception leaves it in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves this block with id set to the missing view.
        missingId: {
            // Each lookup sets id first, so a break leaves the id of the view that was not found.
            // findChildViewById searches the root's descendants only and returns null if the root
            // is not a ViewGroup.
            id = ViewIds.titleId;
            TextView formTitleText = ViewBindings.findChildViewById(rootView, id);
            if (formTitleText == null) {
                break missingId;
            }

            id = ViewIds.inputOneId;
            EditText primaryInput = ViewBindings.findChildViewById(rootView, id);
            if (primaryInput == null) {
                break missingId;
            }

            // The same id is bound as a MailBoxEditText in the account form. Here any EditText
            // passes, and a non-EditText throws ClassCastException at this assignment.
            id = ViewIds.inputTwoId;
            EditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
            if (secondaryInput == null) {
                break missingId;
            }

            id = ViewIds.icon1Id;
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = ViewIds.rowLayoutId;
            LinearLayout controlsRow = ViewBindings.findChildViewById(rootView, id);
            if (controlsRow == null) {
                break missingId;
            }

            id = ViewIds.secondaryLabelId;
            TextView secondaryMetaTextOne = ViewBindings.findChildViewById(rootView, id);
            if (secondaryMetaTextOne == null) {
                break missingId;
            }

            id = ViewIds.helperId;
            TextView inputMetaTextOne = ViewBindings.findChildViewById(rootView, id);
            if (inputMetaTextOne == null) {
                break missingId;
            }

            id = ViewIds.helperTwoId;
            TextView secondaryMetaTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (secondaryMetaTextTwo == null) {
                break missingId;
            }

            // The last four lookups follow the same pattern. Their locals are passed after
            // secondaryMetaTextTwo in the constructor call.
            id = ViewIds.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = ViewIds.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = ViewIds.etContent;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            id = ViewIds.etEmail;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }
            // Reached only when all twelve lookups have succeeded. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new EditFormBinding(
                (ConstraintLayout) rootView,
                formTitleText,
                primaryInput,
                secondaryInput,
                leadingIcon,
                controlsRow,
                secondaryMetaTextOne,
                inputMetaTextOne,
                secondaryMetaTextTwo
            , btnBack, btnSubmit, etContent, etEmail);
        }
        // Runs only after a break. For example, if etContent is the first missing view, id equals
        // ViewIds.etContent and the message ends with its package:type/entry name. getResourceName
        // throws Resources.NotFoundException for an id the resources don't define.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
