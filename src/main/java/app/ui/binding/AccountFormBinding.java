/*
 * Holds typed references to the views of the account form layout so callers can reach each input,
 * button, icon, divider and text view without doing their own lookups. Callers get an instance
 * from inflate, which builds the layout from LayoutIds.accountFormLayoutId and passes its root to
 * bind, or they call bind directly on a view tree that is already inflated. bind resolves every
 * required child id in a fixed order and builds the instance only when all of them are found. The
 * first absent id ends the search with a NullPointerException naming that resource. Every field is
 * final, so the references never change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.MailBoxEditText;
import com.ellerix.main.view.MaxHeightRecyclerView;
import com.ellerix.main.view.PwdEditText;
import com.ellerix.main.view.VerifyCodeButton;
import android.widget.Button;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot without knowing
 * this concrete type.
 */
public final class AccountFormBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to RelativeLayout. A root of another class makes bind
     * throw ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    public final RelativeLayout rootView;
    /**
     * This button and btnGetCode are both VerifyCodeButton but come from different ids, so they
     * are two separate views.
     */
    @NonNull
    public final VerifyCodeButton emailVerifyButton;
    @NonNull
    public final TextView metaText;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final ConstraintLayout formContainer;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final MailBoxEditText ticketInput;
    @NonNull
    public final PwdEditText passwordInput;
    @NonNull
    public final ImageView fieldStatusIconOne;
    @NonNull
    public final ImageView fieldStatusIconTwo;
    @NonNull
    public final ImageView fieldStatusIconThree;
    @NonNull
    public final View fieldDividerOne;
    @NonNull
    public final View fieldDividerTwo;
    @NonNull
    public final View fieldDividerThree;
    @NonNull
    public final View fieldDividerFour;
    @NonNull
    public final MaxHeightRecyclerView ticketSuggestionList;
    @NonNull
    public final NestedScrollView contentScrollView;
    @NonNull
    public final TextView inlineErrorText;
    @NonNull
    public final TextView primaryBodyText;
    @NonNull
    public final TextView formSubtitleText;
    @NonNull
    public final TextView formActionText;
    @NonNull
    public final TextView footerActionTextOne;
    @NonNull
    public final TextView footerActionTextTwo;
    @NonNull
    public final TextView footerActionTextThree;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final VerifyCodeButton btnGetCode;
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final PwdEditText etPwd;
    @NonNull
    public final TextView tvCodeTip;
    @NonNull
    public final TextView tvEmailTip;
    @NonNull
    public final TextView tvPwdTip;

    public AccountFormBinding(
        @NonNull RelativeLayout rootView,
        @NonNull VerifyCodeButton emailVerifyButton,
        @NonNull TextView metaText,
        @NonNull ConstraintLayout contentContainer,
        @NonNull ConstraintLayout formContainer,
        @NonNull EditText emailInput,
        @NonNull MailBoxEditText ticketInput,
        @NonNull PwdEditText passwordInput,
        @NonNull ImageView fieldStatusIconOne,
        @NonNull ImageView fieldStatusIconTwo,
        @NonNull ImageView fieldStatusIconThree,
        @NonNull View fieldDividerOne,
        @NonNull View fieldDividerTwo,
        @NonNull View fieldDividerThree,
        @NonNull View fieldDividerFour,
        @NonNull MaxHeightRecyclerView ticketSuggestionList,
        @NonNull NestedScrollView contentScrollView,
        @NonNull TextView inlineErrorText,
        @NonNull TextView primaryBodyText,
        @NonNull TextView formSubtitleText,
        @NonNull TextView formActionText,
        @NonNull TextView footerActionTextOne,
        @NonNull TextView footerActionTextTwo,
        @NonNull TextView footerActionTextThree,
        @NonNull Button btnBack,
        @NonNull VerifyCodeButton btnGetCode,
        @NonNull TextView btnSubmit,
        @NonNull EditText etCode,
        @NonNull EditText etEmail,
        @NonNull PwdEditText etPwd,
        @NonNull TextView tvCodeTip,
        @NonNull TextView tvEmailTip,
        @NonNull TextView tvPwdTip
    ) {
        this.rootView = rootView;
        this.emailVerifyButton = emailVerifyButton;
        this.metaText = metaText;
        this.contentContainer = contentContainer;
        this.formContainer = formContainer;
        this.emailInput = emailInput;
        this.ticketInput = ticketInput;
        this.passwordInput = passwordInput;
        this.fieldStatusIconOne = fieldStatusIconOne;
        this.fieldStatusIconTwo = fieldStatusIconTwo;
        this.fieldStatusIconThree = fieldStatusIconThree;
        this.fieldDividerOne = fieldDividerOne;
        this.fieldDividerTwo = fieldDividerTwo;
        this.fieldDividerThree = fieldDividerThree;
        this.fieldDividerFour = fieldDividerFour;
        this.ticketSuggestionList = ticketSuggestionList;
        this.contentScrollView = contentScrollView;
        this.inlineErrorText = inlineErrorText;
        this.primaryBodyText = primaryBodyText;
        this.formSubtitleText = formSubtitleText;
        this.formActionText = formActionText;
        this.footerActionTextOne = footerActionTextOne;
        this.footerActionTextTwo = footerActionTextTwo;
        this.footerActionTextThree = footerActionTextThree;
        this.btnBack = btnBack;
        this.btnGetCode = btnGetCode;
        this.btnSubmit = btnSubmit;
        this.etCode = etCode;
        this.etEmail = etEmail;
        this.etPwd = etPwd;
        this.tvCodeTip = tvCodeTip;
        this.tvEmailTip = tvEmailTip;
        this.tvPwdTip = tvPwdTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the XML root's layout attributes are not resolved against
        // any container and the returned root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountFormBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater create LayoutParams suited to
        // that parent's type from the root's layout attributes, without adding the view yet.
        View root = inflater.inflate(LayoutIds.accountFormLayoutId, parent, false);
        // Attaching happens by hand here. parent must be non-null whenever attachToParent is true,
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so when a required view is missing the root has already been
        // added to parent by the time the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static AccountFormBinding bind(@NonNull View rootView) {
        // Left unassigned here. Each lookup assigns it just before searching, so Java's
        // definite-assignment rules accept its use after the labelled block.
        int id;
        // A failed lookup leaves this block with id set to the missing view.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so if several views are
            // absent, only the earliest one is reported. ViewBindings.findChildViewById searches
            // the root's descendants, not the root itself, and returns null when the root is not a
            // ViewGroup.
            id = ViewIds.verifyCodeButtonId;
            // The generic result is cast to the declared local type at this assignment. A view of
            // another class with this id throws ClassCastException here instead of taking the
            // break.
            VerifyCodeButton emailVerifyButton = ViewBindings.findChildViewById(rootView, id);
            if (emailVerifyButton == null) {
                break missingId;
            }

            id = ViewIds.tipId;
            TextView metaText = ViewBindings.findChildViewById(rootView, id);
            if (metaText == null) {
                break missingId;
            }

            id = ViewIds.contentLayoutId;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = ViewIds.formLayoutId;
            ConstraintLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            id = ViewIds.emailInputId;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = ViewIds.inputTwoId;
            // The view must be a MailBoxEditText or a subclass of it. A plain EditText with this
            // id fails the implicit cast.
            MailBoxEditText ticketInput = ViewBindings.findChildViewById(rootView, id);
            if (ticketInput == null) {
                break missingId;
            }

            id = ViewIds.passwordInputId;
            PwdEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = ViewIds.icon1Id;
            ImageView fieldStatusIconOne = ViewBindings.findChildViewById(rootView, id);
            if (fieldStatusIconOne == null) {
                break missingId;
            }

            id = ViewIds.icon2Id;
            ImageView fieldStatusIconTwo = ViewBindings.findChildViewById(rootView, id);
            if (fieldStatusIconTwo == null) {
                break missingId;
            }

            id = ViewIds.icon3Id;
            ImageView fieldStatusIconThree = ViewBindings.findChildViewById(rootView, id);
            if (fieldStatusIconThree == null) {
                break missingId;
            }

            id = ViewIds.divider1Id;
            View fieldDividerOne = ViewBindings.findChildViewById(rootView, id);
            if (fieldDividerOne == null) {
                break missingId;
            }

            id = ViewIds.divider2Id;
            View fieldDividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (fieldDividerTwo == null) {
                break missingId;
            }

            id = ViewIds.divider3Id;
            View fieldDividerThree = ViewBindings.findChildViewById(rootView, id);
            if (fieldDividerThree == null) {
                break missingId;
            }

            id = ViewIds.divider4Id;
            View fieldDividerFour = ViewBindings.findChildViewById(rootView, id);
            if (fieldDividerFour == null) {
                break missingId;
            }

            id = ViewIds.listId;
            MaxHeightRecyclerView ticketSuggestionList = ViewBindings.findChildViewById(rootView, id);
            if (ticketSuggestionList == null) {
                break missingId;
            }

            id = ViewIds.scrollViewId;
            NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (contentScrollView == null) {
                break missingId;
            }

            id = ViewIds.hintId;
            TextView inlineErrorText = ViewBindings.findChildViewById(rootView, id);
            if (inlineErrorText == null) {
                break missingId;
            }

            id = ViewIds.subtitleId;
            TextView primaryBodyText = ViewBindings.findChildViewById(rootView, id);
            if (primaryBodyText == null) {
                break missingId;
            }

            id = ViewIds.secondaryLabelId;
            TextView formSubtitleText = ViewBindings.findChildViewById(rootView, id);
            if (formSubtitleText == null) {
                break missingId;
            }

            id = ViewIds.linkLabelId;
            TextView formActionText = ViewBindings.findChildViewById(rootView, id);
            if (formActionText == null) {
                break missingId;
            }

            id = ViewIds.footerOneId;
            TextView footerActionTextOne = ViewBindings.findChildViewById(rootView, id);
            if (footerActionTextOne == null) {
                break missingId;
            }

            id = ViewIds.footerTwoId;
            TextView footerActionTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (footerActionTextTwo == null) {
                break missingId;
            }

            id = ViewIds.footerThreeId;
            TextView footerActionTextThree = ViewBindings.findChildViewById(rootView, id);
            if (footerActionTextThree == null) {
                break missingId;
            }

            // The remaining nine lookups follow the same pattern. Their locals are passed after
            // footerActionTextThree in the constructor call, matching the parameter order there.
            id = ViewIds.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = ViewIds.btnGetCode;
            VerifyCodeButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
            if (btnGetCode == null) {
                break missingId;
            }
            id = ViewIds.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = ViewIds.etCode;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }
            id = ViewIds.etEmail;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }
            id = ViewIds.etPwd;
            PwdEditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }
            id = ViewIds.tvCodeTip;
            TextView tvCodeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeTip == null) {
                break missingId;
            }
            id = ViewIds.tvEmailTip;
            TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailTip == null) {
                break missingId;
            }
            id = ViewIds.tvPwdTip;
            TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPwdTip == null) {
                break missingId;
            }
            // Reached only when every lookup has succeeded, so each argument here is non-null.
            return new AccountFormBinding(
                (RelativeLayout) rootView,
                emailVerifyButton,
                metaText,
                contentContainer,
                formContainer,
                emailInput,
                ticketInput,
                passwordInput,
                fieldStatusIconOne,
                fieldStatusIconTwo,
                fieldStatusIconThree,
                fieldDividerOne,
                fieldDividerTwo,
                fieldDividerThree,
                fieldDividerFour,
                ticketSuggestionList,
                contentScrollView,
                inlineErrorText,
                primaryBodyText,
                formSubtitleText,
                formActionText,
                footerActionTextOne,
                footerActionTextTwo,
                footerActionTextThree
            , btnBack, btnGetCode, btnSubmit, etCode, etEmail, etPwd, tvCodeTip, tvEmailTip,
            tvPwdTip);
        }
        // Runs only after a break, because the one way out of the block without a break is the
        // return above. For example, if etEmail is the first view missing, id holds
        // ViewIds.etEmail and the message ends with that resource's package:type/entry name. An id
        // the resources don't know makes getResourceName throw Resources.NotFoundException
        // instead.
        String missingResourceId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers always get either a complete binding or
        // an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
