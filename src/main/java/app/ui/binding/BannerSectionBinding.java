/*
 * Holds direct references to the child views of R.layout.layout_banner_section so callers read
 * fields instead of searching the view tree. The two inflate overloads build the layout,
 * optionally add it to a parent, and then hand the root to bind; they never call the constructor
 * directly. bind checks each required child in a fixed order and throws NullPointerException
 * naming the first one absent, so a binding returned by bind has all twenty child fields set.
 * getRoot returns the same ConstraintLayout that bind received.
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

import com.ellerix.main.R;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.ellerix.main.view.textbannerlibrary.TextBannerView;
import android.widget.Button;

/**
 * Callers read the public final fields directly; they are set once in the constructor and never
 * reassigned, and getRoot is the only accessor.
 */
public final class BannerSectionBinding implements ViewBinding {
    /**
     * The layout root itself, the same object bind received, cast to ConstraintLayout.
     */
    public final ConstraintLayout rootView;
    public final LinearLayout labelLayout;
    public final GradientTextView actionText;
    public final ImageView iconImage;
    public final ConstraintLayout itemLayout1;
    public final ConstraintLayout itemLayout2;
    public final ConstraintLayout itemLayout3;
    public final ConstraintLayout itemLayout4;
    public final TextBannerView bannerView;
    public final TextView headerText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final GradientTextView gradientText1;
    public final TextView label1Text;
    public final GradientTextView gradientText2;
    public final TextView label2Text;
    public final GradientTextView gradientText3;
    public final TextView label3Text;
    /**
     * btnShareTo, ivBack and tvInvite use IDs from app.res.ViewIds rather than R.id, and bind
     * checks each of them on its own error path.
     */
    public final Button btnShareTo;
    public final ImageView ivBack;
    public final TextView tvInvite;

    /**
     * Stores each reference as given, with no null checks; only bind ensures that every argument
     * was actually found, so calling this directly skips that check.
     */
    public BannerSectionBinding(ConstraintLayout rootView, LinearLayout labelLayout, GradientTextView actionText,
            ImageView iconImage, ConstraintLayout itemLayout1, ConstraintLayout itemLayout2,
            ConstraintLayout itemLayout3, ConstraintLayout itemLayout4, TextBannerView bannerView,
            TextView headerText, TextView subtitleText, TextView titleText, GradientTextView gradientText1,
            TextView label1Text, GradientTextView gradientText2, TextView label2Text,
            GradientTextView gradientText3, TextView label3Text, Button btnShareTo,
            ImageView ivBack, TextView tvInvite) {
        this.rootView = rootView;
        this.labelLayout = labelLayout;
        this.actionText = actionText;
        this.iconImage = iconImage;
        this.itemLayout1 = itemLayout1;
        this.itemLayout2 = itemLayout2;
        this.itemLayout3 = itemLayout3;
        this.itemLayout4 = itemLayout4;
        this.bannerView = bannerView;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.gradientText1 = gradientText1;
        this.label1Text = label1Text;
        this.gradientText2 = gradientText2;
        this.label2Text = label2Text;
        this.gradientText3 = gradientText3;
        this.label3Text = label3Text;
        this.btnShareTo = btnShareTo;
        this.ivBack = ivBack;
        this.tvInvite = tvInvite;
    }

