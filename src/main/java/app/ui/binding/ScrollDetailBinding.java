/*
 * Holds references to the children of R.layout.layout_scroll_detail so callers reach them as
 * fields. Both inflate overloads produce the root and pass it to bind, which resolves each
 * required child in a fixed nested order, throws NullPointerException naming the first one absent,
 * and otherwise builds the binding. The root must be a NestedScrollView; it is cast once and
 * stored in two fields, which therefore refer to the same object whenever the binding comes from
 * bind. Eighteen children use R.id IDs and share one error exit, while the last ten use
 * app.res.ViewIds IDs and each throws on its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

import com.ellerix.main.view.widget.WaveScanButton;

/**
 * Code that knows only the ViewBinding interface reaches the layout through getRoot; every other
 * view is read from the public final fields, which are set once and never reassigned.
 */
public final class ScrollDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; when built by bind it is the same object as contentScrollView, so a
     * scroll position or listener set through either field acts on one view.
     */
    public final NestedScrollView rootView;
    public final ImageView headerImage;
    public final LinearLayout detailContainer;
    /**
     * Not looked up by ID: bind fills it from the cast root, so it has no missing-view check of
     * its own.
     */
    public final NestedScrollView contentScrollView;
    public final RecyclerView recyclerView;
    public final TextView infoText;
    public final TextView footerText;
    public final TextView tipText;
    public final TextView descriptionText;
    public final TextView subtitleText;
    public final TextView featureText1;
    public final TextView featureText2;
    public final TextView featureText3;
    public final TextView featureText4;
    public final TextView featureText5;
    public final TextView featureText6;
    public final TextView summaryText;
    /**
     * Declared as WaveScanButton, so the view with this ID in the layout must be that class or a
     * subclass for bind to succeed.
     */
    public final WaveScanButton scanButton;
    public final TextView statusText;
    /**
     * backgroundVideo and videoView are separate VideoView children found by different IDs,
     * R.id.backgroundVideo and app.res.ViewIds.videoView; neither is derived from the other.
     */
    public final VideoView backgroundVideo;
    public final ImageView ivClose;
    public final TextView tvAutoRenewal;
    public final TextView tvBonus;
    public final TextView tvCancel;
    public final TextView tvEula;
    public final TextView tvPrice;
    public final TextView tvPrivacyPolicy;
    public final TextView tvSubmit;
    public final TextView tvTerms;
    public final VideoView videoView;

    /**
     * Assigns every argument as given, with no checks; rootView and contentScrollView are separate
     * parameters, so a direct caller may pass different objects, whereas bind passes the same root
     * for both.
     */
    public ScrollDetailBinding(NestedScrollView rootView, ImageView headerImage, LinearLayout detailContainer,
            NestedScrollView contentScrollView, RecyclerView recyclerView, TextView infoText, TextView footerText,
            TextView tipText, TextView descriptionText, TextView subtitleText, TextView featureText1,
            TextView featureText2, TextView featureText3, TextView featureText4, TextView featureText5,
            TextView featureText6, TextView summaryText, WaveScanButton scanButton, TextView statusText,
            VideoView backgroundVideo,
            ImageView ivClose,
            TextView tvAutoRenewal,
            TextView tvBonus,
            TextView tvCancel,
            TextView tvEula,
            TextView tvPrice,
            TextView tvPrivacyPolicy,
            TextView tvSubmit,
            TextView tvTerms,
            VideoView videoView) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.detailContainer = detailContainer;
        this.contentScrollView = contentScrollView;
        this.recyclerView = recyclerView;
        this.infoText = infoText;
        this.footerText = footerText;
        this.tipText = tipText;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.featureText1 = featureText1;
        this.featureText2 = featureText2;
        this.featureText3 = featureText3;
        this.featureText4 = featureText4;
        this.featureText5 = featureText5;
        this.featureText6 = featureText6;
        this.summaryText = summaryText;
        this.scanButton = scanButton;
        this.statusText = statusText;
        this.backgroundVideo = backgroundVideo;
        this.ivClose = ivClose;
        this.tvAutoRenewal = tvAutoRenewal;
        this.tvBonus = tvBonus;
        this.tvCancel = tvCancel;
        this.tvEula = tvEula;
        this.tvPrice = tvPrice;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvSubmit = tvSubmit;
        this.tvTerms = tvTerms;
        this.videoView = videoView;
    }

    /**
     * No parent is supplied, so the root's layout attributes are not turned into LayoutParams; a
     * caller that adds the root to a container later must provide them.
     */
    public static ScrollDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only while attachToParent is false; with true it is dereferenced for
     * addView.
     */
    public static ScrollDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is fixed at false so the inflater returns the layout root, which bind casts to
        // NestedScrollView; with attach true it would return viewGroup instead. Passing viewGroup
        // still lets it produce LayoutParams for the root.
        View inflate = layoutInflater.inflate(R.layout.layout_scroll_detail, viewGroup, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps the local reference on the root rather than
            // the parent.
            viewGroup.addView(inflate);
        }
        // If bind throws, a root already added above stays inside viewGroup and no binding reaches
        // the caller.
        return bind(inflate);
    }

    // Looks up every required child; the root scroll view is exposed both as root and as contentScrollView.
    public static ScrollDetailBinding bind(View view) {
        // id tracks the ID being looked up, so the final message names the first missing child in
        // this sequence. The lookups are nested, so one missing view skips every later lookup, and
        // reordering them changes which ID is reported when several are absent.
        int id = R.id.headerImage;
        // Example: with headerImage found and detailContainer missing, id holds
        // R.id.detailContainer, the cast and all later lookups are skipped, and the final throw
        // names detailContainer.
        ImageView headerImage = ViewBindings.findChildViewById(view, id);
        if (headerImage != null) {
            id = R.id.detailContainer;
            LinearLayout detailContainer = ViewBindings.findChildViewById(view, id);
            if (detailContainer != null) {
                // This is not a lookup, so id stays at detailContainer here. The cast runs only
                // after headerImage and detailContainer are found. A root of another type then
                // fails with ClassCastException instead of the missing-view message, while a
                // missing headerImage or detailContainer is still reported first.
                NestedScrollView contentScrollView = (NestedScrollView) view;
                id = R.id.recyclerView;
                // bind only checks that the list exists; it sets no adapter or layout manager on
                // it.
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.infoText;
                    TextView infoText = ViewBindings.findChildViewById(view, id);
                    if (infoText != null) {
                        id = R.id.footerText;
                        TextView footerText = ViewBindings.findChildViewById(view, id);
                        if (footerText != null) {
                            id = R.id.tipText;
                            TextView tipText = ViewBindings.findChildViewById(view, id);
                            if (tipText != null) {
                                id = R.id.descriptionText;
                                TextView descriptionText = ViewBindings.findChildViewById(view, id);
                                if (descriptionText != null) {
                                    id = R.id.subtitleText;
                                    TextView subtitleText = ViewBindings.findChildViewById(view, id);
                                    if (subtitleText != null) {
                                        // The six feature texts are checked in numeric order, so
                                        // with featureText3 and featureText5 both missing, the
                                        // message names featureText3.
                                        id = R.id.featureText1;
                                        TextView featureText1 = ViewBindings.findChildViewById(view, id);
                                        if (featureText1 != null) {
                                            id = R.id.featureText2;
                                            TextView featureText2 = ViewBindings.findChildViewById(view, id);
                                            if (featureText2 != null) {
                                                id = R.id.featureText3;
                                                TextView featureText3 = ViewBindings.findChildViewById(view, id);
                                                if (featureText3 != null) {
                                                    id = R.id.featureText4;
                                                    TextView featureText4 = ViewBindings.findChildViewById(view, id);
                                                    if (featureText4 != null) {
                                                        id = R.id.featureText5;
                                                        TextView featureText5 = ViewBindings.findChildViewById(view, id);
                                                        if (featureText5 != null) {
                                                            id = R.id.featureText6;
                                                            TextView featureText6 = ViewBindings.findChildViewById(view, id);
                                                            if (featureText6 != null) {
                                                                id = R.id.summaryText;
                                                                TextView summaryText = ViewBindings.findChildViewById(view, id);
                                                                if (summaryText != null) {
                                                                    id = R.id.scanButton;
                                                                    // The lookup result is assigned to the declared type
                                                                    // without an explicit check, so a view with this ID
                                                                    // that is not a WaveScanButton fails with
                                                                    // ClassCastException rather than the missing-view
                                                                    // message.
                                                                    WaveScanButton scanButton = ViewBindings.findChildViewById(view, id);
                                                                    if (scanButton != null) {
                                                                        id = R.id.statusText;
                                                                        TextView statusText = ViewBindings.findChildViewById(view, id);
                                                                        if (statusText != null) {
                                                                            // backgroundVideo is the last lookup whose ID is
                                                                            // recorded in id; after it, failures no longer reach
                                                                            // the shared throw at the end.
                                                                            id = R.id.backgroundVideo;
                                                                            VideoView backgroundVideo = ViewBindings.findChildViewById(view, id);
                                                                            if (backgroundVideo != null) {
                                                                                // These IDs come from app.res.ViewIds and are not
                                                                                // written to id, so each missing view throws at
                                                                                // once, with the same message text the shared exit
                                                                                // would produce.
                                                                                ImageView ivClose = ViewBindings.findChildViewById(view, app.res.ViewIds.ivClose);
                                                                                if (ivClose == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                        .concat(view.getResources().getResourceName(app.res.ViewIds.ivClose)));
                                                                                }
                                                                                // Each of these checks runs only when every earlier
                                                                                // one passed, because a failure throws; the order of
                                                                                // these blocks therefore decides which ID is
                                                                                // reported when several are missing.
                                                                                TextView tvAutoRenewal = ViewBindings.findChildViewById(view, app.res.ViewIds.tvAutoRenewal);
                                                                                if (tvAutoRenewal == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                        .concat(view.getResources().getResourceName(app.res.ViewIds.tvAutoRenewal)));
                                                                                }
                                                                                TextView tvBonus = ViewBindings.findChildViewById(view, app.res.ViewIds.tvBonus);
                                                                                if (tvBonus == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                        .concat(view.getResources().getResourceName(app.res.ViewIds.tvBonus)));
                                                                                }
                                                                                TextView tvCancel = ViewBindings.findChildViewById(view, app.res.ViewIds.tvCancel);
                                                                                if (tvCancel == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                        .concat(view.getResources().getResourceName(app.res.ViewIds.tvCancel)));
                                                                                }
                                                                                TextView tvEula = ViewBindings.findChildViewById(view, app.res.ViewIds.tvEula);
                                                                                if (tvEula == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                        .concat(view.getResources().getResourceName(app.res.ViewIds.tvEula)));
                                                                                }
                                                                                // Only presence is checked; bind sets no text,
                                                                                // visibility or listeners on any of these views.
                                                                                TextView tvPrice = ViewBindings.findChildViewById(view, app.res.ViewIds.tvPrice);
                                                                                if (tvPrice == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                        .concat(view.getResources().getResourceName(app.res.ViewIds.tvPrice)));
                                                                                }
                                                                                TextView tvPrivacyPolicy = ViewBindings.findChildViewById(view, app.res.ViewIds.tvPrivacyPolicy);
                                                                                if (tvPrivacyPolicy == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                        .concat(view.getResources().getResourceName(app.res.ViewIds.tvPrivacyPolicy)));
                                                                                }
                                                                                TextView tvSubmit = ViewBindings.findChildViewById(view, app.res.ViewIds.tvSubmit);
                                                                                if (tvSubmit == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                        .concat(view.getResources().getResourceName(app.res.ViewIds.tvSubmit)));
                                                                                }
                                                                                TextView tvTerms = ViewBindings.findChildViewById(view, app.res.ViewIds.tvTerms);
                                                                                if (tvTerms == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                        .concat(view.getResources().getResourceName(app.res.ViewIds.tvTerms)));
                                                                                }
                                                                                // videoView is the final lookup; once it passes, all
                                                                                // twenty-eight looked-up children are non-null.
                                                                                VideoView videoView = ViewBindings.findChildViewById(view, app.res.ViewIds.videoView);
                                                                                if (videoView == null) {
                                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                                        .concat(view.getResources().getResourceName(app.res.ViewIds.videoView)));
                                                                                }
                                                                                // contentScrollView is passed twice, as rootView and
                                                                                // as contentScrollView, which is what makes those
                                                                                // two fields identical. The argument order must
                                                                                // match the constructor's parameter list, because
                                                                                // many adjacent parameters share the TextView type
                                                                                // and a swap would still compile.
                                                                                return new ScrollDetailBinding(contentScrollView,
                                                                                        headerImage, detailContainer,
                                                                                        contentScrollView, recyclerView, infoText,
                                                                                        footerText, tipText, descriptionText,
                                                                                        subtitleText, featureText1, featureText2,
                                                                                        featureText3, featureText4, featureText5,
                                                                                        featureText6, summaryText, scanButton,
                                                                                        statusText,
                                                                                        backgroundVideo,
                                                                                        ivClose,
                                                                                        tvAutoRenewal,
                                                                                        tvBonus,
                                                                                        tvCancel,
                                                                                        tvEula,
                                                                                        tvPrice,
                                                                                        tvPrivacyPolicy,
                                                                                        tvSubmit,
                                                                                        tvTerms,
                                                                                        videoView);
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
        // Reached only when one of the eighteen R.id lookups failed; id then holds that view's ID,
        // and getResourceName converts it to its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        // This uses the same exception type as the ViewIds branches above, so every missing child
        // surfaces as NullPointerException whichever exit raised it.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The covariant return gives callers the NestedScrollView directly; through the ViewBinding
     * interface it is seen as a plain View.
     */
    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
