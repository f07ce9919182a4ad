/*
 * Gives typed access to the sign-in layout, whose LinearLayout root holds a header, a content
 * area, an avatar, two sets of seven SignInItemView cells, labels and a FrameLayout named
 * layCancel. The inflate overloads create the tree from the layout resource and route its root to
 * bind. bind finds every view by id in declaration order and constructs the binding only when all
 * are present. A failed lookup throws a NullPointerException naming the missing resource, so
 * callers never receive a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.SignInItemView;
import android.widget.FrameLayout;

public final class SignInBinding implements ViewBinding {
    /**
     * The inflated root itself; bind casts it to LinearLayout, so the layout's top element must be
     * one.
     */
    public final LinearLayout root;
    public final ConstraintLayout header;
    public final View separator;
    public final ConstraintLayout content;
    public final ImageView avatar;
    /**
     * item1 to item7 and day1 to day7 are separate fields with separate ids. bind looks up and
     * checks each one on its own, so removing any one of these views from the layout breaks
     * binding.
     */
    public final SignInItemView item1;
    public final SignInItemView item2;
    public final SignInItemView item3;
    public final SignInItemView item4;
    public final SignInItemView item5;
    public final SignInItemView item6;
    public final SignInItemView item7;
    public final TextView title;
    public final TextView subtitle;
    public final TextView footer;
    public final SignInItemView day1;
    public final SignInItemView day2;
    public final SignInItemView day3;
    public final SignInItemView day4;
    public final SignInItemView day5;
    public final SignInItemView day6;
    public final SignInItemView day7;
    public final FrameLayout layCancel;
    public final TextView tvGetIt;
    public final TextView tvSignInDays;

    /**
     * Takes the root and every child reference by position. Parameter order must match the call in
     * bind, because many adjacent parameters share a type and a swap would still compile.
     */
    public SignInBinding(LinearLayout root, ConstraintLayout header, View separator,
                         ConstraintLayout content, ImageView avatar, SignInItemView item1,
                         SignInItemView item2, SignInItemView item3, SignInItemView item4,
                         SignInItemView item5, SignInItemView item6, SignInItemView item7,
                         TextView title, TextView subtitle, TextView footer, SignInItemView day1,
                         SignInItemView day2, SignInItemView day3, SignInItemView day4,
                         SignInItemView day5, SignInItemView day6, SignInItemView day7,
                         FrameLayout layCancel, TextView tvGetIt, TextView tvSignInDays) {
        this.root = root;
        this.header = header;
        this.separator = separator;
        this.content = content;
        this.avatar = avatar;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.item7 = item7;
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        this.day1 = day1;
        this.day2 = day2;
        this.day3 = day3;
        this.day4 = day4;
        this.day5 = day5;
        this.day6 = day6;
        this.day7 = day7;
        this.layCancel = layCancel;
        this.tvGetIt = tvGetIt;
        this.tvSignInDays = tvSignInDays;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout for callers.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent or attachment, so adding the root to a container is left to the
     * caller.
     */
    public static SignInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, which gets the root through addView before
     * binding.
     */
    public static SignInBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                        boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from parent without
        // adding it; the add happens below, and only when requested.
        View root = inflater.inflate(LayoutIds.signInLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a binding failure can leave the root already in parent.
        return bind(root);
    }

    /**
     * Resolves all children below rootView, returning a complete binding or throwing for the first
     * absent id.
     */
    public static SignInBinding bind(View rootView) {
        // id is reassigned before every lookup, so at the throw it holds the id that came back
        // null. For instance, if day4 is missing, the lookups from header through day3 succeed, id
        // then holds day4's id, and the message carries that resource name.
        int id = ViewIds.headerLayout;
        // Every null check breaks out of this block to the throw; the block cannot be left by
        // falling off its end, because it ends in a return.
        missingId:
        {
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) break missingId;

            id = ViewIds.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) break missingId;

            id = ViewIds.contentLayout;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missingId;

            id = ViewIds.avatarImage;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) break missingId;

            id = ViewIds.item1;
            SignInItemView item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) break missingId;

            id = ViewIds.item2;
            SignInItemView item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) break missingId;

            id = ViewIds.item3;
            SignInItemView item3 = ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) break missingId;

            id = ViewIds.item4;
            SignInItemView item4 = ViewBindings.findChildViewById(rootView, id);
            if (item4 == null) break missingId;

            id = ViewIds.item5;
            SignInItemView item5 = ViewBindings.findChildViewById(rootView, id);
            if (item5 == null) break missingId;

            id = ViewIds.item6;
            SignInItemView item6 = ViewBindings.findChildViewById(rootView, id);
            if (item6 == null) break missingId;

            id = ViewIds.item7;
            SignInItemView item7 = ViewBindings.findChildViewById(rootView, id);
            if (item7 == null) break missingId;

            id = ViewIds.labelTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;

            id = ViewIds.labelSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) break missingId;

            id = ViewIds.footerText;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) break missingId;

            // The day lookups follow the item lookups, so when an item view and a day view are
            // both missing, the item is reported.
            id = ViewIds.day1;
            SignInItemView day1 = ViewBindings.findChildViewById(rootView, id);
            if (day1 == null) break missingId;
            id = ViewIds.day2;
            SignInItemView day2 = ViewBindings.findChildViewById(rootView, id);
            if (day2 == null) break missingId;
            id = ViewIds.day3;
            SignInItemView day3 = ViewBindings.findChildViewById(rootView, id);
            if (day3 == null) break missingId;
            id = ViewIds.day4;
            SignInItemView day4 = ViewBindings.findChildViewById(rootView, id);
            if (day4 == null) break missingId;
            id = ViewIds.day5;
            SignInItemView day5 = ViewBindings.findChildViewById(rootView, id);
            if (day5 == null) break missingId;
            id = ViewIds.day6;
            SignInItemView day6 = ViewBindings.findChildViewById(rootView, id);
            if (day6 == null) break missingId;
            id = ViewIds.day7;
            SignInItemView day7 = ViewBindings.findChildViewById(rootView, id);
            if (day7 == null) break missingId;
            id = ViewIds.layCancel;
            FrameLayout layCancel = ViewBindings.findChildViewById(rootView, id);
            if (layCancel == null) break missingId;
            id = ViewIds.tvGetIt;
            TextView tvGetIt = ViewBindings.findChildViewById(rootView, id);
            if (tvGetIt == null) break missingId;
            id = ViewIds.tvSignInDays;
            TextView tvSignInDays = ViewBindings.findChildViewById(rootView, id);
            if (tvSignInDays == null) break missingId;
            // The root cast happens after all lookups; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new SignInBinding((LinearLayout) rootView, header, separator, content, avatar, item1,
                    item2, item3, item4, item5, item6, item7, title, subtitle, footer, day1, day2,
                    day3, day4, day5, day6, day7, layCancel, tvGetIt, tvSignInDays);
        }
        // Reached only through break; getResourceName converts the numeric id into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
