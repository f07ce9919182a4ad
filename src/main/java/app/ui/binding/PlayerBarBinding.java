/*
 * Binds the player_bar layout to typed fields. inflate builds the tree from LayoutIds.player_bar,
 * and bind finds fourteen child views by ID in declaration order and passes them, with the root,
 * to the constructor. The first absent view aborts bind with a NullPointerException naming its
 * resource, so bind never returns a partly filled binding. The two SeekBar views and the rest are
 * exposed exactly as found; this class sets no listeners or values on any of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

public final class PlayerBarBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final ImageView iconView;
    public final ImageView nextButton;
    public final SeekBar progressBar;
    public final Toolbar toolbar;
    public final TextView trackArtistText;
    public final TextView trackTitleText;
    /**
     * Typed as plain View, like dividerView, so any view class under this ID satisfies the lookup;
     * only the ID has to be present.
     */
    public final View clearFocus;
    public final ImageView ivBack;
    public final ImageView ivCover;
    public final ImageView ivLoading;
    public final SeekBar sbSpeed;
    public final TextView tvProgress;
    public final TextView tvSpeed;

    /**
     * Takes the root first, then the children in the same order bind looks them up. Arguments are
     * stored as given, with no checks.
     */
    public PlayerBarBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull View view,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull SeekBar seekBar,
            @NonNull Toolbar toolbar,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull View clearFocus,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivCover,
            @NonNull ImageView ivLoading,
            @NonNull SeekBar sbSpeed,
            @NonNull TextView tvProgress,
            @NonNull TextView tvSpeed
    ) {
        this.rootLayout = constraintLayout;
        this.dividerView = view;
        this.iconView = imageView;
        this.nextButton = imageView2;
        this.progressBar = seekBar;
        this.toolbar = toolbar;
        this.trackArtistText = textView;
        this.trackTitleText = textView2;
        this.clearFocus = clearFocus;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivLoading = ivLoading;
        this.sbSpeed = sbSpeed;
        this.tvProgress = tvProgress;
        this.tvSpeed = tvSpeed;
    }

    /**
     * Only the presence of each ID is tested. The generic lookup casts its result to the local's
     * type, so a view of a different class under a matching ID fails with ClassCastException
     * rather than with the missing-view message.
     */
    @NonNull
    public static PlayerBarBinding bind(@NonNull View rootView) {
        // Set before every lookup so the throw below can report which ID was missing.
        int id;
        missingId: {
            id = ViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = ViewIds.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.nextButton;
            ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = ViewIds.progressBar;
            SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.trackArtistText;
            TextView trackArtistText = ViewBindings.findChildViewById(rootView, id);
            if (trackArtistText == null) {
                break missingId;
            }

            id = ViewIds.trackTitleText;
            TextView trackTitleText = ViewBindings.findChildViewById(rootView, id);
            if (trackTitleText == null) {
                break missingId;
            }

            id = ViewIds.clearFocus;
            View clearFocus = ViewBindings.findChildViewById(rootView, id);
            if (clearFocus == null) {
                break missingId;
            }
            id = ViewIds.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = ViewIds.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }
            id = ViewIds.ivLoading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }
            id = ViewIds.sbSpeed;
            SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
            if (sbSpeed == null) {
                break missingId;
            }
            id = ViewIds.tvProgress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }
            id = ViewIds.tvSpeed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only here, after every child lookup has
            // succeeded.
            return new PlayerBarBinding((ConstraintLayout) rootView, dividerView, iconView, nextButton, progressBar,
                toolbar, trackArtistText, trackTitleText, clearFocus, ivBack, ivCover, ivLoading,
                sbSpeed, tvProgress, tvSpeed);
        }
        // Example: if every view up to clearFocus is present but ivBack is absent, id still equals
        // ViewIds.ivBack. The message then ends with that resource name, and ivCover and the views
        // after it are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Same as inflating with a null parent and attachToParent false.
     */
    @NonNull
    public static PlayerBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed with attach false so the inflater can still derive layout params for
     * the root. Attaching is left to addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static PlayerBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.player_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view throws here even if the root was already added to parent.
        return bind(root);
    }

    /**
     * Narrows the declared type to ConstraintLayout, matching the cast made in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
