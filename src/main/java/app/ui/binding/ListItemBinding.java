/*
 * Wraps the list item layout in a binding with six typed child views: an icon, three text views, a
 * close image and an ok text view. inflate loads LayoutIds.layoutListItem, attaches it to a parent
 * only when asked, and delegates to bind. bind checks each id in a fixed order and throws a
 * NullPointerException with the resource name of the first one it cannot find. A binding is
 * returned only when every view exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView listTitleText;

  @NonNull
  public final TextView valueText;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvOk;

  /**
   * The parameter order mirrors the lookup order in bind; listTitleText comes before labelText
   * here even though the fields are declared in the other order.
   */
  public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView listTitleText, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull ImageView ivClose, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.listTitleText = listTitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.ivClose = ivClose;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout params.
    // addView then attaches only when requested, and that needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.listTitleText;
      TextView listTitleText = ViewBindings.findChildViewById(rootView, id);
      if (listTitleText == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      // The result is cast to ImageView at this assignment, so a view of another class under this
      // id throws ClassCastException instead of the missing-view error.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = ViewIds.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }
      // Reached only when all six views were found; the root must be a ConstraintLayout for the
      // cast.
      return new ListItemBinding((ConstraintLayout) rootView, iconView, listTitleText, labelText,
          valueText, ivClose, tvOk);
    }
    // id holds the first failed lookup. For example, with iconView present and listTitleText
    // missing, listTitleText's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
