/*
 * Binds a ConstraintLayout root to three TextViews, a divider View and two Buttons. inflate
 * creates the tree from a layout resource. bind looks up the six children in order, then either
 * builds the binding or throws naming the first missing one.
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

import app.res.ResourceIdsA;
import app.res.ViewIds;
import android.widget.Button;

public final class TitleRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subheaderText;

  /**
   * Declared as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView valueText;
  @NonNull
  public final Button btnCancel;
  @NonNull
  public final Button btnConfirm;

  /**
   * Parameters are positional and three are TextViews, so their order must stay in step with the
   * bind call.
   */
  public TitleRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText,
      @NonNull TextView subheaderText, @NonNull View dividerView, @NonNull TextView valueText,
      @NonNull Button btnCancel, @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.subheaderText = subheaderText;
    this.dividerView = dividerView;
    this.valueText = valueText;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleRowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Breaking out leaves id naming the failed lookup. With headerText and subheaderText found but
    // dividerView absent, the message names dividerView, and valueText and both buttons are
    // skipped.
    missingId: {
      id = ViewIds.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.subheaderText;
      TextView subheaderText = ViewBindings.findChildViewById(rootView, id);
      if (subheaderText == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = ViewIds.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      // Only reached when all six views are found. The root must be a ConstraintLayout for the
      // cast to pass.
      return new TitleRowBinding((ConstraintLayout) rootView, headerText, subheaderText,
          dividerView, valueText, btnCancel, btnConfirm);
    }
    // Gives the failing id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TitleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root. Attaching to parent, if
    // requested, is done next.
    View root = inflater.inflate(ResourceIdsA.titleRowLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
