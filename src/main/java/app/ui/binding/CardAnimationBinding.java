/*
 * Gives callers typed, final references to the views of the card animation layout so they need no
 * lookups of their own. The one-argument inflate hands off to the three-argument inflate. That
 * method inflates LayoutIds.cardAnimationLayout, adds it to a parent if asked, and passes the root
 * to bind. bind searches for thirteen child views by id in a fixed order, then either builds the
 * binding or throws, naming the first id it did not find. The constructor sets every field once,
 * so a binding never changes which views it points at.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CardAnimationBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the view it is given, so the layout's root
     * must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final ImageView imageOne;
    /**
     * Declared as a plain View, so bind accepts any view type under this id and callers get only
     * View methods without a cast.
     */
    @NonNull
    public final View icDubbersSelect;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final ImageView ivValue;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvName;

    /**
     * The parameters are positional and many share a type: six are ImageView and four are
     * TextView. Swapping two of them in bind's call would still compile but would bind the wrong
     * views. bind must follow this parameter order, which differs from the field order above.
     */
    public CardAnimationBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull LottieAnimationView animationView, @NonNull ImageView imageOne,
            @NonNull ImageView badgeImage, @NonNull ImageView closeImage,
            @NonNull TextView nameText, @NonNull TextView textTwo, @NonNull View icDubbersSelect,
            @NonNull ImageView ivClose, @NonNull ImageView ivHeader, @NonNull ImageView ivValue,
            @NonNull TextView tvApply, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.badgeImage = badgeImage;
        this.cardView = cardView;
        this.closeImage = closeImage;
        this.nameText = nameText;
        this.textTwo = textTwo;
        this.imageOne = imageOne;
        this.icDubbersSelect = icDubbersSelect;
        this.ivClose = ivClose;
        this.ivHeader = ivHeader;
        this.ivValue = ivValue;
        this.tvApply = tvApply;
        this.tvName = tvName;
    }

    /**
     * Meets the ViewBinding contract by exposing the inflated root, the view callers add to a
     * window, dialog or parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build layout params for the
     * root.
     */
    @NonNull
    public static CardAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static CardAnimationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the parent build layout params for the
        // root. It also makes inflate return the layout's own root rather than the parent, and
        // bind needs that root.
        View root = inflater.inflate(LayoutIds.cardAnimationLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing the root may already sit in parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any root that is already inflated. Each lookup searches the views under rootView.
     */
    @NonNull
    public static CardAnimationBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so that the error below can name the missing view.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to its own id.
        // Only a pass in which every check succeeds reaches the return inside the block.
        missingId: {
            id = ViewIds.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // Worked case: if cardView is found but nothing has ViewIds.animationView, the block
            // ends here with id equal to ViewIds.animationView. The later eleven lookups never
            // run.
            id = ViewIds.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ViewIds.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = ViewIds.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = ViewIds.closeImage;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = ViewIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.textTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = ViewIds.icDubbersSelect;
            View icDubbersSelect = ViewBindings.findChildViewById(rootView, id);
            if (icDubbersSelect == null) {
                break missingId;
            }
            id = ViewIds.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = ViewIds.ivHeader;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }
            id = ViewIds.ivValue;
            ImageView ivValue = ViewBindings.findChildViewById(rootView, id);
            if (ivValue == null) {
                break missingId;
            }
            id = ViewIds.tvApply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }
            id = ViewIds.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all thirteen children were found.
            return new CardAnimationBinding((ConstraintLayout) rootView, cardView, animationView,
                    imageOne, badgeImage, closeImage, nameText, textTwo, icDubbersSelect, ivClose,
                    ivHeader, ivValue, tvApply, tvName);
        }
        // getResourceName turns the numeric id into the resource's full name so the message is
        // readable. It is reached only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an exception rather than a null binding, so the non-null annotations hold
        // whenever bind returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
