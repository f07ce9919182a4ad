/*
 * Binds a large settings page layout to 45 typed child fields plus its ConstraintLayout root. The
 * inflate overloads create the view tree, optionally add it to a parent, and then call bind. bind
 * resolves each child by ID one after another and creates the instance only when every lookup
 * succeeds. The first missing ID ends the search and is reported by resource name in a
 * NullPointerException. Afterwards callers read the public final fields directly; nothing in the
 * class changes them, and getRoot returns the root that was bound.
 */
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

import com.kyleduo.switchbutton.SwitchButton;

import app.res.LayoutIds;
import app.res.ViewIds;
import android.widget.Button;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.FrameLayout;

public final class PageSettingsBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ImageView settingsIcon;

  @NonNull public final TextView settingsTitle;

  @NonNull public final ConstraintLayout settingsContainer;

  @NonNull public final EditText settingsInput;

  @NonNull public final ImageView pageIcon;

  @NonNull public final ImageView imageView1;

  @NonNull public final ImageView imageView2;

  @NonNull public final LinearLayout row1;

  @NonNull public final ConstraintLayout innerContainer;

  @NonNull public final TextView label1;

  @NonNull public final LinearLayout row2;

  @NonNull public final TextView label2;

  @NonNull public final LinearLayout row3;

  @NonNull public final LinearLayout row4;

  @NonNull public final LinearLayout row5;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final RecyclerView list1;

  @NonNull public final RecyclerView list2;

  /**
   * The declared type is the third-party SwitchButton class, so the layout must use that widget
   * under this ID.
   */
  @NonNull public final SwitchButton toggle;

  @NonNull public final TextView label3;

  @NonNull public final TextView label4;

  @NonNull public final TextView label5;

  @NonNull public final TextView label6;

  @NonNull public final TextView label7;

  @NonNull public final TextView label8;

  @NonNull public final TextView label9;

  @NonNull public final TextView label10;

  @NonNull public final TextView label11;
  @NonNull public final TextView bgmName;
  @NonNull public final Button btnClear;
  /**
   * Declared as a TextView, so callers get only the TextView API unless they cast. A Button in the
   * layout would still bind, because Button extends TextView.
   */
  @NonNull public final TextView btnSubmit;
  /**
   * This is the appcompat SwitchCompat. A platform Switch under this ID is not a subclass of it
   * and would fail the cast in bind.
   */
  @NonNull public final SwitchCompat effectAudioSwitch;
  @NonNull public final EditText etText;
  @NonNull public final ImageView ivBack;
  @NonNull public final ImageView ivCoin1;
  @NonNull public final ImageView ivVoiceInput;
  @NonNull public final FrameLayout layAiWrite;
  @NonNull public final FrameLayout layScreen;
  /**
   * Typed as a plain View, so any widget or layout under this ID satisfies bind. Callers must cast
   * to reach anything beyond the View API.
   */
  @NonNull public final View moreOpBgm;
  @NonNull public final View moreOpSize;
  @NonNull public final RecyclerView rvRoles;
  @NonNull public final TextView tvCoin;
  @NonNull public final TextView tvCount;
  @NonNull public final TextView tvScreen;
  @NonNull public final TextView tvStyle;

  /**
   * The parameters are positional and many share a type, with eleven TextView labels alone, so
   * swapping two of them compiles silently and puts views behind the wrong fields. bind is the
   * only caller shown and passes them in this exact order.
   */
  public PageSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView settingsIcon, @NonNull TextView settingsTitle,
      @NonNull ConstraintLayout settingsContainer, @NonNull EditText settingsInput,
      @NonNull ImageView pageIcon, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull LinearLayout row1, @NonNull ConstraintLayout innerContainer,
      @NonNull TextView label1, @NonNull LinearLayout row2, @NonNull TextView label2,
      @NonNull LinearLayout row3, @NonNull LinearLayout row4, @NonNull LinearLayout row5,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView list1,
      @NonNull RecyclerView list2, @NonNull SwitchButton toggle, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView label5, @NonNull TextView label6,
      @NonNull TextView label7, @NonNull TextView label8, @NonNull TextView label9,
      @NonNull TextView label10, @NonNull TextView label11, @NonNull TextView bgmName,
      @NonNull Button btnClear, @NonNull TextView btnSubmit,
      @NonNull SwitchCompat effectAudioSwitch, @NonNull EditText etText, @NonNull ImageView ivBack,
      @NonNull ImageView ivCoin1, @NonNull ImageView ivVoiceInput, @NonNull FrameLayout layAiWrite,
      @NonNull FrameLayout layScreen, @NonNull View moreOpBgm, @NonNull View moreOpSize,
      @NonNull RecyclerView rvRoles, @NonNull TextView tvCoin, @NonNull TextView tvCount,
      @NonNull TextView tvScreen, @NonNull TextView tvStyle) {
    this.rootView = rootView;
    this.settingsIcon = settingsIcon;
    this.settingsTitle = settingsTitle;
    this.settingsContainer = settingsContainer;
    this.settingsInput = settingsInput;
    this.pageIcon = pageIcon;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.row1 = row1;
    this.innerContainer = innerContainer;
    this.label1 = label1;
    this.row2 = row2;
    this.label2 = label2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.scrollView = scrollView;
    this.list1 = list1;
    this.list2 = list2;
    this.toggle = toggle;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.bgmName = bgmName;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.effectAudioSwitch = effectAudioSwitch;
    this.etText = etText;
    this.ivBack = ivBack;
    this.ivCoin1 = ivCoin1;
    this.ivVoiceInput = ivVoiceInput;
    this.layAiWrite = layAiWrite;
    this.layScreen = layScreen;
    this.moreOpBgm = moreOpBgm;
    this.moreOpSize = moreOpSize;
    this.rvRoles = rvRoles;
    this.tvCoin = tvCoin;
    this.tvCount = tvCount;
    this.tvScreen = tvScreen;
    this.tvStyle = tvStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params.
    // Whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build matching layout params
    // without adding the view. The explicit addView below then attaches it only when requested.
    View root = inflater.inflate(LayoutIds.page_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach happens before bind, so if a child is missing, the exception is thrown with the
    // root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static PageSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run strictly in the order written, and each failure breaks out with id still set to
    // the ID just tried. For example, if a layout lacks both settings_label_5 and tvCoin, id is
    // settings_label_5 at the break and only that name appears in the error, because the later
    // lookups never run.
    missingId: {
      id = ViewIds.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = ViewIds.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // The generic lookup casts to the variable's type. A view under settings_container that is
      // not a ConstraintLayout throws ClassCastException here instead of the missing-view error.
      id = ViewIds.settings_container;
      ConstraintLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = ViewIds.settings_input;
      EditText settingsInput = ViewBindings.findChildViewById(rootView, id);
      if (settingsInput == null) {
        break missingId;
      }

      id = ViewIds.page_icon;
      ImageView pageIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageIcon == null) {
        break missingId;
      }

      // imageView1 and imageView2 come from the IDs settings_image_1 and settings_image_2, which
      // differ from the field names. Search for the ID names when changing the layout.
      id = ViewIds.settings_image_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.settings_image_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.settings_row_1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      // inner_container must be a ConstraintLayout and settings_container must be a second one.
      // Both are required even though their types match.
      id = ViewIds.inner_container;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = ViewIds.settings_label_1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ViewIds.settings_row_2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = ViewIds.settings_label_2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ViewIds.settings_row_3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = ViewIds.settings_row_4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = ViewIds.settings_row_5;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      // The lookup expects the androidx NestedScrollView. A platform ScrollView under this ID is
      // not that class and fails the cast.
      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.settings_list_1;
      RecyclerView list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = ViewIds.settings_list_2;
      RecyclerView list2 = ViewBindings.findChildViewById(rootView, id);
      if (list2 == null) {
        break missingId;
      }

      // Reaching this lookup means all eighteen earlier IDs were found. A failure here reports
      // toggle no matter what else is missing further down.
      id = ViewIds.toggle;
      SwitchButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The TextView labels continue the numbering across ID names settings_label_3 through
      // settings_label_11. label1 and label2 are resolved earlier, between the row lookups.
      id = ViewIds.settings_label_3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ViewIds.settings_label_4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = ViewIds.settings_label_5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = ViewIds.settings_label_6;
      TextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = ViewIds.settings_label_7;
      TextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = ViewIds.settings_label_8;
      TextView label8 = ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = ViewIds.settings_label_9;
      TextView label9 = ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = ViewIds.settings_label_10;
      TextView label10 = ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = ViewIds.settings_label_11;
      TextView label11 = ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = ViewIds.bgmName;
      TextView bgmName = ViewBindings.findChildViewById(rootView, id);
      if (bgmName == null) {
        break missingId;
      }
      // The field type is Button, so unlike btnSubmit this ID must hold a Button or a subclass of
      // it.
      id = ViewIds.btnClear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }
      id = ViewIds.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      // Everything up to settings_label_11 in this sequence was found before this point. A missing
      // or wrongly typed switch stops the binding here.
      id = ViewIds.effectAudioSwitch;
      SwitchCompat effectAudioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (effectAudioSwitch == null) {
        break missingId;
      }
      id = ViewIds.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }
      id = ViewIds.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = ViewIds.ivCoin1;
      ImageView ivCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin1 == null) {
        break missingId;
      }
      id = ViewIds.ivVoiceInput;
      ImageView ivVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceInput == null) {
        break missingId;
      }
      // Both layAiWrite and layScreen must be FrameLayouts. Any other container type under these
      // IDs fails on assignment.
      id = ViewIds.layAiWrite;
      FrameLayout layAiWrite = ViewBindings.findChildViewById(rootView, id);
      if (layAiWrite == null) {
        break missingId;
      }
      id = ViewIds.layScreen;
      FrameLayout layScreen = ViewBindings.findChildViewById(rootView, id);
      if (layScreen == null) {
        break missingId;
      }
      // The lookup returns a View, so this check only tests presence; no widget type is enforced.
      id = ViewIds.moreOpBgm;
      View moreOpBgm = ViewBindings.findChildViewById(rootView, id);
      if (moreOpBgm == null) {
        break missingId;
      }
      id = ViewIds.moreOpSize;
      View moreOpSize = ViewBindings.findChildViewById(rootView, id);
      if (moreOpSize == null) {
        break missingId;
      }
      // rvRoles is a third RecyclerView, in addition to list1 and list2, each resolved from its
      // own ID.
      id = ViewIds.rvRoles;
      RecyclerView rvRoles = ViewBindings.findChildViewById(rootView, id);
      if (rvRoles == null) {
        break missingId;
      }
      id = ViewIds.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }
      id = ViewIds.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = ViewIds.tvScreen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }
      id = ViewIds.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws after all 45 children were found.
      // The arguments follow the constructor's positional order.
      return new PageSettingsBinding((ConstraintLayout) rootView, settingsIcon, settingsTitle,
          settingsContainer, settingsInput, pageIcon, imageView1, imageView2, row1,
          innerContainer, label1, row2, label2, row3, row4, row5, scrollView, list1, list2,
          toggle, label3, label4, label5, label6, label7, label8, label9, label10, label11, bgmName,
          btnClear, btnSubmit, effectAudioSwitch, etText, ivBack, ivCoin1, ivVoiceInput, layAiWrite,
          layScreen, moreOpBgm, moreOpSize, rvRoles, tvCoin, tvCount, tvScreen, tvStyle);
    }
    // The ID left over from the failed lookup is turned into its resource name, so the message
    // identifies the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
