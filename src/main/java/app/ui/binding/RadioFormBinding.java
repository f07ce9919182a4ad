package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.FrameLayout;
/**
 * Holds the twelve views of the radio form layout, all found by bind. Every field is final and set
 * non-null in the constructor, so callers need no null checks.
 */
public final class RadioFormBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final LinearLayoutCompat layoutFirst;
    public final TextView title;
    public final LinearLayoutCompat layoutSecond;
    public final EditText input;
    public final LinearLayout container;
    public final RadioGroup radioGroup;
    public final TextView subtitle;
    public final TextView hint;
    public final TextView footer;
    public final Button btnAll;
    public final Button btnApply;
    public final Button btnCurrent;
    public final EditText etInput;
    public final FrameLayout layRadio;
    public final TextView tvCoinPrice;
    public final TextView tvCoinTotal;

    /**
     * Only stores the views and does no lookup. A caller other than bind must pass children of the
     * same root, or the binding will mix unrelated views.
     */
    public RadioFormBinding(@NonNull ConstraintLayout root, @NonNull RadioButton radioFirst,
            @NonNull RadioButton radioSecond, @NonNull LinearLayoutCompat layoutFirst,
            @NonNull TextView title, @NonNull LinearLayoutCompat layoutSecond,
            @NonNull EditText input, @NonNull LinearLayout container,
            @NonNull RadioGroup radioGroup, @NonNull TextView subtitle,
            @NonNull TextView hint, @NonNull TextView footer, @NonNull Button btnAll,
            @NonNull Button btnApply, @NonNull Button btnCurrent, @NonNull EditText etInput,
            @NonNull FrameLayout layRadio, @NonNull TextView tvCoinPrice,
            @NonNull TextView tvCoinTotal) {
        this.root = root;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.layoutFirst = layoutFirst;
        this.title = title;
        this.layoutSecond = layoutSecond;
        this.input = input;
        this.container = container;
        this.radioGroup = radioGroup;
        this.subtitle = subtitle;
        this.hint = hint;
        this.footer = footer;
        this.btnAll = btnAll;
        this.btnApply = btnApply;
        this.btnCurrent = btnCurrent;
        this.etInput = etInput;
        this.layRadio = layRadio;
        this.tvCoinPrice = tvCoinPrice;
        this.tvCoinTotal = tvCoinTotal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RadioFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params. Attaching
        // stays false here so the call returns the new root rather than the parent, which bind
        // needs.
        View view = inflater.inflate(LayoutIds.radioForm, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RadioFormBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a failed lookup it names that first
        // missing view and not a later one.
        int id = ViewIds.radioFirst;

        RadioButton radioFirst = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.radioFirst);

        if (radioFirst != null) {
            id = ViewIds.radioSecond;

            RadioButton radioSecond = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.radioSecond);

            if (radioSecond != null) {
                id = ViewIds.layoutFirst;

                LinearLayoutCompat layoutFirst = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.layoutFirst);

                if (layoutFirst != null) {
                    id = ViewIds.formTitle;

                    TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.formTitle);

                    if (title != null) {
                        id = ViewIds.layoutSecond;

                        LinearLayoutCompat layoutSecond = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.layoutSecond);

                        if (layoutSecond != null) {
                            id = ViewIds.input;

                            EditText input = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.input);

                            if (input != null) {
                                id = ViewIds.container;

                                LinearLayout container = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.container);

                                if (container != null) {
                                    id = ViewIds.radioGroup;

                                    RadioGroup radioGroup = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.radioGroup);

                                    if (radioGroup != null) {
                                        id = ViewIds.subtitle;

                                        TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.subtitle);

                                        if (subtitle != null) {
                                            id = ViewIds.hint;

                                            TextView hint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.hint);

                                            if (hint != null) {
                                                id = ViewIds.formFooter;

                                                TextView footer = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.formFooter);

                                                if (footer != null) {
                                                    Button btnAll = ViewBindings.findChildViewById(rootView, ViewIds.btnAll);
                                                    if (btnAll == null) {
                                                        throw new NullPointerException("Missing required view with ID: "
                                                            .concat(rootView.getResources().getResourceName(ViewIds.btnAll)));
                                                    }
                                                    Button btnApply = ViewBindings.findChildViewById(rootView, ViewIds.btnApply);
                                                    if (btnApply == null) {
                                                        throw new NullPointerException("Missing required view with ID: "
                                                            .concat(rootView.getResources().getResourceName(ViewIds.btnApply)));
                                                    }
                                                    Button btnCurrent = ViewBindings.findChildViewById(rootView, ViewIds.btnCurrent);
                                                    if (btnCurrent == null) {
                                                        throw new NullPointerException("Missing required view with ID: "
                                                            .concat(rootView.getResources().getResourceName(ViewIds.btnCurrent)));
                                                    }
                                                    EditText etInput = ViewBindings.findChildViewById(rootView, ViewIds.etInput);
                                                    if (etInput == null) {
                                                        throw new NullPointerException("Missing required view with ID: "
                                                            .concat(rootView.getResources().getResourceName(ViewIds.etInput)));
                                                    }
                                                    FrameLayout layRadio = ViewBindings.findChildViewById(rootView, ViewIds.layRadio);
                                                    if (layRadio == null) {
                                                        throw new NullPointerException("Missing required view with ID: "
                                                            .concat(rootView.getResources().getResourceName(ViewIds.layRadio)));
                                                    }
                                                    TextView tvCoinPrice = ViewBindings.findChildViewById(rootView, ViewIds.tvCoinPrice);
                                                    if (tvCoinPrice == null) {
                                                        throw new NullPointerException("Missing required view with ID: "
                                                            .concat(rootView.getResources().getResourceName(ViewIds.tvCoinPrice)));
                                                    }
                                                    TextView tvCoinTotal = ViewBindings.findChildViewById(rootView, ViewIds.tvCoinTotal);
                                                    if (tvCoinTotal == null) {
                                                        throw new NullPointerException("Missing required view with ID: "
                                                            .concat(rootView.getResources().getResourceName(ViewIds.tvCoinTotal)));
                                                    }
                                                    // The root itself must be a ConstraintLayout.
                                                    // Otherwise this cast fails even when every child
                                                    // was found.
                                                    return new RadioFormBinding((ConstraintLayout) rootView,
                                                            radioFirst, radioSecond, layoutFirst,
                                                            title, layoutSecond, input, container,
                                                            radioGroup, subtitle, hint, footer,
                                                            btnAll, btnApply, btnCurrent, etInput,
                                                            layRadio, tvCoinPrice, tvCoinTotal);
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

        // Reached only when a lookup returned null, because every success path returns above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
