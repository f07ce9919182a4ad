/*
 * Binds the circle-progress dialog layout. The inflate overloads build the view tree from the
 * layout resource and pass its root to bind, which finds each required child by id and builds an
 * immutable holder of typed references. Any absent child aborts binding with a
 * NullPointerException naming its resource, so a returned instance always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.CircleProgressView;

public final class ProgressDialogBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the inflated root to it; any other root type fails
     * with ClassCastException.
     */
    public final LinearLayout root;
    public final CircleProgressView progress;
    public final TextView title;
    public final TextView subtitle;
    public final TextView footer;
    public final CircleProgressView circleProgress;
    public final CircleProgressView progressBar;
    public final TextView tvCancel;
    public final TextView tvDesc;
    public final TextView tvTitle;

    public ProgressDialogBinding(LinearLayout root, CircleProgressView progress, TextView title,
                                  TextView subtitle, TextView footer,
                                  CircleProgressView circleProgress, CircleProgressView progressBar,
                                  TextView tvCancel, TextView tvDesc, TextView tvTitle) {
        this.root = root;
        this.progress = progress;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.circleProgress = circleProgress;
        this.progressBar = progressBar;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating detached; the caller adds getRoot() to a container itself.
     */
    public static ProgressDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, which receives the root through addView before
     * binding.
     */
    public static ProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attach set to false but with a parent still lets the inflater derive
        // layout params from that parent.
        View root = inflater.inflate(LayoutIds.circleProgressLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up children in the fixed order below, so when several views are missing the message
     * names the earliest one.
     */
    public static ProgressDialogBinding bind(View rootView) {
        // Set before each lookup so the throw reports the id whose lookup just returned null.
        int id = ViewIds.circleProgress;
        missingId:
        {
            CircleProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) break missingId;

            id = ViewIds.titleText;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            id = ViewIds.subtitleText;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;

            id = ViewIds.footerText;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) break missingId;

            id = ViewIds.circleProgress;
            CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
            if (circleProgress == null) break missingId;
            id = ViewIds.progressBar;
            CircleProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            id = ViewIds.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;
            id = ViewIds.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) break missingId;
            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            // All lookups succeeded. The constructor receives references in parameter order, so
            // adding a view means changing the fields, the constructor and this call together.
            return new ProgressDialogBinding((LinearLayout) rootView, progress, title, subtitle,
                    footer, circleProgress, progressBar, tvCancel, tvDesc, tvTitle);
        }
        // Reached only via break, with id still holding the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
