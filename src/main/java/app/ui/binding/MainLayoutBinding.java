package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.ellerix.main.R;

import android.widget.Button;
import android.widget.FrameLayout;
import com.google.android.material.textfield.TextInputEditText;
/**
 * Holds a typed reference to each view of the main_layout layout, so callers need no lookups by
 * ID. Every field is final and set once in the constructor. bind never builds an instance while
 * any required view is missing.
 */
public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final TextView mainTextView;

  @NonNull
  public final ConstraintLayout mainConstraintLayout;
  @NonNull
  public final EditText mainEditText;

  /**
   * Found by the shared ID R.id.icon. The lookup in bind searches only under this layout's root,
   * so other layouts using the same ID do not clash here.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView mainImageView3;

  @NonNull
  public final ImageView mainImageView4;

  @NonNull
  public final ImageView mainImageView5;

  @NonNull
  public final ImageView mainImageView6;

  @NonNull
  public final ImageView mainImageView7;

  @NonNull
  public final ImageView mainImageView8;

  @NonNull
  public final TextView mainTextView2;

  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final TextView mainTextView3;

  @NonNull
  public final ConstraintLayout mainConstraintLayout2;

  @NonNull
  public final LinearLayout mainLinearLayout2;

  @NonNull
  public final ConstraintLayout mainConstraintLayout3;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final EditText mainEditText2;

  @NonNull
  public final TextView mainTextView4;

  @NonNull
  public final TextView mainTextView5;

  @NonNull
  public final TextView mainTextView6;

  @NonNull
  public final TextView mainTextView7;

  @NonNull
  public final TextView mainTextView8;

  @NonNull
  public final TextView mainTextView9;

  @NonNull
  public final TextView mainTextView10;

  /**
   * Declared as a plain View, so a view of any type with this ID is accepted.
   */
  @NonNull
  public final View mainView;
  @NonNull
  public final Button btnClear;
  @NonNull
  public final TextView btnSubmit;
  @NonNull
  public final EditText etText;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivCoin1;
  @NonNull
  public final ImageView ivImage;
  @NonNull
  public final ImageView ivReset;
  @NonNull
  public final ImageView ivTip;
  @NonNull
  public final ImageView ivVoiceInput;
  @NonNull
  public final FrameLayout layAiWrite;
  @NonNull
  public final FrameLayout layUp;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextInputEditText tilName;
  @NonNull
  public final TextView tvCoin;
  @NonNull
  public final TextView tvCount1;
  @NonNull
  public final TextView tvCount2;
  @NonNull
  public final View vvUpload;

  /**
   * Parameters come in the same order bind looks the views up. rootView must be the inflated
   * layout's own root, not a container it was added to.
   */
  public MainLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mainImageView,
      @NonNull TextView mainTextView, @NonNull ConstraintLayout mainConstraintLayout,
      @NonNull EditText mainEditText, @NonNull ImageView icon,
      @NonNull ImageView mainImageView3, @NonNull ImageView mainImageView4,
      @NonNull ImageView mainImageView5, @NonNull ImageView mainImageView6,
      @NonNull ImageView mainImageView7, @NonNull ImageView mainImageView8,
      @NonNull TextView mainTextView2, @NonNull LinearLayout mainLinearLayout,
      @NonNull TextView mainTextView3, @NonNull ConstraintLayout mainConstraintLayout2,
      @NonNull LinearLayout mainLinearLayout2, @NonNull ConstraintLayout mainConstraintLayout3,
      @NonNull NestedScrollView mainScrollView, @NonNull RecyclerView mainRecyclerView,
      @NonNull EditText mainEditText2, @NonNull TextView mainTextView4,
      @NonNull TextView mainTextView5, @NonNull TextView mainTextView6,
      @NonNull TextView mainTextView7, @NonNull TextView mainTextView8,
      @NonNull TextView mainTextView9, @NonNull TextView mainTextView10, @NonNull View mainView,
      @NonNull Button btnClear, @NonNull TextView btnSubmit, @NonNull EditText etText,
      @NonNull ImageView ivBack, @NonNull ImageView ivCoin1, @NonNull ImageView ivImage,
      @NonNull ImageView ivReset, @NonNull ImageView ivTip, @NonNull ImageView ivVoiceInput,
      @NonNull FrameLayout layAiWrite, @NonNull FrameLayout layUp,
      @NonNull RecyclerView recyclerView, @NonNull TextInputEditText tilName,
      @NonNull TextView tvCoin, @NonNull TextView tvCount1, @NonNull TextView tvCount2,
      @NonNull View vvUpload) {
    this.rootView = rootView;
    this.mainImageView = mainImageView;
    this.mainTextView = mainTextView;
    this.mainConstraintLayout = mainConstraintLayout;
    this.mainEditText = mainEditText;
    this.icon = icon;
    this.mainImageView3 = mainImageView3;
    this.mainImageView4 = mainImageView4;
    this.mainImageView5 = mainImageView5;
    this.mainImageView6 = mainImageView6;
    this.mainImageView7 = mainImageView7;
    this.mainImageView8 = mainImageView8;
    this.mainTextView2 = mainTextView2;
    this.mainLinearLayout = mainLinearLayout;
    this.mainTextView3 = mainTextView3;
    this.mainConstraintLayout2 = mainConstraintLayout2;
    this.mainLinearLayout2 = mainLinearLayout2;
    this.mainConstraintLayout3 = mainConstraintLayout3;
    this.mainScrollView = mainScrollView;
    this.mainRecyclerView = mainRecyclerView;
    this.mainEditText2 = mainEditText2;
    this.mainTextView4 = mainTextView4;
    this.mainTextView5 = mainTextView5;
    this.mainTextView6 = mainTextView6;
    this.mainTextView7 = mainTextView7;
    this.mainTextView8 = mainTextView8;
    this.mainTextView9 = mainTextView9;
    this.mainTextView10 = mainTextView10;
    this.mainView = mainView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.etText = etText;
    this.ivBack = ivBack;
    this.ivCoin1 = ivCoin1;
    this.ivImage = ivImage;
    this.ivReset = ivReset;
    this.ivTip = ivTip;
    this.ivVoiceInput = ivVoiceInput;
    this.layAiWrite = layAiWrite;
    this.layUp = layUp;
    this.recyclerView = recyclerView;
    this.tilName = tilName;
    this.tvCoin = tvCoin;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.vvUpload = vvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the top of the inflated tree, the view a caller adds to a window or container.
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // stays false so inflate returns the layout's own root, which bind casts to ConstraintLayout.
    // With true, inflate would return parent and that cast would fail.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and jumps straight to the error path,
    // with id still holding the ID that failed.
    missingId: {
      // id is set before every lookup so the error names the right view. If several views are
      // missing, the order of these lookups decides which one is reported.
      id = R.id.mainImageView;
      ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.mainTextView;
      TextView mainTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView == null) {
        break missingId;
      }

      id = R.id.mainConstraintLayout;
      ConstraintLayout mainConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraintLayout == null) {
        break missingId;
      }

      id = R.id.mainEditText;
      EditText mainEditText = ViewBindings.findChildViewById(rootView, id);
      if (mainEditText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mainImageView3;
      ImageView mainImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView3 == null) {
        break missingId;
      }

      id = R.id.mainImageView4;
      ImageView mainImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView4 == null) {
        break missingId;
      }

      id = R.id.mainImageView5;
      ImageView mainImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView5 == null) {
        break missingId;
      }

      id = R.id.mainImageView6;
      ImageView mainImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView6 == null) {
        break missingId;
      }

      id = R.id.mainImageView7;
      ImageView mainImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView7 == null) {
        break missingId;
      }

      id = R.id.mainImageView8;
      ImageView mainImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView8 == null) {
        break missingId;
      }

      id = R.id.mainTextView2;
      TextView mainTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView2 == null) {
        break missingId;
      }

      id = R.id.mainLinearLayout;
      LinearLayout mainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayout == null) {
        break missingId;
      }

      id = R.id.mainTextView3;
      TextView mainTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView3 == null) {
        break missingId;
      }

      id = R.id.mainConstraintLayout2;
      ConstraintLayout mainConstraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraintLayout2 == null) {
        break missingId;
      }

      id = R.id.mainLinearLayout2;
      LinearLayout mainLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayout2 == null) {
        break missingId;
      }

      id = R.id.mainConstraintLayout3;
      ConstraintLayout mainConstraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraintLayout3 == null) {
        break missingId;
      }

      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.mainRecyclerView;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainEditText2;
      EditText mainEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (mainEditText2 == null) {
        break missingId;
      }

      id = R.id.mainTextView4;
      TextView mainTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView4 == null) {
        break missingId;
      }

      id = R.id.mainTextView5;
      TextView mainTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView5 == null) {
        break missingId;
      }

      id = R.id.mainTextView6;
      TextView mainTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView6 == null) {
        break missingId;
      }

      id = R.id.mainTextView7;
      TextView mainTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView7 == null) {
        break missingId;
      }

      id = R.id.mainTextView8;
      TextView mainTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView8 == null) {
        break missingId;
      }

      id = R.id.mainTextView9;
      TextView mainTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView9 == null) {
        break missingId;
      }

      id = R.id.mainTextView10;
      TextView mainTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (mainTextView10 == null) {
        break missingId;
      }

      id = R.id.mainView;
      View mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      Button btnClear = ViewBindings.findChildViewById(rootView, app.res.ViewIds.btnClear);
      if (btnClear == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.btnClear)));
      }
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, app.res.ViewIds.btnSubmit);
      if (btnSubmit == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.btnSubmit)));
      }
      EditText etText = ViewBindings.findChildViewById(rootView, app.res.ViewIds.etText);
      if (etText == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.etText)));
      }
      ImageView ivBack = ViewBindings.findChildViewById(rootView, app.res.ViewIds.ivBack);
      if (ivBack == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.ivBack)));
      }
      ImageView ivCoin1 = ViewBindings.findChildViewById(rootView, app.res.ViewIds.ivCoin1);
      if (ivCoin1 == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.ivCoin1)));
      }
      ImageView ivImage = ViewBindings.findChildViewById(rootView, app.res.ViewIds.ivImage);
      if (ivImage == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.ivImage)));
      }
      ImageView ivReset = ViewBindings.findChildViewById(rootView, app.res.ViewIds.ivReset);
      if (ivReset == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.ivReset)));
      }
      ImageView ivTip = ViewBindings.findChildViewById(rootView, app.res.ViewIds.ivTip);
      if (ivTip == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.ivTip)));
      }
      ImageView ivVoiceInput = ViewBindings.findChildViewById(rootView, app.res.ViewIds.ivVoiceInput);
      if (ivVoiceInput == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.ivVoiceInput)));
      }
      FrameLayout layAiWrite = ViewBindings.findChildViewById(rootView, app.res.ViewIds.layAiWrite);
      if (layAiWrite == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.layAiWrite)));
      }
      FrameLayout layUp = ViewBindings.findChildViewById(rootView, app.res.ViewIds.layUp);
      if (layUp == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.layUp)));
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, app.res.ViewIds.recyclerView);
      if (recyclerView == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.recyclerView)));
      }
      TextInputEditText tilName = ViewBindings.findChildViewById(rootView, app.res.ViewIds.tilName);
      if (tilName == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.tilName)));
      }
      TextView tvCoin = ViewBindings.findChildViewById(rootView, app.res.ViewIds.tvCoin);
      if (tvCoin == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.tvCoin)));
      }
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, app.res.ViewIds.tvCount1);
      if (tvCount1 == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.tvCount1)));
      }
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, app.res.ViewIds.tvCount2);
      if (tvCount2 == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.tvCount2)));
      }
      View vvUpload = ViewBindings.findChildViewById(rootView, app.res.ViewIds.vvUpload);
      if (vvUpload == null) {
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(app.res.ViewIds.vvUpload)));
      }
      // rootView must be a ConstraintLayout. The cast runs only after every lookup succeeds, so a
      // wrong root type shows up as ClassCastException only when no view is missing.
      return new MainLayoutBinding((ConstraintLayout) rootView, mainImageView, mainTextView,
          mainConstraintLayout, mainEditText, icon, mainImageView3, mainImageView4, mainImageView5,
          mainImageView6, mainImageView7, mainImageView8, mainTextView2, mainLinearLayout,
          mainTextView3, mainConstraintLayout2, mainLinearLayout2, mainConstraintLayout3,
          mainScrollView, mainRecyclerView, mainEditText2, mainTextView4, mainTextView5,
          mainTextView6, mainTextView7, mainTextView8, mainTextView9, mainTextView10, mainView,
          btnClear, btnSubmit, etText, ivBack, ivCoin1, ivImage, ivReset, ivTip, ivVoiceInput,
          layAiWrite, layUp, recyclerView, tilName, tvCoin, tvCount1, tvCount2, vvUpload);
    }
    // Reached only through a break. The full resource name goes into the message, so a missing
    // mainTextView5 is reported as "<package>:id/mainTextView5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
