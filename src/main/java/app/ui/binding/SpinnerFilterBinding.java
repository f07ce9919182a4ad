/*
 * Binds the layout named by LayoutIds.spinnerFilterLayout to its ConstraintLayout root and twelve
 * views beneath it: two MySpinnerView, four MultipleChoiceSpinnerView and six TextView references.
 * inflate, with or without a parent, creates the tree and passes it to bind. bind resolves each
 * child by id in field order and builds the binding in one constructor call. If any lookup fails,
 * bind throws a NullPointerException naming the first missing id, so it never returns a binding
 * with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.MultipleChoiceSpinnerView;
import com.ellerix.main.view.MySpinnerView;

public final class SpinnerFilterBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind. A root that is not a ConstraintLayout makes bind throw
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MySpinnerView mySpinner;

  @NonNull
  public final MultipleChoiceSpinnerView multipleChoiceSpinner1;

  @NonNull
  public final MultipleChoiceSpinnerView multipleChoiceSpinner2;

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
  public final MultipleChoiceSpinnerView langSpinner;
  @NonNull
  public final MultipleChoiceSpinnerView styleSpinner;
  @NonNull
  public final TextView tvOk;
  @NonNull
  public final MySpinnerView voiceSpinner;

  /**
   * Stores the references as given. The parameter order must match the argument order in bind:
   * several parameters share a type, so a swap would still compile.
   */
  public SpinnerFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySpinnerView mySpinner,
      @NonNull MultipleChoiceSpinnerView multipleChoiceSpinner1,
      @NonNull MultipleChoiceSpinnerView multipleChoiceSpinner2, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5,
      @NonNull MultipleChoiceSpinnerView langSpinner,
      @NonNull MultipleChoiceSpinnerView styleSpinner,
      @NonNull TextView tvOk,
      @NonNull MySpinnerView voiceSpinner) {
    this.rootView = rootView;
    this.mySpinner = mySpinner;
    this.multipleChoiceSpinner1 = multipleChoiceSpinner1;
    this.multipleChoiceSpinner2 = multipleChoiceSpinner2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.langSpinner = langSpinner;
    this.styleSpinner = styleSpinner;
    this.tvOk = tvOk;
    this.voiceSpinner = voiceSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, for callers that place the root themselves.
   */
  @NonNull
  public static SpinnerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so inflate returns the layout's root, not parent. Attaching,
   * when asked, goes through addView and needs a non-null parent.
   */
  @NonNull
  public static SpinnerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.spinnerFilterLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // A null from any lookup breaks out with id naming that view. For example, with langSpinner
    // absent, id is ViewIds.langSpinner at the break, and textView1 to textView5 have already been
    // found.
    missingId: {
      id = ViewIds.mySpinner;
      // findChildViewById searches the views under rootView, not rootView itself. It returns null
      // when rootView is not a ViewGroup, which would make this first lookup fail.
      MySpinnerView mySpinner = ViewBindings.findChildViewById(rootView, id);
      if (mySpinner == null) {
        break missingId;
      }

      id = ViewIds.multipleChoiceSpinner1;
      MultipleChoiceSpinnerView multipleChoiceSpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceSpinner1 == null) {
        break missingId;
      }

      id = ViewIds.multipleChoiceSpinner2;
      MultipleChoiceSpinnerView multipleChoiceSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (multipleChoiceSpinner2 == null) {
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

      id = ViewIds.langSpinner;
      MultipleChoiceSpinnerView langSpinner = ViewBindings.findChildViewById(rootView, id);
      if (langSpinner == null) {
        break missingId;
      }
      id = ViewIds.styleSpinner;
      MultipleChoiceSpinnerView styleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (styleSpinner == null) {
        break missingId;
      }
      id = ViewIds.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }
      id = ViewIds.voiceSpinner;
      MySpinnerView voiceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (voiceSpinner == null) {
        break missingId;
      }
      return new SpinnerFilterBinding((ConstraintLayout) rootView, mySpinner,
          multipleChoiceSpinner1, multipleChoiceSpinner2, textView1, textView2, textView3, textView4,
          textView5, langSpinner, styleSpinner, tvOk, voiceSpinner);
    }
    // The id is turned into its full resource name so the message identifies the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
