/*
 * Gives typed access to the children of one inflated layout with a RelativeLayout root. These
 * include four RecyclerViews, two ConstraintLayouts, a Button and several views bound only as
 * plain View. inflate creates the tree from LayoutIds.recyclerLayout, bind resolves each of the
 * eighteen children by its ViewIds constant in field order, and the constructor keeps the results.
 * bind throws on the first child it cannot find, so a binding returned by it never holds a null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;
import android.widget.Button;

public final class RecyclerLayoutBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout there. A root of another class fails
   * with ClassCastException only after all child lookups succeed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * These are androidx RecyclerView references, so the layout must use that class, or a subclass,
   * under each of these ids.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;
  @NonNull
  public final RecyclerView activeList;
  /**
   * arrowView, emptyView, headerView and inactiveHeader are typed as plain View. Any view class
   * under those ids passes bind, and callers must cast them before using class-specific methods.
   */
  @NonNull
  public final View arrowView;
  /**
   * A view under this id that is not a Button makes its lookup in bind throw ClassCastException,
   * not the missing-view error.
   */
  @NonNull
  public final Button buyButton;
  @NonNull
  public final View emptyView;
  @NonNull
  public final View headerView;
  @NonNull
  public final View inactiveHeader;
  @NonNull
  public final RecyclerView inactiveList;

  public RecyclerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout2,
      @NonNull RelativeLayout relativeLayout2, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull RecyclerView activeList,
      @NonNull View arrowView, @NonNull Button buyButton, @NonNull View emptyView,
      @NonNull View headerView, @NonNull View inactiveHeader, @NonNull RecyclerView inactiveList) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.relativeLayout2 = relativeLayout2;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.activeList = activeList;
    this.arrowView = arrowView;
    this.buyButton = buyButton;
    this.emptyView = emptyView;
    this.headerView = headerView;
    this.inactiveHeader = inactiveHeader;
    this.inactiveList = inactiveList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A non-null parent thus only supplies layout parameters, and
    // the returned view is this layout's root, which bind requires, not the parent.
    View root = inflater.inflate(LayoutIds.recyclerLayout, parent, false);
    // A true attachToParent needs a non-null parent. Because the attach comes before bind, a root
    // whose bind throws stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id naming the missing view. Only
    // the return at its end avoids the throw that follows.
    missingId: {
      id = ViewIds.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = ViewIds.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = ViewIds.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = ViewIds.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = ViewIds.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = ViewIds.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = ViewIds.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = ViewIds.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // The lookups below follow field order, so the order decides which id is reported when
      // several are absent: with activeList and inactiveList both missing, activeList is named.
      id = ViewIds.activeList;
      RecyclerView activeList = ViewBindings.findChildViewById(rootView, id);
      if (activeList == null) {
        break missingId;
      }
      id = ViewIds.arrowView;
      // Typed as View, this lookup fails only when no view has the id, never on its class.
      View arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }
      id = ViewIds.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }
      id = ViewIds.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      id = ViewIds.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      id = ViewIds.inactiveHeader;
      View inactiveHeader = ViewBindings.findChildViewById(rootView, id);
      if (inactiveHeader == null) {
        break missingId;
      }
      id = ViewIds.inactiveList;
      RecyclerView inactiveList = ViewBindings.findChildViewById(rootView, id);
      if (inactiveList == null) {
        break missingId;
      }
      // Runs only after all eighteen lookups have returned views. The RelativeLayout cast is the
      // last check made.
      return new RecyclerLayoutBinding((RelativeLayout) rootView, imageView1, imageView7, imageView8,
          constraintLayout1, constraintLayout2, relativeLayout2, recyclerView1, recyclerView2,
          textView11, textView12, textView13, activeList, arrowView, buyButton, emptyView,
          headerView, inactiveHeader, inactiveList);
    }
    // id is the lookup that returned null. getResourceName gives its package:type/entry name, or
    // throws Resources.NotFoundException if rootView's resources lack that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
