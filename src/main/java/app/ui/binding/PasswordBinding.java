/*
 * Holds typed references to the views of the password layout, whose root is a ScrollView. The
 * inflate methods build the tree from LayoutIds.layoutPassword and pass it to bind. bind looks up
 * each child by id in declared order and constructs the instance once all of them are found. If
 * any view is missing, bind stops at the first one and throws with that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.ellerix.main.view.PwdEditText;
import android.widget.Button;
import android.widget.EditText;

public final class PasswordBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so bind casts to this type and getRoot returns it without a further
   * cast.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * PwdEditText is used for both this field and etPwd, and each is resolved from its own id. The
   * element under each id must be a PwdEditText or a subclass.
   */
  @NonNull
  public final PwdEditText passwordEdit;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tipText;
  @NonNull
  public final Button btnBindEmail;
  @NonNull
  public final Button btnSubmit;
  /**
   * A plain EditText, unlike the two PwdEditText fields.
   */
  @NonNull
  public final EditText etEmail;
  @NonNull
  public final PwdEditText etPwd;
  @NonNull
  public final ImageView ivHeader;
  @NonNull
  public final ImageView ivProvider;
  @NonNull
  public final TextView tvPwdTip;
  @NonNull
  public final TextView tvUsername;

  public PasswordBinding(@NonNull ScrollView rootView, @NonNull PwdEditText passwordEdit,
      @NonNull ImageView eyeIcon, @NonNull ImageView clearIcon, @NonNull ImageView backIcon,
      @NonNull TextView titleText, @NonNull TextView descriptionText,
      @NonNull TextView confirmText, @NonNull TextView forgotText, @NonNull TextView errorText,
      @NonNull TextView hintText, @NonNull TextView tipText, @NonNull Button btnBindEmail,
      @NonNull Button btnSubmit, @NonNull EditText etEmail, @NonNull PwdEditText etPwd,
      @NonNull ImageView ivHeader, @NonNull ImageView ivProvider, @NonNull TextView tvPwdTip,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.passwordEdit = passwordEdit;
    this.eyeIcon = eyeIcon;
    this.clearIcon = clearIcon;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.confirmText = confirmText;
    this.forgotText = forgotText;
    this.errorText = errorText;
    this.hintText = hintText;
    this.tipText = tipText;
    this.btnBindEmail = btnBindEmail;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.ivHeader = ivHeader;
    this.ivProvider = ivProvider;
    this.tvPwdTip = tvPwdTip;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs. With
    // true, LayoutInflater would return parent instead.
    View root = inflater.inflate(LayoutIds.layoutPassword, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    // The block ends in a return, so control reaches the code after it only when a lookup returns
    // null.
    missingId: {
      // Setting id before each lookup means that after a break it holds the id that failed.
      // Example: if passwordEdit is found but the next lookup returns null, id holds that second
      // id.
      id = ViewIds.passwordEdit;
      // The inferred cast to PwdEditText happens here. A view of another class under this id
      // throws ClassCastException instead of breaking.
      PwdEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = ViewIds.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = ViewIds.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = ViewIds.forgotText;
      TextView forgotText = ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }

      id = ViewIds.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The fields from here on are looked up after tipText. The first null in this fixed order
      // decides which id the exception reports.
      id = ViewIds.btnBindEmail;
      Button btnBindEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnBindEmail == null) {
        break missingId;
      }
      id = ViewIds.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = ViewIds.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }
      id = ViewIds.etPwd;
      PwdEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }
      id = ViewIds.ivHeader;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }
      id = ViewIds.ivProvider;
      ImageView ivProvider = ViewBindings.findChildViewById(rootView, id);
      if (ivProvider == null) {
        break missingId;
      }
      id = ViewIds.tvPwdTip;
      TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip == null) {
        break missingId;
      }
      id = ViewIds.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }
      // Reached only when all lookups succeed. The cast requires the layout's root to be a
      // ScrollView, and the arguments follow the constructor's parameter order.
      return new PasswordBinding((ScrollView) rootView, passwordEdit, eyeIcon, clearIcon, backIcon,
          titleText, descriptionText, confirmText, forgotText, errorText, hintText, tipText,
          btnBindEmail, btnSubmit, etEmail, etPwd, ivHeader, ivProvider, tvPwdTip, tvUsername);
    }
    // getResourceName gives the readable resource name of the failed id for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that catches only narrower types
    // will not stop it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
