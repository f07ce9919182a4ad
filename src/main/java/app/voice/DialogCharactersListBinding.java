/*
 * Holds typed references to the root ConstraintLayout of one inflated layout and fifteen of its
 * children: three text views, a tab layout, an edit text, three linear layouts, three
 * CharactersSpinnerView instances, a refresh layout, a RecyclerView and two image views. inflate
 * builds the tree from the layout resource and passes its root to bind. bind finds each child by
 * id in field order and returns a binding only when all fifteen are present; otherwise it throws,
 * naming the first one missing.
 */
package app.voice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.angcyo.tablayout.DslTabLayout;
import com.ellerix.main.R;
import com.ellerix.main.view.CharactersSpinnerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/dialog_characters_list that the app's code reads, found by id.
 */
public final class DialogCharactersListBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; unlike the children, it is not looked up but cast
   * from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Declared as EditText, so the view under this id must be an EditText or a subclass; otherwise
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final EditText tilName;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * gender, age and type share the CharactersSpinnerView type and differ only by id, so bind
   * cannot tell them apart by type if ids are swapped in the layout.
   */
  @NonNull
  public final CharactersSpinnerView gender;

  @NonNull
  public final CharactersSpinnerView age;

  @NonNull
  public final CharactersSpinnerView type;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final TextView tvSelected;

  public DialogCharactersListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose, @NonNull DslTabLayout tabLayout, @NonNull EditText tilName, @NonNull LinearLayout llCount, @NonNull TextView tvCount, @NonNull LinearLayout llFilter, @NonNull CharactersSpinnerView gender, @NonNull CharactersSpinnerView age, @NonNull CharactersSpinnerView type, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList, @NonNull LinearLayout llEmpty, @NonNull ImageView ivUpload, @NonNull ImageView ivCreate, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tabLayout = tabLayout;
    this.tilName = tilName;
    this.llCount = llCount;
    this.tvCount = tvCount;
    this.llFilter = llFilter;
    this.gender = gender;
    this.age = age;
    this.type = type;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.llEmpty = llEmpty;
    this.ivUpload = ivUpload;
    this.ivCreate = ivCreate;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCharactersListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCharactersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_characters_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCharactersListBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was not found.
    int id;
    // The first null breaks out and later views are never searched, so only one missing id is
    // reported even when several are absent.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tilName;
      EditText tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.gender;
      CharactersSpinnerView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.age;
      CharactersSpinnerView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.type;
      CharactersSpinnerView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.ivCreate;
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // The root cast happens last: with every child present, a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new DialogCharactersListBinding((ConstraintLayout) rootView, btnClose, tabLayout, tilName, llCount, tvCount, llFilter, gender, age, type, refreshLayout, rvList, llEmpty, ivUpload, ivCreate, tvSelected);
    }
    // Example: if everything up to refreshLayout is found but rvList is missing, id is R.id.rvList
    // here, and its resource name in package:type/entry form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
