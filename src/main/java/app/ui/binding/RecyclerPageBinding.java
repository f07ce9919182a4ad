/*
 * Binds the twenty-three child views of the recycler_page layout to final fields; the layout's
 * root must be a ConstraintLayout. These views include a nested ConstraintLayout, a
 * NestedScrollView, a RecyclerView, three UnderlineTextView instances and two buttons. The inflate
 * overloads create the layout and pass its root to bind. bind looks up each id in a fixed order,
 * stops at the first absent one and throws, and builds the binding only once every view has been
 * found. The fields are final and keep pointing at the views found at bind time.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.UnderlineTextView;
import android.widget.Button;

public final class RecyclerPageBinding implements ViewBinding {
  /**
   * The view handed to bind, held as a ConstraintLayout; getRoot returns this same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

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
  public final UnderlineTextView underlineTextView1;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final UnderlineTextView underlineTextView2;

  @NonNull
  public final UnderlineTextView underlineTextView3;
  @NonNull
  public final Button closeButton;
  @NonNull
  public final Button purchaseButton;
  @NonNull
  public final TextView tvAutoRenewal;
  @NonNull
  public final TextView tvEula;
  @NonNull
  public final TextView tvHint;
  @NonNull
  public final TextView tvPrivacyPolicy;

  public RecyclerPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull UnderlineTextView underlineTextView1, @NonNull TextView textView6,
      @NonNull UnderlineTextView underlineTextView2, @NonNull UnderlineTextView underlineTextView3,
      @NonNull Button closeButton, @NonNull Button purchaseButton, @NonNull TextView tvAutoRenewal,
      @NonNull TextView tvEula, @NonNull TextView tvHint, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.underlineTextView1 = underlineTextView1;
    this.textView6 = textView6;
    this.underlineTextView2 = underlineTextView2;
    this.underlineTextView3 = underlineTextView3;
    this.closeButton = closeButton;
    this.purchaseButton = purchaseButton;
    this.tvAutoRenewal = tvAutoRenewal;
    this.tvEula = tvEula;
    this.tvHint = tvHint;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPageBinding bind(@NonNull View rootView) {
    // Last id attempted; when a lookup fails and the block is left early, this is the id the error
    // reports.
    int id;
    // Breaking out of this labeled block skips the return, so reaching the statement after it
    // always means one of the twenty-three lookups came back null.
    missingId: {
      id = ViewIds.content_layout;
      // Each findChildViewById call searches the tree below the root, so the nesting of these
      // views inside containers does not change how bind finds them.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.recycler_image_first;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.recycler_image_second;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // imageView3 is read from image_shared, while its neighbours use recycler_image_* ids. The
      // other binding classes here also look up image_shared, each within its own layout.
      id = ViewIds.image_shared;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.recycler_image_fourth;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = ViewIds.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.recycler_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The result is cast to RecyclerView on assignment. If this id belongs to a view of another
      // class, a ClassCastException escapes instead of the missing-view error.
      id = ViewIds.recycler_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.recycler_text_first;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.recycler_text_second;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.recycler_text_third;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.recycler_text_fourth;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.recycler_text_fifth;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Lookup order mirrors the constructor's argument order, which places underlineTextView1
      // between textView5 and textView6.
      id = ViewIds.underline_text_first;
      UnderlineTextView underlineTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextView1 == null) {
        break missingId;
      }

      id = ViewIds.recycler_text_sixth;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.underline_text_second;
      UnderlineTextView underlineTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextView2 == null) {
        break missingId;
      }

      id = ViewIds.underline_text_third;
      UnderlineTextView underlineTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextView3 == null) {
        break missingId;
      }

      // The remaining six lookups cover the two buttons and four text views that come last in the
      // constructor.
      id = ViewIds.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = ViewIds.purchaseButton;
      Button purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }
      id = ViewIds.tvAutoRenewal;
      TextView tvAutoRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenewal == null) {
        break missingId;
      }
      id = ViewIds.tvEula;
      TextView tvEula = ViewBindings.findChildViewById(rootView, id);
      if (tvEula == null) {
        break missingId;
      }
      id = ViewIds.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }
      id = ViewIds.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a ConstraintLayout; a different root type fails
      // here even after every lookup has succeeded.
      return new RecyclerPageBinding((ConstraintLayout) rootView, contentLayout, imageView1,
          imageView2, imageView3, imageView4, linearLayout, nestedScrollView, recyclerView,
          textView1, textView2, textView3, textView4, textView5, underlineTextView1, textView6,
          underlineTextView2, underlineTextView3, closeButton, purchaseButton, tvAutoRenewal,
          tvEula, tvHint, tvPrivacyPolicy);
    }
    // Example: if every view exists except tvHint, the checks pass through tvEula, id is set to
    // ViewIds.tvHint, the block is left, and the thrown message ends with tvHint's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root, not the parent. A non-null
    // parent still lets the inflater build matching layout params before the manual attach below.
    View root = inflater.inflate(LayoutIds.recycler_page, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
