/*
 * Binds the verifyCode layout, whose ConstraintLayout root holds fourteen required children, among
 * them two VerifyCodeButton views, two EditText fields, six TextViews, two Buttons and an
 * ImageView. The inflate methods build the tree, add it to a parent when asked, and pass it to
 * bind, which resolves each child by id in field order. If any lookup fails, bind throws and names
 * the first absent child. The resulting fields are final, and getRoot returns the bound root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.VerifyCodeButton;
import android.widget.Button;

public final class VerifyCodeBinding implements ViewBinding {
    /**
     * Declared as VerifyCodeButton, as is btnResend, so both ids must hold that class or a
     * subclass; any other class at either id fails bind with ClassCastException.
     */
    @NonNull
    public final VerifyCodeButton verifyButton;
    /**
     * codeInput and etCode are both EditText; since EditText extends TextView, a plain TextView at
     * either id would not satisfy the cast.
     */
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView middleText;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;
    @NonNull
    public final TextView text7;
    @NonNull
    public final TextView text8;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final VerifyCodeButton btnResend;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvTitle;

    /**
     * Same-typed arguments such as codeInput and etCode can be swapped without a compile error,
     * which would cross the fields, so argument order must follow this parameter list.
     */
    public VerifyCodeBinding(
            @NonNull ConstraintLayout root,
            @NonNull VerifyCodeButton verifyButton,
            @NonNull EditText codeInput,
            @NonNull ImageView backIcon,
            @NonNull TextView middleText,
            @NonNull TextView text5,
            @NonNull TextView text6,
            @NonNull TextView text7,
            @NonNull TextView text8,
            @NonNull Button btnClose,
            @NonNull VerifyCodeButton btnResend,
            @NonNull Button btnSubmit,
            @NonNull EditText etCode,
            @NonNull TextView tvError,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.verifyButton = verifyButton;
        this.codeInput = codeInput;
        this.backIcon = backIcon;
        this.middleText = middleText;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.btnClose = btnClose;
        this.btnResend = btnResend;
        this.btnSubmit = btnSubmit;
        this.etCode = etCode;
        this.tvError = tvError;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    private final ConstraintLayout root;

    /**
     * Tries the fourteen ids in field order, keeping the current one in id; with codeInput and
     * etCode both missing, the break happens at codeInput and only that name appears in the
     * message.
     */
    @NonNull
    public static VerifyCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.verifyButton;
            // Because findChildViewById is generic, the cast to VerifyCodeButton happens on this
            // assignment; a null result passes the cast and is caught by the check below.
            VerifyCodeButton verifyButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) break missingId;
            id = ViewIds.codeInput;
            EditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) break missingId;
            id = ViewIds.backIcon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) break missingId;
            id = ViewIds.middleText;
            TextView middleText = ViewBindings.findChildViewById(rootView, id);
            if (middleText == null) break missingId;
            id = ViewIds.text5;
            TextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) break missingId;
            id = ViewIds.text6;
            TextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) break missingId;
            id = ViewIds.text7;
            TextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) break missingId;
            id = ViewIds.text8;
            TextView text8 = ViewBindings.findChildViewById(rootView, id);
            if (text8 == null) break missingId;
            id = ViewIds.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) break missingId;
            id = ViewIds.btnResend;
            VerifyCodeButton btnResend = ViewBindings.findChildViewById(rootView, id);
            if (btnResend == null) break missingId;
            id = ViewIds.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) break missingId;
            id = ViewIds.etCode;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) break missingId;
            id = ViewIds.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) break missingId;
            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            // Runs only after all fourteen lookups returned non-null; the root must also be a
            // ConstraintLayout for the cast to succeed.
            return new VerifyCodeBinding(
                    (ConstraintLayout) rootView,
                    verifyButton,
                    codeInput,
                    backIcon,
                    middleText,
                    text5,
                    text6,
                    text7,
                    text8, btnClose, btnResend, btnSubmit, etCode, tvError, tvTitle);

        }
        // id still holds the failed lookup's value here; getResourceName turns it into
        // package:type/entry form, and this local can share the label's name because Java keeps
        // labels in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerifyCodeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater only uses parent for layout params; the
        // explicit addView follows and needs parent non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.verifyCode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached, so a missing child is reported
        // after any addView.
        return bind(root);
    }
}
