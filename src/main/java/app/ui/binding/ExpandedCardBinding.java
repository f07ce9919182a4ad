/*
 * Binds a card layout whose root is a ConstraintLayout and gives typed access to a nested
 * ConstraintLayout, two images, a LinearLayout and six text views. The inflate overloads build the
 * card from LayoutIds.expandedCard and pass the new root to bind. bind looks up ten children in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Nine of those
 * failures go through missing; the tvApply check builds the same message inline. The finished
 * binding holds only final fields, and getRoot returns the outer root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/** Binds a layout with a nested container, two images, a linear row and five labels. */
public final class ExpandedCardBinding implements ViewBinding {
    /**
     * The outer root from bind. It is a different view from content, which is a ConstraintLayout
     * found among the root's descendants.
     */
    @NonNull public final ConstraintLayout rootView;
    /**
     * Looked up by ViewIds.content like any other child, so bind fails if the nested container is
     * missing, even when the views inside it exist.
     */
    @NonNull public final ConstraintLayout content;
    @NonNull public final ImageView icon4;
    @NonNull public final ImageView icon5;
    /**
     * The layout must place a LinearLayout, or a subclass of it, under ViewIds.row; any other view
     * type throws ClassCastException in bind.
     */
    @NonNull public final LinearLayout row;
    @NonNull public final TextView text1;
    @NonNull public final TextView text5;
    @NonNull public final TextView text6;
    @NonNull public final TextView label3;
    @NonNull public final TextView label4;
    @NonNull public final TextView tvApply;

    public ExpandedCardBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout content,
                                @NonNull ImageView icon4,
                                @NonNull ImageView icon5,
                                @NonNull LinearLayout row,
                                @NonNull TextView text1,
                                @NonNull TextView text5,
                                @NonNull TextView text6,
                                @NonNull TextView label3,
                                @NonNull TextView label4,
                                @NonNull TextView tvApply) {
        this.rootView = rootView;
        this.content = content;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.row = row;
        this.text1 = text1;
        this.text5 = text5;
        this.text6 = text6;
        this.label3 = label3;
        this.label4 = label4;
        this.tvApply = tvApply;
    }

    @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ExpandedCardBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so that missing reports the right resource; the first
        // absent child ends bind, and the ids after it go unchecked.
        int id;
        id = ViewIds.content;
        // findChildViewById gives null when no child has this id. The generic result is cast to
        // ConstraintLayout here, so another view type under ViewIds.content throws
        // ClassCastException instead.
        ConstraintLayout content = ViewBindings.findChildViewById(rootView, id); if (content == null) throw missing(rootView, id);
        id = ViewIds.icon4;
        ImageView icon4 = ViewBindings.findChildViewById(rootView, id); if (icon4 == null) throw missing(rootView, id);
        id = ViewIds.icon5;
        ImageView icon5 = ViewBindings.findChildViewById(rootView, id); if (icon5 == null) throw missing(rootView, id);
        id = ViewIds.row;
        LinearLayout row = ViewBindings.findChildViewById(rootView, id); if (row == null) throw missing(rootView, id);
        id = ViewIds.text1;
        TextView text1 = ViewBindings.findChildViewById(rootView, id); if (text1 == null) throw missing(rootView, id);
        id = ViewIds.text5;
        TextView text5 = ViewBindings.findChildViewById(rootView, id); if (text5 == null) throw missing(rootView, id);
        id = ViewIds.text6;
        TextView text6 = ViewBindings.findChildViewById(rootView, id); if (text6 == null) throw missing(rootView, id);
        id = ViewIds.label3;
        TextView label3 = ViewBindings.findChildViewById(rootView, id); if (label3 == null) throw missing(rootView, id);
        id = ViewIds.label4;
        TextView label4 = ViewBindings.findChildViewById(rootView, id); if (label4 == null) throw missing(rootView, id);
        // This lookup uses ViewIds.tvApply directly rather than the id variable. It ends the same
        // way, with the same message prefix and the resource name of ViewIds.tvApply.
        TextView tvApply = ViewBindings.findChildViewById(rootView, ViewIds.tvApply);
        if (tvApply == null) {
            throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(ViewIds.tvApply)));
        }
        // The outer root must itself be a ConstraintLayout; otherwise this cast throws after all
        // ten children were found.
        return new ExpandedCardBinding((ConstraintLayout) rootView, content, icon4, icon5, row,
                text1, text5, text6, label3, label4, tvApply);
    }

    @NonNull public static ExpandedCardBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }
    @NonNull public static ExpandedCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the card root, not the parent; parent still
        // supplies layout params when it is non-null.
        View root = inflater.inflate(LayoutIds.expandedCard, parent, false);
        // If attachToParent is true, parent must not be null, since addView is called on it with
        // no check.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Returned rather than thrown, so bind can write throw missing(...). getResourceName throws
     * Resources.NotFoundException for an id the resources do not contain.
     */
    private static RuntimeException missing(View root, int viewId) {
        String name = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
