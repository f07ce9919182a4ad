/*
 * Gives typed, final references to the children of the imageFourText layout so callers use fields
 * instead of repeated lookups. Either inflate method builds the view tree from that layout,
 * attaches it to a parent if asked, and passes the root to bind. bind finds each required child by
 * id and either constructs the binding or throws, naming the first child it could not find.
 * getRoot returns the same ConstraintLayout that bind was given.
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

import res.LayoutIds;
import app.res.ViewIds;
import android.widget.Button;

public final class ImageFourTextBinding implements ViewBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final Button btnPrimary;
    @NonNull
    public final Button btnSecondary;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvRetry;
    @NonNull
    public final TextView tvTitle;

    public ImageFourTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView imageView,
            @NonNull ConstraintLayout container,
            @NonNull TextView text1,
            @NonNull TextView text2,
            @NonNull TextView text3,
            @NonNull TextView text4,
            @NonNull Button btnPrimary,
            @NonNull Button btnSecondary,
            @NonNull TextView tvCancel,
            @NonNull TextView tvMessage,
            @NonNull TextView tvRetry,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.image = imageView;
        this.container = container;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
        this.tvRetry = tvRetry;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    private final ConstraintLayout root;

    /**
     * Lookups run in a fixed order inside the labeled block; a null result breaks out past the
     * return, so the code after the block runs only on failure.
     */
    @NonNull
    public static ImageFourTextBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that after a break it still holds the failing id: with
        // text1 and tvRetry both absent, the break comes at text1 and the message names text1.
        int id;
        missingId:
        {
            id = ViewIds.image;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment; a view with this id but another class throws ClassCastException instead
            // of breaking out.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) break missingId;
            id = ViewIds.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) break missingId;
            id = ViewIds.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) break missingId;
            id = ViewIds.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) break missingId;
            id = ViewIds.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) break missingId;
            id = ViewIds.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) break missingId;
            id = ViewIds.btnPrimary;
            Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) break missingId;
            id = ViewIds.btnSecondary;
            Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) break missingId;
            id = ViewIds.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;
            id = ViewIds.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) break missingId;
            id = ViewIds.tvRetry;
            TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvRetry == null) break missingId;
            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException
            // even after all twelve children were found.
            return new ImageFourTextBinding(
                    (ConstraintLayout) rootView,
                    imageView,
                    container,
                    text1,
                    text2,
                    text3,
                    text4, btnPrimary, btnSecondary, tvCancel, tvMessage, tvRetry, tvTitle);

        }
        // Resolves the numeric id to its package:type/entry name for the message; the variable may
        // share the label's name because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageFourTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageFourTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the inflater the parent while passing false lets it create layout params for that
        // parent without adding the view; when attachToParent is true, parent must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(LayoutIds.imageFourText, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a child is missing the exception comes after the root
        // was already added to parent.
        return bind(root);
    }
}
