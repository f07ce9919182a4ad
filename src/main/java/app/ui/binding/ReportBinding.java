/*
 * Keeps references to the views of a report layout whose root is a NestedScrollView. inflate
 * creates the layout, optionally attaches it to a parent and calls bind. bind finds 16 required
 * descendants by id and returns a binding, or throws a NullPointerException naming the first id it
 * failed to find. Lookups run in a fixed order, so when several views are missing only the
 * earliest in that order is reported.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportBinding implements ViewBinding {
    /**
     * This is the passed view itself, cast to NestedScrollView in bind only after every child
     * lookup has succeeded.
     */
    public final NestedScrollView root;
    public final ConstraintLayout headerLayout;
    /**
     * Filled from ViewIds.contentLayoutId, the same constant PlayerBinding uses for its infoLayout
     * field.
     */
    public final ConstraintLayout contentLayout;
    /**
     * listRecycler comes from reportRecyclerId and recyclerView from the constant recyclerView, so
     * the layout supplies two RecyclerViews under separate constants.
     */
    public final RecyclerView listRecycler;
    /**
     * text1 through text9 are looked up in numeric order, so a missing text3 is reported even when
     * text7 is also missing.
     */
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final TextView text8;
    public final TextView text9;
    public final TextView descText;
    public final TextView priceText;
    public final RecyclerView recyclerView;
    public final TextView checkDescText;

    /**
     * Stores each reference as given with no null checks; bind is the path that ensures every
     * argument is non-null.
     */
    public ReportBinding(NestedScrollView root, ConstraintLayout headerLayout,
            ConstraintLayout contentLayout, RecyclerView listRecycler, TextView text1,
            TextView text2, TextView text3, TextView text4, TextView text5, TextView text6,
            TextView text7, TextView text8, TextView text9, TextView descText, TextView priceText,
            RecyclerView recyclerView, TextView checkDescText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.listRecycler = listRecycler;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.descText = descText;
        this.priceText = priceText;
        this.recyclerView = recyclerView;
        this.checkDescText = checkDescText;
    }

    public static ReportBinding inflate(LayoutInflater inflater) {
        // With a null parent nothing is attached, and the root's layout params are not derived
        // from any container.
        return inflate(inflater, null, false);
    }

    public static ReportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.reportLayoutId, parent, false);
        // Adding after inflation keeps view as the layout root that bind casts; attachToParent
        // true requires a non-null parent.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ReportBinding bind(View view) {
        // id is updated before each of the first 12 lookups, so a failed check leaves the nest
        // with id naming the missing view. Example: if headerLayout through text4 are found but
        // text5Id is not, id equals text5Id at the tail throw.
        int id = ViewIds.headerLayoutId;
        // findChildViewById returns null when no descendant of view has the id. A match of the
        // wrong class fails the cast at this assignment with ClassCastException instead.
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = ViewIds.contentLayoutId;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = ViewIds.reportRecyclerId;
                RecyclerView listRecycler = ViewBindings.findChildViewById(view, id);
                if (listRecycler != null) {
                    id = ViewIds.text1Id;
                    TextView text1 = ViewBindings.findChildViewById(view, id);
                    if (text1 != null) {
                        id = ViewIds.text2Id;
                        TextView text2 = ViewBindings.findChildViewById(view, id);
                        if (text2 != null) {
                            id = ViewIds.text3Id;
                            TextView text3 = ViewBindings.findChildViewById(view, id);
                            if (text3 != null) {
                                id = ViewIds.text4Id;
                                TextView text4 = ViewBindings.findChildViewById(view, id);
                                if (text4 != null) {
                                    id = ViewIds.text5Id;
                                    TextView text5 = ViewBindings.findChildViewById(view, id);
                                    if (text5 != null) {
                                        id = ViewIds.text6Id;
                                        TextView text6 = ViewBindings.findChildViewById(view, id);
                                        if (text6 != null) {
                                            id = ViewIds.text7Id;
                                            TextView text7 = ViewBindings.findChildViewById(view, id);
                                            if (text7 != null) {
                                                id = ViewIds.text8Id;
                                                TextView text8 = ViewBindings.findChildViewById(view, id);
                                                if (text8 != null) {
                                                    id = ViewIds.text9Id;
                                                    TextView text9 = ViewBindings.findChildViewById(view, id);
                                                    if (text9 != null) {
                                                        // id still holds text9Id here, so each of the last
                                                        // four lookups builds its message from its own
                                                        // constant and throws at once, rather than relying
                                                        // on the tail throw.
                                                        TextView descText = ViewBindings.findChildViewById(view, ViewIds.descText);
                                                        if (descText == null) {
                                                            throw new NullPointerException("Missing required view with ID: "
                                                                .concat(view.getResources().getResourceName(ViewIds.descText)));
                                                        }
                                                        TextView priceText = ViewBindings.findChildViewById(view, ViewIds.priceText);
                                                        if (priceText == null) {
                                                            throw new NullPointerException("Missing required view with ID: "
                                                                .concat(view.getResources().getResourceName(ViewIds.priceText)));
                                                        }
                                                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, ViewIds.recyclerView);
                                                        if (recyclerView == null) {
                                                            throw new NullPointerException("Missing required view with ID: "
                                                                .concat(view.getResources().getResourceName(ViewIds.recyclerView)));
                                                        }
                                                        TextView checkDescText = ViewBindings.findChildViewById(view, ViewIds.checkDescText);
                                                        if (checkDescText == null) {
                                                            throw new NullPointerException("Missing required view with ID: "
                                                                .concat(view.getResources().getResourceName(ViewIds.checkDescText)));
                                                        }
                                                        // The root cast runs only now; a layout whose root
                                                        // is not a NestedScrollView fails here with
                                                        // ClassCastException after all children were found.
                                                        return new ReportBinding((NestedScrollView) view,
                                                                headerLayout, contentLayout,
                                                                listRecycler, text1, text2, text3,
                                                                text4, text5, text6, text7, text8,
                                                                text9, descText, priceText,
                                                                recyclerView, checkDescText);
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
        // Reached only when one of the first 12 nested checks fails; getResourceName turns id into
        // a package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast to reach
     * scroll behaviour.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
