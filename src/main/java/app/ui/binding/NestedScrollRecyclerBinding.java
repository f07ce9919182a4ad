/*
 * Binds a layout rooted at a NestedScrollView to typed fields for a ConstraintLayout, a
 * LinearLayout, a RecyclerView and five text views. The inflate overloads load the layout resource
 * and hand the result to bind, which also accepts a view inflated elsewhere. bind resolves the
 * eight children by id in a fixed order and throws on the first one absent, so a binding returned
 * by bind has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIdsA;
import app.res.ViewIds;

public final class NestedScrollRecyclerBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root is a NestedScrollView, and getRoot returns
   * that type.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;
  @NonNull
  public final TextView textView;

  /**
   * Assigns the views as given without null checks; only bind ensures that each one was found.
   */
  public NestedScrollRecyclerBinding(@NonNull NestedScrollView root,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView textView) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static NestedScrollRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedScrollRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout params, and the addView below does
    // the attaching when requested. attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(ResourceIdsA.nestedScrollRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedScrollRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Each search first stores its id in id, so a break out of this labeled block leaves id naming
    // the first missing view and skips the remaining searches.
    missingId: {
      id = ViewIds.nestedConstraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = ViewIds.nestedLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.nestedRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // text1 to text4 take the nestedText1 to nestedText4 ids in order; the fifth text field,
      // textView, uses the separate textView id.
      id = ViewIds.nestedText1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.nestedText2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.nestedText3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ViewIds.nestedText4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // The cast requires rootView to be a NestedScrollView; a layout with another root type
      // throws ClassCastException here.
      return new NestedScrollRecyclerBinding((NestedScrollView) rootView, constraintLayout,
          linearLayout, recyclerView, text1, text2, text3, text4, textView);
    }
    // Reached only through a break. Example: if the ConstraintLayout and LinearLayout are found
    // but ViewIds.nestedRecycler matches no view, the message ends with that id's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
