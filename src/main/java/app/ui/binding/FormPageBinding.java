package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

import com.angcyo.tablayout.DslTabLayout;
import com.kyleduo.switchbutton.SwitchButton;

import android.widget.Button;
import android.widget.FrameLayout;
import androidx.appcompat.widget.SwitchCompat;
/**
 * View binding for the formPage layout. The root must be a CoordinatorLayout and all 38 child
 * views must exist. bind either returns a complete binding or throws.
 */
public final class FormPageBinding implements ViewBinding {
    @NonNull
    public final ImageView addIcon;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final DslTabLayout tabLayout;
    @NonNull
    public final TextView footerAction;
    @NonNull
    public final TextView footerTitle;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final TextView sectionTitle;
    @NonNull
    public final ConstraintLayout sideLayout;
    @NonNull
    public final RadioGroup radioGroup;
    /**
     * rootView is the inflated top view itself. bind casts it and never looks it up by id.
     */
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * SwitchButton and DslTabLayout are library widgets. The layout must declare these classes, or
     * subclasses of them, under the matching ids, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final SwitchButton secondarySwitch;
    @NonNull
    public final SwitchButton primarySwitch;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textNine;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textEight;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Button btnClear;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final DslTabLayout dslTabLayout;
    @NonNull
    public final EditText etText;
    @NonNull
    public final ImageView ivDyTip;
    @NonNull
    public final ImageView ivStorySample;
    @NonNull
    public final ImageView ivTip;
    @NonNull
    public final ImageView ivVoiceInput;
    @NonNull
    public final FrameLayout layAiWrite;
    @NonNull
    public final LinearLayout llConsistency;
    @NonNull
    public final View modeBackground;
    @NonNull
    public final View moreOpBgm;
    @NonNull
    public final View moreOpSize;
    @NonNull
    public final View moreOpVoice;
    @NonNull
    public final RadioGroup rgCreateMode;
    @NonNull
    public final RecyclerView rvStyles;
    @NonNull
    public final SwitchCompat swAvd;
    @NonNull
    public final SwitchCompat swConsistent;
    @NonNull
    public final TextView tvAutoCreate;
    @NonNull
    public final TextView tvBgm;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvCountMax;
    @NonNull
    public final TextView tvGeneral;
    @NonNull
    public final TextView tvScreen;
    @NonNull
    public final TextView tvStyleName;
    @NonNull
    public final TextView tvUse;
    @NonNull
    public final TextView tvVideoStyleTip;
    @NonNull
    public final TextView tvVoiceName;

