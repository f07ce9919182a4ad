/*
 * Binds the mail-box layout, whose root is a RelativeLayout, to typed final fields covering its
 * text fields, tips, buttons, lists and decorative views. inflate inflates the layout and
 * delegates to bind. bind finds every required child by id in a fixed order and passes the results
 * positionally to the constructor. If any child is missing it throws a NullPointerException naming
 * that id, so a returned binding never has a null field. Nothing is mutated after construction, so
 * any number of callers may read the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ellerix.main.view.MailBoxEditText;
import com.ellerix.main.view.MaxHeightRecyclerView;
import com.ellerix.main.view.PwdEditText;

import app.res.LayoutIds;
import app.res.ViewIds;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;

public final class MailBoxBinding implements ViewBinding
{
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * chooseEA and etEmail are both MailBoxEditText but come from the separate ids ViewIds.chooseEA
   * and ViewIds.etEmail.
   */
  @NonNull
  public final MailBoxEditText chooseEA;

  @NonNull
  public final EditText codeEd;

  /**
   * codeEd2 and etPwd share the PwdEditText type and are found under ViewIds.codeEd2 and
   * ViewIds.etPwd respectively.
   */
  @NonNull
  public final PwdEditText codeEd2;

  /**
   * Holds the view that bind finds under ViewIds.del.
   */
  @NonNull
  public final ImageView codeImg;

  @NonNull
  public final ImageView emailClose;

  /**
   * Holds the view that bind finds under ViewIds.closeImg, passed in through the closeImg
   * parameter.
   */
  @NonNull
  public final ImageView eyeIm;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView mOne;

  /**
   * mOneLine and mTwoLine are typed as plain View, so any view class with those ids satisfies
   * bind.
   */
  @NonNull
  public final View mOneLine;

  @NonNull
  public final View mTwoLine;

  /**
   * Uses the custom MaxHeightRecyclerView type, while rvForecast is a plain RecyclerView; each
   * must match its own declared class.
   */
  @NonNull
  public final MaxHeightRecyclerView rvEmails;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textAddAno;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final LinearLayout textAddressLy;

  @NonNull
  public final TextView textAli;

  @NonNull
  public final TextView textCent;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final ConstraintLayout topLayout;
  @NonNull
  public final Button btnGoogleLogin;
  /**
   * Typed as TextView, so a Button or any other TextView subclass under ViewIds.btnSubmit binds
   * here, unlike btnGoogleLogin, which must be a Button.
   */
  @NonNull
  public final TextView btnSubmit;
  @NonNull
  public final MailBoxEditText etEmail;
  @NonNull
  public final EditText etInviteCode;
  @NonNull
  public final PwdEditText etPwd;
  @NonNull
  public final ImageView ivHint;
  @NonNull
  public final RecyclerView rvForecast;
  @NonNull
  public final TextView tvEmailTip;
  @NonNull
  public final TextView tvForgotPassword;
  @NonNull
  public final TextView tvPwdTip;
  @NonNull
  public final TextView tvToSignUp;

  /**
   * Arguments are positional and bind passes them in exactly this order. Reordering parameters
   * without changing the call in bind would store views in the wrong fields whenever the types
   * coincide, as they do for the many TextView and ImageView parameters.
   */
  public MailBoxBinding(@NonNull RelativeLayout rootView, @NonNull TextView mOne,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull MailBoxEditText chooseEA, @NonNull EditText codeEd, @NonNull PwdEditText codeEd2,
      @NonNull ImageView closeImg, @NonNull ImageView codeImg, @NonNull ImageView emailClose,
      @NonNull LottieAnimationView lottie, @NonNull View mOneLine, @NonNull View mTwoLine,
      @NonNull MaxHeightRecyclerView rvEmails, @NonNull NestedScrollView scrollView,
      @NonNull TextView text, @NonNull TextView textAddAno, @NonNull TextView textAddress,
      @NonNull LinearLayout textAddressLy, @NonNull TextView textAli, @NonNull TextView textCent,
      @NonNull TextView textDes, @NonNull TextView textEmail, @NonNull Button btnGoogleLogin,
      @NonNull TextView btnSubmit, @NonNull MailBoxEditText etEmail, @NonNull EditText etInviteCode,
      @NonNull PwdEditText etPwd, @NonNull ImageView ivHint, @NonNull RecyclerView rvForecast,
      @NonNull TextView tvEmailTip, @NonNull TextView tvForgotPassword, @NonNull TextView tvPwdTip,
      @NonNull TextView tvToSignUp) {
    this.rootView = rootView;
    this.mOne = mOne;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.chooseEA = chooseEA;
    this.codeEd = codeEd;
    this.codeEd2 = codeEd2;
    this.codeImg = codeImg;
    this.emailClose = emailClose;
    // The closeImg parameter is stored in eyeIm; no field is named closeImg.
    this.eyeIm = closeImg;
    this.lottie = lottie;
    this.mOneLine = mOneLine;
    this.mTwoLine = mTwoLine;
    this.rvEmails = rvEmails;
    this.scrollView = scrollView;
    this.text = text;
    this.textAddAno = textAddAno;
    this.textAddress = textAddress;
    this.textAddressLy = textAddressLy;
    this.textAli = textAli;
    this.textCent = textCent;
    this.textDes = textDes;
    this.textEmail = textEmail;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etInviteCode = etInviteCode;
    this.etPwd = etPwd;
    this.ivHint = ivHint;
    this.rvForecast = rvForecast;
    this.tvEmailTip = tvEmailTip;
    this.tvForgotPassword = tvForgotPassword;
    this.tvPwdTip = tvPwdTip;
    this.tvToSignUp = tvToSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailBoxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = ViewIds.mOne;
      // The generic result is cast to the local's declared type, so a child with the right id but
      // an incompatible class throws ClassCastException rather than returning null.
      TextView mOne = ViewBindings.findChildViewById(rootView, id);
      if (mOne == null) {
        break missingId;
      }

      id = ViewIds.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.chooseEA;
      MailBoxEditText chooseEA = ViewBindings.findChildViewById(rootView, id);
      if (chooseEA == null) {
        break missingId;
      }

      id = ViewIds.codeEd;
      EditText codeEd = ViewBindings.findChildViewById(rootView, id);
      if (codeEd == null) {
        break missingId;
      }

      id = ViewIds.codeEd2;
      PwdEditText codeEd2 = ViewBindings.findChildViewById(rootView, id);
      if (codeEd2 == null) {
        break missingId;
      }

      // The view found here ends up in the eyeIm field.
      id = ViewIds.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // Looked up under ViewIds.del, and the result is stored in the codeImg field.
      id = ViewIds.del;
      ImageView codeImg = ViewBindings.findChildViewById(rootView, id);
      if (codeImg == null) {
        break missingId;
      }

      id = ViewIds.emailClose;
      ImageView emailClose = ViewBindings.findChildViewById(rootView, id);
      if (emailClose == null) {
        break missingId;
      }

      id = ViewIds.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = ViewIds.mOneLine;
      View mOneLine = ViewBindings.findChildViewById(rootView, id);
      if (mOneLine == null) {
        break missingId;
      }

      id = ViewIds.mTwoLine;
      View mTwoLine = ViewBindings.findChildViewById(rootView, id);
      if (mTwoLine == null) {
        break missingId;
      }

      id = ViewIds.rvEmails;
      MaxHeightRecyclerView rvEmails = ViewBindings.findChildViewById(rootView, id);
      if (rvEmails == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.textAddAno;
      TextView textAddAno = ViewBindings.findChildViewById(rootView, id);
      if (textAddAno == null) {
        break missingId;
      }

      id = ViewIds.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = ViewIds.textAddressLy;
      LinearLayout textAddressLy = ViewBindings.findChildViewById(rootView, id);
      if (textAddressLy == null) {
        break missingId;
      }

      id = ViewIds.textAli;
      TextView textAli = ViewBindings.findChildViewById(rootView, id);
      if (textAli == null) {
        break missingId;
      }

      id = ViewIds.textCent;
      TextView textCent = ViewBindings.findChildViewById(rootView, id);
      if (textCent == null) {
        break missingId;
      }

      id = ViewIds.textDes;
      TextView textDes = ViewBindings.findChildViewById(rootView, id);
      if (textDes == null) {
        break missingId;
      }

      id = ViewIds.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      // Must be a Button or a subclass of it.
      id = ViewIds.btnGoogleLogin;
      Button btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }
      id = ViewIds.btnSubmit;
      // Found as a TextView, so a Button placed under this id is accepted too.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = ViewIds.etEmail;
      MailBoxEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }
      id = ViewIds.etInviteCode;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }
      id = ViewIds.etPwd;
      PwdEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }
      id = ViewIds.ivHint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }
      id = ViewIds.rvForecast;
      RecyclerView rvForecast = ViewBindings.findChildViewById(rootView, id);
      if (rvForecast == null) {
        break missingId;
      }
      id = ViewIds.tvEmailTip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }
      id = ViewIds.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }
      id = ViewIds.tvPwdTip;
      TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip == null) {
        break missingId;
      }
      id = ViewIds.tvToSignUp;
      TextView tvToSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvToSignUp == null) {
        break missingId;
      }
      // The cast is reached only after every lookup succeeds. A root that is not a RelativeLayout
      // then throws ClassCastException, not the missing-view error.
      return new MailBoxBinding((RelativeLayout) rootView, mOne, topLayout, bottomLayout, chooseEA,
          codeEd, codeEd2, closeImg, codeImg, emailClose, lottie, mOneLine, mTwoLine, rvEmails,
          scrollView, text, textAddAno, textAddress, textAddressLy, textAli, textCent, textDes,
          textEmail, btnGoogleLogin, btnSubmit, etEmail, etInviteCode, etPwd, ivHint, rvForecast,
          tvEmailTip, tvForgotPassword, tvPwdTip, tvToSignUp);
    }
    // id is the last id assigned before the break, which is the first one in lookup order whose
    // child was absent. getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MailBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // by hand, which requires a non-null parent or addView fails.
    View root = inflater.inflate(LayoutIds.mailBox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
