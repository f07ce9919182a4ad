/*
 * Holds direct references to the child views of one inflated form layout, so callers reach them
 * without repeated lookups. The inflate overloads build the view tree from
 * LayoutIds.layoutFormPanel, optionally add it to a parent, and pass the root to bind. bind finds
 * each of thirty-three children by its ViewIds entry in a fixed order, and it constructs the
 * binding only when every one is found. The first absent id ends the search and is reported
 * through a NullPointerException. Every field is final, so the references never change after
 * construction, although the views they point to stay mutable.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.view.MySpinnerView;
import android.widget.Button;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; apart from that, the
 * public fields are the only way to reach the views.
 */
public final class FormPanelBinding implements ViewBinding {
    /**
     * Top view of the layout. bind fills it by casting the view it is given, so the layout's root
     * element has to be a ConstraintLayout or bind throws ClassCastException.
     */
    public final ConstraintLayout root;
    public final ImageView actionIcon;

    public final LinearLayout contentLayout;

    public final LinearLayout footerLayout;

    public final EditText firstInput;

    public final ImageView iconLeft;

    public final ImageView imageTwo;

    public final TextView labelA;

    public final TextView labelB;

    public final TextView labelC;

    public final TextView labelD;

    public final LinearLayout rowLayout;

    public final MySpinnerView spinnerA;

    public final MySpinnerView spinnerB;

    public final EditText secondInput;

    public final TextView summaryText;

    public final TextView titleText;

    public final EditText thirdInput;

    public final TextView unitText;

    public final TextView valueText;
    /**
     * These fields are filled the same way as the ones above. Each has a required lookup in bind,
     * so taking its view out of the layout makes bind throw.
     */
    public final Button btnApply;
    public final Button btnTry;
    public final EditText etMain;
    public final EditText etRole;
    public final EditText etStory;
    public final TextView hintText;
    public final ImageView ivBack;
    public final ImageView ivClose;
    /**
     * Typed as plain View, so any widget carrying this id passes bind's lookup, and code using the
     * field gets only View methods.
     */
    public final View panelInput;
    public final View panelLoading;
    public final View r18Report;
    public final MySpinnerView styleSpinner;
    public final TextView tvApply;
    public final MySpinnerView voiceSpinner;

    /**
     * Parameters come in a different order from the field declarations, and many share a type,
     * such as the TextViews and EditTexts. bind passes arguments by position, so a reordering that
     * keeps types aligned still compiles but silently ties fields to the wrong views. Keep bind's
     * call in step with this list.
     */
    public FormPanelBinding(ConstraintLayout root, TextView titleText, LinearLayout contentLayout,
            EditText firstInput, EditText secondInput, EditText thirdInput, ImageView iconLeft, ImageView imageTwo,
            TextView labelA, TextView labelB, TextView labelC, TextView labelD, LinearLayout rowLayout,
            LinearLayout footerLayout, ImageView actionIcon, MySpinnerView spinnerA, MySpinnerView spinnerB,
            TextView summaryText, TextView valueText, TextView unitText, Button btnApply,
            Button btnTry, EditText etMain, EditText etRole, EditText etStory, TextView hintText,
            ImageView ivBack, ImageView ivClose, View panelInput, View panelLoading, View r18Report,
            MySpinnerView styleSpinner, TextView tvApply, MySpinnerView voiceSpinner) {
        // Only assignments happen here and nothing is checked for null. A binding built by calling
        // this constructor directly, rather than through bind, can therefore hold null fields.
        this.root = root;
        this.actionIcon = actionIcon;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.firstInput = firstInput;
        this.iconLeft = iconLeft;
        this.imageTwo = imageTwo;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.rowLayout = rowLayout;
        this.spinnerA = spinnerA;
        this.spinnerB = spinnerB;
        this.secondInput = secondInput;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.thirdInput = thirdInput;
        this.unitText = unitText;
        this.valueText = valueText;
        this.btnApply = btnApply;
        this.btnTry = btnTry;
        this.etMain = etMain;
        this.etRole = etRole;
        this.etStory = etStory;
        this.hintText = hintText;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.panelInput = panelInput;
        this.panelLoading = panelLoading;
        this.r18Report = r18Report;
        this.styleSpinner = styleSpinner;
        this.tvApply = tvApply;
        this.voiceSpinner = voiceSpinner;
    }

