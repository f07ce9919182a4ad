/*
 * Collects the child views of one ConstraintLayout-rooted layout, including six DslTabLayout
 * strips, into a single object. The inflate overloads create the tree from
 * LayoutIds.layoutTabHeader and pass it to bind. bind finds nineteen children by id in a fixed
 * order and builds the binding only when every one is present, and the first missing id is
 * reported through a NullPointerException. searchLayout is not looked up: bind sets it to the root
 * view itself, so the root and searchLayout fields hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import android.widget.Button;
import com.google.android.material.textfield.TextInputEditText;

public final class TabHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;

    public final TextView searchAction;

    public final TextView searchHint;

    public final EditText searchInput;

    /**
     * Not a separate view. bind sets this field to the root, so when the binding is built through
     * bind it is always the same object as root.
     */
    public final ConstraintLayout searchLayout;

    public final TextView tabLabelA;

    public final TextView tabLabelB;

    public final TextView tabLabelC;

    public final TextView tabLabelD;

    public final DslTabLayout tabLayoutOne;

    public final DslTabLayout tabLayoutThree;

    public final DslTabLayout tabLayoutTwo;

    public final TextView tabTitle;
    public final DslTabLayout ageSelector;
    public final Button btnClose;
    public final Button btnConfirm;
    public final DslTabLayout genderSelector;
    public final TextView nameCount;
    public final TextInputEditText tilName;
    public final DslTabLayout typeSelector;

    /**
     * root and searchLayout are separate parameters, but bind passes the same instance to both.
     * Many parameters share a type, such as the DslTabLayouts and TextViews, so bind's argument
     * order must match this list or views end up in the wrong fields.
     */
    public TabHeaderBinding(ConstraintLayout root, ImageButton backButton, TextView tabTitle,
            DslTabLayout tabLayoutOne, DslTabLayout tabLayoutTwo, DslTabLayout tabLayoutThree, TextView tabLabelA,
            TextView tabLabelB, TextView tabLabelC, TextView tabLabelD, ConstraintLayout searchLayout,
            EditText searchInput, TextView searchHint, TextView searchAction,
            DslTabLayout ageSelector, Button btnClose, Button btnConfirm,
            DslTabLayout genderSelector, TextView nameCount, TextInputEditText tilName,
            DslTabLayout typeSelector) {
        this.root = root;
        this.backButton = backButton;
        this.searchAction = searchAction;
        this.searchHint = searchHint;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.tabLabelA = tabLabelA;
        this.tabLabelB = tabLabelB;
        this.tabLabelC = tabLabelC;
        this.tabLabelD = tabLabelD;
        this.tabLayoutOne = tabLayoutOne;
        this.tabLayoutThree = tabLayoutThree;
        this.tabLayoutTwo = tabLayoutTwo;
        this.tabTitle = tabTitle;
        this.ageSelector = ageSelector;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.genderSelector = genderSelector;
        this.nameCount = nameCount;
        this.tilName = tilName;
        this.typeSelector = typeSelector;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TabHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView with NullPointerException. The view
     * is attached before bind runs, so a bind failure leaves it inside parent.
     */
    public static TabHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The returned view is the layout root, not parent, because attachToRoot is false. A
        // non-null parent only provides LayoutParams.
        View root = inflater.inflate(LayoutIds.layoutTabHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabHeaderBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in this order and the first null ends the block. Because id is set just
            // before each lookup, the throw names exactly that view.
            id = ViewIds.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = ViewIds.tabTitle;
            TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tabTitle == null) {
                break missingId;
            }

            id = ViewIds.tabLayoutOne;
            DslTabLayout tabLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutOne == null) {
                break missingId;
            }

            id = ViewIds.tabLayoutTwo;
            DslTabLayout tabLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutTwo == null) {
                break missingId;
            }

            id = ViewIds.tabLayoutThree;
            DslTabLayout tabLayoutThree = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutThree == null) {
                break missingId;
            }

            id = ViewIds.tabLabelA;
            TextView tabLabelA = ViewBindings.findChildViewById(rootView, id);
            if (tabLabelA == null) {
                break missingId;
            }

            id = ViewIds.tabLabelB;
            TextView tabLabelB = ViewBindings.findChildViewById(rootView, id);
            if (tabLabelB == null) {
                break missingId;
            }

            id = ViewIds.tabLabelC;
            TextView tabLabelC = ViewBindings.findChildViewById(rootView, id);
            if (tabLabelC == null) {
                break missingId;
            }

            id = ViewIds.tabLabelD;
            TextView tabLabelD = ViewBindings.findChildViewById(rootView, id);
            if (tabLabelD == null) {
                break missingId;
            }

            // The cast comes before the remaining lookups. A root that is not a ConstraintLayout
            // therefore throws ClassCastException here, even if later children are also missing,
            // and no id is reported. searchLayout needs no null check because it is the view bind
            // was handed.
            ConstraintLayout searchLayout = (ConstraintLayout) rootView;
            id = ViewIds.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = ViewIds.searchHint;
            TextView searchHint = ViewBindings.findChildViewById(rootView, id);
            if (searchHint == null) {
                break missingId;
            }

            id = ViewIds.searchAction;
            TextView searchAction = ViewBindings.findChildViewById(rootView, id);
            if (searchAction == null) {
                break missingId;
            }

            // The pattern repeats for seven more children. Each is required like the ones above,
            // and only its place in this sequence decides whether it is the one reported when
            // several are absent.
            id = ViewIds.ageSelector;
            DslTabLayout ageSelector = ViewBindings.findChildViewById(rootView, id);
            if (ageSelector == null) {
                break missingId;
            }
            id = ViewIds.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = ViewIds.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }
            id = ViewIds.genderSelector;
            DslTabLayout genderSelector = ViewBindings.findChildViewById(rootView, id);
            if (genderSelector == null) {
                break missingId;
            }
            id = ViewIds.nameCount;
            TextView nameCount = ViewBindings.findChildViewById(rootView, id);
            if (nameCount == null) {
                break missingId;
            }
            id = ViewIds.tilName;
            // The assignment casts to TextInputEditText, so the view with this id must be that
            // class or a subclass of it; a plain EditText here throws ClassCastException.
            TextInputEditText tilName = ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }
            id = ViewIds.typeSelector;
            DslTabLayout typeSelector = ViewBindings.findChildViewById(rootView, id);
            if (typeSelector == null) {
                break missingId;
            }
            // searchLayout is passed twice, first as the root and again for the searchLayout
            // field, so both fields reference one view. All nineteen looked-up children are
            // non-null by this point.
            return new TabHeaderBinding(searchLayout, backButton, tabTitle, tabLayoutOne, tabLayoutTwo,
                    tabLayoutThree, tabLabelA, tabLabelB, tabLabelC, tabLabelD, searchLayout, searchInput,
                    searchHint, searchAction, ageSelector, btnClose, btnConfirm, genderSelector,
                    nameCount, tilName, typeSelector);
        }

        // Reached when a required child is missing; id holds the one not found.
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    }
}
