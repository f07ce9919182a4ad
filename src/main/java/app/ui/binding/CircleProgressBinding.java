/*
 * Binds the views of the circle-progress layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from
 * LayoutIds.circleProgress and passes it to bind. bind looks up each required child by ID and
 * builds the binding, or throws a NullPointerException naming the first ID it could not find. The
 * root is a NestedScrollView and is exposed twice, as root and as scrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.CircleProgressView;
import android.widget.ProgressBar;

public final class CircleProgressBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final CircleProgressView progressView;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final ImageView imageOne;

    /**
     * This is the same object as root, because bind casts the root view instead of looking up a
     * child, so no ID is checked for it.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ProgressBar progressBar;

    public CircleProgressBinding(@NonNull NestedScrollView root,
            @NonNull CircleProgressView progressView, @NonNull ConstraintLayout progressLayout,
            @NonNull ImageView imageOne, @NonNull NestedScrollView scrollView,
            @NonNull ImageView ivBack, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.progressView = progressView;
        this.progressLayout = progressLayout;
        this.imageOne = imageOne;
        this.scrollView = scrollView;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view. Adding happens below only when asked, and in that case
        // parent must be non-null.
        View root = inflater.inflate(LayoutIds.circleProgress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleProgressBinding bind(@NonNull View rootView) {
        // The ID of each lookup is kept so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block while id still holds the ID just tried, so
        // the code after the block runs only on failure and reports the first missing view in
        // lookup order. For example, if progressView and progressLayout are found but imageOne is
        // not, the message names ViewIds.imageOne.
        missingId: {
            id = ViewIds.progressView;
            CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = ViewIds.progressLayout;
            ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = ViewIds.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a NestedScrollView.
            // id is left unchanged here because no lookup happens.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = ViewIds.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            return new CircleProgressBinding((NestedScrollView) rootView, progressView,
                    progressLayout, imageOne, scrollView, ivBack, progressBar);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