    /**
     * Returns the ConstraintLayout stored at construction. The return type is narrower than
     * ViewBinding's View, so callers can use ConstraintLayout methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with parent null and attachToParent false, so the root comes back detached. With no
     * container to build LayoutParams from, the inflater does not apply the root's own layout_
     * attributes.
     */
    public static FormPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When it is true, parent.addView is
     * called, and a null parent throws NullPointerException.
     */
    public static FormPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attaching. The inflater then returns the
        // layout's root rather than parent, which is what bind needs, while a non-null parent
        // still supplies the root's LayoutParams.
        View root = inflater.inflate(LayoutIds.layoutFormPanel, parent, false);
        if (attachToParent) {
            // The view is added before bind runs. If bind then throws for a missing child, the
            // view stays attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a tree inflated elsewhere as well as on inflate's output. Each required child is
     * searched for by id among rootView's descendants, in the order below.
     */
    public static FormPanelBinding bind(View rootView) {
        // id is set just before each lookup. When the labeled block is left by break, id still
        // holds the id that was not found, and the throw reads it to build its message.
        int id;
        // missingId labels a plain block, not a loop. A break jumps past the return to the throw
        // below, and the block's only normal exit is the return, so the throw runs only when a
        // view is missing.
        missingId: {
            // Lookup order decides which id is reported when several views are missing: only the
            // first absent one in this sequence is named. For example, if both labelA and spinnerB
            // are gone, the message names labelA.
            id = ViewIds.titleText;
            // findChildViewById is generic, so the assignment target sets the expected type. If
            // the view with this id is of another class, the assignment throws ClassCastException
            // instead of yielding null.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.firstInput;
            EditText firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ViewIds.secondInput;
            EditText secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ViewIds.thirdInput;
            EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = ViewIds.iconLeft;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = ViewIds.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = ViewIds.labelA;
            TextView labelA = ViewBindings.findChildViewById(rootView, id);
            if (labelA == null) {
                break missingId;
            }

            id = ViewIds.labelB;
            TextView labelB = ViewBindings.findChildViewById(rootView, id);
            if (labelB == null) {
                break missingId;
            }

            id = ViewIds.labelC;
            TextView labelC = ViewBindings.findChildViewById(rootView, id);
            if (labelC == null) {
                break missingId;
            }

            id = ViewIds.labelD;
            TextView labelD = ViewBindings.findChildViewById(rootView, id);
            if (labelD == null) {
                break missingId;
            }

            id = ViewIds.rowLayout;
            LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = ViewIds.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIds.actionIcon;
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = ViewIds.spinnerA;
            MySpinnerView spinnerA = ViewBindings.findChildViewById(rootView, id);
            if (spinnerA == null) {
                break missingId;
            }

            id = ViewIds.spinnerB;
            MySpinnerView spinnerB = ViewBindings.findChildViewById(rootView, id);
            if (spinnerB == null) {
                break missingId;
            }

            id = ViewIds.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = ViewIds.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ViewIds.unitText;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            // The remaining lookups follow the same pattern: set id, look the view up, break on
            // null. Adding a view means adding a step here, a field, a constructor parameter and
            // an argument in the return below.
            id = ViewIds.btnApply;
            Button btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }
            id = ViewIds.btnTry;
            Button btnTry = ViewBindings.findChildViewById(rootView, id);
            if (btnTry == null) {
                break missingId;
            }
            id = ViewIds.etMain;
            EditText etMain = ViewBindings.findChildViewById(rootView, id);
            if (etMain == null) {
                break missingId;
            }
            id = ViewIds.etRole;
            EditText etRole = ViewBindings.findChildViewById(rootView, id);
            if (etRole == null) {
                break missingId;
            }
            id = ViewIds.etStory;
            EditText etStory = ViewBindings.findChildViewById(rootView, id);
            if (etStory == null) {
                break missingId;
            }
            id = ViewIds.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = ViewIds.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = ViewIds.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = ViewIds.panelInput;
            // The target type is View, so the cast at this assignment accepts any widget; only the
            // view's presence is enforced.
            View panelInput = ViewBindings.findChildViewById(rootView, id);
            if (panelInput == null) {
                break missingId;
            }
            id = ViewIds.panelLoading;
            View panelLoading = ViewBindings.findChildViewById(rootView, id);
            if (panelLoading == null) {
                break missingId;
            }
            id = ViewIds.r18Report;
            View r18Report = ViewBindings.findChildViewById(rootView, id);
            if (r18Report == null) {
                break missingId;
            }
            id = ViewIds.styleSpinner;
            MySpinnerView styleSpinner = ViewBindings.findChildViewById(rootView, id);
            if (styleSpinner == null) {
                break missingId;
            }
            id = ViewIds.tvApply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }
            id = ViewIds.voiceSpinner;
            MySpinnerView voiceSpinner = ViewBindings.findChildViewById(rootView, id);
            if (voiceSpinner == null) {
                break missingId;
            }
            // Reached only after all thirty-three lookups have returned non-null. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout. Arguments must
            // follow the constructor's parameter order, not the field order.
            return new FormPanelBinding((ConstraintLayout) rootView, titleText, contentLayout, firstInput,
                    secondInput, thirdInput, iconLeft, imageTwo, labelA, labelB, labelC, labelD, rowLayout,
                    footerLayout, actionIcon, spinnerA, spinnerB, summaryText, valueText, unitText,
                    btnApply, btnTry, etMain, etRole, etStory, hintText, ivBack, ivClose,
                    panelInput, panelLoading, r18Report, styleSpinner, tvApply, voiceSpinner);
        }

        // Reached when a required child is missing; id holds the one not found.
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    }
}
