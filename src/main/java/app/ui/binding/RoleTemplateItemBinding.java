/*
 * Binds the role template item layout, holding typed references to its root ConstraintLayout, a
 * background image, a CardView wrapping a realtime blur view, description and label text, a badge
 * icon, a template image, two FrameLayouts, a name text and a plain View. inflate creates the tree
 * from the layout resource, optionally attaches it to a parent and delegates to bind. bind
 * resolves eleven children by id in a fixed order and reaches the constructor only when all of
 * them are present. The first absent child is reported as a NullPointerException naming its
 * resource, so callers never see a binding with a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.blurview.RealtimeBlurView;
import android.widget.FrameLayout;

/**
 * All twelve fields are final and set once by the constructor; getRoot returns the outermost
 * layout.
 */
public final class RoleTemplateItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final CardView blurCardView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView badgeIcon;
  @NonNull
  public final ImageView ivTemplate;
  @NonNull
  public final FrameLayout layout;
  @NonNull
  public final FrameLayout layout1;
  @NonNull
  public final TextView tvName;
  /**
   * Declared as plain View, so any view class carrying this id matches.
   */
  @NonNull
  public final View vvSel;

  /**
   * Stores the views as given without checks; bind guarantees each one is non-null before calling
   * this.
   */
  public RoleTemplateItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView backgroundImage,
      @NonNull CardView blurCardView, @NonNull RealtimeBlurView blurView,
      @NonNull TextView descriptionText, @NonNull TextView labelText,
      @NonNull ImageView badgeIcon,
      @NonNull ImageView ivTemplate,
      @NonNull FrameLayout layout,
      @NonNull FrameLayout layout1,
      @NonNull TextView tvName,
      @NonNull View vvSel) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.blurCardView = blurCardView;
    this.blurView = blurView;
    this.descriptionText = descriptionText;
    this.labelText = labelText;
    this.badgeIcon = badgeIcon;
    this.ivTemplate = ivTemplate;
    this.layout = layout;
    this.layout1 = layout1;
    this.tvName = tvName;
    this.vvSel = vvSel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoleTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params for the root, while attachToRoot false keeps it
    // detached until the branch below.
    View root = inflater.inflate(LayoutIds.blurCard, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleTemplateItemBinding bind(@NonNull View rootView) {
    // Any required child that is missing breaks out with its id.
    int id;
    // Each of the eleven lookups assigns id first, so a break at any null result leaves id naming
    // the view that was missing.
    missingId: {
      id = ViewIds.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ViewIds.blurCardView;
      CardView blurCardView = ViewBindings.findChildViewById(rootView, id);
      if (blurCardView == null) {
        break missingId;
      }

      id = ViewIds.blurView;
      // The lookup returns the blur view type directly, so a view with this id of another class
      // would fail with a ClassCastException here rather than being reported as missing.
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ViewIds.ivTemplate;
      ImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }
      id = ViewIds.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }
      id = ViewIds.layout1;
      FrameLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }
      id = ViewIds.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = ViewIds.vvSel;
      View vvSel = ViewBindings.findChildViewById(rootView, id);
      if (vvSel == null) {
        break missingId;
      }
      // The root is cast only here, after all eleven lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new RoleTemplateItemBinding((ConstraintLayout) rootView, backgroundImage, blurCardView,
          blurView, descriptionText, labelText, badgeIcon, ivTemplate, layout, layout1, tvName,
          vvSel);
    }
    // For example, if the first eight views resolve but layout1 is absent, id holds
    // ViewIds.layout1 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
