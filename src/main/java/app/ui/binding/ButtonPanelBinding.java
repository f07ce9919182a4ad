/*
 * Holds typed references to a panel of buttons and five other required views so callers can reach
 * them without their own lookups. inflate builds the layout from LayoutIds.buttonPanelLayoutId,
 * can add it to a parent, and then hands the root to bind. bind looks up each id in a fixed order
 * and throws a NullPointerException naming the first absent one. Otherwise it builds an instance
 * whose final fields reference the found views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ButtonPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button primaryActionButton;
    @NonNull
    public final Button secondaryActionButton;
    @NonNull
    public final Button utilityButtonAlpha;
    @NonNull
    public final Button utilityButtonBeta;
    @NonNull
    public final Button utilityButtonGamma;
    /**
     * These five are typed only as View, so any view class with the matching id passes the lookup,
     * and callers must cast to use anything beyond View.
     */
    @NonNull
    public final View addRole;
    @NonNull
    public final View addRole1;
    @NonNull
    public final View clearRole;
    @NonNull
    public final View clearSp;
    @NonNull
    public final View resetId;

    /**
     * Only assigns the fields. Five Buttons and five Views sit side by side here, so a swapped
     * argument in bind would still compile; the order must match.
     */
    public ButtonPanelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button primaryActionButton,
        @NonNull Button secondaryActionButton,
        @NonNull Button utilityButtonAlpha,
        @NonNull Button utilityButtonBeta,
        @NonNull Button utilityButtonGamma,
        @NonNull View addRole,
        @NonNull View addRole1,
        @NonNull View clearRole,
        @NonNull View clearSp,
        @NonNull View resetId
    ) {
        this.rootView = rootView;
        this.primaryActionButton = primaryActionButton;
        this.secondaryActionButton = secondaryActionButton;
        this.utilityButtonAlpha = utilityButtonAlpha;
        this.utilityButtonBeta = utilityButtonBeta;
        this.utilityButtonGamma = utilityButtonGamma;
        this.addRole = addRole;
        this.addRole1 = addRole1;
        this.clearRole = clearRole;
        this.clearSp = clearSp;
        this.resetId = resetId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and its XML layout attributes
        // unresolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonPanelBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Giving the inflater the parent while not attaching lets it build LayoutParams fitting
        // that parent's type.
        View root = inflater.inflate(LayoutIds.buttonPanelLayoutId, parent, false);
        // parent must be non-null when attachToParent is true. The root is added before bind runs,
        // so it stays attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonPanelBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves this block with id set to the missing view.
        missingId: {
            // Each assignment to id comes right before its lookup, so after a break id names the
            // view that was not found. The search covers the root's descendants only.
            id = ViewIds.firstButtonId;
            // The generic result is cast at this assignment. A view here that is not a Button
            // throws ClassCastException rather than breaking out.
            Button primaryActionButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryActionButton == null) {
                break missingId;
            }

            id = ViewIds.secondButtonId;
            Button secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryActionButton == null) {
                break missingId;
            }

            id = ViewIds.thirdButtonId;
            Button utilityButtonAlpha = ViewBindings.findChildViewById(rootView, id);
            if (utilityButtonAlpha == null) {
                break missingId;
            }

            id = ViewIds.fourthButtonId;
            Button utilityButtonBeta = ViewBindings.findChildViewById(rootView, id);
            if (utilityButtonBeta == null) {
                break missingId;
            }

            id = ViewIds.fifthButtonId;
            Button utilityButtonGamma = ViewBindings.findChildViewById(rootView, id);
            if (utilityButtonGamma == null) {
                break missingId;
            }

            id = ViewIds.addRole;
            View addRole = ViewBindings.findChildViewById(rootView, id);
            if (addRole == null) {
                break missingId;
            }
            id = ViewIds.addRole1;
            View addRole1 = ViewBindings.findChildViewById(rootView, id);
            if (addRole1 == null) {
                break missingId;
            }
            id = ViewIds.clearRole;
            View clearRole = ViewBindings.findChildViewById(rootView, id);
            if (clearRole == null) {
                break missingId;
            }
            id = ViewIds.clearSp;
            View clearSp = ViewBindings.findChildViewById(rootView, id);
            if (clearSp == null) {
                break missingId;
            }
            id = ViewIds.resetId;
            View resetId = ViewBindings.findChildViewById(rootView, id);
            if (resetId == null) {
                break missingId;
            }
            // Reached only when all ten lookups have succeeded. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ButtonPanelBinding(
                (ConstraintLayout) rootView,
                primaryActionButton,
                secondaryActionButton,
                utilityButtonAlpha,
                utilityButtonBeta,
                utilityButtonGamma
            , addRole, addRole1, clearRole, clearSp, resetId);
        }
        // Reached only through a break. getResourceName turns the failed id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException if the
        // id is unknown.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
