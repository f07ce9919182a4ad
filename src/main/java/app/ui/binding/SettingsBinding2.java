/*
 * Provides typed access to the settings layout's views: a radio group with three buttons, a
 * switch, a list and several text labels. Either inflate overload builds the tree and hands its
 * root to bind. bind looks up each view by id in a fixed order and only then calls the
 * constructor, so every reference in a returned instance is non-null. A missing view ends binding
 * with a NullPointerException carrying that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.kyleduo.switchbutton.SwitchButton;

public final class SettingsBinding2 implements ViewBinding {
    /**
     * The inflated root itself, cast to ConstraintLayout in bind.
     */
    public final ConstraintLayout root;
    public final ImageView image;
    public final View dividerTop;
    /**
     * A ConstraintLayout child distinct from root; both share the type, but card is found by its
     * own id.
     */
    public final ConstraintLayout card;
    public final View dividerBottom;
    /**
     * The radio buttons and their group are held as separate fields. bind checks each button and
     * the group independently and does not verify that the buttons sit inside that group.
     */
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final RadioButton radioThird;
    public final RadioGroup radioGroup;
    public final View divider;
    public final RecyclerView recycler;
    public final SwitchButton switchButton;
    public final TextView labelPrimary;
    public final TextView labelSecondary;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView caption;

    /**
     * Assigns each argument to its field without validation; only instances from bind carry the
     * guarantee that none is null.
     */
    public SettingsBinding2(ConstraintLayout root, ImageView image, View dividerTop,
                            ConstraintLayout card, View dividerBottom, RadioButton radioFirst,
                            RadioButton radioSecond, RadioButton radioThird, RadioGroup radioGroup,
                            View divider, RecyclerView recycler, SwitchButton switchButton,
                            TextView labelPrimary, TextView labelSecondary, TextView valueOne,
                            TextView valueTwo, TextView valueThree, TextView caption) {
        this.root = root;
        this.image = image;
        this.dividerTop = dividerTop;
        this.card = card;
        this.dividerBottom = dividerBottom;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.radioGroup = radioGroup;
        this.divider = divider;
        this.recycler = recycler;
        this.switchButton = switchButton;
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.caption = caption;
    }

    /**
     * Overrides with the ConstraintLayout type so callers get the concrete root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Creates a detached tree; with no parent, the root carries no layout params until it is
     * added.
     */
    public static SettingsBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    public static SettingsBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Attach is kept false here and done by hand below, while parent still supplies layout
        // params to the inflated root.
        View root = inflater.inflate(LayoutIds.settingsLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works for any already-inflated tree, such as one inflated elsewhere, as long as each id
     * below exists under rootView.
     */
    public static SettingsBinding2 bind(View rootView) {
        // id tracks the lookup in progress. When a result is null, the break jumps out of the
        // block with id unchanged, and the throw names it. If radioSecond and caption are both
        // missing, the radioSecond check fails first, so that resource is the one reported.
        int id = ViewIds.settingsImage;
        // The block's only normal exit is the return; every failure leaves it by break.
        missingId:
        {
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) break missingId;

            id = ViewIds.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) break missingId;

            id = ViewIds.styleCard;
            ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) break missingId;

            id = ViewIds.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) break missingId;

            id = ViewIds.radioFirst;
            RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
            if (radioFirst == null) break missingId;

            id = ViewIds.radioSecond;
            RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
            if (radioSecond == null) break missingId;

            id = ViewIds.radioThird;
            RadioButton radioThird = ViewBindings.findChildViewById(rootView, id);
            if (radioThird == null) break missingId;

            id = ViewIds.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) break missingId;

            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;

            id = ViewIds.recyclerView;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break missingId;

            id = ViewIds.switchToggle;
            SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) break missingId;

            id = ViewIds.labelPrimary;
            TextView labelPrimary = ViewBindings.findChildViewById(rootView, id);
            if (labelPrimary == null) break missingId;

            id = ViewIds.labelSecondary;
            TextView labelSecondary = ViewBindings.findChildViewById(rootView, id);
            if (labelSecondary == null) break missingId;

            id = ViewIds.valueOne;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) break missingId;

            id = ViewIds.valueTwo;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) break missingId;

            id = ViewIds.valueThree;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) break missingId;

            id = ViewIds.captionText;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) break missingId;

            // The cast of rootView throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new SettingsBinding2((ConstraintLayout) rootView, image, dividerTop, card,
                    dividerBottom, radioFirst, radioSecond, radioThird, radioGroup, divider, recycler,
                    switchButton, labelPrimary, labelSecondary, valueOne, valueTwo, valueThree, caption);
        }
        // getResourceName maps the id back to its resource name so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
