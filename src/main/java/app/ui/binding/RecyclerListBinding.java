/*
 * Gives callers typed references to a layout's root and its three children: a plain View, a
 * RecyclerView and a TextView. inflate loads LayoutIds.recyclerList, adds it to a parent if asked,
 * and hands the root to bind. bind finds the three children by id in order and throws, naming the
 * first missing one, if any is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A plain View, so any view type under ViewIds.panel satisfies bind.
     */
    @NonNull
    public final View panel;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Parameter order is panel, recyclerList, captionText, and differs from the field order. Each
     * has a distinct type, so a swap here fails to compile.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout rootView, @NonNull View panel,
            @NonNull RecyclerView recyclerList, @NonNull TextView captionText) {
        this.rootView = rootView;
        this.panel = panel;
        this.captionText = captionText;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root, which bind needs.
        View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so that the error below can name the missing view.
        int id;
        // Worked case: if panel and recyclerList are found but captionText is not, the block ends
        // at the third check and the message names ViewIds.captionText.
        missingId: {
            id = ViewIds.panel;
            View panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = ViewIds.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            id = ViewIds.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new RecyclerListBinding((ConstraintLayout) rootView, panel, recyclerList,
                    captionText);
        }
        // Reached only through a break. It turns the failing id into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
