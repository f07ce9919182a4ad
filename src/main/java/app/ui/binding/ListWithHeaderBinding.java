/*
 * Exposes eight named children of the LayoutIds.listWithHeader layout plus its RelativeLayout
 * root. inflate builds the tree and passes the root to bind, which checks the eight ids one after
 * another. Only when all are found does bind cast the root and call the constructor. The first id
 * with no matching descendant stops the sequence and is reported in a NullPointerException, so the
 * later ids are never checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

public final class ListWithHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView listHeaderIcon;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView headerText;
  @NonNull
  public final ImageView ivLang;
  @NonNull
  public final LinearLayout llEmpty;
  @NonNull
  public final RecyclerView rvList;
  @NonNull
  public final TextView tvReset;

  /**
   * Takes every view directly. Callers that skip bind are responsible for passing views from one
   * tree.
   */
  public ListWithHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView listHeaderIcon, @NonNull LinearLayout layoutHeader,
      @NonNull RecyclerView recyclerView, @NonNull TextView headerText, @NonNull ImageView ivLang,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvList, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.listHeaderIcon = listHeaderIcon;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
    this.ivLang = ivLang;
    this.llEmpty = llEmpty;
    this.rvList = rvList;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always receives the layout's own root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.listWithHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = ViewIds.listHeaderIcon;
      ImageView listHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderIcon == null) {
        break missingId;
      }

      id = ViewIds.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // Uses the same listRecyclerView id that EmptyListBinding looks up, stored here under the
      // field name recyclerView.
      id = ViewIds.listRecyclerView;
      // The lookup is typed by the assignment target, so a view found under this id must be a
      // RecyclerView or the call throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.listHeaderText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.ivLang;
      ImageView ivLang = ViewBindings.findChildViewById(rootView, id);
      if (ivLang == null) {
        break missingId;
      }
      // llEmpty and rvList are required like the header views; a layout variant without either one
      // cannot be bound.
      id = ViewIds.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      id = ViewIds.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }
      id = ViewIds.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }
      // The root cast comes last, so a root that is not a RelativeLayout fails only after all
      // eight lookups succeed.
      return new ListWithHeaderBinding((RelativeLayout) rootView, listHeaderIcon, layoutHeader,
          recyclerView, headerText, ivLang, llEmpty, rvList, tvReset);
    }
    // The label and this local share the name missingId, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
