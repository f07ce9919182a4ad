/*
 * Inflates the list-and-switch layout and holds typed references to its root and child views, so
 * callers reach them without repeated lookups. Control runs from either inflate overload into
 * bind, which resolves each child by resource id in a fixed order and then hands them all to the
 * constructor. A binding is created only after every lookup has succeeded. Fields are final and
 * set once, so a binding reflects the view tree as it was at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.kyleduo.switchbutton.SwitchButton;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.appcompat.widget.SwitchCompat;

public final class ListSwitchBinding implements ViewBinding {
    /**
     * The root is the inflated view itself, cast in bind, so the layout's top element has to be a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final View dividerTop;
    public final View dividerMiddle;
    public final TextView listTitle;
    public final View dividerBottom;
    public final RecyclerView listRecycler;
    public final SwitchButton listSwitch;
    public final TextView caption;
    public final LinearLayout listContainer;
    public final View dividerEnd;
    public final Button btnUpload;
    public final FrameLayout layTopTransparent;
    public final RecyclerView recyclerView;
    public final SwitchCompat switchBgm;
    public final TextView tvSave;
    public final View viewNo;

    /**
     * Stores the references as given, without checks; bind is the path that ensures none is null,
     * so a caller building one by hand takes on that rule.
     */
    public ListSwitchBinding(ConstraintLayout root, View dividerTop, View dividerMiddle,
                             TextView listTitle, View dividerBottom, RecyclerView listRecycler,
                             SwitchButton listSwitch, TextView caption, LinearLayout listContainer,
                             View dividerEnd,
                             Button btnUpload,
                             FrameLayout layTopTransparent,
                             RecyclerView recyclerView,
                             SwitchCompat switchBgm,
                             TextView tvSave,
                             View viewNo) {
        this.root = root;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.listTitle = listTitle;
        this.dividerBottom = dividerBottom;
        this.listRecycler = listRecycler;
        this.listSwitch = listSwitch;
        this.caption = caption;
        this.listContainer = listContainer;
        this.dividerEnd = dividerEnd;
        this.btnUpload = btnUpload;
        this.layTopTransparent = layTopTransparent;
        this.recyclerView = recyclerView;
        this.switchBgm = switchBgm;
        this.tvSave = tvSave;
        this.viewNo = viewNo;
    }

    /**
     * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers can use
     * layout-specific APIs without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until it is
     * added somewhere.
     */
    public static ListSwitchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it is dereferenced to add the
     * view.
     */
    public static ListSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent, while this method decides for itself whether to add the view.
        View root = inflater.inflate(LayoutIds.listSwitchLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional attach, so a missing view still throws even though
        // the root may already sit in parent.
        return bind(root);
    }

    /**
     * Resolves every child by id under rootView and returns a binding, or throws
     * NullPointerException naming the first id that had no match.
     */
    public static ListSwitchBinding bind(View rootView) {
        // id always holds the id being looked up, so when a lookup fails the throw below reads the
        // one that failed. For example, if listTitle is absent, dividerTop and dividerMiddle
        // succeed, id then holds listTitle's id, and the message names that resource.
        int id = ViewIds.dividerTop;
        // Leaving this labeled block by break skips the return and lands on the throw; the only
        // normal exit is the return at its end.
        missingId:
        {
            // findChildViewById searches below rootView and returns null when no view has the id.
            // The result is assigned to the declared type, so a view of another class fails with
            // ClassCastException rather than null.
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) break missingId;

            id = ViewIds.dividerMiddle;
            View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
            if (dividerMiddle == null) break missingId;

            id = ViewIds.listTitle;
            TextView listTitle = ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) break missingId;

            id = ViewIds.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) break missingId;

            id = ViewIds.listRecycler;
            RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
            if (listRecycler == null) break missingId;

            id = ViewIds.listSwitch;
            SwitchButton listSwitch = ViewBindings.findChildViewById(rootView, id);
            if (listSwitch == null) break missingId;

            id = ViewIds.captionText;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) break missingId;

            id = ViewIds.listContainer;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) break missingId;

            id = ViewIds.dividerEnd;
            View dividerEnd = ViewBindings.findChildViewById(rootView, id);
            if (dividerEnd == null) break missingId;

            id = ViewIds.btnUpload;
            Button btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) break missingId;
            id = ViewIds.layTopTransparent;
            FrameLayout layTopTransparent = ViewBindings.findChildViewById(rootView, id);
            if (layTopTransparent == null) break missingId;
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missingId;
            id = ViewIds.switchBgm;
            SwitchCompat switchBgm = ViewBindings.findChildViewById(rootView, id);
            if (switchBgm == null) break missingId;
            id = ViewIds.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) break missingId;
            id = ViewIds.viewNo;
            View viewNo = ViewBindings.findChildViewById(rootView, id);
            if (viewNo == null) break missingId;
            // The root cast fails with ClassCastException if the layout's top element is not a
            // ConstraintLayout.
            return new ListSwitchBinding((ConstraintLayout) rootView, dividerTop, dividerMiddle,
                    listTitle, dividerBottom, listRecycler, listSwitch, caption, listContainer,
                    dividerEnd, btnUpload, layTopTransparent, recyclerView, switchBgm, tvSave,
                    viewNo);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
