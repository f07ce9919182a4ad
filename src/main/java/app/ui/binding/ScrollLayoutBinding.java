/*
 * Binds the scroll layout from LayoutIds.layoutScroll: a ScrollView root plus forty-three required
 * children, among them text views, image views, plain View children, four buttons and the
 * tv-prefixed text fields. inflate builds the tree and defers to bind. bind looks each child up
 * through ViewIds in one fixed sequence and throws on the first absent one, so a binding it
 * returns holds no null field. bind creates a new object on every call without caching, so two
 * bindings over the same tree share the same view objects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;
import android.widget.Button;

/**
 * Every field is assigned once in the constructor and never reassigned, so a binding stays tied to
 * the tree it was made from.
 */
public final class ScrollLayoutBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, narrowed to ScrollView; getRoot returns it.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Typed as plain View, so whatever view class carries this ID passes the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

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

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  /**
   * Like dividerTop, divider1 through divider8 are plain View fields, so no cast beyond View can
   * fail for them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;
  /**
   * The four buttons require their IDs to belong to a Button or subclass; a view of another class
   * under one of these IDs makes the assignment in bind throw ClassCastException rather than
   * report it as missing.
   */
  @NonNull
  public final Button btnBack;
  @NonNull
  public final Button btnLogout;
  @NonNull
  public final Button btnTerms;
  @NonNull
  public final Button btnVfEmail;
  @NonNull
  public final ImageView ivVerify;
  /**
   * The tv-prefixed fields are TextViews looked up the same way as textView1 to textView18;
   * nothing in this class sets or reads their text.
   */
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final TextView tvBirthday;
  @NonNull
  public final TextView tvCountry;
  @NonNull
  public final TextView tvEmail;
  @NonNull
  public final TextView tvFirstName;
  @NonNull
  public final TextView tvGender;
  @NonNull
  public final TextView tvLastName;

  /**
   * Takes the root first and then the children in the exact order bind passes them. It stores them
   * without any check, and since most parameters are TextView or View, swapping two in a call
   * would compile and bind the wrong views.
   */
  public ScrollLayoutBinding(@NonNull ScrollView root, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull View dividerTop,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull View divider7, @NonNull View divider8, @NonNull Button btnBack,
      @NonNull Button btnLogout, @NonNull Button btnTerms, @NonNull Button btnVfEmail,
      @NonNull ImageView ivVerify, @NonNull TextView tvAddress, @NonNull TextView tvBirthday,
      @NonNull TextView tvCountry, @NonNull TextView tvEmail, @NonNull TextView tvFirstName,
      @NonNull TextView tvGender, @NonNull TextView tvLastName) {
    this.root = root;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.dividerTop = dividerTop;
    this.contentLayout = contentLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.btnBack = btnBack;
    this.btnLogout = btnLogout;
    this.btnTerms = btnTerms;
    this.btnVfEmail = btnVfEmail;
    this.ivVerify = ivVerify;
    this.tvAddress = tvAddress;
    this.tvBirthday = tvBirthday;
    this.tvCountry = tvCountry;
    this.tvEmail = tvEmail;
    this.tvFirstName = tvFirstName;
    this.tvGender = tvGender;
    this.tvLastName = tvLastName;
  }

  /**
   * Overrides the ViewBinding method with a ScrollView return type, so callers get the scroll
   * container without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the ScrollView root instead of
    // parent, while a non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(LayoutIds.layoutScroll, parent, false);
    // Attaching is done by hand after inflation; this requires parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ScrollLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block replaces a chain of nested ifs: each null result breaks out to the throw
    // after it, and the single id variable carries the failing identifier there.
    missingId: {
      // id is overwritten before each lookup, so at a break it names exactly the view that was
      // just found missing.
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

      id = ViewIds.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      // contentLayout must be a ConstraintLayout; a different ViewGroup under this ID fails with
      // ClassCastException at this assignment.
      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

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

      // textView3 to textView18 follow in numeric order; if textView3 through textView9 are found
      // but textView10 is absent, id ends at ViewIds.textView10 and textView11 onward are never
      // searched.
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

      id = ViewIds.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ViewIds.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ViewIds.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = ViewIds.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = ViewIds.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = ViewIds.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = ViewIds.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = ViewIds.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = ViewIds.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = ViewIds.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // The eight dividers are checked after every numbered text view, so a layout missing both
      // textView18 and divider1 reports textView18.
      id = ViewIds.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = ViewIds.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = ViewIds.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = ViewIds.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = ViewIds.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      // The buttons and tv-prefixed views are checked last; an error naming one of them means all
      // thirty-one earlier lookups succeeded.
      id = ViewIds.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = ViewIds.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }
      id = ViewIds.btnTerms;
      Button btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }
      id = ViewIds.btnVfEmail;
      Button btnVfEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnVfEmail == null) {
        break missingId;
      }
      id = ViewIds.ivVerify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }
      id = ViewIds.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      id = ViewIds.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }
      id = ViewIds.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }
      id = ViewIds.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }
      id = ViewIds.tvFirstName;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }
      id = ViewIds.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }
      // tvLastName is the forty-third and final lookup; passing it means every required child is
      // present.
      id = ViewIds.tvLastName;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }
      // Arguments follow the constructor order; the cast throws ClassCastException when rootView
      // is not a ScrollView, even though all children were found.
      return new ScrollLayoutBinding((ScrollView) rootView, textView1, textView2, dividerTop,
          contentLayout, imageView1, imageView2, imageView3, textView3, textView4, textView5,
          textView6, textView7, textView8, textView9, textView10, textView11, textView12,
          textView13, textView14, textView15, textView16, textView17, textView18, divider1,
          divider2, divider3, divider4, divider5, divider6, divider7, divider8, btnBack, btnLogout,
          btnTerms, btnVfEmail, ivVerify, tvAddress, tvBirthday, tvCountry, tvEmail, tvFirstName,
          tvGender, tvLastName);
    }
    // getResourceName gives the resource name for id; if id is unknown to these resources it
    // throws Resources.NotFoundException and the missing-view message is never built.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never hold a binding with
    // some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