    /**
     * Arguments are positional, and many share a type, such as the nine TextViews textOne to
     * textNine. Swapping two of them still compiles but wires fields to the wrong views, so keep
     * this order in step with the call in bind.
     */
    public FormPageBinding(@NonNull CoordinatorLayout rootView, @NonNull RadioButton firstRadio,
            @NonNull ImageView backIcon, @NonNull RadioButton secondRadio,
            @NonNull TextView titleView, @NonNull ConstraintLayout headerLayout,
            @NonNull DslTabLayout tabLayout, @NonNull EditText searchInput,
            @NonNull ImageView searchIcon, @NonNull ImageView clearIcon,
            @NonNull ImageView filterIcon, @NonNull LinearLayout filterLayout,
            @NonNull ImageView addIcon, @NonNull ImageView moreIcon,
            @NonNull LinearLayout footerLayout, @NonNull TextView footerTitle,
            @NonNull TextView footerAction, @NonNull CardView cardView,
            @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout sideLayout,
            @NonNull TextView sectionTitle, @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
            @NonNull NestedScrollView scrollView, @NonNull RadioGroup radioGroup,
            @NonNull RecyclerView recyclerView, @NonNull SwitchButton primarySwitch,
            @NonNull SwitchButton secondarySwitch, @NonNull TextView textOne,
            @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
            @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven,
            @NonNull TextView textEight, @NonNull TextView textNine, @NonNull View divider,
            @NonNull Button btnClear, @NonNull Button btnSubmit, @NonNull DslTabLayout dslTabLayout,
            @NonNull EditText etText, @NonNull ImageView ivDyTip, @NonNull ImageView ivStorySample,
            @NonNull ImageView ivTip, @NonNull ImageView ivVoiceInput,
            @NonNull FrameLayout layAiWrite, @NonNull LinearLayout llConsistency,
            @NonNull View modeBackground, @NonNull View moreOpBgm, @NonNull View moreOpSize,
            @NonNull View moreOpVoice, @NonNull RadioGroup rgCreateMode,
            @NonNull RecyclerView rvStyles, @NonNull SwitchCompat swAvd,
            @NonNull SwitchCompat swConsistent, @NonNull TextView tvAutoCreate,
            @NonNull TextView tvBgm, @NonNull TextView tvCoin, @NonNull TextView tvCount,
            @NonNull TextView tvCountMax, @NonNull TextView tvGeneral, @NonNull TextView tvScreen,
            @NonNull TextView tvStyleName, @NonNull TextView tvUse,
            @NonNull TextView tvVideoStyleTip, @NonNull TextView tvVoiceName) {
        this.rootView = rootView;
        this.firstRadio = firstRadio;
        this.backIcon = backIcon;
        this.secondRadio = secondRadio;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.tabLayout = tabLayout;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.filterIcon = filterIcon;
        this.filterLayout = filterLayout;
        this.addIcon = addIcon;
        this.moreIcon = moreIcon;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.footerAction = footerAction;
        this.cardView = cardView;
        this.bodyLayout = bodyLayout;
        this.sideLayout = sideLayout;
        this.sectionTitle = sectionTitle;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.scrollView = scrollView;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.divider = divider;
        this.btnClear = btnClear;
        this.btnSubmit = btnSubmit;
        this.dslTabLayout = dslTabLayout;
        this.etText = etText;
        this.ivDyTip = ivDyTip;
        this.ivStorySample = ivStorySample;
        this.ivTip = ivTip;
        this.ivVoiceInput = ivVoiceInput;
        this.layAiWrite = layAiWrite;
        this.llConsistency = llConsistency;
        this.modeBackground = modeBackground;
        this.moreOpBgm = moreOpBgm;
        this.moreOpSize = moreOpSize;
        this.moreOpVoice = moreOpVoice;
        this.rgCreateMode = rgCreateMode;
        this.rvStyles = rvStyles;
        this.swAvd = swAvd;
        this.swConsistent = swConsistent;
        this.tvAutoCreate = tvAutoCreate;
        this.tvBgm = tvBgm;
        this.tvCoin = tvCoin;
        this.tvCount = tvCount;
        this.tvCountMax = tvCountMax;
        this.tvGeneral = tvGeneral;
        this.tvScreen = tvScreen;
        this.tvStyleName = tvStyleName;
        this.tvUse = tvUse;
        this.tvVideoStyleTip = tvVideoStyleTip;
        this.tvVoiceName = tvVoiceName;
    }

