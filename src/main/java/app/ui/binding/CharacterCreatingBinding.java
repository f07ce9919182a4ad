package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellerix.main.R;

import android.widget.Button;
import android.widget.FrameLayout;
/**
 * Holds a typed reference to each view of the character_creating layout. All fields are final and
 * set once, and bind builds an instance only when every required view is found.
 */
public final class CharacterCreatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView charTitle;

  @NonNull
  public final TextView charSubtitle;

  @NonNull
  public final LinearLayout charLinearLayout;

  /**
   * Uses the same R.id.icon as the main layout but is typed ImageButton here. The lookup is
   * confined to this layout's root, so the two never mix.
   */
  @NonNull
  public final ImageButton icon;

  @NonNull
  public final ImageView charImageView;

  @NonNull
  public final ImageView charImageView2;

  @NonNull
  public final LinearLayout charLinearLayout2;

  @NonNull
  public final LinearLayout charLinearLayout3;

  /**
   * Declared as a plain View, so a view of any type with this ID is accepted.
   */
  @NonNull
  public final View charView;

  @NonNull
  public final ProgressBar charProgressBar;

  @NonNull
  public final LinearLayout charLinearLayout4;

  @NonNull
  public final ConstraintLayout charConstraintLayout;

  @NonNull
  public final TextView charTextView;

  @NonNull
  public final TextView charTextView2;

  @NonNull
  public final TextView charTextView3;

  @NonNull
  public final TextView charTextView4;

  @NonNull
  public final TextView charTextView5;

  @NonNull
  public final TextView charTextView6;

  @NonNull
  public final TextView charTextView7;

  @NonNull
  public final TextView charTextView8;

  @NonNull
  public final TextView charTextView9;
  @NonNull
  public final Button btnEdit;
  @NonNull
  public final Button btnReset;
  @NonNull
  public final FrameLayout failContainer;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivDelete;
  @NonNull
  public final ImageView ivResult;
  @NonNull
  public final LinearLayout llBtn;
  @NonNull
  public final LinearLayout llTag;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final FrameLayout progressContainer;
  @NonNull
  public final TextView tvAge;
  @NonNull
  public final TextView tvEdit;
  @NonNull
  public final TextView tvGender;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvProgress;
  @NonNull
  public final TextView tvPrompt;
  @NonNull
  public final TextView tvType;

  /**
   * Parameters come in bind's lookup order. rootView must be the inflated layout's own root.
   */
  public CharacterCreatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView charTitle, @NonNull TextView charSubtitle,
      @NonNull LinearLayout charLinearLayout, @NonNull ImageButton icon,
      @NonNull ImageView charImageView, @NonNull ImageView charImageView2,
      @NonNull LinearLayout charLinearLayout2, @NonNull LinearLayout charLinearLayout3,
      @NonNull View charView, @NonNull ProgressBar charProgressBar,
      @NonNull LinearLayout charLinearLayout4, @NonNull ConstraintLayout charConstraintLayout,
      @NonNull TextView charTextView, @NonNull TextView charTextView2,
      @NonNull TextView charTextView3, @NonNull TextView charTextView4,
      @NonNull TextView charTextView5, @NonNull TextView charTextView6,
      @NonNull TextView charTextView7, @NonNull TextView charTextView8,
      @NonNull TextView charTextView9,
      @NonNull Button btnEdit,
      @NonNull Button btnReset,
      @NonNull FrameLayout failContainer,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete,
      @NonNull ImageView ivResult,
      @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llTag,
      @NonNull ProgressBar progressBar,
      @NonNull FrameLayout progressContainer,
      @NonNull TextView tvAge,
      @NonNull TextView tvEdit,
      @NonNull TextView tvGender,
      @NonNull TextView tvName,
      @NonNull TextView tvProgress,
      @NonNull TextView tvPrompt,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.charTitle = charTitle;
    this.charSubtitle = charSubtitle;
    this.charLinearLayout = charLinearLayout;
    this.icon = icon;
    this.charImageView = charImageView;
    this.charImageView2 = charImageView2;
    this.charLinearLayout2 = charLinearLayout2;
    this.charLinearLayout3 = charLinearLayout3;
    this.charView = charView;
    this.charProgressBar = charProgressBar;
    this.charLinearLayout4 = charLinearLayout4;
    this.charConstraintLayout = charConstraintLayout;
    this.charTextView = charTextView;
    this.charTextView2 = charTextView2;
    this.charTextView3 = charTextView3;
    this.charTextView4 = charTextView4;
    this.charTextView5 = charTextView5;
    this.charTextView6 = charTextView6;
    this.charTextView7 = charTextView7;
    this.charTextView8 = charTextView8;
    this.charTextView9 = charTextView9;
    this.btnEdit = btnEdit;
    this.btnReset = btnReset;
    this.failContainer = failContainer;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivResult = ivResult;
    this.llBtn = llBtn;
    this.llTag = llTag;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.tvAge = tvAge;
    this.tvEdit = tvEdit;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvPrompt = tvPrompt;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacterCreatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterCreatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToRoot is false so the returned view is the
    // layout root that bind casts, not parent.
    View root = inflater.inflate(R.layout.character_creating, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterCreatingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out here with id still naming the view that was not found.
    missingId: {
      // id is updated before each lookup. Reordering these steps changes which ID is reported when
      // several are missing.
      id = R.id.charTitle;
      TextView charTitle = ViewBindings.findChildViewById(rootView, id);
      if (charTitle == null) {
        break missingId;
      }

      id = R.id.charSubtitle;
      TextView charSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (charSubtitle == null) {
        break missingId;
      }

      id = R.id.charLinearLayout;
      LinearLayout charLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (charLinearLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.charImageView;
      ImageView charImageView = ViewBindings.findChildViewById(rootView, id);
      if (charImageView == null) {
        break missingId;
      }

      id = R.id.charImageView2;
      ImageView charImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (charImageView2 == null) {
        break missingId;
      }

      id = R.id.charLinearLayout2;
      LinearLayout charLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (charLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.charLinearLayout3;
      LinearLayout charLinearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (charLinearLayout3 == null) {
        break missingId;
      }

      id = R.id.charView;
      View charView = ViewBindings.findChildViewById(rootView, id);
      if (charView == null) {
        break missingId;
      }

      id = R.id.charProgressBar;
      ProgressBar charProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (charProgressBar == null) {
        break missingId;
      }

      id = R.id.charLinearLayout4;
      LinearLayout charLinearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (charLinearLayout4 == null) {
        break missingId;
      }

      id = R.id.charConstraintLayout;
      ConstraintLayout charConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (charConstraintLayout == null) {
        break missingId;
      }

      id = R.id.charTextView;
      TextView charTextView = ViewBindings.findChildViewById(rootView, id);
      if (charTextView == null) {
        break missingId;
      }

      id = R.id.charTextView2;
      TextView charTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (charTextView2 == null) {
        break missingId;
      }

      id = R.id.charTextView3;
      TextView charTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (charTextView3 == null) {
        break missingId;
      }

      id = R.id.charTextView4;
      TextView charTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (charTextView4 == null) {
        break missingId;
      }

      id = R.id.charTextView5;
      TextView charTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (charTextView5 == null) {
        break missingId;
      }

      id = R.id.charTextView6;
      TextView charTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (charTextView6 == null) {
        break missingId;
      }

      id = R.id.charTextView7;
      TextView charTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (charTextView7 == null) {
        break missingId;
      }

      id = R.id.charTextView8;
      TextView charTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (charTextView8 == null) {
        break missingId;
      }

      id = R.id.charTextView9;
      TextView charTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (charTextView9 == null) {
        break missingId;
      }

      Button btnEdit = ViewBindings.findChildViewById(rootView, app.res.ViewIds.btnEdit);
      if (btnEdit == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.btnEdit)));
      }
      Button btnReset = ViewBindings.findChildViewById(rootView, app.res.ViewIds.btnReset);
      if (btnReset == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.btnReset)));
      }
      FrameLayout failContainer = ViewBindings.findChildViewById(rootView, app.res.ViewIds.failContainer);
      if (failContainer == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.failContainer)));
      }
      ImageView ivBack = ViewBindings.findChildViewById(rootView, app.res.ViewIds.ivBack);
      if (ivBack == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.ivBack)));
      }
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, app.res.ViewIds.ivDelete);
      if (ivDelete == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.ivDelete)));
      }
      ImageView ivResult = ViewBindings.findChildViewById(rootView, app.res.ViewIds.ivResult);
      if (ivResult == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.ivResult)));
      }
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, app.res.ViewIds.llBtn);
      if (llBtn == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.llBtn)));
      }
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, app.res.ViewIds.llTag);
      if (llTag == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.llTag)));
      }
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, app.res.ViewIds.progressBar);
      if (progressBar == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.progressBar)));
      }
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, app.res.ViewIds.progressContainer);
      if (progressContainer == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.progressContainer)));
      }
      TextView tvAge = ViewBindings.findChildViewById(rootView, app.res.ViewIds.tvAge);
      if (tvAge == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.tvAge)));
      }
      TextView tvEdit = ViewBindings.findChildViewById(rootView, app.res.ViewIds.tvEdit);
      if (tvEdit == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.tvEdit)));
      }
      TextView tvGender = ViewBindings.findChildViewById(rootView, app.res.ViewIds.tvGender);
      if (tvGender == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.tvGender)));
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, app.res.ViewIds.tvName);
      if (tvName == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.tvName)));
      }
      TextView tvProgress = ViewBindings.findChildViewById(rootView, app.res.ViewIds.tvProgress);
      if (tvProgress == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.tvProgress)));
      }
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, app.res.ViewIds.tvPrompt);
      if (tvPrompt == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.tvPrompt)));
      }
      TextView tvType = ViewBindings.findChildViewById(rootView, app.res.ViewIds.tvType);
      if (tvType == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.tvType)));
      }
      // The cast needs rootView to be a ConstraintLayout and runs only after all lookups pass.
      return new CharacterCreatingBinding((ConstraintLayout) rootView, charTitle, charSubtitle,
          charLinearLayout, icon, charImageView, charImageView2, charLinearLayout2, charLinearLayout3,
          charView, charProgressBar, charLinearLayout4, charConstraintLayout, charTextView,
          charTextView2, charTextView3, charTextView4, charTextView5, charTextView6, charTextView7,
          charTextView8, charTextView9, btnEdit, btnReset, failContainer, ivBack, ivDelete,
          ivResult, llBtn, llTag, progressBar, progressContainer, tvAge, tvEdit, tvGender, tvName,
          tvProgress, tvPrompt, tvType);
    }
    // Reached only through a break. A missing charTextView9, for example, is reported as
    // "<package>:id/charTextView9".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
