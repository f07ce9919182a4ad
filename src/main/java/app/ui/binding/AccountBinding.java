/*
 * Holds typed references to the views of the account layout so callers can reach them without
 * repeated id lookups. Both inflate methods build the tree from LayoutIds.layoutAccount and pass
 * its root to bind. bind finds each child by id in a fixed order and hands all of them to the
 * constructor in one call. bind is the only place that detects a lookup failure: it stops at the
 * first id it cannot find and throws. The fields are final, so an instance always refers to the
 * same view tree, and inflating again yields a new instance.
 */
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Instances keep strong references to every view they hold, so a binding that is still reachable
 * also keeps its whole view tree reachable.
 */
public final class AccountBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so the layout's top element must be a
   * ConstraintLayout or a subclass of it, or bind throws ClassCastException.
   */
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

  /**
   * Typed as a plain View, so the lookup for this id accepts an element of any view class.
   */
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

  /**
   * The layout element under this id must be a LottieAnimationView or a subclass. Any other class
   * fails in bind with a ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The two classes are
   * unrelated, so the layout must declare the appcompat one for the lookup to succeed.
   */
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
   * The fields from here through tvTitle are looked up after tipText in bind. If one of them and
   * an earlier view are both absent, the error names the earlier view.
   */
  @NonNull
  public final Button btnBack;
  @NonNull
  public final Button btnClear;
  @NonNull
  public final Button btnCopy;
  @NonNull
  public final Button btnLanguage;
  @NonNull
  public final Button btnPaste;
  @NonNull
  public final Button btnRegenerate;
  @NonNull
  public final Button btnStyle;
  @NonNull
  public final Button btnSubmit;
  @NonNull
  public final Button btnToVideo;
  /**
   * This is a second EditText, separate from inputEdit; bind resolves each from its own id.
   */
  @NonNull
  public final EditText etText;
  /**
   * Held as a FrameLayout, so the element under this id must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout layoutInput;
  @NonNull
  public final ProgressBar pbLoading;
  @NonNull
  public final TextView tvCount;
  @NonNull
  public final TextView tvLangName;
  @NonNull
  public final TextView tvLink;
  @NonNull
  public final TextView tvMaxCount;
  @NonNull
  public final TextView tvResult;
  @NonNull
  public final TextView tvResultCount;
  @NonNull
  public final TextView tvStyleName;
  @NonNull
  public final TextView tvTip;
  @NonNull
  public final TextView tvTip2;
  @NonNull
  public final TextView tvTitle;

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
      @NonNull TextView tipText,
      @NonNull Button btnBack,
      @NonNull Button btnClear,
      @NonNull Button btnCopy,
      @NonNull Button btnLanguage,
      @NonNull Button btnPaste,
      @NonNull Button btnRegenerate,
      @NonNull Button btnStyle,
      @NonNull Button btnSubmit,
      @NonNull Button btnToVideo,
      @NonNull EditText etText,
      @NonNull FrameLayout layoutInput,
      @NonNull ProgressBar pbLoading,
      @NonNull TextView tvCount,
      @NonNull TextView tvLangName,
      @NonNull TextView tvLink,
      @NonNull TextView tvMaxCount,
      @NonNull TextView tvResult,
      @NonNull TextView tvResultCount,
      @NonNull TextView tvStyleName,
      @NonNull TextView tvTip,
      @NonNull TextView tvTip2,
      @NonNull TextView tvTitle) {
    // Each assignment copies the parameter of the same name. Many parameters share the type
    // TextView, so two arguments swapped at a call site would still compile and would bind the
    // wrong view.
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
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnCopy = btnCopy;
    this.btnLanguage = btnLanguage;
    this.btnPaste = btnPaste;
    this.btnRegenerate = btnRegenerate;
    this.btnStyle = btnStyle;
    this.btnSubmit = btnSubmit;
    this.btnToVideo = btnToVideo;
    this.etText = etText;
    this.layoutInput = layoutInput;
    this.pbLoading = pbLoading;
    this.tvCount = tvCount;
    this.tvLangName = tvLangName;
    this.tvLink = tvLink;
    this.tvMaxCount = tvMaxCount;
    this.tvResult = tvResult;
    this.tvResultCount = tvResultCount;
    this.tvStyleName = tvStyleName;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
  }

  /**
   * A covariant override of ViewBinding.getRoot, so callers get a ConstraintLayout without
   * casting, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root. With true,
    // LayoutInflater would return parent instead and bind would search the wrong tree. Passing
    // parent still lets the root take layout params from it.
    View root = inflater.inflate(LayoutIds.layoutAccount, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree already inflated from this layout, such as one inflated elsewhere, not
   * only trees from inflate.
   */
  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in id.
    int id;
    // The block's last statement returns, so control leaves the block normally only on success.
    // Reaching the code after the block therefore always means a lookup returned null.
    missingId: {
      // id is set before each lookup so that after a break it holds the id that was not found.
      // Example: if nameText is found but the next lookup returns null, id still holds that second
      // id when getResourceName runs.
      id = ViewIds.nameText;
      // findChildViewById searches the views below rootView. Its return type is inferred from the
      // variable, so a view of another class under this id throws ClassCastException here instead
      // of breaking.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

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
      // The result is only checked for null; a View target accepts whatever is found under this
      // id.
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
      // The inferred cast to LottieAnimationView happens here, so a plain view under this id fails
      // at this line.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // The inferred cast here is to the appcompat Toolbar class.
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

      // Lookups continue in the same declared order. The first null decides which id the exception
      // reports, whatever views come after it.
      id = ViewIds.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = ViewIds.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }
      id = ViewIds.btnCopy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }
      id = ViewIds.btnLanguage;
      Button btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }
      id = ViewIds.btnPaste;
      Button btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }
      id = ViewIds.btnRegenerate;
      Button btnRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnRegenerate == null) {
        break missingId;
      }
      id = ViewIds.btnStyle;
      Button btnStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnStyle == null) {
        break missingId;
      }
      id = ViewIds.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = ViewIds.btnToVideo;
      Button btnToVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnToVideo == null) {
        break missingId;
      }
      id = ViewIds.etText;
      // Uses its own id, separate from inputEdit's, so the two EditText fields resolve to
      // whichever elements carry those ids.
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }
      id = ViewIds.layoutInput;
      FrameLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }
      id = ViewIds.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      id = ViewIds.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = ViewIds.tvLangName;
      TextView tvLangName = ViewBindings.findChildViewById(rootView, id);
      if (tvLangName == null) {
        break missingId;
      }
      id = ViewIds.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }
      id = ViewIds.tvMaxCount;
      TextView tvMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCount == null) {
        break missingId;
      }
      id = ViewIds.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }
      id = ViewIds.tvResultCount;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }
      id = ViewIds.tvStyleName;
      TextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }
      id = ViewIds.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }
      id = ViewIds.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }
      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded. The cast is what ties the root's type to
      // ConstraintLayout, and the arguments follow the constructor's parameter order.
      return new AccountBinding((ConstraintLayout) rootView, nameText, emailText, phoneText,
          inputEdit, avatarImage, editImage, containerLayout, profileLayout, settingsLayout,
          arrowImage1, arrowImage2, arrowImage3, divider, rowLayout1, rowLayout2, rowLayout3,
          scrollView, vipText, logoutText, logoutLayout, animationView, toolbar, menuText, nickText,
          idText, levelText, statusText, dateText, noteText, noticeText, tipText, btnBack, btnClear,
          btnCopy, btnLanguage, btnPaste, btnRegenerate, btnStyle, btnSubmit, btnToVideo, etText,
          layoutInput, pbLoading, tvCount, tvLangName, tvLink, tvMaxCount, tvResult, tvResultCount,
          tvStyleName, tvTip, tvTip2, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that catches only narrower
    // exception types will not stop it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
