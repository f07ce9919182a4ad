package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import androidx.viewbinding.ViewBindings;
import android.widget.Button;
/**
 * Binds the three cells and the label of the text grid layout. Every field is required and
 * non-null once built.
 */
public final class TextGridBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final TextView cell1;
    public final TextView cell2;
    public final TextView cell3;
    public final TextView label;
    public final Button btnCancal;
    public final Button btnStart;

    public TextGridBinding(@NonNull ConstraintLayout root, @NonNull TextView cell1,
            @NonNull TextView cell2, @NonNull TextView cell3, @NonNull TextView label,
            @NonNull Button btnCancal, @NonNull Button btnStart) {
        this.root = root;
        this.cell1 = cell1;
        this.cell2 = cell2;
        this.cell3 = cell3;
        this.label = label;
        this.btnCancal = btnCancal;
        this.btnStart = btnStart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TextGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the call returns the grid root for bind. The parent only shapes
        // layout params, and attaching with a null parent throws at addView.
        View view = inflater.inflate(LayoutIds.textGrid, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TextGridBinding bind(@NonNull View rootView) {
        // Moved forward before each lookup so the reported name matches the view not found.
        int id = ViewIds.cell1;

        TextView cell1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.cell1);

        if (cell1 != null) {
            id = ViewIds.cell2;

            TextView cell2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.cell2);

            if (cell2 != null) {
                id = ViewIds.cell3;

                TextView cell3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.cell3);

                if (cell3 != null) {
                    id = ViewIds.label;

                    TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ViewIds.label);

                    if (label != null) {
                        Button btnCancal = ViewBindings.findChildViewById(rootView, ViewIds.btnCancal);
                        if (btnCancal == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(ViewIds.btnCancal)));
                        }
                        Button btnStart = ViewBindings.findChildViewById(rootView, ViewIds.btnStart);
                        if (btnStart == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                .concat(rootView.getResources().getResourceName(ViewIds.btnStart)));
                        }
                        // Throws ClassCastException if the root is not a ConstraintLayout.
                        return new TextGridBinding((ConstraintLayout) rootView, cell1, cell2, cell3,
                                label, btnCancal, btnStart);
                    }

                }

            }

        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
