/*
 * Binds the Lottie card layout, holding its root, an animation view, five images, two dividers and
 * two text views. inflate builds the layout and calls bind. bind looks up every child under the
 * root in one fixed order through nested null checks, and the first one missing ends the chain
 * with a NullPointerException naming it. The resulting binding only stores references and never
 * changes them.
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

import com.airbnb.lottie.LottieAnimationView;

public final class LottieCardBinding implements ViewBinding
{
    /**
     * Same object as rootLayout; both come from the cast root in bind.
     */
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final LottieAnimationView animation;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final View divider2;
    public final TextView subtitle;
    public final TextView title;

    public LottieCardBinding(
        final ConstraintLayout rootView,
        final ImageView image,
        final LottieAnimationView animation,
        final ImageView image2,
        final ImageView image3,
        final ImageView image4,
        final ImageView image5,
        final ConstraintLayout rootLayout,
        final View divider,
        final View divider2,
        final TextView subtitle,
        final TextView title)
    {
        this.rootView = rootView;
        this.image = image;
        this.animation = animation;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.divider2 = divider2;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }

    public static LottieCardBinding bind(final View view)
    {
        // Each step stores the ID it is about to look up before testing the result. When any check
        // fails, control falls out of all the nested blocks to the throw at the end with id naming
        // that view. For example, if image through image4 are present and image5 is absent, id
        // holds image5 and the message names it.
        int id;
        id = app.res.ViewIds.image;
        final ImageView image = ViewBindings.findChildViewById(view, id);
        if(image != null)
        {
            id = app.res.ViewIds.animation;
            // The lookup result takes this variable's type, so a view with this ID that is not a
            // LottieAnimationView throws ClassCastException instead of the missing-view message.
            final LottieAnimationView animation = ViewBindings.findChildViewById(view, id);
            if(animation != null)
            {
                id = app.res.ViewIds.image2;
                final ImageView image2 = ViewBindings.findChildViewById(view, id);
                if(image2 != null)
                {
                    id = app.res.ViewIds.image3;
                    final ImageView image3 = ViewBindings.findChildViewById(view, id);
                    if(image3 != null)
                    {
                        id = app.res.ViewIds.image4;
                        final ImageView image4 = ViewBindings.findChildViewById(view, id);
                        if(image4 != null)
                        {
                            id = app.res.ViewIds.image5;
                            final ImageView image5 = ViewBindings.findChildViewById(view, id);
                            if(image5 != null)
                            {
                                // Taken only after all six image and animation lookups succeed; a
                                // root that is not a ConstraintLayout throws ClassCastException
                                // here.
                                final ConstraintLayout rootLayout = (ConstraintLayout)view;
                                id = app.res.ViewIds.divider;
                                final View divider = ViewBindings.findChildViewById(view, id);
                                if(divider != null)
                                {
                                    id = app.res.ViewIds.divider2;
                                    final View divider2 = ViewBindings.findChildViewById(view, id);
                                    if(divider2 != null)
                                    {
                                        id = app.res.ViewIds.subtitle;
                                        final TextView subtitle = ViewBindings.findChildViewById(view, id);
                                        if(subtitle != null)
                                        {
                                            id = app.res.ViewIds.title;
                                            final TextView title = ViewBindings.findChildViewById(view, id);
                                            if(title != null)
                                            {
                                                // rootLayout is passed twice, filling both rootView
                                                // and rootLayout.
                                                return new LottieCardBinding(rootLayout, image, animation, image2, image3, image4, image5, rootLayout, divider, divider2, subtitle, title);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a nested check fails; the resource name of id becomes the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LottieCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent)
    {
        // Inflated with viewGroup for its layout parameters but not attached; addView below does
        // the attaching and needs a non-null viewGroup when attachToParent is true.
        final View inflate = layoutInflater.inflate(app.res.LayoutIdsA.layout_lottie_card, viewGroup, false);
        if(attachToParent)
        {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
