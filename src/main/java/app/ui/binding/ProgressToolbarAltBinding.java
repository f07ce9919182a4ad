/*
 * Holds typed references to every required child of one inflated layout with a LinearLayout root,
 * which includes an appcompat Toolbar and a ProgressOverlayImageView. inflate builds the tree from
 * LayoutIds.progressToolbarAltLayout and may add it to a parent, then hands the root to bind. bind
 * fetches each of the eighteen children by its ViewIds constant in a fixed order and stops at the
 * first one absent. The constructor only copies what bind found. Because bind either returns a
 * complete binding or throws, no instance built through it has a null field.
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

public final class ProgressToolbarAltBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout there. A layout whose root is another
   * class fails that cast only after every child lookup has succeeded.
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
  public final ImageView imageView4Alt;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  /**
   * The view under this id must be a ProgressOverlayImageView or a subclass of it. A plain
   * ImageView there makes the typed lookup in bind throw ClassCastException instead of reporting a
   * missing view.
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
   * This is the androidx.appcompat Toolbar type, so a platform android.widget.Toolbar under this
   * id would fail the typed lookup with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Field order is not numeric, and bind looks views up in this same order. The order decides
   * which id is reported when several are missing: if textView8 and textView1 are both absent,
   * textView8 is named.
   */
  @NonNull
  public final TextView textView8;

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

  public ProgressToolbarAltBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4Alt, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ProgressOverlayImageView progressOverlayImageView, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout,
      @NonNull Toolbar toolbar, @NonNull TextView textView8, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4Alt = imageView4Alt;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.progressOverlayImageView = progressOverlayImageView;
    this.contentLayout = contentLayout;
    this.relativeLayout = relativeLayout;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
    this.textView8 = textView8;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressToolbarAltBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressToolbarAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent then only supplies layout parameters,
    // and inflate returns the layout's own root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(LayoutIds.progressToolbarAltLayout, parent, false);
    // With attachToParent true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If bind then throws, the root stays attached to parent
    // even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ProgressToolbarAltBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break on the first null lookup skips the return, so control reaches the throw after the
    // block only when a required child is absent.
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

      id = ViewIds.imageView4Alt;
      ImageView imageView4Alt = ViewBindings.findChildViewById(rootView, id);
      if (imageView4Alt == null) {
        break missingId;
      }

      id = ViewIds.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = ViewIds.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // findChildViewById returns its result through an unchecked generic type. A wrong view class
      // therefore shows up as ClassCastException on the assignment, while null still takes the
      // break.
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

      id = ViewIds.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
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

      // Runs only when all eighteen lookups succeeded. The cast to LinearLayout is the last check,
      // so a wrong root class is reported only when every child exists.
      return new ProgressToolbarAltBinding((LinearLayout) rootView, imageView1, imageView2,
          imageView3, imageView4Alt, imageView5, imageView6, progressOverlayImageView,
          contentLayout, relativeLayout, linearLayout, toolbar, textView8, textView1, textView2,
          textView3, textView4, textView5, textView6);
    }
    // id holds the id whose lookup returned null. getResourceName gives its package:type/entry
    // name, or throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
