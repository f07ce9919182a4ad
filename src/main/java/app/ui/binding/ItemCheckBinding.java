/*
 * Binds the check-item layout. bind finds image3, divider, divider2 and title under the root in
 * that order and returns a binding over them, while inflate builds the layout first and then binds
 * it. Any missing child aborts with a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCheckBinding implements ViewBinding
{
    /**
     * rootView and rootLayout are the same object, since bind passes the cast root for both.
     */
    public final ConstraintLayout rootView;
    public final ImageView image3;
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final View divider2;
    public final TextView title;

    public ItemCheckBinding(
        final ConstraintLayout rootView,
        final ImageView image3,
        final ConstraintLayout rootLayout,
        final View divider,
        final View divider2,
        final TextView title)
    {
        this.rootView = rootView;
        this.image3 = image3;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.divider2 = divider2;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    public static ItemCheckBinding bind(final View view)
    {
        // Reassigned before every lookup, so the single throw at the end names the view whose
        // check failed; with image3 and divider found but divider2 absent, the message names
        // divider2.
        int id;
        id = app.res.ViewIds.image3;
        final ImageView image3 = ViewBindings.findChildViewById(view, id);
        if(image3 != null)
        {
            // The cast runs once image3 is found and before the remaining lookups, so a root that
            // is not a ConstraintLayout throws ClassCastException here instead of the missing-view
            // message.
            final ConstraintLayout rootLayout = (ConstraintLayout)view;
            id = app.res.ViewIds.divider;
            final View divider = ViewBindings.findChildViewById(view, id);
            if(divider != null)
            {
                id = app.res.ViewIds.divider2;
                final View divider2 = ViewBindings.findChildViewById(view, id);
                if(divider2 != null)
                {
                    id = app.res.ViewIds.title;
                    final TextView title = ViewBindings.findChildViewById(view, id);
                    if(title != null)
                    {
                        return new ItemCheckBinding(rootLayout, image3, rootLayout, divider, divider2, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemCheckBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent)
    {
        // Layout parameters come from viewGroup while attachment waits for addView, which needs a
        // non-null viewGroup when attachToParent is true.
        final View inflate = layoutInflater.inflate(app.res.LayoutIdsA.layout_item_check, viewGroup, false);
        if(attachToParent)
        {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
