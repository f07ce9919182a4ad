/*
 * Gathers the fourteen child views of the wave_scan_page layout under a ConstraintLayout root.
 * These include a NestedScrollView, a RecyclerView, four UnderlineTextView instances and a
 * WaveScanButton. inflate builds the layout and calls bind, which looks up each id in constructor
 * order and returns a binding only when every lookup succeeds. The first absent view ends the
 * search with an exception naming its id.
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
import com.ellerix.main.view.widget.WaveScanButton;

public final class WaveScanPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UnderlineTextView underlineTextView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final UnderlineTextView underlineTextView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final UnderlineTextView underlineTextView3;

  @NonNull
  public final UnderlineTextView underlineTextView4;

  @NonNull
  public final WaveScanButton waveScanButton;

  /**
   * Copies each argument into its field with no runtime null checks. Four UnderlineTextView, three
   * TextView and three ImageView parameters sit in a fixed order, so swapping two of the same type
   * compiles but misbinds.
   */
  public WaveScanPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull UnderlineTextView underlineTextView1,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull UnderlineTextView underlineTextView2, @NonNull TextView textView3,
      @NonNull UnderlineTextView underlineTextView3, @NonNull UnderlineTextView underlineTextView4,
      @NonNull WaveScanButton waveScanButton) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.underlineTextView1 = underlineTextView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.underlineTextView2 = underlineTextView2;
    this.textView3 = textView3;
    this.underlineTextView3 = underlineTextView3;
    this.underlineTextView4 = underlineTextView4;
    this.waveScanButton = waveScanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaveScanPageBinding bind(@NonNull View rootView) {
    // Keeps the current id so the failure path can name the view that was missing.
    int id;
    // A break from this labeled block means a lookup returned null; the return inside is reached
    // only after all fourteen lookups succeed.
    missingId: {
      id = ViewIds.wave_image_first;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // imageView2 comes from image_shared, while imageView1 and imageView3 use wave_image_* ids.
      id = ViewIds.image_shared;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.wave_image_third;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.wave_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = ViewIds.wave_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.underline_text_first;
      UnderlineTextView underlineTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextView1 == null) {
        break missingId;
      }

      id = ViewIds.wave_text_first;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.wave_text_second;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.underline_text_second;
      UnderlineTextView underlineTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextView2 == null) {
        break missingId;
      }

      id = ViewIds.wave_text_third;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Field numbering and id names do not line up here: underlineTextView3 reads
      // wave_underline_text and underlineTextView4 reads underline_text_third.
      id = ViewIds.wave_underline_text;
      UnderlineTextView underlineTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextView3 == null) {
        break missingId;
      }

      id = ViewIds.underline_text_third;
      UnderlineTextView underlineTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextView4 == null) {
        break missingId;
      }

      id = ViewIds.wave_scan_button;
      // Assignment casts the result to WaveScanButton, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      WaveScanButton waveScanButton = ViewBindings.findChildViewById(rootView, id);
      if (waveScanButton == null) {
        break missingId;
      }

      // Casting the root requires the layout to be rooted in a ConstraintLayout.
      return new WaveScanPageBinding((ConstraintLayout) rootView, imageView1, imageView2, imageView3,
          linearLayout, nestedScrollView, recyclerView, underlineTextView1, textView1, textView2,
          underlineTextView2, textView3, underlineTextView3, underlineTextView4, waveScanButton);
    }
    // Example: if only wave_scan_button is absent, the thirteen earlier lookups pass and id is
    // ViewIds.wave_scan_button at the break. The message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WaveScanPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaveScanPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent, while a
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(LayoutIds.wave_scan_page, parent, false);
    // With attachToParent true, parent must be non-null since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
