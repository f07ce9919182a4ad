/*
 * Binds the LayoutIds.activity_main layout, which holds the largest set here: twenty-six child
 * views, including two bar layouts, a nested content ConstraintLayout, a toolbar, two
 * RecyclerViews and two buttons. inflate builds the tree detached, optionally adds it to a parent
 * and passes the layout's root to bind. bind resolves every id in declaration order and either
 * returns an instance with all fields set or throws a NullPointerException naming the first id it
 * could not find, so callers never receive a partly bound screen.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Every field is final, so if a view in the tree is replaced after binding, the field still points
 * at the old one until bind is called again.
 */
public final class MainScreenBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final LinearLayoutCompat layoutBar1;

    public final LinearLayoutCompat layoutBar2;

    public final ImageView imageIcon;

    public final ImageView imageIcon6;

    public final ImageView imageIcon7;

    public final ImageView imageIcon8;

    /**
     * A ConstraintLayout nested inside root and distinct from it; any view inside it is still
     * found straight from rootView, because each lookup searches the whole tree below rootView.
     */
    public final ConstraintLayout layoutContent;

    public final RecyclerView listRecycler;

    public final Toolbar toolbar;

    public final TextView textTitleList;

    public final TextView textLabel12;

    public final TextView textLabel13;

    public final TextView textLabel10;

    public final TextView textLabel11;

    public final TextView textLabel14;

    public final TextView textLabel4;

    public final TextView textLabel15;

    public final TextView textLabel16;
    public final Button btnAdvanced;
    public final Button btnStandardMode;
    public final ImageView ivBack;
    public final LinearLayout llCreate;
    public final RecyclerView rvRoles;
    public final TextView tvCoin;
    public final TextView tvStart;
    public final TextView tvTip;

    /**
     * Takes the root followed by the twenty-six children in bind's lookup order; it stores them as
     * given without null checks, so only bind ensures the binding is complete.
     */
    public MainScreenBinding(ConstraintLayout root, LinearLayoutCompat layoutBar1,
            LinearLayoutCompat layoutBar2, ImageView imageIcon, ImageView imageIcon6,
            ImageView imageIcon7, ImageView imageIcon8, ConstraintLayout layoutContent,
            RecyclerView listRecycler, Toolbar toolbar, TextView textTitleList,
            TextView textLabel12, TextView textLabel13, TextView textLabel10, TextView textLabel11,
            TextView textLabel14, TextView textLabel4, TextView textLabel15, TextView textLabel16,
            Button btnAdvanced, Button btnStandardMode, ImageView ivBack, LinearLayout llCreate,
            RecyclerView rvRoles, TextView tvCoin, TextView tvStart, TextView tvTip) {
        this.root = root;
        this.layoutBar1 = layoutBar1;
        this.layoutBar2 = layoutBar2;
        this.imageIcon = imageIcon;
        this.imageIcon6 = imageIcon6;
        this.imageIcon7 = imageIcon7;
        this.imageIcon8 = imageIcon8;
        this.layoutContent = layoutContent;
        this.listRecycler = listRecycler;
        this.toolbar = toolbar;
        this.textTitleList = textTitleList;
        this.textLabel12 = textLabel12;
        this.textLabel13 = textLabel13;
        this.textLabel10 = textLabel10;
        this.textLabel11 = textLabel11;
        this.textLabel14 = textLabel14;
        this.textLabel4 = textLabel4;
        this.textLabel15 = textLabel15;
        this.textLabel16 = textLabel16;
        this.btnAdvanced = btnAdvanced;
        this.btnStandardMode = btnStandardMode;
        this.ivBack = ivBack;
        this.llCreate = llCreate;
        this.rvRoles = rvRoles;
        this.tvCoin = tvCoin;
        this.tvStart = tvStart;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object as the rootView given to bind, typed as ConstraintLayout.
        return root;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no parent and
        // carries no layout params from the XML root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, because LayoutInflater would otherwise return
        // parent, and bind would then search parent instead of this layout.
        View root = inflater.inflate(LayoutIds.activity_main, parent, false);
        if (attachToParent) {
            // parent is dereferenced without a check here, so attachToParent true needs a non-null
            // parent.
            parent.addView(root);
        }
        return MainScreenBinding.bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the exception can name the missing view.
        int id;
        // Each of the twenty-six lookups either stores a view and falls through to the next or
        // breaks out of this block, leaving id at the value that failed. For example, with only
        // btnAdvanced and tvTip missing, the first eighteen lookups succeed, the nineteenth
        // breaks, and the message names btnAdvanced.
        missingId: {
            id = ViewIds.layoutBar1;
            // Each lookup result is cast to its declared type. layoutBar1 and layoutBar2 must be
            // LinearLayoutCompat, while llCreate must be android.widget.LinearLayout, so using the
            // other of these two classes for any of these ids throws ClassCastException.
            LinearLayoutCompat layoutBar1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutBar1 == null) {
                break missingId;
            }

            id = ViewIds.layoutBar2;
            LinearLayoutCompat layoutBar2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutBar2 == null) {
                break missingId;
            }

            id = ViewIds.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = ViewIds.imageIcon6;
            ImageView imageIcon6 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon6 == null) {
                break missingId;
            }

            id = ViewIds.imageIcon7;
            ImageView imageIcon7 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon7 == null) {
                break missingId;
            }

            id = ViewIds.imageIcon8;
            ImageView imageIcon8 = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon8 == null) {
                break missingId;
            }

            id = ViewIds.layoutContent;
            // Found beneath rootView like every other view; rootView itself is never matched by
            // these lookups, even if it carried this id.
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = ViewIds.listRecycler;
            RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
            if (listRecycler == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.textTitleList;
            TextView textTitleList = ViewBindings.findChildViewById(rootView, id);
            if (textTitleList == null) {
                break missingId;
            }

            id = ViewIds.textLabel12;
            TextView textLabel12 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel12 == null) {
                break missingId;
            }

            id = ViewIds.textLabel13;
            TextView textLabel13 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel13 == null) {
                break missingId;
            }

            id = ViewIds.textLabel10;
            TextView textLabel10 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel10 == null) {
                break missingId;
            }

            id = ViewIds.textLabel11;
            TextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel11 == null) {
                break missingId;
            }

            id = ViewIds.textLabel14;
            TextView textLabel14 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel14 == null) {
                break missingId;
            }

            id = ViewIds.textLabel4;
            TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel4 == null) {
                break missingId;
            }

            id = ViewIds.textLabel15;
            TextView textLabel15 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel15 == null) {
                break missingId;
            }

            id = ViewIds.textLabel16;
            TextView textLabel16 = ViewBindings.findChildViewById(rootView, id);
            if (textLabel16 == null) {
                break missingId;
            }

            id = ViewIds.btnAdvanced;
            // btnAdvanced and btnStandardMode are both android.widget.Button fields, so the views
            // under these ids must be Buttons or subclasses of Button.
            Button btnAdvanced = ViewBindings.findChildViewById(rootView, id);
            if (btnAdvanced == null) {
                break missingId;
            }
            id = ViewIds.btnStandardMode;
            Button btnStandardMode = ViewBindings.findChildViewById(rootView, id);
            if (btnStandardMode == null) {
                break missingId;
            }
            id = ViewIds.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = ViewIds.llCreate;
            LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
            if (llCreate == null) {
                break missingId;
            }
            id = ViewIds.rvRoles;
            RecyclerView rvRoles = ViewBindings.findChildViewById(rootView, id);
            if (rvRoles == null) {
                break missingId;
            }
            id = ViewIds.tvCoin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }
            id = ViewIds.tvStart;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }
            id = ViewIds.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            // Reached with every local non-null; the cast on rootView is the only check of the
            // root's own type and throws ClassCastException for anything but a ConstraintLayout.
            return new MainScreenBinding((ConstraintLayout) rootView, layoutBar1, layoutBar2,
                    imageIcon, imageIcon6, imageIcon7, imageIcon8, layoutContent, listRecycler,
                    toolbar, textTitleList, textLabel12, textLabel13, textLabel10, textLabel11,
                    textLabel14, textLabel4, textLabel15, textLabel16, btnAdvanced, btnStandardMode,
                    ivBack, llCreate, rvRoles, tvCoin, tvStart, tvTip);
        }
        // Converts the failed id to its resource name for the message; an id outside these
        // resources would make getResourceName throw Resources.NotFoundException first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
