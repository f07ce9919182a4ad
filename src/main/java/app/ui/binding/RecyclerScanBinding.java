/*
 * Binds the views of the scan layout, which holds text, list, video, wave-scan and
 * purchase-related views, to typed final fields in one pass. inflate builds the tree from
 * LayoutIds.recyclerScan, optionally attaches it to a parent, and passes it to bind. bind runs a
 * fixed sequence of lookups under the root, one per field, and stops at the first one that fails.
 * If every lookup succeeds, the root is cast to ConstraintLayout and all references go
 * positionally into the constructor. A failure ends in a NullPointerException whose message is the
 * resource name of the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.widget.WaveScanView;

/**
 * Instances only hold references. Every field is final and set once by the constructor, so a
 * binding stays tied to the tree it was built from, and a fresh inflate or bind is needed for a
 * new tree.
 */
public final class RecyclerScanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutFour;

    /**
     * recyclerView and rvSku are two separate RecyclerViews found under different IDs. Swapping
     * them would give each list the other's adapter or layout.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    /**
     * Fields eleven to nineteen are declared before six to nine, and the constructor parameters
     * and the bind lookups use this same order. Adding or moving a field therefore means editing
     * all three places in step.
     */
    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textThirteen;

    @NonNull
    public final TextView textFourteen;

    @NonNull
    public final TextView textFifteen;

    @NonNull
    public final TextView textSixteen;

    @NonNull
    public final TextView textSeventeen;

    @NonNull
    public final TextView textEighteen;

    @NonNull
    public final TextView textNineteen;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    /**
     * WaveScanView is a custom view class. If the view under its ID were of another class, the
     * assignment in bind would fail with ClassCastException rather than the missing-view message.
     */
    @NonNull
    public final WaveScanView waveScanView;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textTwenty;

    @NonNull
    public final VideoView videoView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView rvSku;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvAutoRenewal;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCancelRenewal;
    @NonNull
    public final TextView tvCoinsHint;
    @NonNull
    public final TextView tvEula;
    @NonNull
    public final TextView tvFreeCount;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvSubmitText;

    /**
     * Arguments are positional and most are TextView, so swapping two of them still compiles but
     * silently binds the wrong views. The order here must match both the field order and the
     * constructor call at the end of bind.
     */
    public RecyclerScanBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout footerLayout, @NonNull LinearLayout layoutOne,
            @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree,
            @NonNull LinearLayout layoutFour, @NonNull RecyclerView recyclerView,
            @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
            @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textEleven,
            @NonNull TextView textTwelve, @NonNull TextView textThirteen,
            @NonNull TextView textFourteen, @NonNull TextView textFifteen,
            @NonNull TextView textSixteen, @NonNull TextView textSeventeen,
            @NonNull TextView textEighteen, @NonNull TextView textNineteen,
            @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
            @NonNull TextView textNine, @NonNull WaveScanView waveScanView,
            @NonNull TextView textTen, @NonNull TextView textTwenty,
            @NonNull VideoView videoView,
            @NonNull ImageView ivBack,
            @NonNull RecyclerView rvSku,
            @NonNull TextView tvAgreement,
            @NonNull TextView tvAutoRenewal,
            @NonNull TextView tvCancel,
            @NonNull TextView tvCancelRenewal,
            @NonNull TextView tvCoinsHint,
            @NonNull TextView tvEula,
            @NonNull TextView tvFreeCount,
            @NonNull TextView tvPrice,
            @NonNull TextView tvPrivacyPolicy,
            @NonNull TextView tvSubmit,
            @NonNull TextView tvSubmitText) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.textSixteen = textSixteen;
        this.textSeventeen = textSeventeen;
        this.textEighteen = textEighteen;
        this.textNineteen = textNineteen;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.waveScanView = waveScanView;
        this.textTen = textTen;
        this.textTwenty = textTwenty;
        this.videoView = videoView;
        this.ivBack = ivBack;
        this.rvSku = rvSku;
        this.tvAgreement = tvAgreement;
        this.tvAutoRenewal = tvAutoRenewal;
        this.tvCancel = tvCancel;
        this.tvCancelRenewal = tvCancelRenewal;
        this.tvCoinsHint = tvCoinsHint;
        this.tvEula = tvEula;
        this.tvFreeCount = tvFreeCount;
        this.tvPrice = tvPrice;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvSubmit = tvSubmit;
        this.tvSubmitText = tvSubmitText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind received and cast, which is the top of the
        // inflated tree.
        return root;
    }

    @NonNull
    public static RecyclerScanBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form passes a null parent and false, so the returned tree is
        // detached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the same code path serves both cases. Only
        // below does the view join parent, and only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.recyclerScan, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this line throws
            // NullPointerException before any binding is made.
            parent.addView(root);
        }
        // bind does all the lookups, so inflate and a direct bind on an existing view produce
        // identical bindings.
        return bind(root);
    }

    @NonNull
    public static RecyclerScanBinding bind(@NonNull View rootView) {
        // The ID of each lookup is kept so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out here with id holding the ID that failed. The statements
        // after the block run only on that path, because full success returns from inside the
        // block. Only the first missing view is reported: if both headerLayout and layoutTwo are
        // absent, the lookup stops at headerLayout and the message names only that ID.
        missingId: {
            // The ViewIds constants are shared with other bindings, such as the scan-result one.
            // Lookups are scoped to rootView, so the same ID resolves to whichever view carries it
            // inside this tree.
            id = ViewIds.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }
            id = ViewIds.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }
            id = ViewIds.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = ViewIds.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = ViewIds.layoutOne;
            LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutOne == null) {
                break missingId;
            }
            id = ViewIds.layoutTwo;
            LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTwo == null) {
                break missingId;
            }
            id = ViewIds.layoutThree;
            LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
            if (layoutThree == null) {
                break missingId;
            }
            id = ViewIds.layoutFour;
            LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
            if (layoutFour == null) {
                break missingId;
            }
            // This lookup uses ViewIds.recyclerView. The second list is found later under
            // ViewIds.rvSku.
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = ViewIds.textOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }
            id = ViewIds.textTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }
            id = ViewIds.textThree;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }
            id = ViewIds.textFour;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }
            id = ViewIds.textFive;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }
            // Because eleven to nineteen are looked up before six, a layout missing both
            // textTwelve and textSix reports textTwelve.
            id = ViewIds.textEleven;
            TextView textEleven = ViewBindings.findChildViewById(rootView, id);
            if (textEleven == null) {
                break missingId;
            }
            id = ViewIds.textTwelve;
            TextView textTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textTwelve == null) {
                break missingId;
            }
            id = ViewIds.textThirteen;
            TextView textThirteen = ViewBindings.findChildViewById(rootView, id);
            if (textThirteen == null) {
                break missingId;
            }
            id = ViewIds.textFourteen;
            TextView textFourteen = ViewBindings.findChildViewById(rootView, id);
            if (textFourteen == null) {
                break missingId;
            }
            id = ViewIds.textFifteen;
            TextView textFifteen = ViewBindings.findChildViewById(rootView, id);
            if (textFifteen == null) {
                break missingId;
            }
            id = ViewIds.textSixteen;
            TextView textSixteen = ViewBindings.findChildViewById(rootView, id);
            if (textSixteen == null) {
                break missingId;
            }
            id = ViewIds.textSeventeen;
            TextView textSeventeen = ViewBindings.findChildViewById(rootView, id);
            if (textSeventeen == null) {
                break missingId;
            }
            id = ViewIds.textEighteen;
            TextView textEighteen = ViewBindings.findChildViewById(rootView, id);
            if (textEighteen == null) {
                break missingId;
            }
            id = ViewIds.textNineteen;
            TextView textNineteen = ViewBindings.findChildViewById(rootView, id);
            if (textNineteen == null) {
                break missingId;
            }
            id = ViewIds.textSix;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }
            id = ViewIds.textSeven;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }
            id = ViewIds.textEight;
            TextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }
            id = ViewIds.textNine;
            TextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }
            // findChildViewById is generic, so the target type comes from this declaration. A view
            // of the wrong class under this ID throws ClassCastException here.
            id = ViewIds.waveScanView;
            WaveScanView waveScanView = ViewBindings.findChildViewById(rootView, id);
            if (waveScanView == null) {
                break missingId;
            }
            id = ViewIds.textTen;
            TextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }
            id = ViewIds.textTwenty;
            TextView textTwenty = ViewBindings.findChildViewById(rootView, id);
            if (textTwenty == null) {
                break missingId;
            }
            // A null result here, as with every lookup, sends control to the error path. No field
            // is ever left null in a returned binding.
            id = ViewIds.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }
            id = ViewIds.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            // This is the second RecyclerView, distinct from recyclerView above.
            id = ViewIds.rvSku;
            RecyclerView rvSku = ViewBindings.findChildViewById(rootView, id);
            if (rvSku == null) {
                break missingId;
            }
            id = ViewIds.tvAgreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }
            id = ViewIds.tvAutoRenewal;
            TextView tvAutoRenewal = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoRenewal == null) {
                break missingId;
            }
            id = ViewIds.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = ViewIds.tvCancelRenewal;
            TextView tvCancelRenewal = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelRenewal == null) {
                break missingId;
            }
            id = ViewIds.tvCoinsHint;
            TextView tvCoinsHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinsHint == null) {
                break missingId;
            }
            id = ViewIds.tvEula;
            TextView tvEula = ViewBindings.findChildViewById(rootView, id);
            if (tvEula == null) {
                break missingId;
            }
            id = ViewIds.tvFreeCount;
            TextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeCount == null) {
                break missingId;
            }
            id = ViewIds.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = ViewIds.tvPrivacyPolicy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }
            id = ViewIds.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }
            // This is the last lookup. Reaching the return below means every required view was
            // found.
            id = ViewIds.tvSubmitText;
            TextView tvSubmitText = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitText == null) {
                break missingId;
            }
            // The root cast runs only after all lookups pass. A layout whose root is not a
            // ConstraintLayout fails here with ClassCastException, even though every child was
            // found.
            return new RecyclerScanBinding((ConstraintLayout) rootView, imageOne, imageTwo,
                    headerLayout, footerLayout, layoutOne, layoutTwo, layoutThree, layoutFour,
                    recyclerView, textOne, textTwo, textThree, textFour, textFive, textEleven,
                    textTwelve, textThirteen, textFourteen, textFifteen, textSixteen, textSeventeen,
                    textEighteen, textNineteen, textSix, textSeven, textEight, textNine, waveScanView,
                    textTen, textTwenty, videoView, ivBack, rvSku, tvAgreement, tvAutoRenewal,
                    tvCancel, tvCancelRenewal, tvCoinsHint, tvEula, tvFreeCount, tvPrice,
                    tvPrivacyPolicy, tvSubmit, tvSubmitText);
        }
        // getResourceName yields the package:type/entry form of id. If the ID were not a known
        // resource, it would throw Resources.NotFoundException instead of reaching the message
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown with the resource name appended, so the failure points at
        // the layout entry to check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
