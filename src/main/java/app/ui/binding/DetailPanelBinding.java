/*
 * Gives typed, null-checked access to the views of the LayoutIds.item_detail_panel layout. Both
 * inflate methods build the tree and pass its root to bind, which looks up seventeen required
 * children by id in a fixed order. It either returns an instance whose final fields hold them or
 * throws with the name of the first one missing. The constructor only stores what it is given, so
 * bind is the step that ensures every field is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;
import android.widget.Button;

/**
 * The ViewBinding contract only requires getRoot; the other views are reached directly through the
 * public final fields below, which never change after construction.
 */
public final class DetailPanelBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView textHeader;

    public final TextView textSubheader;

    public final ImageView imageIcon;

    public final ImageView imageIcon4;

    public final ImageView imageIcon5;

    public final TextView textLabel5;

    public final TextView textLabel1;

    public final TextView textLabel6;

    public final TextView textLabel7;

    public final TextView textLabel8;

    public final TextView textLabel9;
    public final Button closeButton;
    public final TextView privacyText;
    public final TextView statusText;
    public final Button updateButton;
    public final TextView updateInfoText;
    public final TextView versionText;

    /**
     * Performs no checks of its own: a null passed here stays null in the field, so callers other
     * than bind must hand over views they have already found.
     */
    public DetailPanelBinding(ConstraintLayout root, TextView textHeader, TextView textSubheader,
            ImageView imageIcon, ImageView imageIcon4, ImageView imageIcon5, TextView textLabel5,
            TextView textLabel1, TextView textLabel6, TextView textLabel7, TextView textLabel8,
            TextView textLabel9,
            Button closeButton,
            TextView privacyText,
            TextView statusText,
            Button updateButton,
            TextView updateInfoText,
            TextView versionText) {
        this.root = root;
        this.textHeader = textHeader;
        this.textSubheader = textSubheader;
        this.imageIcon = imageIcon;
        this.imageIcon4 = imageIcon4;
        this.imageIcon5 = imageIcon5;
        this.textLabel5 = textLabel5;
        this.textLabel1 = textLabel1;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textLabel8 = textLabel8;
        this.textLabel9 = textLabel9;
        this.closeButton = closeButton;
        this.privacyText = privacyText;
        this.statusText = statusText;
        this.updateButton = updateButton;
        this.updateInfoText = updateInfoText;
        this.versionText = versionText;
    }

    /**
     * Returns the very view that bind received, narrowed to ConstraintLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout's root has no parent to build layout params from, and
        // nothing is attached, so the caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater returns the parent when it
        // attaches, and bind needs the layout's own root; parent, when given, still supplies the
        // layout params.
        View root = inflater.inflate(LayoutIds.item_detail_panel, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null or
            // addView throws NullPointerException.
            parent.addView(root);
        }
        return DetailPanelBinding.bind(root);
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the exception can name the missing view.
        int id;
        // Every failed lookup breaks out of this block and skips the return, so control reaches
        // the code after it only when id belongs to a missing view. Lookups follow field order: if
        // both textHeader and versionText are absent, only textHeader is reported.
        missingId: {
            id = ViewIds.textHeader;
            // findChildViewById searches beneath rootView and casts to the declared type, so a
            // view with this id but another class throws ClassCastException here instead of
            // reaching the null check.
            TextView textHeader = ViewBindings.findChildViewById(rootView, id);
            if (textHeader == null) {
                break missingId;
            }

            id = ViewIds.textSubheader;
            TextView textSubheader = ViewBindings.findChildViewById(rootView, id);
            if (textSubheader == null) {
                break missingId;
            }

            id = ViewIds.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = ViewIds.imageIcon4;
            ImageView imageIcon4 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon4 == null) {
                break missingId;
            }

            id = ViewIds.imageIcon5;
            ImageView imageIcon5 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon5 == null) {
                break missingId;
            }

            id = ViewIds.textLabel5;
            TextView textLabel5 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel5 == null) {
                break missingId;
            }

            id = ViewIds.textLabel1;
            TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel1 == null) {
                break missingId;
            }

            id = ViewIds.textLabel6;
            TextView textLabel6 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel6 == null) {
                break missingId;
            }

            id = ViewIds.textLabel7;
            TextView textLabel7 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel7 == null) {
                break missingId;
            }

            id = ViewIds.textLabel8;
            TextView textLabel8 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel8 == null) {
                break missingId;
            }

            id = ViewIds.textLabel9;
            TextView textLabel9 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel9 == null) {
                break missingId;
            }

            id = ViewIds.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = ViewIds.privacyText;
            TextView privacyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyText == null) {
                break missingId;
            }
            id = ViewIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = ViewIds.updateButton;
            Button updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }
            id = ViewIds.updateInfoText;
            TextView updateInfoText = ViewBindings.findChildViewById(rootView, id);
            if (updateInfoText == null) {
                break missingId;
            }
            id = ViewIds.versionText;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }
            // rootView itself must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException even though all seventeen children were found.
            return new DetailPanelBinding((ConstraintLayout) rootView, textHeader, textSubheader,
                    imageIcon, imageIcon4, imageIcon5, textLabel5, textLabel1, textLabel6,
                    textLabel7, textLabel8, textLabel9, closeButton, privacyText, statusText,
                    updateButton, updateInfoText, versionText);
        }
        // getResourceName turns the numeric id into the full resource name for the message; an id
        // unknown to these resources would make it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
