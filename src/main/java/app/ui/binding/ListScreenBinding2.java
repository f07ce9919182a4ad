/*
 * Gives typed access to the views of the list_screen layout. The inflate methods build the view
 * tree from LayoutIds.list_screen and hand its root to bind. bind looks up eighteen child views by
 * ID and passes them, with the root, to the constructor. Callers then reach each view through a
 * public final field instead of repeating lookups. bind stops with a NullPointerException naming
 * the first missing ID, so a binding it returns has every field filled. getRoot gives back the
 * same view that bind received, cast to ConstraintLayout.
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

import res.LayoutIds;
import app.res.ViewIds;

public final class ListScreenBinding2 implements ViewBinding {
    /**
     * Holds the view passed to bind, which is not found by ID but cast; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat headerBar;
    public final LinearLayoutCompat footerBar;
    public final ImageView iconView;
    public final ImageView sortIcon;
    public final ImageView filterIcon;
    public final ImageView menuIcon;
    public final ConstraintLayout contentLayout;
    public final RecyclerView listView;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView emptyText;
    public final TextView countText;
    public final TextView timeText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView labelText;
    public final TextView hintText;

    public ListScreenBinding2(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull LinearLayoutCompat linearLayoutCompat,
            @NonNull LinearLayoutCompat linearLayoutCompat2,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull ImageView imageView4,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull TextView textView5,
            @NonNull TextView textView6,
            @NonNull TextView textView7,
            @NonNull TextView textView8,
            @NonNull TextView textView9
    ) {
        this.rootLayout = constraintLayout;
        this.headerBar = linearLayoutCompat;
        this.footerBar = linearLayoutCompat2;
        this.iconView = imageView;
        this.sortIcon = imageView2;
        this.filterIcon = imageView3;
        this.menuIcon = imageView4;
        this.contentLayout = constraintLayout2;
        this.listView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.emptyText = textView3;
        this.countText = textView4;
        this.timeText = textView5;
        this.dateText = textView6;
        this.statusText = textView7;
        this.labelText = textView8;
        this.hintText = textView9;
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one that is absent. The
     * root itself is never looked up by ID; it is only cast at the end.
     */
    @NonNull
    public static ListScreenBinding2 bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still names the view that was missing.
        int id;
        // Any break in this labeled block jumps past the return to the throw below, which replaces
        // a deep chain of nested ifs.
        missingId: {
            id = ViewIds.headerBar;
            LinearLayoutCompat headerBar = ViewBindings.findChildViewById(rootView, id);
            if (headerBar == null) {
                break missingId;
            }

            id = ViewIds.footerBar;
            LinearLayoutCompat footerBar = ViewBindings.findChildViewById(rootView, id);
            if (footerBar == null) {
                break missingId;
            }

            id = ViewIds.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.sortIcon;
            ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
            if (sortIcon == null) {
                break missingId;
            }

            id = ViewIds.filterIcon;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            id = ViewIds.menuIcon;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = ViewIds.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = ViewIds.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = ViewIds.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = ViewIds.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ViewIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ViewIds.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null. The root is cast to
            // ConstraintLayout here, so a root of another type fails with ClassCastException only
            // after every child was found.
            return new ListScreenBinding2((ConstraintLayout) rootView, headerBar, footerBar, iconView, sortIcon,
                filterIcon, menuIcon, contentLayout, listView, toolbar, titleText, subtitleText, emptyText, countText,
                timeText, dateText, statusText, labelText, hintText);
        }
        // Example: if headerBar is found but footerBar is not, the break leaves id equal to
        // ViewIds.footerBar. The message then gives that ID's resource name, and the sixteen later
        // views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a container.
     */
    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent, if given, lets the inflater build layout params for the root. Passing false keeps
     * the root detached, so attaching happens only through the explicit addView. When
     * attachToParent is true, parent must be non-null or addView cannot be called on it.
     */
    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root's concrete
     * type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
