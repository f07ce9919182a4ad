/*
 * Holds typed references to the check box, two images and two text views inside a layout whose
 * root is a ConstraintLayout. The inflate overloads build the layout from LayoutIds.checkableItem
 * and pass the new root to bind; callers that already have the root call bind directly. bind looks
 * up each child by its ViewIds entry in a fixed order and stops at the first id with no match,
 * throwing the exception built by missing. The resulting object cannot be changed, and getRoot
 * returns the root that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/** Binds a layout with a check box, two images and two labels. */
public final class CheckableItemBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns this same view.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final CheckBox checkBox;
    @NonNull public final ImageView icon1;
    @NonNull public final ImageView icon6;
    @NonNull public final TextView text7;
    @NonNull public final TextView label2;

    public CheckableItemBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull CheckBox checkBox,
                                 @NonNull ImageView icon1,
                                 @NonNull ImageView icon6,
                                 @NonNull TextView text7,
                                 @NonNull TextView label2) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon1 = icon1;
        this.icon6 = icon6;
        this.text7 = text7;
        this.label2 = label2;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the id handed to missing is always the one that
        // just failed; later ids are then never looked up.
        int id;
        id = ViewIds.checkBox;
        // findChildViewById returns null when no child has this id. Its generic result is cast to
        // the local's type, so a view of another class with this id throws ClassCastException here
        // rather than reaching the null check.
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id); if (checkBox == null) throw missing(rootView, id);
        id = ViewIds.icon1;
        ImageView icon1 = ViewBindings.findChildViewById(rootView, id); if (icon1 == null) throw missing(rootView, id);
        id = ViewIds.icon6;
        ImageView icon6 = ViewBindings.findChildViewById(rootView, id); if (icon6 == null) throw missing(rootView, id);
        id = ViewIds.text7;
        TextView text7 = ViewBindings.findChildViewById(rootView, id); if (text7 == null) throw missing(rootView, id);
        id = ViewIds.label2;
        TextView label2 = ViewBindings.findChildViewById(rootView, id); if (label2 == null) throw missing(rootView, id);
        // This cast throws ClassCastException if the root passed in is not a ConstraintLayout.
        return new CheckableItemBinding((ConstraintLayout) rootView, checkBox, icon1, icon6, text7, label2);
    }

    @NonNull public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater only uses parent for layout params and
        // returns the new root itself rather than the parent; bind needs that root.
        View root = inflater.inflate(LayoutIds.checkableItem, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw missing(...) and the
     * compiler sees that the branch ends. getResourceName gives the id in package:type/entry form,
     * and it throws Resources.NotFoundException for an id the resources do not know.
     */
    private static RuntimeException missing(View root, int viewId) {
        String name = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
