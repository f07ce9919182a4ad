/*
 * Binds a layout rooted at a ConstraintLayout to typed fields for four image views and six text
 * views. The inflate overloads load the layout resource and pass the result to bind, which can
 * also take a view inflated elsewhere. bind looks up each of the ten children by id in a fixed
 * order and throws on the first one absent, naming its resource, so a binding returned by bind has
 * every field filled. Instances hold only final references and do not change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIdsA;
import app.res.ViewIds;

/**
 * 够两个图片视图和三个文本视图
 */
public final class ConstraintTwoImageThreeTextBinding implements ViewBinding {
  /**
   * The root view; getRoot returns this field with ConstraintLayout as its covariant return type.
   */
  @NonNull
  public final ConstraintLayout root;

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
  /**
   * Declared as TextView, so the view carrying the btnAction id must be a TextView or a subclass
   * of it for bind to succeed.
   */
  @NonNull
  public final TextView btnAction;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvTitle;

  public ConstraintTwoImageThreeTextBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView btnAction,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.image1 = image1;
    this.image2 = image2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.btnAction = btnAction;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintTwoImageThreeTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintTwoImageThreeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, only provides layout params,
    // and the addView below does the attaching. A true attachToParent with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(ResourceIdsA.constraintTwoImageThreeText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintTwoImageThreeTextBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the id is stored in id, so a break out of this labeled block leaves id
    // holding the first id that had no matching view; nothing after it is searched.
    missingId: {
      id = ViewIds.imageFirst;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ViewIds.imageSecond;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      // Unlike ConstraintTwoImageFourTextBinding, text1 here takes the textFirst id, so text1 to
      // text3 follow textFirst, textSecond and textThird in order.
      id = ViewIds.textFirst;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.textSecond;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.textThird;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ViewIds.btnAction;
      // findChildViewById is generic; its result is cast to TextView on assignment, so a view with
      // this id of an unrelated type throws ClassCastException rather than reaching the break.
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }
      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = ViewIds.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = ViewIds.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // All ten lookups passed; the cast requires rootView to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ConstraintTwoImageThreeTextBinding((ConstraintLayout) rootView, image1, image2,
          text1, text2, text3, btnAction, ivClose, ivIcon, tvContent, tvTitle);
    }
    // Reached only through a break. Example: if every view up to ivIcon is found but none has
    // ViewIds.tvContent, id holds that value and the message ends with its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
