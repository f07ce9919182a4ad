package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.view.HomeRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the home layout, whose root must be a ConstraintLayout holding the refresh layout,
 * the list and the bottom layout.
 */
public final class ShortVideoFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SmartRefreshLayout refreshLayout;
    public final HomeRecyclerView recyclerView;
    public final LinearLayout bottomLayout;
    public final View emptyView;

    public ShortVideoFragmentBinding(ConstraintLayout root, SmartRefreshLayout refreshLayout,
            HomeRecyclerView recyclerView, LinearLayout bottomLayout, View emptyView) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.emptyView = emptyView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ShortVideoFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true requires a non-null parent. The parent goes to the inflater
     * only for layout params.
     */
    public static ShortVideoFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.homeLayoutId, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Checks the refresh layout, list and bottom layout in that order. The root cast comes last,
     * so a missing child is reported before a wrong root type. id tracks the failing lookup for
     * the message.
     */
    public static ShortVideoFragmentBinding bind(View view) {
        int id = ViewIds.refreshLayoutId;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
        if (refreshLayout != null) {
            id = ViewIds.homeRecyclerId;
            HomeRecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ViewIds.bottomLayoutId;
                LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                if (bottomLayout != null) {
                    View emptyView = ViewBindings.findChildViewById(view, ViewIds.emptyView);
                    if (emptyView == null) {
                        throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(ViewIds.emptyView)));
                    }
                    return new ShortVideoFragmentBinding((ConstraintLayout) view, refreshLayout, recyclerView,
                            bottomLayout, emptyView);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
