/*
 * Holds direct references to the views of one inflated form layout, so callers reach them through
 * final fields instead of repeated id lookups. The inflate methods inflate the layout without
 * attaching it, add it to a parent only when asked, and hand the root to bind. bind looks up each
 * required child by id in a fixed order. It either passes all thirty views to the constructor or
 * throws, naming the first id it could not find. Once built, the object holds no other state and
 * its fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.MailBoxEditText;
import com.ellerix.main.view.MaxHeightRecyclerView;
import com.ellerix.main.view.PwdEditText;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;

public final class EmailFormBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind requires it to be a RelativeLayout, and getRoot returns
     * it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView downTip;

    @NonNull
    public final ConstraintLayout emailFormRoot;

    @NonNull
    public final ConstraintLayout emailInputRoot;

    @NonNull
    public final MailBoxEditText emailInputView;

    @NonNull
    public final EditText forgotEdit;

    @NonNull
    public final PwdEditText pwdEdit;

    @NonNull
    public final ImageView registerOffer;

    @NonNull
    public final ImageView registerOfferDown;

    @NonNull
    public final ImageView registerOfferUp;

    @NonNull
    public final View registerTipLine;

    @NonNull
    public final View registerTipLine2;

    @NonNull
    public final MaxHeightRecyclerView registerTipRc;

    @NonNull
    public final NestedScrollView registryScrollView;

    @NonNull
    public final TextView registryTip;

    @NonNull
    public final TextView registryTitle;

    @NonNull
    public final LinearLayout registryTitleLayout;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvDes2;

    @NonNull
    public final TextView tvDes3;

    @NonNull
    public final TextView upTip;
    /**
     * Held as a TextView, so any TextView subclass with this id, a Button included, satisfies
     * bind.
     */
    @NonNull
    public final TextView btnSubmit;
    /**
     * Held as a Button, so the view with this id must be a Button or a subclass of it.
     */
    @NonNull
    public final Button btnThirdParty;
    @NonNull
    public final MailBoxEditText etEmail;
    @NonNull
    public final EditText etInviteCode;
    @NonNull
    public final PwdEditText etPwd;
    @NonNull
    public final RecyclerView rvForecast;
    @NonNull
    public final TextView tvEmailTip;
    @NonNull
    public final TextView tvPwdTip;
    @NonNull
    public final TextView tvToLogin;

    public EmailFormBinding(@NonNull RelativeLayout rootView, @NonNull TextView downTip,
            @NonNull ConstraintLayout emailFormRoot, @NonNull ConstraintLayout emailInputRoot,
            @NonNull MailBoxEditText emailInputView, @NonNull EditText forgotEdit,
            @NonNull PwdEditText pwdEdit, @NonNull ImageView registerOffer,
            @NonNull ImageView registerOfferDown, @NonNull ImageView registerOfferUp,
            @NonNull View registerTipLine, @NonNull View registerTipLine2,
            @NonNull MaxHeightRecyclerView registerTipRc, @NonNull NestedScrollView registryScrollView,
            @NonNull TextView registryTip, @NonNull TextView registryTitle,
            @NonNull LinearLayout registryTitleLayout, @NonNull TextView tvDes,
            @NonNull TextView tvDes2, @NonNull TextView tvDes3, @NonNull TextView upTip,
            @NonNull TextView btnSubmit, @NonNull Button btnThirdParty,
            @NonNull MailBoxEditText etEmail, @NonNull EditText etInviteCode,
            @NonNull PwdEditText etPwd, @NonNull RecyclerView rvForecast,
            @NonNull TextView tvEmailTip, @NonNull TextView tvPwdTip, @NonNull TextView tvToLogin) {
        this.rootView = rootView;
        this.downTip = downTip;
        this.emailFormRoot = emailFormRoot;
        this.emailInputRoot = emailInputRoot;
        this.emailInputView = emailInputView;
        this.forgotEdit = forgotEdit;
        this.pwdEdit = pwdEdit;
        this.registerOffer = registerOffer;
        this.registerOfferDown = registerOfferDown;
        this.registerOfferUp = registerOfferUp;
        this.registerTipLine = registerTipLine;
        this.registerTipLine2 = registerTipLine2;
        this.registerTipRc = registerTipRc;
        this.registryScrollView = registryScrollView;
        this.registryTip = registryTip;
        this.registryTitle = registryTitle;
        this.registryTitleLayout = registryTitleLayout;
        this.tvDes = tvDes;
        this.tvDes2 = tvDes2;
        this.tvDes3 = tvDes3;
        this.upTip = upTip;
        this.btnSubmit = btnSubmit;
        this.btnThirdParty = btnThirdParty;
        this.etEmail = etEmail;
        this.etInviteCode = etInviteCode;
        this.etPwd = etPwd;
        this.rvForecast = rvForecast;
        this.tvEmailTip = tvEmailTip;
        this.tvPwdTip = tvPwdTip;
        this.tvToLogin = tvToLogin;
    }

    /**
     * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use the root
     * as a RelativeLayout without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so layout attributes
     * on the layout's root element are not applied until the caller adds the view to a parent.
     */
    @NonNull
    public static EmailFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it is dereferenced for addView.
     * With a null parent and a false flag this behaves like the one-argument overload.
     */
    @NonNull
    public static EmailFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here: parent only supplies the root's layout params.
        // Attaching is done below, so bind gets the layout's own root rather than the parent that
        // inflate returns when it attaches.
        View root = inflater.inflate(LayoutIds.email_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a required view is missing, the exception is
        // thrown after the root has already been added to the parent.
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere; rootView must contain every required id beneath it
     * and must itself be a RelativeLayout.
     */
    @NonNull
    public static EmailFormBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so when a lookup returns null and breaks out, id
        // still names the view that failed. Example: if both forgot_edit and pwd_edit are absent,
        // forgot_edit is checked first and is the one reported.
        missingId: {
            id = ViewIds.down_tip;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when rootView is not a ViewGroup. Its generic
            // result is cast to the declared type at this assignment, so a view of another class
            // throws ClassCastException instead of breaking out.
            TextView downTip = ViewBindings.findChildViewById(rootView, id);
            if (downTip == null) {
                break missingId;
            }

            id = ViewIds.email_form_root;
            ConstraintLayout emailFormRoot = ViewBindings.findChildViewById(rootView, id);
            if (emailFormRoot == null) {
                break missingId;
            }

            id = ViewIds.email_input_root;
            ConstraintLayout emailInputRoot = ViewBindings.findChildViewById(rootView, id);
            if (emailInputRoot == null) {
                break missingId;
            }

            id = ViewIds.email_input_view;
            MailBoxEditText emailInputView = ViewBindings.findChildViewById(rootView, id);
            if (emailInputView == null) {
                break missingId;
            }

            id = ViewIds.forgot_edit;
            EditText forgotEdit = ViewBindings.findChildViewById(rootView, id);
            if (forgotEdit == null) {
                break missingId;
            }

            id = ViewIds.pwd_edit;
            PwdEditText pwdEdit = ViewBindings.findChildViewById(rootView, id);
            if (pwdEdit == null) {
                break missingId;
            }

            id = ViewIds.iv_icon;
            ImageView registerOffer = ViewBindings.findChildViewById(rootView, id);
            if (registerOffer == null) {
                break missingId;
            }

            id = ViewIds.register_offer_down;
            ImageView registerOfferDown = ViewBindings.findChildViewById(rootView, id);
            if (registerOfferDown == null) {
                break missingId;
            }

            id = ViewIds.register_offer_up;
            ImageView registerOfferUp = ViewBindings.findChildViewById(rootView, id);
            if (registerOfferUp == null) {
                break missingId;
            }

            id = ViewIds.register_tip_line;
            View registerTipLine = ViewBindings.findChildViewById(rootView, id);
            if (registerTipLine == null) {
                break missingId;
            }

            id = ViewIds.register_tip_line2;
            View registerTipLine2 = ViewBindings.findChildViewById(rootView, id);
            if (registerTipLine2 == null) {
                break missingId;
            }

            id = ViewIds.register_tip_rc;
            MaxHeightRecyclerView registerTipRc = ViewBindings.findChildViewById(rootView, id);
            if (registerTipRc == null) {
                break missingId;
            }

            id = ViewIds.registry_scroll_view;
            NestedScrollView registryScrollView = ViewBindings.findChildViewById(rootView, id);
            if (registryScrollView == null) {
                break missingId;
            }

            id = ViewIds.registry_tip;
            TextView registryTip = ViewBindings.findChildViewById(rootView, id);
            if (registryTip == null) {
                break missingId;
            }

            id = ViewIds.registry_title;
            TextView registryTitle = ViewBindings.findChildViewById(rootView, id);
            if (registryTitle == null) {
                break missingId;
            }

            id = ViewIds.registry_title_layout;
            LinearLayout registryTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (registryTitleLayout == null) {
                break missingId;
            }

            id = ViewIds.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = ViewIds.tv_des2;
            TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes2 == null) {
                break missingId;
            }

            id = ViewIds.tv_des3;
            TextView tvDes3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes3 == null) {
                break missingId;
            }

            id = ViewIds.up_tip;
            TextView upTip = ViewBindings.findChildViewById(rootView, id);
            if (upTip == null) {
                break missingId;
            }

            // The lookups continue in field order, so the reported id is the earliest missing one
            // in this sequence; a TextView-typed lookup accepts any TextView subclass.
            id = ViewIds.btnSubmit;
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = ViewIds.btnThirdParty;
            Button btnThirdParty = ViewBindings.findChildViewById(rootView, id);
            if (btnThirdParty == null) {
                break missingId;
            }
            id = ViewIds.etEmail;
            MailBoxEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }
            id = ViewIds.etInviteCode;
            EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (etInviteCode == null) {
                break missingId;
            }
            id = ViewIds.etPwd;
            PwdEditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }
            id = ViewIds.rvForecast;
            RecyclerView rvForecast = ViewBindings.findChildViewById(rootView, id);
            if (rvForecast == null) {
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
            id = ViewIds.tvToLogin;
            TextView tvToLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvToLogin == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded. The cast to RelativeLayout happens last,
            // so a root of another type whose children are all present throws ClassCastException
            // rather than the missing-view error.
            return new EmailFormBinding((RelativeLayout) rootView, downTip, emailFormRoot,
                    emailInputRoot, emailInputView, forgotEdit, pwdEdit, registerOffer,
                    registerOfferDown, registerOfferUp, registerTipLine, registerTipLine2,
                    registerTipRc, registryScrollView, registryTip, registryTitle, registryTitleLayout,
                    tvDes, tvDes2, tvDes3, upTip, btnSubmit, btnThirdParty, etEmail, etInviteCode,
                    etPwd, rvForecast, tvEmailTip, tvPwdTip, tvToLogin);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message;
        // it throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException with the resource name appended, so
        // callers that want to handle this failure must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
