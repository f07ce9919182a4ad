/*
 * Binds the views of the scan-result layout to typed final fields. inflate builds the tree from
 * LayoutIds.scanResult, optionally attaches it, and passes it to bind. bind finds each required
 * child by ID in a fixed order and returns a binding only when all are present, with the root cast
 * to ConstraintLayout. Otherwise it throws a NullPointerException naming the first ID that was
 * absent. Many ID constants are the same ones the scan binding uses, but each lookup is scoped to
 * the given root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.widget.WaveScanView;

/**
 * The fields are final and set only by the constructor, so a binding always refers to one specific
 * inflated tree.
 */
public final class ScanResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * scanFrame is looked up first, so a layout missing it is reported under this ID before any
     * other view is checked.
     */
    @NonNull
    public final FrameLayout scanFrame;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ConstraintLayout scanContainer;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutTwo;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutFour;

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

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final WaveScanView waveScanView;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final VideoView videoView;

    /**
     * Parameters are positional and many share a type, so the argument order in bind must match
     * this list exactly, or views end up in the wrong fields without any compile error.
     */
    public ScanResultBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout scanFrame,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull ConstraintLayout scanContainer, @NonNull LinearLayout layoutOne,
            @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree,
            @NonNull LinearLayout layoutFour, @NonNull TextView textOne, @NonNull TextView textTwo,
            @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
            @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
            @NonNull TextView textNine, @NonNull WaveScanView waveScanView,
            @NonNull TextView textTen, @NonNull VideoView videoView) {
        this.root = root;
        this.scanFrame = scanFrame;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.scanContainer = scanContainer;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.waveScanView = waveScanView;
        this.textTen = textTen;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout root that bind cast from the view it was given.
        return root;
    }

    @NonNull
    public static ScanResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, giving a detached tree without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params while attach stays false, so
        // adding the view is left to the explicit step below.
        View root = inflater.inflate(LayoutIds.scanResult, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanResultBinding bind(@NonNull View rootView) {
        // The ID of each lookup is kept so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of the block with id still set to the ID just tried, and
        // successful completion returns from inside. So the code after the block runs only on
        // failure. For example, if scanFrame, imageOne and imageTwo are found but scanContainer is
        // not, id equals ViewIds.scanContainer when the exception is built.
        missingId: {
            id = ViewIds.scanFrame;
            FrameLayout scanFrame = ViewBindings.findChildViewById(rootView, id);
            if (scanFrame == null) {
                break missingId;
            }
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
            id = ViewIds.scanContainer;
            ConstraintLayout scanContainer = ViewBindings.findChildViewById(rootView, id);
            if (scanContainer == null) {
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
            // textOne through textTen are looked up in numeric order, with waveScanView between
            // nine and ten. The first absent one in that sequence is the one reported.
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
            id = ViewIds.waveScanView;
            // The declared type drives the generic lookup, so a view of another class under this
            // ID throws ClassCastException here rather than the missing-view message.
            WaveScanView waveScanView = ViewBindings.findChildViewById(rootView, id);
            if (waveScanView == null) {
                break missingId;
            }
            id = ViewIds.textTen;
            TextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }
            id = ViewIds.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }
            // The cast to ConstraintLayout happens only after every child is found. A root of
            // another class fails here with ClassCastException.
            return new ScanResultBinding((ConstraintLayout) rootView, scanFrame, imageOne, imageTwo,
                    scanContainer, layoutOne, layoutTwo, layoutThree, layoutFour, textOne, textTwo,
                    textThree, textFour, textFive, textSix, textSeven, textEight, textNine, waveScanView,
                    textTen, videoView);
        }
        // getResourceName converts id to its package:type/entry name for the message, and it
        // throws Resources.NotFoundException if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
