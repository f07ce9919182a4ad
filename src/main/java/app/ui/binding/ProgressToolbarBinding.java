/*
 * Binds one inflated layout with a LinearLayout root to seventeen typed child fields, among them
 * an appcompat Toolbar and a ProgressOverlayImageView. Calls flow from inflate to bind to the
 * constructor. inflate produces the tree from LayoutIds.progressToolbarLayout, bind resolves each
 * child by its ViewIds constant, and the constructor stores the results. bind throws on the first
 * child it cannot find, so each instance it returns has every field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.ProgressOverlayImageView;

public final class ProgressToolbarBinding implements ViewBinding {
  /**
   * This is the same view given to bind, narrowed to LinearLayout by a cast there. Another root
   * class fails with ClassCastException after every child lookup has passed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  /**
   * The view with this id must be a ProgressOverlayImageView or a subclass. Any other class, such
   * as a plain ImageView, makes its lookup throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ProgressOverlayImageView progressOverlayImageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This has the androidx.appcompat Toolbar type, so the layout must use that class, or a
   * subclass, under this id.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  public ProgressToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ProgressOverlayImageView progressOverlayImageView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout linearLayout, @NonNull Toolbar toolbar, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.progressOverlayImageView = progressOverlayImageView;
    this.contentLayout = contentLayout;
    this.relativeLayout = relativeLayout;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and receives no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, and lets a
    // non-null parent still supply layout parameters. Attaching is handled by the explicit addView
    // below.
    View root = inflater.inflate(LayoutIds.progressToolbarLayout, parent, false);
    // attachToParent true requires a non-null parent. The attach happens before bind, so a root
    // whose bind fails remains inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id still set to that lookup's id. The
    // return inside the block is the only way past the throw below it.
    missingId: {
      id = ViewIds.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = ViewIds.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The typed lookup casts its result when assigning it. A view of the wrong class under this
      // id raises ClassCastException here, while an absent view takes the break.
      id = ViewIds.progressOverlayImageView;
      ProgressOverlayImageView progressOverlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlayImageView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // This is the last lookup. If textView7 alone is absent, the exception names its id; if an
      // earlier view is also missing, that earlier one is named instead.
      id = ViewIds.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Runs only after every lookup has returned a view. The root cast is the final check, so a
      // wrong root class surfaces only when all children exist.
      return new ProgressToolbarBinding((LinearLayout) rootView, imageView1, imageView2, imageView3,
          imageView4, imageView5, progressOverlayImageView, contentLayout, relativeLayout,
          linearLayout, toolbar, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7);
    }
    // Converts the failing id to its package:type/entry resource name, or throws
    // Resources.NotFoundException if rootView's resources do not define that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
