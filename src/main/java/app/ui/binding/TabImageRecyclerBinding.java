/*
 * Binds a ConstraintLayout-rooted screen with a tab strip, image views, a RecyclerView, text views
 * and a LinearLayout named llEmpty, and exposes each as a final field. inflate builds the tree
 * from LayoutIds.layoutTabImageRecycler and hands it to bind. bind resolves thirteen child ids in
 * a fixed order and throws on the first one it cannot find, so a returned binding never has a null
 * field. The constructor only stores references and performs no checks of its own.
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
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabImageRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Filled from ViewIds.imageView5Id; the field and id numbers differ, which matters when matching
   * a missing-view message to a field.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;
  /**
   * ivFilter through tvSubmit are looked up after the original block of children, so they are
   * reported only when everything before them was found.
   */
  @NonNull
  public final ImageView ivFilter;
  @NonNull
  public final ImageView ivOk;
  @NonNull
  public final LinearLayout llEmpty;
  @NonNull
  public final TextView tvReset;
  @NonNull
  public final TextView tvSubmit;

  /**
   * Plain assignment; the presence checks live in bind.
   */
  public TabImageRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout tabLayout, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout,
      @NonNull ImageView imageView3, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull ImageView ivFilter,
      @NonNull ImageView ivOk, @NonNull LinearLayout llEmpty, @NonNull TextView tvReset,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.imageView3 = imageView3;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.ivFilter = ivFilter;
    this.ivOk = ivOk;
    this.llEmpty = llEmpty;
    this.tvReset = tvReset;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabImageRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters to the inflater. With attachToParent true the view is
    // added by hand, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutTabImageRecycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabImageRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Each failing check breaks out of this labeled block with id still set to the id just
    // searched. Lookups after the failure are skipped.
    missingId: {
      id = ViewIds.tabLayoutId;
      // findChildViewById returns a generic type, so a view of another class under an id throws
      // ClassCastException at that assignment rather than breaking out.
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.imageView5Id;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.imageView6Id;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout4Id;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.imageView7Id;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.recyclerView3Id;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.textView10Id;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.textView11Id;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Example: if ViewIds.ivFilter is missing, id equals ViewIds.ivFilter when the block exits,
      // so the message names it and ivOk through tvSubmit are not searched.
      id = ViewIds.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }
      id = ViewIds.ivOk;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }
      id = ViewIds.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      id = ViewIds.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }
      id = ViewIds.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }
      // The root is cast only after all thirteen lookups pass, so a non-ConstraintLayout root
      // fails with ClassCastException at this point.
      return new TabImageRecyclerBinding((ConstraintLayout) rootView, tabLayout, imageView1,
          imageView2, linearLayout, imageView3, recyclerView, textView1, textView2, ivFilter, ivOk,
          llEmpty, tvReset, tvSubmit);
    }
    // getResourceName maps the last id searched to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
