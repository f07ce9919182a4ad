/*
 * Binds the LayoutIds.activity_password layout, whose root is a ScrollView rather than a
 * ConstraintLayout, to seventeen typed child views, including two PwdEditText fields and a plain
 * EditText. inflate creates the tree without attaching, optionally adds it to a parent and hands
 * the root to bind. bind finds each child by id in declaration order and throws on the first
 * absent one, giving its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.PwdEditText;
import android.widget.Button;
import android.widget.EditText;

public final class PasswordScreenBinding implements ViewBinding {
    /**
     * Typed as ScrollView, so getRoot and bind both expect the layout's root element to be a
     * ScrollView.
     */
    public final ScrollView root;

    /**
     * passwordInput and etPwd share the type PwdEditText but come from separate ids, so both must
     * exist in the layout for bind to succeed.
     */
    public final PwdEditText passwordInput;

    public final ImageView imageIcon;

    public final ImageView imageIcon2;

    public final ImageView imageIcon3;

    public final TextView textTitle;

    public final TextView textSubtitle;

    public final TextView textLabel1;

    public final TextView textLabel2;

    public final TextView textLabel3;

    public final TextView textLabel4;
    public final Button btnNext;
    public final EditText etEmail;
    public final PwdEditText etPwd;
    public final ImageView ivHeader;
    public final ImageView ivProvider;
    public final TextView tvPwdTip;
    public final TextView tvUsername;

    /**
     * Keeps the arguments exactly as passed, in the same order bind looks them up; no argument is
     * checked for null here.
     */
    public PasswordScreenBinding(ScrollView root, PwdEditText passwordInput, ImageView imageIcon,
            ImageView imageIcon2, ImageView imageIcon3, TextView textTitle, TextView textSubtitle,
            TextView textLabel1, TextView textLabel2, TextView textLabel3, TextView textLabel4,
            Button btnNext, EditText etEmail, PwdEditText etPwd, ImageView ivHeader,
            ImageView ivProvider, TextView tvPwdTip, TextView tvUsername) {
        this.root = root;
        this.passwordInput = passwordInput;
        this.imageIcon = imageIcon;
        this.imageIcon2 = imageIcon2;
        this.imageIcon3 = imageIcon3;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.btnNext = btnNext;
        this.etEmail = etEmail;
        this.etPwd = etPwd;
        this.ivHeader = ivHeader;
        this.ivProvider = ivProvider;
        this.tvPwdTip = tvPwdTip;
        this.tvUsername = tvUsername;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView that bind received; a ScrollView takes a single direct child, so
        // every other field lives within that child's subtree.
        return root;
    }

    @NonNull
    public static PasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller gets a detached ScrollView whose XML
        // layout_ attributes were not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the ScrollView itself instead of parent,
        // which is what bind and the cast at its end require.
        View root = inflater.inflate(LayoutIds.activity_password, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null or this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return PasswordScreenBinding.bind(root);
    }

    @NonNull
    public static PasswordScreenBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the exception can name the missing view.
        int id;
        // A null from any lookup jumps over the return to the error path below, with id left at
        // that lookup's value. With the seventeen lookups in this order, a layout lacking both
        // etEmail and tvUsername fails on etEmail, the twelfth lookup.
        missingId: {
            id = ViewIds.passwordInput;
            PwdEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = ViewIds.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = ViewIds.imageIcon2;
            ImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon2 == null) {
                break missingId;
            }

            id = ViewIds.imageIcon3;
            ImageView imageIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon3 == null) {
                break missingId;
            }

            id = ViewIds.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = ViewIds.textSubtitle;
            TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = ViewIds.textLabel1;
            TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel1 == null) {
                break missingId;
            }

            id = ViewIds.textLabel2;
            TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel2 == null) {
                break missingId;
            }

            id = ViewIds.textLabel3;
            TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel3 == null) {
                break missingId;
            }

            id = ViewIds.textLabel4;
            TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel4 == null) {
                break missingId;
            }

            id = ViewIds.btnNext;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            id = ViewIds.etEmail;
            // etEmail is declared as EditText, so any EditText subclass passes this cast, while a
            // view of an unrelated class throws ClassCastException.
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }
            id = ViewIds.etPwd;
            // Cast to PwdEditText, so this id must hold that class or one of its subclasses; a
            // plain EditText here fails the cast.
            PwdEditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }
            id = ViewIds.ivHeader;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }
            id = ViewIds.ivProvider;
            ImageView ivProvider = ViewBindings.findChildViewById(rootView, id);
            if (ivProvider == null) {
                break missingId;
            }
            id = ViewIds.tvPwdTip;
            TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPwdTip == null) {
                break missingId;
            }
            id = ViewIds.tvUsername;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }
            // rootView is cast to ScrollView only now, after all lookups, so if the root is some
            // other ViewGroup, every lookup may succeed and this line still throws
            // ClassCastException.
            return new PasswordScreenBinding((ScrollView) rootView, passwordInput, imageIcon,
                    imageIcon2, imageIcon3, textTitle, textSubtitle, textLabel1, textLabel2,
                    textLabel3, textLabel4, btnNext, etEmail, etPwd, ivHeader, ivProvider, tvPwdTip,
                    tvUsername);
        }
        // The resource name for the message comes from getResourceName, which throws
        // Resources.NotFoundException itself when id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
