/*
 * Keeps direct references to the views of the player layout so callers can reach them without
 * repeated lookups. inflate builds the layout, optionally adds it to a parent, and passes it to
 * bind. bind finds each of the 25 required descendants by id in a fixed order, then either returns
 * a fully populated binding or throws a NullPointerException naming the first id it could not
 * find. All fields are final and assigned once in the constructor, so a binding stays tied to the
 * view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.view.MyRecyclerView;
import android.widget.RelativeLayout;

public final class PlayerBinding implements ViewBinding {
    /**
     * This is the inflated layout itself; bind casts the passed view to ConstraintLayout, so a
     * layout with another root type fails with ClassCastException.
     */
    public final ConstraintLayout root;
    /**
     * overlay, footerDivider and voiceFragmentHome are typed as plain View, so any widget class
     * under their ids passes bind.
     */
    public final View overlay;
    public final ImageView coverImage;
    /**
     * Filled from ViewIds.contentLayoutId, the same constant ReportBinding uses for its
     * contentLayout field.
     */
    public final ConstraintLayout infoLayout;
    public final CardView card;
    public final ImageView thumbImage;
    public final RecyclerView playlistRecycler;
    public final RecyclerView queueRecycler;
    public final MyRecyclerView myRecycler;
    public final RecyclerView tracksRecycler;
    /**
     * seekBar and seekbar are separate fields filled from the constants seekBarId and seekbar;
     * their names differ only in case.
     */
    public final SeekBar seekBar;
    public final TextView timeCurrent;
    public final TextView title;
    public final TextView artist;
    public final View footerDivider;
    /**
     * ivSw and every field after it are filled by the second stage of bind, where each lookup
     * throws on its own.
     */
    public final ImageView ivSw;
    public final RelativeLayout rlLangs;
    public final RelativeLayout rlNoData;
    public final RecyclerView rvAudio;
    public final RecyclerView rvCategories;
    public final RecyclerView rvCategoryList;
    public final RecyclerView rvLangs;
    public final SeekBar seekbar;
    public final TextView tvPercentage;
    public final TextView tvSelectLang;
    public final View voiceFragmentHome;

    /**
     * Stores each reference as given with no null checks; only bind guarantees that every argument
     * is non-null.
     */
    public PlayerBinding(ConstraintLayout root, View overlay, ImageView coverImage,
            ConstraintLayout infoLayout, CardView card, ImageView thumbImage,
            RecyclerView playlistRecycler, RecyclerView queueRecycler,
            MyRecyclerView myRecycler, RecyclerView tracksRecycler, SeekBar seekBar,
            TextView timeCurrent, TextView title, TextView artist, View footerDivider,
            ImageView ivSw, RelativeLayout rlLangs, RelativeLayout rlNoData, RecyclerView rvAudio,
            RecyclerView rvCategories, RecyclerView rvCategoryList, RecyclerView rvLangs,
            SeekBar seekbar, TextView tvPercentage, TextView tvSelectLang, View voiceFragmentHome) {
        this.root = root;
        this.overlay = overlay;
        this.coverImage = coverImage;
        this.infoLayout = infoLayout;
        this.card = card;
        this.thumbImage = thumbImage;
        this.playlistRecycler = playlistRecycler;
        this.queueRecycler = queueRecycler;
        this.myRecycler = myRecycler;
        this.tracksRecycler = tracksRecycler;
        this.seekBar = seekBar;
        this.timeCurrent = timeCurrent;
        this.title = title;
        this.artist = artist;
        this.footerDivider = footerDivider;
        this.ivSw = ivSw;
        this.rlLangs = rlLangs;
        this.rlNoData = rlNoData;
        this.rvAudio = rvAudio;
        this.rvCategories = rvCategories;
        this.rvCategoryList = rvCategoryList;
        this.rvLangs = rvLangs;
        this.seekbar = seekbar;
        this.tvPercentage = tvPercentage;
        this.tvSelectLang = tvSelectLang;
        this.voiceFragmentHome = voiceFragmentHome;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent, the layout's root gets no layout params from a container and is attached
     * nowhere.
     */
    public static PlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.playerLayoutId, parent, false);
        // Adding after inflation keeps view as the layout root that bind casts to
        // ConstraintLayout; parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static PlayerBinding bind(View view) {
        // id is reassigned before each of the first 14 lookups. When any nested check fails,
        // control falls past every closing brace to the tail throw with id still holding the
        // constant that failed. Example: if overlay and coverImage are found but contentLayoutId
        // is not, id equals contentLayoutId at the throw and the message names that resource.
        int id = ViewIds.overlayId;
        // findChildViewById searches only below view and returns null when nothing matches. Its
        // result is cast to the declared type at the assignment, so a view of the wrong class
        // throws ClassCastException rather than yielding null.
        View overlay = ViewBindings.findChildViewById(view, id);
        // A failed check here skips the whole rest of the nest, including the 11 later lookups, so
        // only the earliest missing view of this first group is reported.
        if (overlay != null) {
            id = ViewIds.coverImageId;
            ImageView coverImage = ViewBindings.findChildViewById(view, id);
            if (coverImage != null) {
                id = ViewIds.contentLayoutId;
                ConstraintLayout infoLayout = ViewBindings.findChildViewById(view, id);
                if (infoLayout != null) {
                    id = ViewIds.cardId;
                    CardView card = ViewBindings.findChildViewById(view, id);
                    if (card != null) {
                        id = ViewIds.thumbImageId;
                        ImageView thumbImage = ViewBindings.findChildViewById(view, id);
                        if (thumbImage != null) {
                            id = ViewIds.playlistRecyclerId;
                            RecyclerView playlistRecycler = ViewBindings.findChildViewById(view, id);
                            if (playlistRecycler != null) {
                                id = ViewIds.queueRecyclerId;
                                RecyclerView queueRecycler = ViewBindings.findChildViewById(view, id);
                                if (queueRecycler != null) {
                                    id = ViewIds.myRecyclerId;
                                    // The view under myRecyclerId must be a MyRecyclerView; a
                                    // plain RecyclerView there fails the assignment cast.
                                    MyRecyclerView myRecycler = ViewBindings.findChildViewById(view, id);
                                    if (myRecycler != null) {
                                        id = ViewIds.tracksRecyclerId;
                                        RecyclerView tracksRecycler = ViewBindings.findChildViewById(view, id);
                                        if (tracksRecycler != null) {
                                            id = ViewIds.seekBarId;
                                            SeekBar seekBar = ViewBindings.findChildViewById(view, id);
                                            if (seekBar != null) {
                                                id = ViewIds.timeCurrentId;
                                                TextView timeCurrent = ViewBindings.findChildViewById(view, id);
                                                if (timeCurrent != null) {
                                                    id = ViewIds.titleId;
                                                    TextView title = ViewBindings.findChildViewById(view, id);
                                                    if (title != null) {
                                                        id = ViewIds.artistId;
                                                        TextView artist = ViewBindings.findChildViewById(view, id);
                                                        if (artist != null) {
                                                            id = ViewIds.footerDividerId;
                                                            View footerDivider = ViewBindings.findChildViewById(view, id);
                                                            if (footerDivider != null) {
                                                                // id still holds footerDividerId from here on. Each
                                                                // of the remaining 11 lookups therefore builds its
                                                                // message from its own constant and throws at once,
                                                                // rather than relying on the tail throw.
                                                                ImageView ivSw = ViewBindings.findChildViewById(view, ViewIds.ivSw);
                                                                if (ivSw == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                        .concat(view.getResources().getResourceName(ViewIds.ivSw)));
                                                                }
                                                                RelativeLayout rlLangs = ViewBindings.findChildViewById(view, ViewIds.rlLangs);
                                                                if (rlLangs == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                        .concat(view.getResources().getResourceName(ViewIds.rlLangs)));
                                                                }
                                                                RelativeLayout rlNoData = ViewBindings.findChildViewById(view, ViewIds.rlNoData);
                                                                if (rlNoData == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                        .concat(view.getResources().getResourceName(ViewIds.rlNoData)));
                                                                }
                                                                RecyclerView rvAudio = ViewBindings.findChildViewById(view, ViewIds.rvAudio);
                                                                if (rvAudio == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                        .concat(view.getResources().getResourceName(ViewIds.rvAudio)));
                                                                }
                                                                RecyclerView rvCategories = ViewBindings.findChildViewById(view, ViewIds.rvCategories);
                                                                if (rvCategories == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                        .concat(view.getResources().getResourceName(ViewIds.rvCategories)));
                                                                }
                                                                RecyclerView rvCategoryList = ViewBindings.findChildViewById(view, ViewIds.rvCategoryList);
                                                                if (rvCategoryList == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                        .concat(view.getResources().getResourceName(ViewIds.rvCategoryList)));
                                                                }
                                                                RecyclerView rvLangs = ViewBindings.findChildViewById(view, ViewIds.rvLangs);
                                                                if (rvLangs == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                        .concat(view.getResources().getResourceName(ViewIds.rvLangs)));
                                                                }
                                                                // A second SeekBar, distinct from the seekBar found
                                                                // above under seekBarId.
                                                                SeekBar seekbar = ViewBindings.findChildViewById(view, ViewIds.seekbar);
                                                                if (seekbar == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                        .concat(view.getResources().getResourceName(ViewIds.seekbar)));
                                                                }
                                                                TextView tvPercentage = ViewBindings.findChildViewById(view, ViewIds.tvPercentage);
                                                                if (tvPercentage == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                        .concat(view.getResources().getResourceName(ViewIds.tvPercentage)));
                                                                }
                                                                TextView tvSelectLang = ViewBindings.findChildViewById(view, ViewIds.tvSelectLang);
                                                                if (tvSelectLang == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                        .concat(view.getResources().getResourceName(ViewIds.tvSelectLang)));
                                                                }
                                                                View voiceFragmentHome = ViewBindings.findChildViewById(view, ViewIds.voiceFragmentHome);
                                                                if (voiceFragmentHome == null) {
                                                                    throw new NullPointerException("Missing required view with ID: "
                                                                        .concat(view.getResources().getResourceName(ViewIds.voiceFragmentHome)));
                                                                }
                                                                // The root cast runs only here, after all 25 lookups
                                                                // succeed, so a missing child is always reported
                                                                // before a wrong root type would be.
                                                                return new PlayerBinding((ConstraintLayout) view, overlay,
                                                                        coverImage, infoLayout, card, thumbImage,
                                                                        playlistRecycler, queueRecycler, myRecycler,
                                                                        tracksRecycler, seekBar, timeCurrent,
                                                                        title, artist,
                                                                        footerDivider, ivSw,
                                                                        rlLangs, rlNoData, rvAudio,
                                                                        rvCategories,
                                                                        rvCategoryList, rvLangs,
                                                                        seekbar, tvPercentage,
                                                                        tvSelectLang,
                                                                        voiceFragmentHome);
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
        // Reached only when one of the first 14 nested checks fails. getResourceName turns the int
        // id into its package:type/entry name for the message, and a NullPointerException is
        // thrown even though nothing was dereferenced.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
