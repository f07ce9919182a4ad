/*
 * Gives typed access to the views of a layout that pairs a DslTabLayout with a title TextView and
 * a ViewPager2. inflate builds the layout from LayoutIds.titledTabPager and passes the new view to
 * bind. bind looks up the three children in order and throws NullPointerException naming the first
 * one missing. The constructor keeps the results in public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class TitledTabPagerBinding implements androidx.viewbinding.ViewBinding {
    /**
     * bind casts the view it receives to ConstraintLayout, so a root of another type fails with
     * ClassCastException.
     */
    public final ConstraintLayout root;
    public final DslTabLayout tabLayout;
    public final TextView pageTitle;
    public final ViewPager2 pager;

    public TitledTabPagerBinding(@NonNull ConstraintLayout root, @NonNull DslTabLayout tabLayout,
            @NonNull TextView pageTitle, @NonNull ViewPager2 pager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.pageTitle = pageTitle;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TitledTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitledTabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation uses the parent only for layout params. When attachToParent is true, parent
        // must be non-null, or addView throws.
        View view = inflater.inflate(LayoutIds.titledTabPager, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TitledTabPagerBinding bind(@NonNull View rootView) {
        // id holds the ID being searched. If tabLayout is found but pageTitle is not, the throw
        // reports ViewIds.pageTitle.
        int id = ViewIds.tabLayout;

        DslTabLayout tabLayout = (DslTabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.tabLayout);

        if (tabLayout != null) {
            id = ViewIds.pageTitle;

            TextView pageTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.pageTitle);

            if (pageTitle != null) {
                id = ViewIds.pager;

                ViewPager2 pager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.pager);

                if (pager != null) {
                    // All three views were found here, so the binding is built with no further
                    // checks.
                    return new TitledTabPagerBinding((ConstraintLayout) rootView, tabLayout, pageTitle, pager);
                }

            }

        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
