/*
 * Gives callers typed references to eight child views of the text triple layout: seven TextView
 * and one Button. inflate loads LayoutIds.textTripleLayout, adds it to a parent if asked, and
 * passes the root to bind. bind finds each child by id in a fixed order and either builds the
 * binding or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;
import android.widget.Button;

public final class TextTripleBinding implements ViewBinding {
    /**
     * bind fills it by casting its argument, so the layout root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;
    /**
     * A Button, so the view under ViewIds.btnOk must be a Button for the lookup's result to fit
     * this type.
     */
    @NonNull
    public final Button btnOk;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvLink;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameters are positional: textOne to textThree, then btnOk, then tvContent to tvTitle.
     * Four TextView parameters follow btnOk, and swapping any of them compiles silently, so bind
     * must keep this order.
     */
    public TextTripleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textOne,
            @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull Button btnOk,
            @NonNull TextView tvContent, @NonNull TextView tvDesc, @NonNull TextView tvLink,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.btnOk = btnOk;
        this.tvContent = tvContent;
        this.tvDesc = tvDesc;
        this.tvLink = tvLink;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root that bind received, as ViewBinding requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller must add getRoot to a hierarchy.
     */
    @NonNull
    public static TextTripleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextTripleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not parent, comes back for bind. A non-null
        // parent still supplies layout params.
        View root = inflater.inflate(LayoutIds.textTripleLayout, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the root already attached.
        return bind(root);
    }

    @NonNull
    public static TextTripleBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so that the error below can name the missing view.
        int id;
        // Each failed check breaks with id naming its lookup. The return runs only after all eight
        // are found.
        missingId: {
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

            // Worked case: if the first three text views exist but btnOk does not, the block ends
            // here. The message names ViewIds.btnOk, and the four later lookups never run.
            id = ViewIds.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            id = ViewIds.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            id = ViewIds.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            id = ViewIds.tvLink;
            TextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }
            id = ViewIds.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new TextTripleBinding((ConstraintLayout) rootView, textOne, textTwo,
                    textThree, btnOk, tvContent, tvDesc, tvLink, tvTitle);
        }
        // Converts the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get this exception instead of a null binding, so every field is set whenever
        // bind returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