    /**
     * Every bound field lies beneath the CoordinatorLayout returned here.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from the parent
        // without adding the root to it. The add, if requested, follows.
        View root = inflater.inflate(LayoutIds.formPage, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormPageBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so on failure it names the first view not found. Moving a
        // step changes which view is reported, not whether bind fails. A view that exists but has
        // another type throws ClassCastException on assignment instead of reaching the
        // missing-view message.
        int id = ViewIds.firstRadio;
        // findChildViewById searches the whole subtree of each child but not rootView itself.
        // Views nested in the scroll view, card or rows are found like direct children. If
        // rootView is not a ViewGroup, nothing is found and the error names the firstRadio id.
        RadioButton firstRadio = ViewBindings.findChildViewById(rootView, id);
        if (firstRadio != null) {
            id = ViewIds.backIcon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon != null) {
                id = ViewIds.secondRadio;
                RadioButton secondRadio = ViewBindings.findChildViewById(rootView, id);
                if (secondRadio != null) {
                    // The field is titleView but the id is pageTitle, so match it to the layout by
                    // the id name.
                    id = ViewIds.pageTitle;
                    TextView titleView = ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        id = ViewIds.headerLayout;
                        ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                        if (headerLayout != null) {
                            id = ViewIds.tabLayout;
                            DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                            if (tabLayout != null) {
                                id = ViewIds.searchInput;
                                EditText searchInput = ViewBindings.findChildViewById(rootView, id);
                                if (searchInput != null) {
                                    // searchIcon is found under the id name icon, the same name
                                    // PageItemBinding uses. If several views in this layout carry
                                    // it, the first match in child order wins.
                                    id = ViewIds.icon;
                                    ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (searchIcon != null) {
                                        id = ViewIds.clearIcon;
                                        ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (clearIcon != null) {
                                            id = ViewIds.filterIcon;
                                            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (filterIcon != null) {
                                                id = ViewIds.filterLayout;
                                                LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (filterLayout != null) {
                                                    id = ViewIds.addIcon;
                                                    ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
                                                    if (addIcon != null) {
                                                        id = ViewIds.moreIcon;
                                                        ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
                                                        if (moreIcon != null) {
                                                            id = ViewIds.footerLayout;
                                                            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (footerLayout != null) {
                                                                id = ViewIds.footerTitle;
                                                                TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
                                                                if (footerTitle != null) {
                                                                    id = ViewIds.footerAction;
                                                                    TextView footerAction = ViewBindings.findChildViewById(rootView, id);
                                                                    if (footerAction != null) {
                                                                        id = ViewIds.cardView;
                                                                        CardView cardView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (cardView != null) {
                                                                            id = ViewIds.bodyLayout;
                                                                            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (bodyLayout != null) {
                                                                                id = ViewIds.sideLayout;
                                                                                ConstraintLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (sideLayout != null) {
                                                                                    id = ViewIds.sectionTitle;
                                                                                    TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (sectionTitle != null) {
                                                                                        id = ViewIds.rowOne;
                                                                                        LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (rowOne != null) {
                                                                                            id = ViewIds.rowTwo;
                                                                                            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (rowTwo != null) {
                                                                                                id = ViewIds.rowThree;
                                                                                                LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rowThree != null) {
                                                                                                    id = ViewIds.scrollView;
                                                                                                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (scrollView != null) {
                                                                                                        // radioGroup and the two radio buttons are each
                                                                                                        // found from rootView. bind does not check that the
                                                                                                        // buttons sit inside this group.
                                                                                                        id = ViewIds.radioGroup;
                                                                                                        RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (radioGroup != null) {
                                                                                                            id = ViewIds.recyclerView;
                                                                                                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (recyclerView != null) {
                                                                                                                id = ViewIds.primarySwitch;
                                                                                                                SwitchButton primarySwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (primarySwitch != null) {
                                                                                                                    id = ViewIds.secondarySwitch;
                                                                                                                    SwitchButton secondarySwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (secondarySwitch != null) {
                                                                                                                        // textOne to textNine are all TextViews, so a
                                                                                                                        // mixed-up id still binds without error. Only the id
                                                                                                                        // names keep them apart.
                                                                                                                        id = ViewIds.textOne;
                                                                                                                        TextView textOne = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (textOne != null) {
                                                                                                                            id = ViewIds.textTwo;
                                                                                                                            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (textTwo != null) {
                                                                                                                                id = ViewIds.textThree;
                                                                                                                                TextView textThree = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (textThree != null) {
                                                                                                                                    id = ViewIds.textFour;
                                                                                                                                    TextView textFour = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (textFour != null) {
                                                                                                                                        id = ViewIds.textFive;
                                                                                                                                        TextView textFive = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (textFive != null) {
                                                                                                                                            id = ViewIds.textSix;
                                                                                                                                            TextView textSix = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (textSix != null) {
                                                                                                                                                id = ViewIds.textSeven;
                                                                                                                                                TextView textSeven = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (textSeven != null) {
                                                                                                                                                    id = ViewIds.textEight;
                                                                                                                                                    TextView textEight = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (textEight != null) {
                                                                                                                                                        id = ViewIds.textNine;
                                                                                                                                                        TextView textNine = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (textNine != null) {
                                                                                                                                                            id = ViewIds.divider;
                                                                                                                                                            // divider is typed as plain View. It is the one
                                                                                                                                                            // lookup that accepts any widget type under its id.
                                                                                                                                                            View divider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (divider != null) {
                                                                                                                                                                Button btnClear = ViewBindings.findChildViewById(rootView, ViewIds.btnClear);
                                                                                                                                                                if (btnClear == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.btnClear)));
                                                                                                                                                                }
                                                                                                                                                                Button btnSubmit = ViewBindings.findChildViewById(rootView, ViewIds.btnSubmit);
                                                                                                                                                                if (btnSubmit == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.btnSubmit)));
                                                                                                                                                                }
                                                                                                                                                                DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, ViewIds.dslTabLayout);
                                                                                                                                                                if (dslTabLayout == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.dslTabLayout)));
                                                                                                                                                                }
                                                                                                                                                                EditText etText = ViewBindings.findChildViewById(rootView, ViewIds.etText);
                                                                                                                                                                if (etText == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.etText)));
                                                                                                                                                                }
                                                                                                                                                                ImageView ivDyTip = ViewBindings.findChildViewById(rootView, ViewIds.ivDyTip);
                                                                                                                                                                if (ivDyTip == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.ivDyTip)));
                                                                                                                                                                }
                                                                                                                                                                ImageView ivStorySample = ViewBindings.findChildViewById(rootView, ViewIds.ivStorySample);
                                                                                                                                                                if (ivStorySample == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.ivStorySample)));
                                                                                                                                                                }
                                                                                                                                                                ImageView ivTip = ViewBindings.findChildViewById(rootView, ViewIds.ivTip);
                                                                                                                                                                if (ivTip == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.ivTip)));
                                                                                                                                                                }
                                                                                                                                                                ImageView ivVoiceInput = ViewBindings.findChildViewById(rootView, ViewIds.ivVoiceInput);
                                                                                                                                                                if (ivVoiceInput == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.ivVoiceInput)));
                                                                                                                                                                }
                                                                                                                                                                FrameLayout layAiWrite = ViewBindings.findChildViewById(rootView, ViewIds.layAiWrite);
                                                                                                                                                                if (layAiWrite == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.layAiWrite)));
                                                                                                                                                                }
                                                                                                                                                                LinearLayout llConsistency = ViewBindings.findChildViewById(rootView, ViewIds.llConsistency);
                                                                                                                                                                if (llConsistency == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.llConsistency)));
                                                                                                                                                                }
                                                                                                                                                                View modeBackground = ViewBindings.findChildViewById(rootView, ViewIds.modeBackground);
                                                                                                                                                                if (modeBackground == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.modeBackground)));
                                                                                                                                                                }
                                                                                                                                                                View moreOpBgm = ViewBindings.findChildViewById(rootView, ViewIds.moreOpBgm);
                                                                                                                                                                if (moreOpBgm == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.moreOpBgm)));
                                                                                                                                                                }
                                                                                                                                                                View moreOpSize = ViewBindings.findChildViewById(rootView, ViewIds.moreOpSize);
                                                                                                                                                                if (moreOpSize == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.moreOpSize)));
                                                                                                                                                                }
                                                                                                                                                                View moreOpVoice = ViewBindings.findChildViewById(rootView, ViewIds.moreOpVoice);
                                                                                                                                                                if (moreOpVoice == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.moreOpVoice)));
                                                                                                                                                                }
                                                                                                                                                                RadioGroup rgCreateMode = ViewBindings.findChildViewById(rootView, ViewIds.rgCreateMode);
                                                                                                                                                                if (rgCreateMode == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.rgCreateMode)));
                                                                                                                                                                }
                                                                                                                                                                RecyclerView rvStyles = ViewBindings.findChildViewById(rootView, ViewIds.rvStyles);
                                                                                                                                                                if (rvStyles == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.rvStyles)));
                                                                                                                                                                }
                                                                                                                                                                SwitchCompat swAvd = ViewBindings.findChildViewById(rootView, ViewIds.swAvd);
                                                                                                                                                                if (swAvd == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.swAvd)));
                                                                                                                                                                }
                                                                                                                                                                SwitchCompat swConsistent = ViewBindings.findChildViewById(rootView, ViewIds.swConsistent);
                                                                                                                                                                if (swConsistent == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.swConsistent)));
                                                                                                                                                                }
                                                                                                                                                                TextView tvAutoCreate = ViewBindings.findChildViewById(rootView, ViewIds.tvAutoCreate);
                                                                                                                                                                if (tvAutoCreate == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.tvAutoCreate)));
                                                                                                                                                                }
                                                                                                                                                                TextView tvBgm = ViewBindings.findChildViewById(rootView, ViewIds.tvBgm);
                                                                                                                                                                if (tvBgm == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.tvBgm)));
                                                                                                                                                                }
                                                                                                                                                                TextView tvCoin = ViewBindings.findChildViewById(rootView, ViewIds.tvCoin);
                                                                                                                                                                if (tvCoin == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.tvCoin)));
                                                                                                                                                                }
                                                                                                                                                                TextView tvCount = ViewBindings.findChildViewById(rootView, ViewIds.tvCount);
                                                                                                                                                                if (tvCount == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.tvCount)));
                                                                                                                                                                }
                                                                                                                                                                TextView tvCountMax = ViewBindings.findChildViewById(rootView, ViewIds.tvCountMax);
                                                                                                                                                                if (tvCountMax == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.tvCountMax)));
                                                                                                                                                                }
                                                                                                                                                                TextView tvGeneral = ViewBindings.findChildViewById(rootView, ViewIds.tvGeneral);
                                                                                                                                                                if (tvGeneral == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.tvGeneral)));
                                                                                                                                                                }
                                                                                                                                                                TextView tvScreen = ViewBindings.findChildViewById(rootView, ViewIds.tvScreen);
                                                                                                                                                                if (tvScreen == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.tvScreen)));
                                                                                                                                                                }
                                                                                                                                                                TextView tvStyleName = ViewBindings.findChildViewById(rootView, ViewIds.tvStyleName);
                                                                                                                                                                if (tvStyleName == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.tvStyleName)));
                                                                                                                                                                }
                                                                                                                                                                TextView tvUse = ViewBindings.findChildViewById(rootView, ViewIds.tvUse);
                                                                                                                                                                if (tvUse == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.tvUse)));
                                                                                                                                                                }
                                                                                                                                                                TextView tvVideoStyleTip = ViewBindings.findChildViewById(rootView, ViewIds.tvVideoStyleTip);
                                                                                                                                                                if (tvVideoStyleTip == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.tvVideoStyleTip)));
                                                                                                                                                                }
                                                                                                                                                                TextView tvVoiceName = ViewBindings.findChildViewById(rootView, ViewIds.tvVoiceName);
                                                                                                                                                                if (tvVoiceName == null) {
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                                                                                                        .concat(rootView.getResources().getResourceName(ViewIds.tvVoiceName)));
                                                                                                                                                                }
                                                                                                                                                                // The cast runs only after all 38 children are
                                                                                                                                                                // found. A root of another type throws
                                                                                                                                                                // ClassCastException here.
                                                                                                                                                                return new FormPageBinding((CoordinatorLayout) rootView,
                                                                                                                                                                        firstRadio,
                                                                                                                                                                        backIcon,
                                                                                                                                                                        secondRadio,
                                                                                                                                                                        titleView,
                                                                                                                                                                        headerLayout,
                                                                                                                                                                        tabLayout,
                                                                                                                                                                        searchInput,
                                                                                                                                                                        searchIcon,
                                                                                                                                                                        clearIcon,
                                                                                                                                                                        filterIcon,
                                                                                                                                                                        filterLayout,
                                                                                                                                                                        addIcon,
                                                                                                                                                                        moreIcon,
                                                                                                                                                                        footerLayout,
                                                                                                                                                                        footerTitle,
                                                                                                                                                                        footerAction,
                                                                                                                                                                        cardView,
                                                                                                                                                                        bodyLayout,
                                                                                                                                                                        sideLayout,
                                                                                                                                                                        sectionTitle,
                                                                                                                                                                        rowOne,
                                                                                                                                                                        rowTwo,
                                                                                                                                                                        rowThree,
                                                                                                                                                                        scrollView,
                                                                                                                                                                        radioGroup,
                                                                                                                                                                        recyclerView,
                                                                                                                                                                        primarySwitch,
                                                                                                                                                                        secondarySwitch,
                                                                                                                                                                        textOne,
                                                                                                                                                                        textTwo,
                                                                                                                                                                        textThree,
                                                                                                                                                                        textFour,
                                                                                                                                                                        textFive,
                                                                                                                                                                        textSix,
                                                                                                                                                                        textSeven,
                                                                                                                                                                        textEight,
                                                                                                                                                                        textNine,
                                                                                                                                                                        divider,
                                                                                                                                                                        btnClear,
                                                                                                                                                                        btnSubmit,
                                                                                                                                                                        dslTabLayout,
                                                                                                                                                                        etText,
                                                                                                                                                                        ivDyTip,
                                                                                                                                                                        ivStorySample,
                                                                                                                                                                        ivTip,
                                                                                                                                                                        ivVoiceInput,
                                                                                                                                                                        layAiWrite,
                                                                                                                                                                        llConsistency,
                                                                                                                                                                        modeBackground,
                                                                                                                                                                        moreOpBgm,
                                                                                                                                                                        moreOpSize,
                                                                                                                                                                        moreOpVoice,
                                                                                                                                                                        rgCreateMode,
                                                                                                                                                                        rvStyles,
                                                                                                                                                                        swAvd,
                                                                                                                                                                        swConsistent,
                                                                                                                                                                        tvAutoCreate,
                                                                                                                                                                        tvBgm,
                                                                                                                                                                        tvCoin,
                                                                                                                                                                        tvCount,
                                                                                                                                                                        tvCountMax,
                                                                                                                                                                        tvGeneral,
                                                                                                                                                                        tvScreen,
                                                                                                                                                                        tvStyleName,
                                                                                                                                                                        tvUse,
                                                                                                                                                                        tvVideoStyleTip,
                                                                                                                                                                        tvVoiceName);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required child that was not found
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is named, because the lookups after it never ran.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
