/*
 * Binds the views of one inflated screen layout to typed, final fields so callers reach each
 * widget without their own lookups. A caller either passes an existing root to bind, or calls
 * inflate, which inflates the layout and then hands the new view to bind. bind looks up every
 * required id in a fixed order and throws on the first one that is absent. Only when all lookups
 * succeed does it call the constructor, so a HomeScreenBinding is never built from a partial
 * lookup. The instance shares no state with others; it only holds references into the view tree it
 * was bound to.
 */
package app.ui.binding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.angcyo.tablayout.DslTabLayout;
import com.ellerix.main.test.StrokeTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * it was built with. If the layout is inflated again, bind must be called again to reach the new
 * views.
 */
public final class HomeScreenBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout after all child lookups succeed; getRoot
     * returns this reference.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * This and the later fields are marked non-null because bind throws before the constructor
     * runs if any lookup returns null; only direct callers of the public constructor can break
     * that.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final ConstraintLayout constraintLayout1;

    /**
     * Its type comes from an imported tab-layout library, so the lookup in bind succeeds only if
     * the view under this id is that class or a subclass.
     */
    @NonNull
    public final DslTabLayout dslTabLayout;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    /**
     * ViewPager2 from AndroidX; the layout must declare this class, not the older ViewPager, or
     * the assignment in bind fails its cast.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The GLSurfaceView reference is stored like any other view; nothing here starts or pauses its
     * rendering.
     */
    @NonNull
    public final GLSurfaceView glSurfaceView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final LinearLayout linearLayout5;

    /**
     * Declared as the AppCompat LinearLayoutCompat, unlike the plain LinearLayout fields around
     * it, so the two kinds are not interchangeable under these ids.
     */
    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;

    @NonNull
    public final LinearLayout linearLayout6;

    /**
     * Both animation fields hold LottieAnimationView instances; this code binds them and never
     * starts or configures any animation.
     */
    @NonNull
    public final LottieAnimationView lottieAnimationView1;

    @NonNull
    public final LottieAnimationView lottieAnimationView2;

    @NonNull
    public final ImageView imageView9;

    /**
     * Binding the SeekBar attaches no listener; any progress handling has to be set by the caller.
     */
    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final LinearLayout linearLayout7;

    /**
     * StrokeTextView is imported from outside this package; bind requires the view under its id to
     * be exactly that class or a subclass.
     */
    @NonNull
    public final StrokeTextView strokeTextView;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView14;

    /**
     * Parameters follow the field declaration order and the argument order used in bind. Many
     * share a type, for example fourteen TextViews, so a swapped argument still compiles but
     * silently crosses two references.
     */
    public HomeScreenBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull TextView textView1,
                              @NonNull ImageView imageView1,
                              @NonNull TextView textView2,
                              @NonNull TextView textView3,
                              @NonNull TextView textView4,
                              @NonNull TextView textView5,
                              @NonNull ConstraintLayout constraintLayout1,
                              @NonNull DslTabLayout dslTabLayout,
                              @NonNull TextView textView6,
                              @NonNull ConstraintLayout constraintLayout2,
                              @NonNull ViewPager2 viewPager,
                              @NonNull GLSurfaceView glSurfaceView,
                              @NonNull ImageView imageView2,
                              @NonNull ImageView imageView3,
                              @NonNull ImageView imageView4,
                              @NonNull ImageView imageView5,
                              @NonNull ImageView imageView6,
                              @NonNull ImageView imageView7,
                              @NonNull LinearLayout linearLayout1,
                              @NonNull TextView textView7,
                              @NonNull ImageView imageView8,
                              @NonNull TextView textView8,
                              @NonNull LinearLayout linearLayout2,
                              @NonNull ConstraintLayout constraintLayout3,
                              @NonNull LinearLayout linearLayout3,
                              @NonNull LinearLayout linearLayout4,
                              @NonNull LinearLayout linearLayout5,
                              @NonNull LinearLayoutCompat linearLayoutCompat,
                              @NonNull LinearLayout linearLayout6,
                              @NonNull LottieAnimationView lottieAnimationView1,
                              @NonNull LottieAnimationView lottieAnimationView2,
                              @NonNull ImageView imageView9,
                              @NonNull SeekBar seekBar,
                              @NonNull TextView textView9,
                              @NonNull TextView textView10,
                              @NonNull ConstraintLayout constraintLayout4,
                              @NonNull TextView textView11,
                              @NonNull TextView textView12,
                              @NonNull LinearLayout linearLayout7,
                              @NonNull StrokeTextView strokeTextView,
                              @NonNull TextView textView13,
                              @NonNull TextView textView14) {
        // The assignments only store the references; nothing is checked or copied here, so any
        // null guarding depends on the caller, as bind provides.
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.imageView1 = imageView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.constraintLayout1 = constraintLayout1;
        this.dslTabLayout = dslTabLayout;
        this.textView6 = textView6;
        this.constraintLayout2 = constraintLayout2;
        this.viewPager = viewPager;
        this.glSurfaceView = glSurfaceView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.linearLayout1 = linearLayout1;
        this.textView7 = textView7;
        this.imageView8 = imageView8;
        this.textView8 = textView8;
        this.linearLayout2 = linearLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayoutCompat = linearLayoutCompat;
        this.linearLayout6 = linearLayout6;
        this.lottieAnimationView1 = lottieAnimationView1;
        this.lottieAnimationView2 = lottieAnimationView2;
        this.imageView9 = imageView9;
        this.seekBar = seekBar;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.constraintLayout4 = constraintLayout4;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.linearLayout7 = linearLayout7;
        this.strokeTextView = strokeTextView;
        this.textView13 = textView13;
        this.textView14 = textView14;
    }

    /**
     * Satisfies ViewBinding, so code that works with any binding can take the root and, for
     * example, set it as a screen's content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root reference on every call; it is the view given to bind, not a new
        // one.
        return rootLayout;
    }

    /**
     * Runs one lookup per field in declaration order and stops at the first failure. For example,
     * if the layout lacks the id used for imageView2, the lookups for textView1 through
     * glSurfaceView succeed, the NullPointerException names imageView2's resource, and no id after
     * it is checked. The root is cast only at the end.
     */
    @NonNull
    public static HomeScreenBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the error message can name the resource that was
        // missing.
        int id;

        // findChildViewById searches the root's child subtrees rather than the root itself, and
        // returns null when no view matches.
        id = ViewIds.textView1;
        // The generic result takes its type from this variable, so a view of another class under
        // this id throws ClassCastException instead of the missing-view error.
        TextView textView1 = ViewBindings.findChildViewById(rootView, id);
        if (textView1 == null) {
            id = ViewIds.textView1;
            // getResourceName turns the numeric id into its full resource name, such as a
            // package-qualified id entry. This makes the message readable, but it throws if the id
            // is not in the resources.
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.imageView1;
        ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
        if (imageView1 == null) {
            id = ViewIds.imageView1;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.textView2;
        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
        if (textView2 == null) {
            id = ViewIds.textView2;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.textView3;
        TextView textView3 = ViewBindings.findChildViewById(rootView, id);
        if (textView3 == null) {
            id = ViewIds.textView3;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.textView4;
        TextView textView4 = ViewBindings.findChildViewById(rootView, id);
        if (textView4 == null) {
            id = ViewIds.textView4;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.textView5;
        TextView textView5 = ViewBindings.findChildViewById(rootView, id);
        if (textView5 == null) {
            id = ViewIds.textView5;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        // Nested ConstraintLayouts are bound as plain children; only the root is required to be a
        // ConstraintLayout by the final cast.
        id = ViewIds.constraintLayout1;
        ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout1 == null) {
            id = ViewIds.constraintLayout1;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        // The tab layout is looked up before the pager, but the two are not linked here; wiring
        // tabs to pages is left to the caller.
        id = ViewIds.dslTabLayout;
        DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (dslTabLayout == null) {
            id = ViewIds.dslTabLayout;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.textView6;
        TextView textView6 = ViewBindings.findChildViewById(rootView, id);
        if (textView6 == null) {
            id = ViewIds.textView6;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.constraintLayout2;
        ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout2 == null) {
            id = ViewIds.constraintLayout2;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        // A missing pager stops binding here, before the surface view and the image views after it
        // are looked up.
        id = ViewIds.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
        if (viewPager == null) {
            id = ViewIds.viewPager;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        // The surface view is found by id like any widget, and its presence is required even if a
        // caller never renders to it.
        id = ViewIds.glSurfaceView;
        GLSurfaceView glSurfaceView = ViewBindings.findChildViewById(rootView, id);
        if (glSurfaceView == null) {
            id = ViewIds.glSurfaceView;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.imageView2;
        ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
        if (imageView2 == null) {
            id = ViewIds.imageView2;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.imageView3;
        ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
        if (imageView3 == null) {
            id = ViewIds.imageView3;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.imageView4;
        ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
        if (imageView4 == null) {
            id = ViewIds.imageView4;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.imageView5;
        ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
        if (imageView5 == null) {
            id = ViewIds.imageView5;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.imageView6;
        ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
        if (imageView6 == null) {
            id = ViewIds.imageView6;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.imageView7;
        ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
        if (imageView7 == null) {
            id = ViewIds.imageView7;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        // The first of seven LinearLayout lookups; each one must match its own id, since the same
        // type alone does not identify a view.
        id = ViewIds.linearLayout1;
        LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout1 == null) {
            id = ViewIds.linearLayout1;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.textView7;
        TextView textView7 = ViewBindings.findChildViewById(rootView, id);
        if (textView7 == null) {
            id = ViewIds.textView7;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.imageView8;
        ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
        if (imageView8 == null) {
            id = ViewIds.imageView8;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.textView8;
        TextView textView8 = ViewBindings.findChildViewById(rootView, id);
        if (textView8 == null) {
            id = ViewIds.textView8;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.linearLayout2;
        LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout2 == null) {
            id = ViewIds.linearLayout2;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.constraintLayout3;
        ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout3 == null) {
            id = ViewIds.constraintLayout3;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.linearLayout3;
        LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout3 == null) {
            id = ViewIds.linearLayout3;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.linearLayout4;
        LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout4 == null) {
            id = ViewIds.linearLayout4;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.linearLayout5;
        LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout5 == null) {
            id = ViewIds.linearLayout5;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        // This lookup infers LinearLayoutCompat, so a plain LinearLayout declared under this id in
        // the layout fails the cast here.
        id = ViewIds.linearLayoutCompat;
        LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
        if (linearLayoutCompat == null) {
            id = ViewIds.linearLayoutCompat;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.linearLayout6;
        LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout6 == null) {
            id = ViewIds.linearLayout6;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        // The two animation views are found by separate ids, and both must be present for binding
        // to continue.
        id = ViewIds.lottieAnimationView1;
        LottieAnimationView lottieAnimationView1 = ViewBindings.findChildViewById(rootView, id);
        if (lottieAnimationView1 == null) {
            id = ViewIds.lottieAnimationView1;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.lottieAnimationView2;
        LottieAnimationView lottieAnimationView2 = ViewBindings.findChildViewById(rootView, id);
        if (lottieAnimationView2 == null) {
            id = ViewIds.lottieAnimationView2;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.imageView9;
        ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
        if (imageView9 == null) {
            id = ViewIds.imageView9;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        // A SeekBar is required here; a different progress widget under this id would fail the
        // cast, not the null check.
        id = ViewIds.seekBar;
        SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
        if (seekBar == null) {
            id = ViewIds.seekBar;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.textView9;
        TextView textView9 = ViewBindings.findChildViewById(rootView, id);
        if (textView9 == null) {
            id = ViewIds.textView9;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.textView10;
        TextView textView10 = ViewBindings.findChildViewById(rootView, id);
        if (textView10 == null) {
            id = ViewIds.textView10;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        // The last nested ConstraintLayout lookup; like the others, it checks only that a view
        // exists and has the right type.
        id = ViewIds.constraintLayout4;
        ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout4 == null) {
            id = ViewIds.constraintLayout4;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.textView11;
        TextView textView11 = ViewBindings.findChildViewById(rootView, id);
        if (textView11 == null) {
            id = ViewIds.textView11;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.textView12;
        TextView textView12 = ViewBindings.findChildViewById(rootView, id);
        if (textView12 == null) {
            id = ViewIds.textView12;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.linearLayout7;
        LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout7 == null) {
            id = ViewIds.linearLayout7;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        // The custom text view lookup follows the same rule: the class in the layout must be
        // assignable to StrokeTextView.
        id = ViewIds.strokeTextView;
        StrokeTextView strokeTextView = ViewBindings.findChildViewById(rootView, id);
        if (strokeTextView == null) {
            id = ViewIds.strokeTextView;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        id = ViewIds.textView13;
        TextView textView13 = ViewBindings.findChildViewById(rootView, id);
        if (textView13 == null) {
            id = ViewIds.textView13;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        // The final lookup; reaching the return below means every required id was found with a
        // matching type.
        id = ViewIds.textView14;
        TextView textView14 = ViewBindings.findChildViewById(rootView, id);
        if (textView14 == null) {
            id = ViewIds.textView14;
            NullPointerException sf = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            throw sf;
        }

        // rootView is cast to ConstraintLayout only after all lookups, so a layout missing
        // children reports the missing id first. A root of another type then throws
        // ClassCastException. The argument order must match the constructor's parameter order.
        return new HomeScreenBinding((ConstraintLayout) rootView, textView1, imageView1, textView2, textView3, textView4, textView5, constraintLayout1, dslTabLayout, textView6, constraintLayout2, viewPager, glSurfaceView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, linearLayout1, textView7, imageView8, textView8, linearLayout2, constraintLayout3, linearLayout3, linearLayout4, linearLayout5, linearLayoutCompat, linearLayout6, lottieAnimationView1, lottieAnimationView2, imageView9, seekBar, textView9, textView10, constraintLayout4, textView11, textView12, linearLayout7, strokeTextView, textView13, textView14);

    }

    /**
     * Convenience form for inflating without a parent, for example when a screen sets the root as
     * its whole content.
     */
    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout width and height attributes are not turned into params.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly below.
     */
    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false. Passing parent still lets the
        // inflater create layout params that fit that container, while attaching is done
        // separately below.
        View view = inflater.inflate(LayoutIds.layoutHomeScreen, parent, false);
        // Attaching here instead of through the inflater keeps the returned view as the layout's
        // own root, not the parent, so bind receives the ConstraintLayout.
        if (attachToParent) {
            // addView appends the root after the parent's existing children and uses the layout
            // params created during inflation.
            parent.addView(view);
        }
        // Binding happens after any attach, so if a required view is missing the exception is
        // thrown while the new view stays in parent.
        return bind(view);
    }
}
