/*
 * Binds the home screen layout, rooted at a ConstraintLayout, to typed fields for twenty-one of
 * its children, among them a DslTabLayout, three CharactersSpinnerView instances, a
 * SmartRefreshLayout, a HomeRecyclerView and an EditText. The inflate overloads load the layout
 * resource and pass the result to bind; bind also accepts a view inflated elsewhere. bind searches
 * for the children one id at a time in a fixed order and throws on the first that is absent, so
 * every binding it returns has all fields set. The binding holds references only; it adds no
 * listeners and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.ellerix.main.view.CharactersSpinnerView;
import com.ellerix.main.view.HomeRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.ResourceIdsA;
import app.res.ViewIds;

public final class MainHomeBinding implements ViewBinding {
  /**
   * Root of the whole layout, returned by getRoot; not the same view as the constraintLayout
   * field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * A second ConstraintLayout found by id under the root, separate from the root field, which
   * holds the layout's top view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CharactersSpinnerView spinner1;

  @NonNull
  public final CharactersSpinnerView spinner2;

  @NonNull
  public final CharactersSpinnerView spinner3;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HomeRecyclerView recyclerView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  /**
   * Takes the root and all twenty-one children positionally; many share a type, so swapping two
   * TextView or ImageView arguments still compiles but binds the wrong views. No null checks are
   * made.
   */
  public MainHomeBinding(@NonNull ConstraintLayout root, @NonNull ImageButton button,
      @NonNull DslTabLayout tabLayout, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ConstraintLayout constraintLayout,
      @NonNull CharactersSpinnerView spinner1, @NonNull CharactersSpinnerView spinner2,
      @NonNull CharactersSpinnerView spinner3, @NonNull ImageView image3,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull HomeRecyclerView recyclerView,
      @NonNull EditText editText, @NonNull TextView text5, @NonNull TextView text6,
      @NonNull TextView text7) {
    this.root = root;
    this.button = button;
    this.tabLayout = tabLayout;
    this.image1 = image1;
    this.image2 = image2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.linearLayout = linearLayout;
    this.linearLayoutCompat = linearLayoutCompat;
    this.constraintLayout = constraintLayout;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.image3 = image3;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.editText = editText;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only supplies layout params for the
    // root, and attaching is done by the addView below. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(ResourceIdsA.mainHome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so when a break leaves this labeled block it holds the id
    // that had no view; the remaining views are not searched, and the error names only the first
    // gap.
    missingId: {
      id = ViewIds.imageButton;
      // findChildViewById is generic and its result is cast to the declared type on assignment; a
      // view with this id but an incompatible type throws ClassCastException here instead of
      // reaching the break.
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The image and text fields follow the numbered homeImage and homeText ids one to one, e.g.
      // text3 takes homeText3; image3 is looked up later, after the spinners.
      id = ViewIds.homeImage1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ViewIds.homeImage2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ViewIds.homeText1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.homeText2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.homeText3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ViewIds.homeText4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = ViewIds.homeLinearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.linearLayoutCompat;
      // LinearLayoutCompat and the plain LinearLayout above are different classes, so each id must
      // point at a view of its own declared class or a subclass of it.
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = ViewIds.homeConstraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Each of the three spinner ids must resolve to a CharactersSpinnerView or a subclass of it,
      // or the assignment cast fails.
      id = ViewIds.spinner1;
      CharactersSpinnerView spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = ViewIds.spinner2;
      CharactersSpinnerView spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = ViewIds.spinner3;
      CharactersSpinnerView spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = ViewIds.homeImage3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // refreshLayout and recyclerView are separate lookups; bind does not check how the two views
      // are nested.
      id = ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.homeRecycler;
      HomeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.homeText5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = ViewIds.homeText6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = ViewIds.homeText7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the cast needs rootView to be a
      // ConstraintLayout, otherwise ClassCastException is thrown after the searches.
      return new MainHomeBinding((ConstraintLayout) rootView, button, tabLayout, image1, image2,
          text1, text2, text3, text4, linearLayout, linearLayoutCompat, constraintLayout, spinner1,
          spinner2, spinner3, image3, refreshLayout, recyclerView, editText, text5, text6, text7);
    }
    // Only the break path reaches here. Example: if the first eighteen views are found but no view
    // has ViewIds.homeText5, id still holds that value and the message is the prefix plus its full
    // package:type/entry name; an id with no resource name makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
