/*
 * Binds the search_screen layout, whose root is a LinearLayout, to twenty-six typed child fields.
 * inflate builds the tree from LayoutIds.search_screen and passes its root to bind. bind looks up
 * each child by ID in declaration order and hands them, with the root, to the constructor. The
 * first absent ID ends bind with a NullPointerException carrying that ID's resource name, so bind
 * never returns a binding with gaps. Callers then use the public final fields, and getRoot gives
 * back the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

public final class SearchScreenBinding implements ViewBinding {
    /**
     * Holds the root passed to bind. Unlike the other fields it is not found by ID but cast, so
     * the layout's top-level element must be a LinearLayout.
     */
    public final LinearLayout rootLayout;
    public final TextView headingText;
    public final TextView subheadingText;
    public final ConstraintLayout searchBar;
    /**
     * Declared as EditText, so the view carrying this ID must be an EditText or a subclass, or the
     * cast made at lookup fails with ClassCastException.
     */
    public final EditText searchInput;
    public final ImageView iconView;
    public final ImageView voiceIcon;
    public final ImageView backIcon;
    public final ConstraintLayout resultsLayout;
    public final ConstraintLayout historyLayout;
    public final ScrollView scrollView;
    public final ConstraintLayout suggestionsLayout;
    public final ImageView closeIcon;
    /**
     * Typed as plain View, so any view class satisfies this ID as long as it exists.
     */
    public final View divider;
    public final ConstraintLayout emptyLayout;
    public final LinearLayout tagsLayout;
    /**
     * recentList and resultList are separate RecyclerViews, and bind requires both. This class
     * attaches no adapter or layout manager to either.
     */
    public final RecyclerView recentList;
    public final RecyclerView resultList;
    public final TextView noResultsText;
    public final Toolbar toolbar;
    public final TextView placeholderText;
    public final TextView actionText;
    public final TextView resultCountText;
    public final TextView sectionText;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout bottomLayout;
    public final TextView captionText;

    /**
     * Parameters follow field order, with the root first. The seven ConstraintLayout and eight
     * TextView parameters are told apart only by position, so swapping two of the same type still
     * compiles but stores each view in the wrong field.
     */
    public SearchScreenBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull EditText editText,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull ConstraintLayout constraintLayout3,
            @NonNull ScrollView scrollView,
            @NonNull ConstraintLayout constraintLayout4,
            @NonNull ImageView imageView4,
            @NonNull View view,
            @NonNull ConstraintLayout constraintLayout5,
            @NonNull LinearLayout linearLayout2,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerView2,
            @NonNull TextView textView3,
            @NonNull Toolbar toolbar,
            @NonNull TextView textView4,
            @NonNull TextView textView5,
            @NonNull TextView textView6,
            @NonNull TextView textView7,
            @NonNull ConstraintLayout constraintLayout6,
            @NonNull ConstraintLayout constraintLayout7,
            @NonNull TextView textView8
    ) {
        this.rootLayout = linearLayout;
        this.headingText = textView;
        this.subheadingText = textView2;
        this.searchBar = constraintLayout;
        this.searchInput = editText;
        this.iconView = imageView;
        this.voiceIcon = imageView2;
        this.backIcon = imageView3;
        this.resultsLayout = constraintLayout2;
        this.historyLayout = constraintLayout3;
        this.scrollView = scrollView;
        this.suggestionsLayout = constraintLayout4;
        this.closeIcon = imageView4;
        this.divider = view;
        this.emptyLayout = constraintLayout5;
        this.tagsLayout = linearLayout2;
        this.recentList = recyclerView;
        this.resultList = recyclerView2;
        this.noResultsText = textView3;
        this.toolbar = toolbar;
        this.placeholderText = textView4;
        this.actionText = textView5;
        this.resultCountText = textView6;
        this.sectionText = textView7;
        this.footerLayout = constraintLayout6;
        this.bottomLayout = constraintLayout7;
        this.captionText = textView8;
    }

    /**
     * Searches below rootView for all twenty-six children in a fixed order. A binding is built
     * only when every lookup returned non-null.
     */
    @NonNull
    public static SearchScreenBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a break occurs it still holds the ID that failed.
        int id;
        // Any break leaves this block and falls through to the throw; the return inside is the
        // only normal exit.
        missingId: {
            id = ViewIds.headingText;
            TextView headingText = ViewBindings.findChildViewById(rootView, id);
            if (headingText == null) {
                break missingId;
            }

            id = ViewIds.subheadingText;
            TextView subheadingText = ViewBindings.findChildViewById(rootView, id);
            if (subheadingText == null) {
                break missingId;
            }

            id = ViewIds.searchBar;
            ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = ViewIds.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = ViewIds.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.voiceIcon;
            ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (voiceIcon == null) {
                break missingId;
            }

            id = ViewIds.backIcon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = ViewIds.resultsLayout;
            ConstraintLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultsLayout == null) {
                break missingId;
            }

            id = ViewIds.historyLayout;
            ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = ViewIds.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.suggestionsLayout;
            ConstraintLayout suggestionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (suggestionsLayout == null) {
                break missingId;
            }

            id = ViewIds.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = ViewIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.emptyLayout;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = ViewIds.tagsLayout;
            LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = ViewIds.recentList;
            RecyclerView recentList = ViewBindings.findChildViewById(rootView, id);
            if (recentList == null) {
                break missingId;
            }

            // If an ID appears more than once under rootView, the lookup returns only one matching
            // view, so each of these fields refers to a single view.
            id = ViewIds.resultList;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            id = ViewIds.noResultsText;
            TextView noResultsText = ViewBindings.findChildViewById(rootView, id);
            if (noResultsText == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.placeholderText;
            TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
            if (placeholderText == null) {
                break missingId;
            }

            id = ViewIds.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = ViewIds.resultCountText;
            TextView resultCountText = ViewBindings.findChildViewById(rootView, id);
            if (resultCountText == null) {
                break missingId;
            }

            id = ViewIds.sectionText;
            TextView sectionText = ViewBindings.findChildViewById(rootView, id);
            if (sectionText == null) {
                break missingId;
            }

            id = ViewIds.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIds.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ViewIds.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout last, so a root of another type fails with
            // ClassCastException only after all children were found.
            return new SearchScreenBinding((LinearLayout) rootView, headingText, subheadingText, searchBar, searchInput,
                iconView, voiceIcon, backIcon, resultsLayout, historyLayout, scrollView, suggestionsLayout, closeIcon,
                divider, emptyLayout, tagsLayout, recentList, resultList, noResultsText, toolbar, placeholderText,
                actionText, resultCountText, sectionText, footerLayout, bottomLayout, captionText);
        }
        // Example: if searchInput is missing, the lookups for headingText, subheadingText and
        // searchBar succeed first and id is left at ViewIds.searchInput. The message names that
        // resource, and the remaining twenty-two IDs are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Shorthand for inflating with no parent and no attach; the root then gets no layout params
     * from a container.
     */
    @NonNull
    public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach false lets the inflater make layout params for the root without
     * attaching it. Attachment is done by addView instead, which needs a non-null parent when
     * attachToParent is true.
     */
    @NonNull
    public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.search_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional addView, so a missing view throws after the root has
        // already joined parent.
        return bind(root);
    }

    /**
     * Overrides the ViewBinding method with the narrower LinearLayout return type, so callers get
     * the root's concrete type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
