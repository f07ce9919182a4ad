/*
 * Keeps references to the views of a settings layout whose root is a NestedScrollView. inflate
 * creates the layout, optionally adds it to a parent and passes it to bind. bind looks up 14
 * required descendants by id in a fixed order, then returns a binding or throws a
 * NullPointerException naming the first id not found. The root view is held twice, once as root
 * and once as scrollView.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

public final class SettingsBinding implements ViewBinding {
    /**
     * root and scrollView refer to the same object, since bind passes one cast reference for both.
     */
    public final NestedScrollView root;
    public final ImageView imageView;
    public final ConstraintLayout container;
    public final NestedScrollView scrollView;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioGroup radioGroup;
    public final View divider;
    public final RecyclerView recyclerView;
    /**
     * The view under switchButtonId must be a SwitchButton from the com.kyleduo.switchbutton
     * library, or the lookup's assignment cast fails.
     */
    public final SwitchButton switchButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;

    /**
     * Stores each reference as given with no null checks; only bind guarantees non-null arguments.
     */
    public SettingsBinding(NestedScrollView root, ImageView imageView, ConstraintLayout container,
            NestedScrollView scrollView, RadioButton radioButton1, RadioButton radioButton2,
            RadioButton radioButton3, RadioGroup radioGroup, View divider,
            RecyclerView recyclerView, SwitchButton switchButton, TextView titleText,
            TextView subtitleText, TextView label1, TextView label2, TextView label3) {
        this.root = root;
        this.imageView = imageView;
        this.container = container;
        this.scrollView = scrollView;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioGroup = radioGroup;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.switchButton = switchButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps view as the layout's own root, which bind then casts
        // to NestedScrollView.
        View view = inflater.inflate(LayoutIds.settingsLayoutId, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static SettingsBinding bind(View view) {
        // Every lookup in this method updates id first, so the single tail throw names the id
        // whose check failed. Example: if imageView, container and radioButton1 are found but
        // radioButton2Id is not, the message names radioButton2Id.
        int id = ViewIds.imageViewId;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.containerId;
            ConstraintLayout container = ViewBindings.findChildViewById(view, id);
            if (container != null) {
                // The root is cast here, between the container and radio button lookups, without
                // touching id. A ViewGroup root that is not a NestedScrollView throws
                // ClassCastException at this point, once imageView and container have been found.
                NestedScrollView scrollView = (NestedScrollView) view;
                id = ViewIds.radioButton1Id;
                RadioButton radioButton1 = ViewBindings.findChildViewById(view, id);
                if (radioButton1 != null) {
                    id = ViewIds.radioButton2Id;
                    RadioButton radioButton2 = ViewBindings.findChildViewById(view, id);
                    if (radioButton2 != null) {
                        id = ViewIds.radioButton3Id;
                        RadioButton radioButton3 = ViewBindings.findChildViewById(view, id);
                        if (radioButton3 != null) {
                            id = ViewIds.radioGroupId;
                            // findChildViewById searches the whole subtree below view, so the
                            // three buttons found above are matched whether or not they sit inside
                            // this group.
                            RadioGroup radioGroup = ViewBindings.findChildViewById(view, id);
                            if (radioGroup != null) {
                                id = ViewIds.dividerId;
                                View divider = ViewBindings.findChildViewById(view, id);
                                if (divider != null) {
                                    id = ViewIds.recyclerViewId;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                    if (recyclerView != null) {
                                        id = ViewIds.switchButtonId;
                                        SwitchButton switchButton = ViewBindings.findChildViewById(view, id);
                                        if (switchButton != null) {
                                            id = ViewIds.titleTextId;
                                            TextView titleText = ViewBindings.findChildViewById(view, id);
                                            if (titleText != null) {
                                                id = ViewIds.subtitleTextId;
                                                TextView subtitleText = ViewBindings.findChildViewById(view, id);
                                                if (subtitleText != null) {
                                                    id = ViewIds.label1Id;
                                                    TextView label1 = ViewBindings.findChildViewById(view, id);
                                                    if (label1 != null) {
                                                        id = ViewIds.label2Id;
                                                        TextView label2 = ViewBindings.findChildViewById(view, id);
                                                        if (label2 != null) {
                                                            id = ViewIds.label3Id;
                                                            TextView label3 = ViewBindings.findChildViewById(view, id);
                                                            if (label3 != null) {
                                                                // scrollView fills both the root and scrollView
                                                                // parameters.
                                                                return new SettingsBinding(
                                                                        scrollView, imageView, container, scrollView,
                                                                        radioButton1, radioButton2, radioButton3, radioGroup,
                                                                        divider, recyclerView, switchButton, titleText,
                                                                        subtitleText, label1, label2, label3);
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
                    }
                }
            }
        }
        // Reached only when a nested check fails; getResourceName turns id into a
        // package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, matching the cast made in bind.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
