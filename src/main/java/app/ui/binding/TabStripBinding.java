/*
 * Gives typed access to the LayoutIds.tabStrip layout, whose root is a HorizontalScrollView
 * holding an icon, three TextViews and an underline view. inflate creates the views and delegates
 * to bind. bind looks up five children by id and casts the root once, using it as both rootView
 * and scrollView. If any child is missing, bind throws a NullPointerException naming the first id
 * that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

public final class TabStripBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView tab;

  @NonNull
  public final TextView title;

  @NonNull
  public final View underline;

  /**
   * Stores the views without validation; bind is the path that guarantees they are present.
   */
  public TabStripBinding(@NonNull HorizontalScrollView rootView, @NonNull ImageView icon,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView subtitle, @NonNull TextView tab,
      @NonNull TextView title, @NonNull View underline) {
    this.rootView = rootView;
    this.icon = icon;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.tab = tab;
    this.title = title;
    this.underline = underline;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabStripBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params, so attaching happens below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.tabStrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabStripBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = ViewIds.tabStripIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast runs after the icon lookup and before the others, so a root of another type stops
      // binding with ClassCastException at this point.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      id = ViewIds.tabStripSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.tabStripTabLabel;
      TextView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = ViewIds.tabStripTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.tabStripUnderline;
      // underline is typed as plain View, so a view of any class with this id satisfies the
      // lookup.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // scrollView fills both rootView and scrollView, so the two fields hold one object.
      return new TabStripBinding(scrollView, icon, scrollView, subtitle, tab,
          title, underline);
    }
    // id is the last lookup attempted. If title is missing, the underline is never looked up and
    // only title appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
