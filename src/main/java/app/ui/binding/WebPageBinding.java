/*
 * Binds a web page layout whose root is a LinearLayout holding an icon, a progress bar, a
 * ConstraintLayout content area and a WebView. The inflate overloads create the tree, optionally
 * attach it, and call bind. bind resolves the four children in order and throws with the first
 * missing ID's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class WebPageBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root type here is LinearLayout, and getRoot returns that
   * narrower type.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final ImageView iconView;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final WebView webView;

  /**
   * The arguments are passed positionally, and bind supplies them in this order. Each parameter
   * has a distinct type except the root, so a swapped argument fails to compile.
   */
  public WebPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout contentLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done below, and only when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out with id still naming the view that was tried. For example, a
    // layout without progress_bar reports that ID, and content_layout and web_view are never
    // checked.
    missingId: {
      // The icon is looked up under page_icon and stored as iconView; a search for the field name
      // will not find the ID.
      id = ViewIds.page_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a ConstraintLayout root, as the other bindings use, would
      // fail this cast.
      return new WebPageBinding((LinearLayout) rootView, iconView, progressBar, contentLayout,
          webView);
    }
    // getResourceName gives the readable name of the failed ID for the message, and the
    // NullPointerException is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
