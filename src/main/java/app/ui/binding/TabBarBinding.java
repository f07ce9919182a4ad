/*
 * Binds the layout named by LayoutIds.tabBarLayout to its ConstraintLayout root and twenty-two
 * views beneath it: two DslTabLayout, one RecyclerView, four LinearLayout, nine ImageView and six
 * TextView references. Either inflate overload creates the tree and passes it to bind. bind
 * resolves every child by id in field order and hands them all to the constructor in one call. The
 * first lookup that returns null ends binding with a NullPointerException naming that id, so a
 * binding from bind has every field set. The fields are final, and the binding only mirrors the
 * tree; it keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.angcyo.tablayout.DslTabLayout;

public final class TabBarBinding implements ViewBinding {
  /**
   * Taken by casting the view passed to bind, after all twenty-two lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both this field and tabLayout are DslTabLayout, read from two different ids,
   * ViewIds.dslTabLayout and ViewIds.tabLayout.
   */
  @NonNull
  public final DslTabLayout dslTabLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;
  @NonNull
  public final ImageView ivFilter;
  @NonNull
  public final ImageView ivOk;
  @NonNull
  public final ImageView ivVoiceCoin;
  @NonNull
  public final ImageView ivVoiceFree;
  @NonNull
  public final LinearLayout llEmpty;
  @NonNull
  public final LinearLayout llVoice;
  @NonNull
  public final DslTabLayout tabLayout;
  @NonNull
  public final TextView tvReset;
  @NonNull
  public final TextView tvVoiceApply;
  @NonNull
  public final TextView tvVoicePrice;

  /**
   * Assigns without checks. Many parameters share a type, nine of them ImageView, so an argument
   * swapped in bind would compile and bind the wrong view. The order here and in bind's
   * constructor call must stay in step.
   */
  public TabBarBinding(@NonNull ConstraintLayout rootView, @NonNull DslTabLayout dslTabLayout,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView1,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8,
      @NonNull ImageView ivFilter,
      @NonNull ImageView ivOk,
      @NonNull ImageView ivVoiceCoin,
      @NonNull ImageView ivVoiceFree,
      @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llVoice,
      @NonNull DslTabLayout tabLayout,
      @NonNull TextView tvReset,
      @NonNull TextView tvVoiceApply,
      @NonNull TextView tvVoicePrice) {
    this.rootView = rootView;
    this.dslTabLayout = dslTabLayout;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.imageView1 = imageView1;
    this.recyclerView = recyclerView;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.ivFilter = ivFilter;
    this.ivOk = ivOk;
    this.ivVoiceCoin = ivVoiceCoin;
    this.ivVoiceFree = ivVoiceFree;
    this.llEmpty = llEmpty;
    this.llVoice = llVoice;
    this.tabLayout = tabLayout;
    this.tvReset = tvReset;
    this.tvVoiceApply = tvVoiceApply;
    this.tvVoicePrice = tvVoicePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach, leaving the caller to add the root and give it
   * LayoutParams.
   */
  @NonNull
  public static TabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false for attachToRoot so the returned view is the layout's root; parent, if non-null,
   * only provides LayoutParams here. Attaching is a separate addView call, which needs parent
   * non-null when attachToParent is true.
   */
  @NonNull
  public static TabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.tabBarLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each lookup sets id before calling findChildViewById, so on a break id names the view just
    // found missing. For example, a tree with every view but llEmpty breaks with id equal to
    // ViewIds.llEmpty, after the sixteen earlier lookups have succeeded.
    missingId: {
      id = ViewIds.dslTabLayout;
      // findChildViewById looks only beneath rootView and returns null if rootView is not a
      // ViewGroup; in that case this first lookup already fails.
      DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dslTabLayout == null) {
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

      id = ViewIds.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = ViewIds.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = ViewIds.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ViewIds.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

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
      id = ViewIds.ivVoiceCoin;
      ImageView ivVoiceCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceCoin == null) {
        break missingId;
      }
      id = ViewIds.ivVoiceFree;
      ImageView ivVoiceFree = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceFree == null) {
        break missingId;
      }
      id = ViewIds.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      id = ViewIds.llVoice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }
      id = ViewIds.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = ViewIds.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }
      id = ViewIds.tvVoiceApply;
      TextView tvVoiceApply = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceApply == null) {
        break missingId;
      }
      id = ViewIds.tvVoicePrice;
      TextView tvVoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePrice == null) {
        break missingId;
      }
      // The cast of rootView sits here, after every lookup, so a missing child is reported before
      // a non-ConstraintLayout root would raise ClassCastException.
      return new TabBarBinding((ConstraintLayout) rootView, dslTabLayout, imageView2, imageView3,
          imageView4, imageView5, linearLayout1, linearLayout2, imageView1, recyclerView,
          textView6, textView7, textView8, ivFilter, ivOk, ivVoiceCoin, ivVoiceFree, llEmpty,
          llVoice, tabLayout, tvReset, tvVoiceApply, tvVoicePrice);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports an absent view as an exception instead of returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
