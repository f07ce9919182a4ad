/*
 * Holds typed references to the children of a row whose root is a ConstraintLayout: five text
 * views, two edit texts, a Button and an ImageView. Either inflate overload builds the row from
 * LayoutIds.editFieldRow and passes its root to bind, or a caller with an inflated root calls bind
 * itself. bind resolves all nine children in declaration order. At the first id with no matching
 * child it stops and throws the NullPointerException built by missing, so only that one id appears
 * in the message. After construction the binding exposes only its final fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.widget.Button;
import android.widget.ImageView;

/** Binds a layout with three labels, an edit field and a caption. */
public final class EditFieldRowBinding implements ViewBinding {
    /**
     * This is the root that bind received, stored after the ConstraintLayout cast. getRoot returns
     * it, and it is the view to add to a parent.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView text9;
    @NonNull
    public final TextView text10;
    @NonNull
    public final TextView text11;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView caption;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final ImageView btnExportImage;
    /**
     * Declared as TextView, so bind accepts any TextView subclass under ViewIds.btnExportVideo, a
     * Button included, since Button extends TextView.
     */
    @NonNull
    public final TextView btnExportVideo;
    @NonNull
    public final EditText etRename;

    /**
     * Stores the views exactly as given; bind is the path that guarantees none of them is null.
     */
    public EditFieldRowBinding(@NonNull ConstraintLayout rootView,
                                @NonNull TextView text9,
                                @NonNull TextView text10,
                                @NonNull TextView text11,
                                @NonNull EditText editText,
                                @NonNull TextView caption,
                                @NonNull Button btnCancel,
                                @NonNull ImageView btnExportImage,
                                @NonNull TextView btnExportVideo,
                                @NonNull EditText etRename) {
        this.rootView = rootView;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.editText = editText;
        this.caption = caption;
        this.btnCancel = btnCancel;
        this.btnExportImage = btnExportImage;
        this.btnExportVideo = btnExportVideo;
        this.etRename = etRename;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditFieldRowBinding bind(@NonNull View view) {
        // The single id variable is overwritten before each lookup. For example, if text9 is found
        // but text10 is absent, the exception names ViewIds.text10, and text11 through etRename
        // are never searched.
        int id;
        id = ViewIds.text9;
        TextView text9 = ViewBindings.findChildViewById(view, id);
        if (text9 == null) throw missing(view, id);
        id = ViewIds.text10;
        TextView text10 = ViewBindings.findChildViewById(view, id);
        if (text10 == null) throw missing(view, id);
        id = ViewIds.text11;
        TextView text11 = ViewBindings.findChildViewById(view, id);
        if (text11 == null) throw missing(view, id);
        id = ViewIds.editText;
        // EditText extends TextView, but a plain TextView with this id fails the cast to the
        // local's type with ClassCastException before the null check runs.
        EditText editText = ViewBindings.findChildViewById(view, id);
        if (editText == null) throw missing(view, id);
        id = ViewIds.caption;
        TextView caption = ViewBindings.findChildViewById(view, id);
        if (caption == null) throw missing(view, id);
        id = ViewIds.btnCancel;
        // Needs a Button or a subclass of it; a TextView carrying ViewIds.btnCancel would throw
        // ClassCastException here.
        Button btnCancel = ViewBindings.findChildViewById(view, id);
        if (btnCancel == null) throw missing(view, id);
        id = ViewIds.btnExportImage;
        ImageView btnExportImage = ViewBindings.findChildViewById(view, id);
        if (btnExportImage == null) throw missing(view, id);
        id = ViewIds.btnExportVideo;
        TextView btnExportVideo = ViewBindings.findChildViewById(view, id);
        if (btnExportVideo == null) throw missing(view, id);
        id = ViewIds.etRename;
        EditText etRename = ViewBindings.findChildViewById(view, id);
        if (etRename == null) throw missing(view, id);
        // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
        // every child was found.
        return new EditFieldRowBinding((ConstraintLayout) view, text9, text10, text11, editText,
                caption, btnCancel, btnExportImage, btnExportVideo, etRename);
    }

    @NonNull
    public static EditFieldRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditFieldRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row root itself, which bind needs;
        // attaching, when asked, happens on the next line instead.
        View root = inflater.inflate(LayoutIds.editFieldRow, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Builds the NullPointerException that bind throws. getResourceName turns the id into
     * package:type/entry form, and it throws Resources.NotFoundException if the id is not a known
     * resource.
     */
    private static RuntimeException missing(View root, int viewId) {
        String name = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
