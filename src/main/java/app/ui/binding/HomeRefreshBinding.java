/*
 * Binds the LayoutIds.homeRefresh layout, whose ConstraintLayout root contains a
 * SmartRefreshLayout, a HomeRecyclerView, a LinearLayout, a second RecyclerView and a TextView.
 * inflate turns the layout into views and hands the root to bind. bind looks up each child by id
 * in declaration order and builds the binding only when all five are present. Otherwise it throws
 * a NullPointerException naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.view.HomeRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

public final class HomeRefreshBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HomeRecyclerView homeRecyclerView;

  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final RecyclerView rvVideo;
  @NonNull
  public final TextView tvDefault;

  /**
   * Assigns the views without checking them. bind is the path that ensures each one was found
   * under the same root.
   */
  public HomeRefreshBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull HomeRecyclerView homeRecyclerView,
      @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView rvVideo,
      @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.homeRecyclerView = homeRecyclerView;
    this.contentLayout = contentLayout;
    this.rvVideo = rvVideo;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and only when asked. That
    // step needs a non-null parent.
    View root = inflater.inflate(LayoutIds.homeRefresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRefreshBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = ViewIds.refreshLayout;
      // findChildViewById returns null when no descendant has the id, which lets each step branch
      // to the shared error. A view with the id but another class fails with ClassCastException
      // instead.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.homeRecyclerView;
      // The field type is the app's own HomeRecyclerView, so a plain RecyclerView under this id
      // would not bind.
      HomeRecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.rvVideo;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }
      id = ViewIds.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }
      // The root is cast only here, after every lookup has passed. A wrong root type therefore
      // shows up only once all five children exist.
      return new HomeRefreshBinding((ConstraintLayout) rootView, refreshLayout, homeRecyclerView,
          contentLayout, rvVideo, tvDefault);
    }
    // id names the first lookup that returned null. For example, a missing rvVideo stops binding
    // before tvDefault is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
