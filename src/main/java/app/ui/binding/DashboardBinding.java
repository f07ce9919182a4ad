/*
 * Builds a typed binding for the dashboard layout, holding twenty-nine child views and the
 * ConstraintLayout root. inflate loads LayoutIds.layoutDashboard, adds the root to the parent only
 * when attachToParent is true, and then calls bind. bind looks up each child by id in a fixed
 * sequence: icons, the first five rows, body text, dividers, the sixth row, labels, value text,
 * buttons, frame layouts, then time and title text. The first absent id stops the sequence, and
 * its resource name is thrown in a NullPointerException. A binding is returned only when every
 * lookup succeeds, so all fields are non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;
import android.widget.Button;
import android.widget.FrameLayout;

public final class DashboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  /**
   * Typed as plain View, so any view class under this id satisfies the binding without a cast
   * failure.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  /**
   * The six row containers are LinearLayouts; the lookup casts at assignment, so a different
   * container class under a row id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final TextView valueText;
  @NonNull
  public final Button btnDelete;
  @NonNull
  public final Button btnEdit;
  @NonNull
  public final Button btnPreview;
  /**
   * These four FrameLayout containers are resolved after the buttons and before the two trailing
   * text views.
   */
  @NonNull
  public final FrameLayout layEdit;
  @NonNull
  public final FrameLayout layLocation;
  @NonNull
  public final FrameLayout layPreview;
  @NonNull
  public final FrameLayout layShare;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order follows the lookup order in bind, not the field declaration order. For
   * instance, bodyText and the dividers sit between row5 and row6. A positional call must follow
   * this order, because many neighbouring parameters share a type and a swap would compile without
   * error.
   */
  public DashboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull ImageView icon5, @NonNull LinearLayout row1, @NonNull LinearLayout row2,
      @NonNull LinearLayout row3, @NonNull LinearLayout row4, @NonNull LinearLayout row5,
      @NonNull TextView bodyText, @NonNull View divider1, @NonNull View divider2,
      @NonNull LinearLayout row6, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
      @NonNull TextView valueText,
      @NonNull Button btnDelete,
      @NonNull Button btnEdit,
      @NonNull Button btnPreview,
      @NonNull FrameLayout layEdit,
      @NonNull FrameLayout layLocation,
      @NonNull FrameLayout layPreview,
      @NonNull FrameLayout layShare,
      @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.bodyText = bodyText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.row6 = row6;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.valueText = valueText;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnPreview = btnPreview;
    this.layEdit = layEdit;
    this.layLocation = layLocation;
    this.layPreview = layPreview;
    this.layShare = layShare;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so the parent only contributes layout params, and the
    // explicit addView attaches the root only when requested. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(LayoutIds.layoutDashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each break exits this block, skipping the constructor call and reaching the error path with
    // id set to the view that was not found.
    missingId: {
      id = ViewIds.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = ViewIds.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = ViewIds.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = ViewIds.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = ViewIds.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = ViewIds.row1;
      // The row lookups come before the label lookups, so if row3 and labelTwo are both missing,
      // only row3 is named in the exception.
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = ViewIds.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = ViewIds.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = ViewIds.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = ViewIds.row5;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = ViewIds.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.divider1;
      // Declared as View, so this check only confirms that something with the id exists, whatever
      // its class.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.row6;
      // row6 is resolved after the dividers rather than with the other rows; it is still required
      // like the others.
      LinearLayout row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = ViewIds.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewIds.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ViewIds.labelFive;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.btnDelete;
      // The button and FrameLayout lookups below follow the same pattern; a wrong widget class
      // under any of these ids throws ClassCastException at the assignment, not the missing-view
      // error.
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }
      id = ViewIds.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }
      id = ViewIds.btnPreview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }
      id = ViewIds.layEdit;
      FrameLayout layEdit = ViewBindings.findChildViewById(rootView, id);
      if (layEdit == null) {
        break missingId;
      }
      id = ViewIds.layLocation;
      FrameLayout layLocation = ViewBindings.findChildViewById(rootView, id);
      if (layLocation == null) {
        break missingId;
      }
      id = ViewIds.layPreview;
      FrameLayout layPreview = ViewBindings.findChildViewById(rootView, id);
      if (layPreview == null) {
        break missingId;
      }
      id = ViewIds.layShare;
      FrameLayout layShare = ViewBindings.findChildViewById(rootView, id);
      if (layShare == null) {
        break missingId;
      }
      id = ViewIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only after all twenty-nine lookups succeed. The root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new DashboardBinding((ConstraintLayout) rootView, icon1, icon2, icon3, icon4, icon5,
          row1, row2, row3, row4, row5, bodyText, divider1, divider2, row6, labelOne, labelTwo,
          labelThree, labelFour, labelFive, valueText, btnDelete, btnEdit, btnPreview, layEdit,
          layLocation, layPreview, layShare, tvTime, tvTitle);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view, for example the first one absent in the sequence above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
