/*
 * Holds typed references to the views of the home layout. The inflate methods build the tree from
 * LayoutIds.layoutHome and pass it to bind, which finds each child by id in a fixed order and
 * builds the instance. bind throws at the first missing view, naming its resource id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.HomeRecyclerView;
import android.widget.Button;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backImage;

  /**
   * This is a CardView, so the element under this id must be a CardView or a subclass of it.
   */
  @NonNull
  public final CardView containerLayout;

  /**
   * HomeRecyclerView comes from another package. The element under this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final HomeRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView tipText;
  @NonNull
  public final Button btnCreate;
  @NonNull
  public final View emptyView;

  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView backImage, @NonNull CardView containerLayout,
      @NonNull HomeRecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout emptyLayout, @NonNull TextView tipText, @NonNull Button btnCreate,
      @NonNull View emptyView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.backImage = backImage;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyLayout = emptyLayout;
    this.tipText = tipText;
    this.btnCreate = btnCreate;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root rather than
    // parent. Passing parent still supplies layout params.
    View root = inflater.inflate(LayoutIds.layoutHome, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    // Each lookup sets id first, so after a break id holds the id that was not found.
    missingId: {
      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      CardView containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      HomeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = ViewIds.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }
      id = ViewIds.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new HomeBinding((ConstraintLayout) rootView, titleText, backImage, containerLayout,
          recyclerView, toolbar, emptyLayout, tipText, btnCreate, emptyView);
    }
    // Converts the numeric id into its resource name for the message. Unknown ids throw
    // Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
