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

/**
 * Binding for the player layout. All fifteen views are required, and its four list views are told
 * apart only by their ids.
 */
public final class PlayerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View overlay;
    public final ImageView coverImage;
    public final ConstraintLayout infoLayout;
    public final CardView card;
    public final ImageView thumbImage;
    public final RecyclerView playlistRecycler;
    public final RecyclerView queueRecycler;
    public final MyRecyclerView myRecycler;
    public final RecyclerView tracksRecycler;
    public final SeekBar seekBar;
    public final TextView timeCurrent;
    public final TextView title;
    public final TextView artist;
    public final View footerDivider;

    /**
     * Only assigns the fields and checks no argument.
     */
    public PlayerBinding(ConstraintLayout root, View overlay, ImageView coverImage,
            ConstraintLayout infoLayout, CardView card, ImageView thumbImage,
            RecyclerView playlistRecycler, RecyclerView queueRecycler,
            MyRecyclerView myRecycler, RecyclerView tracksRecycler, SeekBar seekBar,
            TextView timeCurrent, TextView title, TextView artist, View footerDivider) {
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
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true requires a non-null parent. The parent goes to the inflater
     * only for layout params.
     */
    public static PlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.playerLayoutId, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Runs fourteen child lookups in a fixed order. id holds the latest one tried, so the
     * exception names the first missing view. overlay and footerDivider are typed as plain View,
     * so any view type matches them. The others throw ClassCastException on a type mismatch.
     */
    public static PlayerBinding bind(View view) {
        int id = ViewIds.overlayId;
        View overlay = ViewBindings.findChildViewById(view, id);
        if (overlay != null) {
            id = ViewIds.coverImageId;
            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (coverImage != null) {
                // infoLayout is found by ViewIds.contentLayoutId, the same constant ReportBinding
                // uses for its contentLayout, so renaming that id touches both bindings.
                id = ViewIds.contentLayoutId;
                ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (infoLayout != null) {
                    id = ViewIds.cardId;
                    CardView card = (CardView) ViewBindings.findChildViewById(view, id);
                    if (card != null) {
                        id = ViewIds.thumbImageId;
                        ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (thumbImage != null) {
                            id = ViewIds.playlistRecyclerId;
                            RecyclerView playlistRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (playlistRecycler != null) {
                                id = ViewIds.queueRecyclerId;
                                RecyclerView queueRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (queueRecycler != null) {
                                    id = ViewIds.myRecyclerId;
                                    // The cast expects MyRecyclerView itself. A view of any other
                                    // class with this id throws ClassCastException here.
                                    MyRecyclerView myRecycler = (MyRecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (myRecycler != null) {
                                        id = ViewIds.tracksRecyclerId;
                                        RecyclerView tracksRecycler = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (tracksRecycler != null) {
                                            id = ViewIds.seekBarId;
                                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
                                            if (seekBar != null) {
                                                id = ViewIds.timeCurrentId;
                                                TextView timeCurrent = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (timeCurrent != null) {
                                                    id = ViewIds.titleId;
                                                    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (title != null) {
                                                        id = ViewIds.artistId;
                                                        TextView artist = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (artist != null) {
                                                            id = ViewIds.footerDividerId;
                                                            View footerDivider = ViewBindings.findChildViewById(view, id);
                                                            if (footerDivider != null) {
                                                                // The root is cast only after every child was found,
                                                                // so a wrong root type shows up last.
                                                                return new PlayerBinding((ConstraintLayout) view, overlay,
                                                                        coverImage, infoLayout, card, thumbImage,
                                                                        playlistRecycler, queueRecycler, myRecycler,
                                                                        tracksRecycler, seekBar, timeCurrent,
                                                                        title, artist, footerDivider);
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
        // Reached only after some lookup returned null, and id names that view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
