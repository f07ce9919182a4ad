/*
 * Binds the icon-and-label layout. inflate creates it, and bind looks up label_icon, label and
 * icon under the root in that order. It wraps them with the root in a binding whose fields never
 * change. A missing child stops binding with a NullPointerException naming it.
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

public final class IconLabelBinding implements ViewBinding
{
    public final ConstraintLayout rootView;
    public final ImageView labelIcon;
    public final TextView label;
    public final ImageView icon;

    public IconLabelBinding(
        final ConstraintLayout rootView,
        final ImageView labelIcon,
        final TextView label,
        final ImageView icon)
    {
        this.rootView = rootView;
        this.labelIcon = labelIcon;
        this.label = label;
        this.icon = icon;
    }

    @Override
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    public static IconLabelBinding bind(final View view)
    {
        // Updated before each of the first two lookups, so the final throw reports the view that
        // was missing; if label_icon is found but label is not, the message names label.
        int id;
        id = app.res.ViewIds.label_icon;
        final ImageView labelIcon = ViewBindings.findChildViewById(view, id);
        if(labelIcon != null)
        {
            id = app.res.ViewIds.label;
            final TextView label = ViewBindings.findChildViewById(view, id);
            if(label != null)
            {
                // icon is checked separately and throws with its own ID rather than through id.
                ImageView icon = ViewBindings.findChildViewById(view, app.res.ViewIds.icon);
                if (icon == null) {
                    throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(app.res.ViewIds.icon)));
                }
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new IconLabelBinding((ConstraintLayout)view, labelIcon, label, icon);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IconLabelBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent)
    {
        // addView below needs a non-null viewGroup when attachToParent is true.
        final View inflate = layoutInflater.inflate(app.res.LayoutIdsA.layout_icon_label, viewGroup, false);
        if(attachToParent)
        {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
