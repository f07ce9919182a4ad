package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.view.MarqueeTextView;

import android.widget.FrameLayout;
/**
 * Has no rootLayout alias. marquee is a nested ConstraintLayout found by id, not the root.
 */
public final class MarqueeRowBinding implements ViewBinding
{
    public final ConstraintLayout rootView;
    public final ImageView marqueeIcon;
    public final ConstraintLayout marquee;
    public final MarqueeTextView name;
    public final TextView text;
    public final TextView text2;
    public final TextView text3;
    public final TextView badge;
    public final FrameLayout container;
    public final TextView price;
    public final TextView title;

    public MarqueeRowBinding(
        final ConstraintLayout rootView,
        final ImageView marqueeIcon,
        final ConstraintLayout marquee,
        final MarqueeTextView name,
        final TextView text,
        final TextView text2,
        final TextView text3,
        final TextView badge,
        final FrameLayout container,
        final TextView price,
        final TextView title)
    {
        this.rootView = rootView;
        this.marqueeIcon = marqueeIcon;
        this.marquee = marquee;
        this.name = name;
        this.text = text;
        this.text2 = text2;
        this.text3 = text3;
        this.badge = badge;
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
     * Six required lookups in the order marquee_icon, marquee, name, text, text2, text3. id tracks
     * the current lookup, so the message names the first one missing.
     */
    public static MarqueeRowBinding bind(final View view)
    {
        int id;
        id = app.res.ViewIds.marquee_icon;
        final ImageView marqueeIcon = ViewBindings.findChildViewById(view, id);
        if(marqueeIcon != null)
        {
            id = app.res.ViewIds.marquee;
            final ConstraintLayout marquee = ViewBindings.findChildViewById(view, id);
            if(marquee != null)
            {
                id = app.res.ViewIds.name;
                // The generic lookup casts on assignment, so a view under name that is not a
                // MarqueeTextView throws ClassCastException instead of the missing-view error.
                final MarqueeTextView name = ViewBindings.findChildViewById(view, id);
                if(name != null)
                {
                    id = app.res.ViewIds.text;
                    final TextView text = ViewBindings.findChildViewById(view, id);
                    if(text != null)
                    {
                        id = app.res.ViewIds.text2;
                        final TextView text2 = ViewBindings.findChildViewById(view, id);
                        if(text2 != null)
                        {
                            id = app.res.ViewIds.text3;
                            final TextView text3 = ViewBindings.findChildViewById(view, id);
                            if(text3 != null)
                            {
                                TextView badge = ViewBindings.findChildViewById(view, app.res.ViewIds.badge);
                                if (badge == null) {
                                    throw new NullPointerException("Missing required view with ID: "
                                        .concat(view.getResources().getResourceName(app.res.ViewIds.badge)));
                                }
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
                                // The root is cast only here, after all six children are found.
                                return new MarqueeRowBinding((ConstraintLayout)view, marqueeIcon,
                                        marquee, name, text, text2, text3, badge, container, price,
                                        title);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates detached so bind receives the row itself. viewGroup may be null only when
     * attachToParent is false.
     */
    public static MarqueeRowBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent)
    {
        final View inflate = layoutInflater.inflate(app.res.LayoutIdsA.layout_marquee_row, viewGroup, false);
        if(attachToParent)
        {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
