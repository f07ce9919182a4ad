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
/**
 * Holds the avatar, badge and three text views of the profile layout. All are required and final,
 * so a binding never exists with one missing.
 */
public final class ProfileBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final ImageView avatar;
    public final ImageView badge;
    public final TextView name;
    public final TextView email;
    public final TextView status;
    public final ImageView ivClose;
    public final TextView tvLogin;
    public final TextView tvSignin;

    /**
     * Stores the given views without checking them. bind is the path that guarantees they come
     * from the same root.
     */
    public ProfileBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar,
            @NonNull ImageView badge, @NonNull TextView name, @NonNull TextView email,
            @NonNull TextView status,
            @NonNull ImageView ivClose,
            @NonNull TextView tvLogin,
            @NonNull TextView tvSignin) {
        this.root = root;
        this.avatar = avatar;
        this.badge = badge;
        this.name = name;
        this.email = email;
        this.status = status;
        this.ivClose = ivClose;
        this.tvLogin = tvLogin;
        this.tvSignin = tvSignin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes the parent only for layout params and keeps attach false, so the inflated root,
        // not the parent, goes to bind. A null parent with attachToParent true throws at addView.
        View view = inflater.inflate(LayoutIds.profile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Always set to the id about to be looked up, so the message names the first absent view.
        int id = ViewIds.avatar;

        ImageView avatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.avatar);

        if (avatar != null) {
            id = ViewIds.badge;

            ImageView badge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.badge);

            if (badge != null) {
                id = ViewIds.name;

                TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.name);

                if (name != null) {
                    id = ViewIds.email;

                    TextView email = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.email);

                    if (email != null) {
                        id = ViewIds.status;

                        TextView status = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.status);

                        if (status != null) {
                            ImageView ivClose = ViewBindings.findChildViewById(rootView, ViewIds.ivClose);
                            if (ivClose == null) {
                                throw new NullPointerException("Missing required view with ID: "
                                    .concat(rootView.getResources().getResourceName(ViewIds.ivClose)));
                            }
                            TextView tvLogin = ViewBindings.findChildViewById(rootView, ViewIds.tvLogin);
                            if (tvLogin == null) {
                                throw new NullPointerException("Missing required view with ID: "
                                    .concat(rootView.getResources().getResourceName(ViewIds.tvLogin)));
                            }
                            TextView tvSignin = ViewBindings.findChildViewById(rootView, ViewIds.tvSignin);
                            if (tvSignin == null) {
                                throw new NullPointerException("Missing required view with ID: "
                                    .concat(rootView.getResources().getResourceName(ViewIds.tvSignin)));
                            }
                            // The root has to be a ConstraintLayout, or this cast throws.
                            return new ProfileBinding((ConstraintLayout) rootView, avatar, badge,
                                    name, email, status, ivClose, tvLogin, tvSignin);
                        }

                    }

                }

            }

        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
