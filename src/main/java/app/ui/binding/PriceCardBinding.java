/*
 * Binds the price card layout: the root, two nested ConstraintLayouts, a Lottie animation, several
 * price and name text views including a StrikethroughTextView, and three plain views. inflate
 * builds the layout and hands it to bind. bind runs eight lookups through nested null checks
 * sharing one id variable, then five more that each throw on their own. The first view missing in
 * that order is named in a NullPointerException; if all are found, the root and every child are
 * stored in a binding whose fields are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ellerix.main.view.StrikethroughTextView;

public final class PriceCardBinding implements ViewBinding
{
    public final ConstraintLayout rootView;
    public final ConstraintLayout content;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout priceLayout;
    public final LottieAnimationView priceAnimation;
    public final TextView discount;
    public final TextView price;
    public final TextView priceNew;
    public final TextView name;
    public final StrikethroughTextView priceOld;
    public final View card;
    public final View cardBackground;
    public final View discountBadge;
    public final TextView originalPrice;
    public final TextView title;

    public PriceCardBinding(
        final ConstraintLayout rootView,
        final ConstraintLayout content,
        final ConstraintLayout rootLayout,
        final ConstraintLayout priceLayout,
        final LottieAnimationView priceAnimation,
        final TextView discount,
        final TextView price,
        final TextView priceNew,
        final TextView name,
        final StrikethroughTextView priceOld,
        final View card,
        final View cardBackground,
        final View discountBadge,
        final TextView originalPrice,
        final TextView title)
    {
        this.rootView = rootView;
        this.content = content;
        this.rootLayout = rootLayout;
        this.priceLayout = priceLayout;
        this.priceAnimation = priceAnimation;
        this.discount = discount;
        this.price = price;
        this.priceNew = priceNew;
        this.name = name;
        this.priceOld = priceOld;
        this.card = card;
        this.cardBackground = cardBackground;
        this.discountBadge = discountBadge;
        this.originalPrice = originalPrice;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot()
    {
        // Returns the cast root passed in by bind, which is the view inflate created when called
        // through it.
        return this.rootView;
    }

    public static PriceCardBinding bind(final View view)
    {
        // Set before each of the first eight lookups, so the throw at the end names the view whose
        // check failed; for example, with content, price_layout, price_animation and discount
        // found but price absent, id holds price and the message names it.
        int id;
        id = app.res.ViewIds.content;
        final ConstraintLayout content = ViewBindings.findChildViewById(view, id);
        if(content != null)
        {
            // The root is cast as soon as content is found, before the later lookups, so a root
            // that is not a ConstraintLayout throws ClassCastException here even if children are
            // missing.
            final ConstraintLayout rootLayout = (ConstraintLayout)view;
            id = app.res.ViewIds.price_layout;
            final ConstraintLayout priceLayout = ViewBindings.findChildViewById(view, id);
            if(priceLayout != null)
            {
                id = app.res.ViewIds.price_animation;
                // The result takes the type of its variable, so a view with this ID that is not a
                // LottieAnimationView throws ClassCastException rather than being reported
                // missing; the same holds for priceOld and StrikethroughTextView.
                final LottieAnimationView priceAnimation = ViewBindings.findChildViewById(view, id);
                if(priceAnimation != null)
                {
                    id = app.res.ViewIds.discount;
                    final TextView discount = ViewBindings.findChildViewById(view, id);
                    if(discount != null)
                    {
                        id = app.res.ViewIds.price;
                        final TextView price = ViewBindings.findChildViewById(view, id);
                        if(price != null)
                        {
                            id = app.res.ViewIds.price_new;
                            final TextView priceNew = ViewBindings.findChildViewById(view, id);
                            if(priceNew != null)
                            {
                                id = app.res.ViewIds.name;
                                final TextView name = ViewBindings.findChildViewById(view, id);
                                if(name != null)
                                {
                                    id = app.res.ViewIds.price_old;
                                    final StrikethroughTextView priceOld = ViewBindings.findChildViewById(view, id);
                                    if(priceOld != null)
                                    {
                                        // card, cardBackground, discountBadge, originalPrice and
                                        // title are each checked right after lookup with their own
                                        // message, so a failure among them skips the shared throw
                                        // and leaves id at price_old.
                                        View card = ViewBindings.findChildViewById(view, app.res.ViewIds.card);
                                        if (card == null) {
                                            throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(app.res.ViewIds.card)));
                                        }
                                        View cardBackground = ViewBindings.findChildViewById(view, app.res.ViewIds.cardBackground);
                                        if (cardBackground == null) {
                                            throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(app.res.ViewIds.cardBackground)));
                                        }
                                        View discountBadge = ViewBindings.findChildViewById(view, app.res.ViewIds.discountBadge);
                                        if (discountBadge == null) {
                                            throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(app.res.ViewIds.discountBadge)));
                                        }
                                        TextView originalPrice = ViewBindings.findChildViewById(view, app.res.ViewIds.originalPrice);
                                        if (originalPrice == null) {
                                            throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(app.res.ViewIds.originalPrice)));
                                        }
                                        TextView title = ViewBindings.findChildViewById(view, app.res.ViewIds.title);
                                        if (title == null) {
                                            throw new NullPointerException("Missing required view with ID: "
                                                .concat(view.getResources().getResourceName(app.res.ViewIds.title)));
                                        }
                                        // rootLayout fills both the rootView and rootLayout
                                        // parameters, so getRoot and rootLayout return the same
                                        // view.
                                        return new PriceCardBinding(rootLayout, content, rootLayout,
                                                priceLayout, priceAnimation, discount, price,
                                                priceNew, name, priceOld, card, cardBackground,
                                                discountBadge, originalPrice, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the first eight checks fails; getResourceName turns id into the
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PriceCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent)
    {
        // Inflating with viewGroup but not attached lets the layout take viewGroup's layout
        // parameters; addView below attaches it and needs a non-null viewGroup when attachToParent
        // is true.
        final View inflate = layoutInflater.inflate(app.res.LayoutIdsA.layout_price_card, viewGroup, false);
        if(attachToParent)
        {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
