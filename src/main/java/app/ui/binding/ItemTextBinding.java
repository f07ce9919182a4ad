/*
 * Binds a layout whose root is a single TextView, exposing that one view under three field names.
 * bind does no child lookups, so it never reports a missing id; it fails only on a null root or a
 * root that is not a TextView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvName;

  /**
   * root, textView and tvName are all given the same TextView by bind.
   */
  public ItemTextBinding(@NonNull TextView rootView, @NonNull TextView textView,
      @NonNull TextView tvName) {
    this.root = rootView;
    this.textView = textView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.itemText, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // This check makes a null root throw a NullPointerException whose message is the word
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts use the root itself, so a root of any other view class throws ClassCastException
    // here.
    TextView textView = (TextView) rootView;
    TextView tvName = (TextView) rootView;

    return new ItemTextBinding((TextView) rootView, textView, tvName);
  }
}
