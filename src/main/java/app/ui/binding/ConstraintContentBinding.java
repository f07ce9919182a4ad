/*
 * Wraps one inflated layout whose root is a ConstraintLayout, so callers reach its child views
 * through typed final fields instead of repeated findViewById calls. Control runs from inflate to
 * bind to the constructor. inflate builds the tree from LayoutIds.constraintContentLayout, bind
 * looks up each required child by its ViewIds constant, and the constructor only stores what bind
 * found. A missing child makes bind throw before any instance exists, so an instance built through
 * bind holds the root and all ten children.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;
import android.widget.Button;

public final class ConstraintContentBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind. It has the ConstraintLayout type only because
   * bind casts it, so a layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView10;
  /**
   * Buttons come from a generic lookup, so a view with this id that is not a Button fails with
   * ClassCastException at its lookup in bind, not with the missing-view message.
   */
  @NonNull
  public final Button googleButton;
  @NonNull
  public final TextView policyText;
  @NonNull
  public final Button signInButton;
  @NonNull
  public final Button signUpButton;

  public ConstraintContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView1,
      @NonNull LinearLayout linearLayout1, @NonNull TextView textView9,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textView2,
      @NonNull TextView textView10,
      @NonNull Button googleButton,
      @NonNull TextView policyText,
      @NonNull Button signInButton,
      @NonNull Button signUpButton) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.linearLayout1 = linearLayout1;
    this.textView9 = textView9;
    this.linearLayout2 = linearLayout2;
    this.textView2 = textView2;
    this.textView10 = textView10;
    this.googleButton = googleButton;
    this.policyText = policyText;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true, the addView call below needs
   * a real parent.
   */
  @NonNull
  public static ConstraintContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters for the root without adding
    // it, and keeps the returned view the root rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(LayoutIds.constraintContentLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Leaving the labeled block by break skips the return and falls through to the throw. Lookups
    // run in field order, so with linearLayout1 and textView9 both absent, only linearLayout1 is
    // named.
    missingId: {
      id = ViewIds.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ViewIds.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ViewIds.googleButton;
      Button googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }
      id = ViewIds.policyText;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }
      id = ViewIds.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }
      id = ViewIds.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }
      return new ConstraintContentBinding((ConstraintLayout) rootView, imageView1, linearLayout1,
          textView9, linearLayout2, textView2, textView10, googleButton, policyText, signInButton,
          signUpButton);
    }
    // id still holds the last id tried, which is the one that returned null. getResourceName turns
    // it into a package:type/entry name, or throws Resources.NotFoundException if rootView's
    // resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
