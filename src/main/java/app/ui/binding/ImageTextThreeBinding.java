/*
 * Binds the imageTextThree layout: the inflate methods create its view tree and optionally attach
 * it, then bind resolves eleven required children by id into the final fields of a new instance.
 * If any child is missing, bind throws with the resource name of the first absent one, so a
 * binding returned by bind has every field non-null. getRoot hands back the ConstraintLayout root
 * that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;
import android.widget.Button;

public final class ImageTextThreeBinding implements ViewBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView middleText;
    @NonNull
    public final TextView lastText;
    @NonNull
    public final Button btnAction;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnDismiss;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvTitle;

    /**
     * Public and unchecked, so a caller building a binding directly must supply real views; bind
     * and the inflate methods verify them before calling it.
     */
    public ImageTextThreeBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView labelText,
            @NonNull ImageView iconImage,
            @NonNull TextView middleText,
            @NonNull TextView lastText,
            @NonNull Button btnAction,
            @NonNull Button btnCancel,
            @NonNull Button btnDismiss,
            @NonNull TextView tvFirst,
            @NonNull TextView tvSecond,
            @NonNull TextView tvThird,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.middleText = middleText;
        this.lastText = lastText;
        this.btnAction = btnAction;
        this.btnCancel = btnCancel;
        this.btnDismiss = btnDismiss;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    private final ConstraintLayout root;

    /**
     * Checks run in field order and stop at the first null: if btnCancel and tvThird are both
     * missing, id holds btnCancel's id when control leaves the block, so only btnCancel is
     * reported.
     */
    @NonNull
    public static ImageTextThreeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;
            id = ViewIds.iconImage;
            // The generic lookup casts at this assignment, so an id that names a view of the wrong
            // class fails with ClassCastException rather than with the missing-view message.
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) break missingId;
            id = ViewIds.middleText;
            TextView middleText = ViewBindings.findChildViewById(rootView, id);
            if (middleText == null) break missingId;
            id = ViewIds.lastText;
            TextView lastText = ViewBindings.findChildViewById(rootView, id);
            if (lastText == null) break missingId;
            id = ViewIds.btnAction;
            Button btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) break missingId;
            id = ViewIds.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;
            id = ViewIds.btnDismiss;
            Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
            if (btnDismiss == null) break missingId;
            id = ViewIds.tvFirst;
            TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvFirst == null) break missingId;
            id = ViewIds.tvSecond;
            TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvSecond == null) break missingId;
            id = ViewIds.tvThird;
            TextView tvThird = ViewBindings.findChildViewById(rootView, id);
            if (tvThird == null) break missingId;
            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            // Reached only when all eleven lookups succeeded; the cast also requires the root
            // passed to bind to be a ConstraintLayout.
            return new ImageTextThreeBinding((ConstraintLayout) rootView, labelText, iconImage,
                    middleText, lastText, btnAction, btnCancel, btnDismiss, tvFirst, tvSecond,
                    tvThird, tvTitle);
        }
        // Runs only after a break, turning the failing id into a readable resource name; the
        // exception type is NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageTextThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextThreeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; attachment, if requested, is done by the explicit
        // addView below, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.imageTextThree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
