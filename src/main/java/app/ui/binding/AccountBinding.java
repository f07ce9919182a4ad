package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the account layout. The root is a ConstraintLayout, and scrollView is a
 * separate child found by id.
 */
public final class AccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final ConstraintLayout settingsLayout;

  @NonNull
  public final ImageView arrowImage1;

  @NonNull
  public final ImageView arrowImage2;

  @NonNull
  public final ImageView arrowImage3;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rowLayout1;

  @NonNull
  public final ConstraintLayout rowLayout2;

  @NonNull
  public final ConstraintLayout rowLayout3;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final ConstraintLayout logoutLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView tipText;

  /**
   * Stores the arguments as given, without checks. Argument order must match the call at the end
   * of bind, where many neighbouring parameters share a type. Swapping two TextViews or
   * ConstraintLayouts would still compile.
   */
  public AccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull TextView emailText, @NonNull TextView phoneText, @NonNull EditText inputEdit,
      @NonNull ImageView avatarImage, @NonNull ImageView editImage,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout profileLayout,
      @NonNull ConstraintLayout settingsLayout, @NonNull ImageView arrowImage1,
      @NonNull ImageView arrowImage2, @NonNull ImageView arrowImage3, @NonNull View divider,
      @NonNull ConstraintLayout rowLayout1, @NonNull ConstraintLayout rowLayout2,
      @NonNull ConstraintLayout rowLayout3, @NonNull ScrollView scrollView,
      @NonNull TextView vipText, @NonNull TextView logoutText,
      @NonNull ConstraintLayout logoutLayout, @NonNull LottieAnimationView animationView,
      @NonNull Toolbar toolbar, @NonNull TextView menuText, @NonNull TextView nickText,
      @NonNull TextView idText, @NonNull TextView levelText, @NonNull TextView statusText,
      @NonNull TextView dateText, @NonNull TextView noteText, @NonNull TextView noticeText,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.inputEdit = inputEdit;
    this.avatarImage = avatarImage;
    this.editImage = editImage;
    this.containerLayout = containerLayout;
    this.profileLayout = profileLayout;
    this.settingsLayout = settingsLayout;
    this.arrowImage1 = arrowImage1;
    this.arrowImage2 = arrowImage2;
    this.arrowImage3 = arrowImage3;
    this.divider = divider;
    this.rowLayout1 = rowLayout1;
    this.rowLayout2 = rowLayout2;
    this.rowLayout3 = rowLayout3;
    this.scrollView = scrollView;
    this.vipText = vipText;
    this.logoutText = logoutText;
    this.logoutLayout = logoutLayout;
    this.animationView = animationView;
    this.toolbar = toolbar;
    this.menuText = menuText;
    this.nickText = nickText;
    this.idText = idText;
    this.levelText = levelText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.noteText = noteText;
    this.noticeText = noticeText;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps root as the inflated layout. With true,
    // LayoutInflater returns the parent, and bind would search that instead.
    View root = inflater.inflate(LayoutIds.layoutAccount, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    missingId: {
      // Views are checked in this order, and only the first absent id is reported. If nameText and
      // tipText are both missing, the message names only nameText.
      id = ViewIds.nameText;
      // The result is cast to the declared type. A view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // emailText is found under ViewIds.titleText. HomeBinding uses the same id for its title.
      id = ViewIds.titleText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = ViewIds.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = ViewIds.inputEdit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      // avatarImage is found under ViewIds.iconImage. The same id serves the eye icon and back
      // image in the other bindings, so changing it touches all three.
      id = ViewIds.iconImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.editImage;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      // The same ViewIds.containerLayout is bound as a CardView in HomeBinding. In this layout the
      // view under that id must be a ConstraintLayout.
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.profileLayout;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = ViewIds.settingsLayout;
      ConstraintLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = ViewIds.arrowImage1;
      ImageView arrowImage1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage1 == null) {
        break missingId;
      }

      id = ViewIds.arrowImage2;
      ImageView arrowImage2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage2 == null) {
        break missingId;
      }

      id = ViewIds.arrowImage3;
      ImageView arrowImage3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage3 == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // Typed as plain View, so any widget under this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.rowLayout1;
      ConstraintLayout rowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout1 == null) {
        break missingId;
      }

      id = ViewIds.rowLayout2;
      ConstraintLayout rowLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout2 == null) {
        break missingId;
      }

      id = ViewIds.rowLayout3;
      ConstraintLayout rowLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout3 == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.vipText;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      id = ViewIds.logoutText;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = ViewIds.logoutLayout;
      ConstraintLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = ViewIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.menuText;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = ViewIds.nickText;
      TextView nickText = ViewBindings.findChildViewById(rootView, id);
      if (nickText == null) {
        break missingId;
      }

      id = ViewIds.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = ViewIds.levelText;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = ViewIds.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root cast runs only after all thirty-one children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new AccountBinding((ConstraintLayout) rootView, nameText, emailText, phoneText,
          inputEdit, avatarImage, editImage, containerLayout, profileLayout, settingsLayout,
          arrowImage1, arrowImage2, arrowImage3, divider, rowLayout1, rowLayout2, rowLayout3,
          scrollView, vipText, logoutText, logoutLayout, animationView, toolbar, menuText, nickText,
          idText, levelText, statusText, dateText, noteText, noticeText, tipText);
    }
    // The message carries the full resource name, in the form package:type/entry, of the first
    // missing view. Callers see a NullPointerException, not a dedicated type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
