/*
 * Gives callers typed references to sixteen child views of the image grid layout. There are twelve
 * ImageView fields, three TextView fields and one LinearLayoutCompat. inflate loads
 * LayoutIds.imageGridLayout, adds it to a parent if asked, and passes the root to bind. bind finds
 * each child by id in a fixed order and either builds the binding or throws, naming the first id
 * it missed. The constructor sets all fields once and bind calls it only after every lookup has
 * succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ImageGridBinding implements ViewBinding {
    /**
     * The layout root, which bind casts to ConstraintLayout. Callers add it wherever the grid
     * should appear.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as LinearLayoutCompat, so callers can use it as a ViewGroup without a cast.
     */
    @NonNull
    public final LinearLayoutCompat buttonRow;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageSix;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView ivClose;
    /**
     * ivStart1 to ivStart5 are five separate fields, each bound to its own id. Nothing here groups
     * them, so code that treats them as a set must name each one.
     */
    @NonNull
    public final ImageView ivStart1;
    @NonNull
    public final ImageView ivStart2;
    @NonNull
    public final ImageView ivStart3;
    @NonNull
    public final ImageView ivStart4;
    @NonNull
    public final ImageView ivStart5;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Twelve parameters are ImageView, in two runs: imageOne to imageSix, then ivClose to
     * ivStart5. Any swap within a run compiles silently, so bind's argument list must keep this
     * exact order, which is not the field order.
     */
    public ImageGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
            @NonNull ImageView imageFour, @NonNull ImageView imageFive,
            @NonNull ImageView imageSix, @NonNull TextView titleText,
            @NonNull LinearLayoutCompat buttonRow, @NonNull TextView footerText,
            @NonNull ImageView ivClose, @NonNull ImageView ivStart1, @NonNull ImageView ivStart2,
            @NonNull ImageView ivStart3, @NonNull ImageView ivStart4, @NonNull ImageView ivStart5,
            @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.titleText = titleText;
        this.buttonRow = buttonRow;
        this.footerText = footerText;
        this.ivClose = ivClose;
        this.ivStart1 = ivStart1;
        this.ivStart2 = ivStart2;
        this.ivStart3 = ivStart3;
        this.ivStart4 = ivStart4;
        this.ivStart5 = ivStart5;
        this.tvSubmit = tvSubmit;
    }

    /**
     * Satisfies ViewBinding by returning the same root that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The caller is responsible for adding getRoot to a
     * view hierarchy.
     */
    @NonNull
    public static ImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself rather than parent,
        // which bind needs. The parent, if non-null, still supplies layout params.
        View root = inflater.inflate(LayoutIds.imageGridLayout, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a child is missing, the root is already attached when the
        // exception is thrown.
        return bind(root);
    }

    /**
     * Can also wrap a root inflated by other code. Lookups cover the views below rootView.
     */
    @NonNull
    public static ImageGridBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so that the error below can name the missing view.
        int id;
        // Any failed check breaks here with id naming the failed lookup. Only a run in which all
        // sixteen checks pass returns from inside the block.
        missingId: {
            // If imageOne is missing, the very first check breaks with id equal to
            // ViewIds.imageOne and no other view is looked up.
            id = ViewIds.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = ViewIds.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = ViewIds.imageThree;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = ViewIds.imageFour;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = ViewIds.imageFive;
            ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) {
                break missingId;
            }

            id = ViewIds.imageSix;
            ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
            if (imageSix == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.buttonRow;
            // The target type is inferred from the variable, so the view under ViewIds.buttonRow
            // is returned as a LinearLayoutCompat.
            LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = ViewIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ViewIds.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            // Worked case: if ivStart1 and ivStart2 exist but ivStart3 does not, the block ends at
            // the ivStart3 check. The message names that id, and ivStart4, ivStart5 and tvSubmit
            // are never searched.
            id = ViewIds.ivStart1;
            ImageView ivStart1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStart1 == null) {
                break missingId;
            }
            id = ViewIds.ivStart2;
            ImageView ivStart2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStart2 == null) {
                break missingId;
            }
            id = ViewIds.ivStart3;
            ImageView ivStart3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStart3 == null) {
                break missingId;
            }
            id = ViewIds.ivStart4;
            ImageView ivStart4 = ViewBindings.findChildViewById(rootView, id);
            if (ivStart4 == null) {
                break missingId;
            }
            id = ViewIds.ivStart5;
            ImageView ivStart5 = ViewBindings.findChildViewById(rootView, id);
            if (ivStart5 == null) {
                break missingId;
            }
            id = ViewIds.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // every child was found.
            return new ImageGridBinding((ConstraintLayout) rootView, imageOne, imageTwo,
                    imageThree, imageFour, imageFive, imageSix, titleText, buttonRow, footerText,
                    ivClose, ivStart1, ivStart2, ivStart3, ivStart4, ivStart5, tvSubmit);
        }
        // getResourceName turns the stored id into the resource's full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces a null result, so callers can rely on every field being set
        // whenever bind returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