    /**
     * With no parent supplied, the root's layout attributes have no container to turn them into
     * LayoutParams, so whoever later adds the root must provide them.
     */
    public static BannerSectionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true needs a non-null viewGroup, because addView is then called on it
     * directly.
     */
    public static BannerSectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is fixed at false so the inflater returns the layout root rather than the parent,
        // while viewGroup is still passed so it can produce LayoutParams for the root. Example:
        // with attach true the inflater would return viewGroup, and bind would then search the
        // parent and cast it to ConstraintLayout.
        View inflate = layoutInflater.inflate(R.layout.layout_banner_section, viewGroup, false);
        if (attachToParent) {
            // Adding by hand after inflation gives the effect of attaching while keeping the
            // reference to the layout root that bind needs.
            viewGroup.addView(inflate);
        }
        // If bind throws here, a root already added to viewGroup stays attached and no binding is
        // returned.
        return bind(inflate);
    }

    // Looks up every required child; the first missing one is reported by its resource name.
    public static BannerSectionBinding bind(View view) {
        // id always holds the ID of the lookup just attempted, so when the chain breaks, the
        // message at the end names the first missing view in this order. Reordering the lookups
        // changes which ID is reported when several are absent.
        int id = R.id.labelLayout;
        // Example: if labelLayout and actionText are present but iconImage is not, the iconImage
        // check fails, every later lookup is skipped, and control reaches the final throw with id
        // set to R.id.iconImage.
        LinearLayout labelLayout = ViewBindings.findChildViewById(view, id);
        if (labelLayout != null) {
            id = R.id.actionText;
            GradientTextView actionText = ViewBindings.findChildViewById(view, id);
            if (actionText != null) {
                id = R.id.iconImage;
                ImageView iconImage = ViewBindings.findChildViewById(view, id);
                if (iconImage != null) {
                    id = R.id.itemLayout1;
                    ConstraintLayout itemLayout1 = ViewBindings.findChildViewById(view, id);
                    if (itemLayout1 != null) {
                        id = R.id.itemLayout2;
                        ConstraintLayout itemLayout2 = ViewBindings.findChildViewById(view, id);
                        if (itemLayout2 != null) {
                            id = R.id.itemLayout3;
                            ConstraintLayout itemLayout3 = ViewBindings.findChildViewById(view, id);
                            if (itemLayout3 != null) {
                                id = R.id.itemLayout4;
                                ConstraintLayout itemLayout4 = ViewBindings.findChildViewById(view, id);
                                if (itemLayout4 != null) {
                                    id = R.id.bannerView;
                                    TextBannerView bannerView = ViewBindings.findChildViewById(view, id);
                                    if (bannerView != null) {
                                        id = R.id.headerText;
                                        TextView headerText = ViewBindings.findChildViewById(view, id);
                                        if (headerText != null) {
                                            id = R.id.subtitleText;
                                            TextView subtitleText = ViewBindings.findChildViewById(view, id);
                                            if (subtitleText != null) {
                                                id = R.id.titleText;
                                                TextView titleText = ViewBindings.findChildViewById(view, id);
                                                if (titleText != null) {
                                                    id = R.id.gradientText1;
                                                    GradientTextView gradientText1 = ViewBindings.findChildViewById(view, id);
                                                    if (gradientText1 != null) {
                                                        id = R.id.label1Text;
                                                        TextView label1Text = ViewBindings.findChildViewById(view, id);
                                                        if (label1Text != null) {
                                                            id = R.id.gradientText2;
                                                            GradientTextView gradientText2 = ViewBindings.findChildViewById(view, id);
                                                            if (gradientText2 != null) {
                                                                id = R.id.label2Text;
                                                                TextView label2Text = ViewBindings.findChildViewById(view, id);
                                                                if (label2Text != null) {
                                                                    id = R.id.gradientText3;
                                                                    GradientTextView gradientText3 = ViewBindings.findChildViewById(view, id);
                                                                    if (gradientText3 != null) {
                                                                        id = R.id.label3Text;
                                                                        TextView label3Text = ViewBindings.findChildViewById(view, id);
                                                                        if (label3Text != null) {
                                                                            // These IDs come from app.res.ViewIds and are never
                                                                            // written to id, so each of the last three lookups
                                                                            // throws at once with its own message instead of
                                                                            // falling through to the shared throw; the message
                                                                            // text has the same form either way.
                                                                            Button btnShareTo = ViewBindings.findChildViewById(view, app.res.ViewIds.btnShareTo);
                                                                            if (btnShareTo == null) {
                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                    .concat(view.getResources().getResourceName(app.res.ViewIds.btnShareTo)));
                                                                            }
                                                                            // Reached only when btnShareTo was found, since the
                                                                            // check above throws, so ivBack is reported only
                                                                            // when every earlier view is present.
                                                                            ImageView ivBack = ViewBindings.findChildViewById(view, app.res.ViewIds.ivBack);
                                                                            if (ivBack == null) {
                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                    .concat(view.getResources().getResourceName(app.res.ViewIds.ivBack)));
                                                                            }
                                                                            // tvInvite is the last lookup; once it passes, every
                                                                            // child argument below is non-null.
                                                                            TextView tvInvite = ViewBindings.findChildViewById(view, app.res.ViewIds.tvInvite);
                                                                            if (tvInvite == null) {
                                                                                throw new NullPointerException("Missing required view with ID: "
                                                                                    .concat(view.getResources().getResourceName(app.res.ViewIds.tvInvite)));
                                                                            }
                                                                            // The root is cast to ConstraintLayout only after
                                                                            // all twenty lookups succeed, so a root of another
                                                                            // type fails with ClassCastException, and only when
                                                                            // no child is missing.
                                                                            return new BannerSectionBinding((ConstraintLayout) view,
                                                                                    labelLayout, actionText, iconImage, itemLayout1,
                                                                                    itemLayout2, itemLayout3, itemLayout4, bannerView,
                                                                                    headerText, subtitleText, titleText, gradientText1,
                                                                                    label1Text, gradientText2, label2Text,
                                                                                    gradientText3,
                                                                                    label3Text,
                                                                                    btnShareTo,
                                                                                    ivBack,
                                                                                    tvInvite);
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
        // Reached only when one of the R.id lookups returned null; id then names that view, and
        // getResourceName turns the numeric ID into its package:type/name string for the message.
        String resourceName = view.getResources().getResourceName(id);
        // Every missing child surfaces as NullPointerException, whether it comes from this exit or
        // from the ViewIds checks above.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The covariant return type gives callers of this class the ConstraintLayout without a cast,
     * while code typed against ViewBinding sees a plain View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
