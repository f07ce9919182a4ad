package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
/**
 * rootLayout duplicates rootView. heading and caption are the two required text views.
 */
public final class TitleBinding implements ViewBinding
{
    public final ConstraintLayout rootView;
    public final ImageView titleIcon;
    public final ConstraintLayout rootLayout;
    public final TextView heading;
    public final TextView caption;
    public final FrameLayout container;
    public final TextView price;
    public final TextView title;

    public TitleBinding(
        final ConstraintLayout rootView,
        final ImageView titleIcon,
        final ConstraintLayout rootLayout,
        final TextView heading,
        final TextView caption,
        final FrameLayout container,
        final TextView price,
        final TextView title)
    {
        this.rootView = rootView;
        this.titleIcon = titleIcon;
        this.rootLayout = rootLayout;
        this.heading = heading;
        this.caption = caption;
        this.container = container;
        this.price = price;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    /**
     * The lookup order title_icon, heading, caption determines which id the NullPointerException
     * reports. The root cast follows title_icon, so a non-ConstraintLayout root raises
     * ClassCastException only when title_icon exists.
     */
    public static TitleBinding bind(final View view)
    {
        int id;
        id = app.res.ViewIds.title_icon;
        final ImageView titleIcon = ViewBindings.findChildViewById(view, id);
        if(titleIcon != null)
        {
            final ConstraintLayout rootLayout = (ConstraintLayout)view;
            id = app.res.ViewIds.heading;
            final TextView heading = ViewBindings.findChildViewById(view, id);
            if(heading != null)
            {
                id = app.res.ViewIds.caption;
                final TextView caption = ViewBindings.findChildViewById(view, id);
                if(caption != null)
                {
                    FrameLayout container = ViewBindings.findChildViewById(view, app.res.ViewIds.container);
                    if (container == null) {
                        throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(app.res.ViewIds.container)));
                    }
                    TextView price = ViewBindings.findChildViewById(view, app.res.ViewIds.price);
                    if (price == null) {
                        throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(app.res.ViewIds.price)));
                    }
                    TextView title = ViewBindings.findChildViewById(view, app.res.ViewIds.title);
                    if (title == null) {
                        throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(app.res.ViewIds.title)));
                    }
                    return new TitleBinding(rootLayout, titleIcon, rootLayout, heading, caption,
                            container, price, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflated detached, then added by hand when requested, so the binding always wraps the
     * inflated root. viewGroup must be non-null if attachToParent is true.
     */
    public static TitleBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent)
    {
        final View inflate = layoutInflater.inflate(app.res.LayoutIdsA.layout_title, viewGroup, false);
        if(attachToParent)
        {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
