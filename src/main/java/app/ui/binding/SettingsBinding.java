/*
 * Binds the settings layout, a ConstraintLayout root with twenty-nine required children: text
 * views, dividers, lists, seek bars, switches, radio groups and buttons. The inflate methods build
 * the tree from that layout, attach it to a parent on request, and pass it to bind, which resolves
 * every child by id in a fixed order and stops at the first one that is missing. A binding
 * returned by bind holds all twenty-nine children plus the root in final fields, and getRoot
 * exposes the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

import com.kyleduo.switchbutton.SwitchButton;
import android.widget.Button;
import android.widget.RadioGroup;
import androidx.appcompat.widget.SwitchCompat;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final TextView titleText;
    /**
     * Declared as plain View, so divider, divider2, divider3 and viewMask accept whatever view
     * class the layout uses at their ids.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View divider2;
    @NonNull
    public final LinearLayout options;
    /**
     * list1, list2, dubbersRecycler, languageRecycler and rvScreen are all RecyclerView and are
     * only looked up here; nothing in this class sets an adapter or layout manager on them.
     */
    @NonNull
    public final RecyclerView list1;
    @NonNull
    public final RecyclerView list2;
    @NonNull
    public final SeekBar seekBar;
    /**
     * Typed as the library SwitchButton, unlike swDubbers and swMask, which are SwitchCompat; each
     * id must hold a view of the matching class or bind throws ClassCastException.
     */
    @NonNull
    public final SwitchButton switchButton;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final View divider3;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final RecyclerView dubbersRecycler;
    @NonNull
    public final RecyclerView languageRecycler;
    /**
     * Only the two groups are bound; no individual radio button has a field in this class.
     */
    @NonNull
    public final RadioGroup rgMask;
    @NonNull
    public final RadioGroup rgSize;
    @NonNull
    public final RecyclerView rvScreen;
    /**
     * speedSeekBar and seekBar are two separate SeekBar lookups; their ranges and listeners are
     * not configured here.
     */
    @NonNull
    public final SeekBar speedSeekBar;
    @NonNull
    public final TextView speedText;
    @NonNull
    public final SwitchCompat swDubbers;
    @NonNull
    public final SwitchCompat swMask;
    @NonNull
    public final TextView tvLarge;
    @NonNull
    public final TextView tvMedium;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvSmall;
    @NonNull
    public final View viewMask;

    /**
     * Arguments are positional and many share a type, so swapping two of them, such as tvLarge and
     * tvMedium, still compiles but wires the fields to the wrong views; the annotations are not
     * checked at runtime.
     */
    public SettingsBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleText,
            @NonNull View divider,
            @NonNull TextView subtitleText,
            @NonNull TextView valueText,
            @NonNull View divider2,
            @NonNull LinearLayout options,
            @NonNull RecyclerView list1,
            @NonNull RecyclerView list2,
            @NonNull SeekBar seekBar,
            @NonNull SwitchButton switchButton,
            @NonNull TextView summaryText,
            @NonNull TextView detailText,
            @NonNull View divider3,
            @NonNull Button cancelButton,
            @NonNull Button confirmButton,
            @NonNull RecyclerView dubbersRecycler,
            @NonNull RecyclerView languageRecycler,
            @NonNull RadioGroup rgMask,
            @NonNull RadioGroup rgSize,
            @NonNull RecyclerView rvScreen,
            @NonNull SeekBar speedSeekBar,
            @NonNull TextView speedText,
            @NonNull SwitchCompat swDubbers,
            @NonNull SwitchCompat swMask,
            @NonNull TextView tvLarge,
            @NonNull TextView tvMedium,
            @NonNull TextView tvSave,
            @NonNull TextView tvSmall,
            @NonNull View viewMask) {
        this.root = root;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.divider2 = divider2;
        this.options = options;
        this.list1 = list1;
        this.list2 = list2;
        this.seekBar = seekBar;
        this.switchButton = switchButton;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.divider3 = divider3;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.dubbersRecycler = dubbersRecycler;
        this.languageRecycler = languageRecycler;
        this.rgMask = rgMask;
        this.rgSize = rgSize;
        this.rvScreen = rvScreen;
        this.speedSeekBar = speedSeekBar;
        this.speedText = speedText;
        this.swDubbers = swDubbers;
        this.swMask = swMask;
        this.tvLarge = tvLarge;
        this.tvMedium = tvMedium;
        this.tvSave = tvSave;
        this.tvSmall = tvSmall;
        this.viewMask = viewMask;
    }

    /**
     * Returns the root given at construction, narrowed from View to ConstraintLayout in this
     * override.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    private final ConstraintLayout root;

    /**
     * Each lookup assigns id first and breaks out of the labeled block on null, so on failure id
     * names the earliest missing child in this order; with rgSize and tvSave both absent, rgSize
     * is reported and nothing after it is searched.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.titleText;
            // findChildViewById is generic, so the cast to TextView is done at this assignment; a
            // view of another class under this id throws ClassCastException rather than the
            // missing-view error.
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = ViewIds.divider;
            // Because the declared type is View, this lookup can only fail by the view being
            // absent, never by its class.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;
            id = ViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) break missingId;
            id = ViewIds.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) break missingId;
            id = ViewIds.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) break missingId;
            id = ViewIds.options;
            LinearLayout options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) break missingId;
            id = ViewIds.list1;
            RecyclerView list1 = ViewBindings.findChildViewById(rootView, id);
            if (list1 == null) break missingId;
            id = ViewIds.list2;
            RecyclerView list2 = ViewBindings.findChildViewById(rootView, id);
            if (list2 == null) break missingId;
            id = ViewIds.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) break missingId;
            id = ViewIds.switchButton;
            // The declared class comes from a separate library; the layout must place that class,
            // or a subclass, at this id.
            SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) break missingId;
            id = ViewIds.summaryText;
            TextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) break missingId;
            id = ViewIds.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) break missingId;
            id = ViewIds.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) break missingId;
            id = ViewIds.cancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) break missingId;
            id = ViewIds.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) break missingId;
            id = ViewIds.dubbersRecycler;
            RecyclerView dubbersRecycler = ViewBindings.findChildViewById(rootView, id);
            if (dubbersRecycler == null) break missingId;
            id = ViewIds.languageRecycler;
            RecyclerView languageRecycler = ViewBindings.findChildViewById(rootView, id);
            if (languageRecycler == null) break missingId;
            id = ViewIds.rgMask;
            RadioGroup rgMask = ViewBindings.findChildViewById(rootView, id);
            if (rgMask == null) break missingId;
            id = ViewIds.rgSize;
            RadioGroup rgSize = ViewBindings.findChildViewById(rootView, id);
            if (rgSize == null) break missingId;
            id = ViewIds.rvScreen;
            RecyclerView rvScreen = ViewBindings.findChildViewById(rootView, id);
            if (rvScreen == null) break missingId;
            id = ViewIds.speedSeekBar;
            SeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (speedSeekBar == null) break missingId;
            id = ViewIds.speedText;
            TextView speedText = ViewBindings.findChildViewById(rootView, id);
            if (speedText == null) break missingId;
            id = ViewIds.swDubbers;
            // Both switches here must be SwitchCompat or a subclass; any other class at these ids
            // fails the cast at the assignment.
            SwitchCompat swDubbers = ViewBindings.findChildViewById(rootView, id);
            if (swDubbers == null) break missingId;
            id = ViewIds.swMask;
            SwitchCompat swMask = ViewBindings.findChildViewById(rootView, id);
            if (swMask == null) break missingId;
            id = ViewIds.tvLarge;
            TextView tvLarge = ViewBindings.findChildViewById(rootView, id);
            if (tvLarge == null) break missingId;
            id = ViewIds.tvMedium;
            TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
            if (tvMedium == null) break missingId;
            id = ViewIds.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) break missingId;
            id = ViewIds.tvSmall;
            TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvSmall == null) break missingId;
            // Last of the twenty-nine lookups; the return below is reached only when every one of
            // them was non-null.
            id = ViewIds.viewMask;
            View viewMask = ViewBindings.findChildViewById(rootView, id);
            if (viewMask == null) break missingId;
            // Casting rootView restricts bind to ConstraintLayout roots; any other root throws
            // ClassCastException here after all lookups succeed.
            return new SettingsBinding(
                    (ConstraintLayout) rootView,
                    titleText,
                    divider,
                    subtitleText,
                    valueText,
                    divider2,
                    options,
                    list1,
                    list2,
                    seekBar,
                    switchButton,
                    summaryText,
                    detailText,
                    divider3, cancelButton, confirmButton, dubbersRecycler, languageRecycler,
                    rgMask, rgSize, rvScreen, speedSeekBar, speedText, swDubbers, swMask, tvLarge,
                    tvMedium, tvSave, tvSmall, viewMask);

        }
        // Reached only through a break; getResourceName turns the failing id into its
        // package:type/entry form, and the local may reuse the label's name since Java keeps
        // labels apart from variables.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Uses no parent, so the root is returned detached and without layout params from a container.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when attachToParent is true; the
        // parent only supplies layout params, and the view is added by the explicit call below,
        // which needs parent non-null.
        View root = inflater.inflate(LayoutIds.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding comes after any addView, so a missing child throws with the root already in
        // parent's hierarchy.
        return bind(root);
    }
}
