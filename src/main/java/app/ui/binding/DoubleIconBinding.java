/*
 * Keeps direct references to the root and five child views of the double-icon layout, so callers
 * reach them without repeated lookups. inflate builds the layout and passes it to bind. bind finds
 * each child by ID in a fixed order and throws a NullPointerException naming the first one
 * missing. All fields are final, so a binding stays tied to one view tree.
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

public final class DoubleIconBinding implements ViewBinding
{
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final ImageView iconNoScale;
    public final TextView label;
    public final ImageView avatar;
    public final View badge;

    public DoubleIconBinding(
        final ConstraintLayout rootView,
        final ImageView icon,
        final ImageView iconNoScale,
        final TextView label,
        final ImageView avatar,
        final View badge)
    {
        this.rootView = rootView;
        this.icon = icon;
        this.iconNoScale = iconNoScale;
        this.label = label;
        this.avatar = avatar;
        this.badge = badge;
    }

    @Override
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    public static DoubleIconBinding bind(final View view)
    {
        // Tracks the ID under lookup through the nested checks, so the final throw names whichever
        // of the first three views was missing; with icon and icon_no_scale found but label
        // absent, id still holds label there.
        int id;
        id = app.res.ViewIds.icon;
        final ImageView icon = ViewBindings.findChildViewById(view, id);
        if(icon != null)
        {
            id = app.res.ViewIds.icon_no_scale;
            final ImageView iconNoScale = ViewBindings.findChildViewById(view, id);
            if(iconNoScale != null)
            {
                id = app.res.ViewIds.label;
                final TextView label = ViewBindings.findChildViewById(view, id);
                if(label != null)
                {
                    // Past this point each view throws at once with its own ID, since id is no
                    // longer updated.
                    ImageView avatar = ViewBindings.findChildViewById(view, app.res.ViewIds.avatar);
                    if (avatar == null) {
                        throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(app.res.ViewIds.avatar)));
                    }
                    View badge = ViewBindings.findChildViewById(view, app.res.ViewIds.badge);
                    if (badge == null) {
                        throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(app.res.ViewIds.badge)));
                    }
                    return new DoubleIconBinding((ConstraintLayout)view, icon, iconNoScale, label,
                            avatar, badge);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DoubleIconBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent)
    {
        // Inflating detached still applies viewGroup's layout parameters; attaching is left to
        // addView below, which needs a non-null viewGroup when attachToParent is true.
        final View inflate = layoutInflater.inflate(app.res.LayoutIdsA.layout_double_icon, viewGroup, false);
        if(attachToParent)
        {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
