/*
 * Gives typed access to the thirteen child views of a summary layout: two ImageViews and eleven
 * TextViews. inflate builds the tree from LayoutIds.layoutSummary, optionally attaches it, then
 * calls bind. bind resolves every child by id in a fixed order and returns a binding only when
 * none is missing. The lookup stops at the first absent id and raises a NullPointerException
 * naming that resource. Because most views share one type, the type check at each lookup catches
 * little, and the order of constructor arguments is what ties each field to the right view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageTwo;

    public final TextView summaryTitle;

    public final TextView summaryUnit;

    public final TextView summaryValue;

    public final TextView unitText;
    public final ImageView ivClose;
    public final TextView tvCancel;
    public final TextView tvCommit;
    public final TextView tvContent;
    public final TextView tvExitMessage;
    public final TextView tvExitTitle;
    public final TextView tvMessage;
    public final TextView tvTitle;

    /**
     * Eleven of the thirteen view parameters are TextView, so the compiler cannot tell them apart.
     * bind's call must list them in exactly this order; passing tvTitle where tvMessage belongs,
     * for example, would compile and bind the wrong views.
     */
    public SummaryBinding(ConstraintLayout root, ImageView imageTwo, TextView summaryTitle,
            TextView summaryUnit, TextView summaryValue, TextView unitText, ImageView ivClose,
            TextView tvCancel, TextView tvCommit, TextView tvContent, TextView tvExitMessage,
            TextView tvExitTitle, TextView tvMessage, TextView tvTitle) {
        this.root = root;
        this.imageTwo = imageTwo;
        this.summaryTitle = summaryTitle;
        this.summaryUnit = summaryUnit;
        this.summaryValue = summaryValue;
        this.unitText = unitText;
        this.ivClose = ivClose;
        this.tvCancel = tvCancel;
        this.tvCommit = tvCommit;
        this.tvContent = tvContent;
        this.tvExitMessage = tvExitMessage;
        this.tvExitTitle = tvExitTitle;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root is returned unattached and built without a parent to
     * derive LayoutParams from.
     */
    public static SummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the summary root rather than parent. A
        // non-null parent only supplies LayoutParams until the explicit addView below.
        View root = inflater.inflate(LayoutIds.layoutSummary, parent, false);
        // A true flag with a null parent throws NullPointerException at addView. The view joins
        // parent before bind runs, so a later failure leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SummaryBinding bind(View rootView) {
        int id;
        missingId: {
            // imageTwo is looked up first. When several children are missing, the one earliest in
            // this sequence is the one the exception names.
            id = ViewIds.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = ViewIds.summaryTitle;
            TextView summaryTitle = ViewBindings.findChildViewById(rootView, id);
            if (summaryTitle == null) {
                break missingId;
            }

            id = ViewIds.summaryUnit;
            TextView summaryUnit = ViewBindings.findChildViewById(rootView, id);
            if (summaryUnit == null) {
                break missingId;
            }

            id = ViewIds.summaryValue;
            TextView summaryValue = ViewBindings.findChildViewById(rootView, id);
            if (summaryValue == null) {
                break missingId;
            }

            id = ViewIds.unitText;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            // The views from ivClose onward follow the same pattern. A new child needs a step here
            // plus a field, a constructor parameter and a matching position in the return.
            id = ViewIds.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = ViewIds.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = ViewIds.tvCommit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }
            id = ViewIds.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = ViewIds.tvExitMessage;
            TextView tvExitMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvExitMessage == null) {
                break missingId;
            }
            id = ViewIds.tvExitTitle;
            TextView tvExitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExitTitle == null) {
                break missingId;
            }
            id = ViewIds.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups succeed. Casting rootView requires the
            // layout's root to be a ConstraintLayout.
            return new SummaryBinding((ConstraintLayout) rootView, imageTwo, summaryTitle, summaryUnit,
                    summaryValue, unitText, ivClose, tvCancel, tvCommit, tvContent, tvExitMessage,
                    tvExitTitle, tvMessage, tvTitle);
        }

        // Reached when a required child is missing; id holds the one not found.
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    }
}
