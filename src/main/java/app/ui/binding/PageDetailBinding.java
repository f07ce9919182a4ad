/*
 * Binds the page detail layout to typed fields: title and subtitle text with their icons, a nested
 * content ConstraintLayout, a ScrollView, body and footer text, two buttons and an info text view.
 * inflate loads LayoutIds.layoutPageDetail, attaches it to the parent only on request, and passes
 * the root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first missing id. Several fields are filled from ids with
 * different names, such as titleText from ViewIds.pageTitle and bodyText from ViewIds.pageBody.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;
import android.widget.Button;

public final class PageDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  /**
   * Distinct from rootView: it is found by ViewIds.contentLayout below the root, while rootView is
   * the inflated top element itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView subtitleIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;
  @NonNull
  public final Button btnLater;
  @NonNull
  public final Button btnUpdate;
  @NonNull
  public final TextView tvInfo;

  /**
   * Parameters follow the lookup order in bind. Adjacent TextView and ImageView pairs share types,
   * so a swap would compile without error.
   */
  public PageDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView titleIcon, @NonNull TextView subtitleText,
      @NonNull ImageView subtitleIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull ScrollView scrollView, @NonNull TextView bodyText, @NonNull TextView footerText,
      @NonNull Button btnLater, @NonNull Button btnUpdate, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.titleIcon = titleIcon;
    this.subtitleText = subtitleText;
    this.subtitleIcon = subtitleIcon;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.btnLater = btnLater;
    this.btnUpdate = btnUpdate;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params; addView then
    // attaches when the flag is set, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutPageDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The id used here is ViewIds.pageTitle, not one named after the field. A missing view is
      // therefore reported under the pageTitle resource name, not as titleText.
      id = ViewIds.pageTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.pageIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = ViewIds.pageSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // subtitleIcon is resolved through ViewIds.pageSubIcon; the ids for the title icon and
      // subtitle follow the same page-prefixed naming.
      id = ViewIds.pageSubIcon;
      ImageView subtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIcon == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      // The lookup result is cast to ConstraintLayout at this assignment, so a different container
      // class under this id throws ClassCastException.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // bodyText and footerText come from ViewIds.pageBody and ViewIds.pageFooter respectively.
      id = ViewIds.pageBody;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.pageFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.btnLater;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }
      id = ViewIds.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }
      id = ViewIds.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeed; the root cast requires a ConstraintLayout at
      // the top of the layout.
      return new PageDetailBinding((ConstraintLayout) rootView, titleText, titleIcon, subtitleText,
          subtitleIcon, contentLayout, scrollView, bodyText, footerText, btnLater, btnUpdate,
          tvInfo);
    }
    // With id left at the failed lookup, a missing scrollView after a found contentLayout yields
    // the scrollView resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
