/*
 * Collects the fifteen child views of the mail_box_scroll layout into final fields under a
 * ScrollView root. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up every id in turn and calls the constructor only after all are found. The first missing
 * view makes bind throw instead of returning a partial binding.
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

import com.ellerix.main.view.MailBoxEditText;
import android.widget.EditText;
import android.widget.Button;

public final class MailBoxScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MailBoxEditText editText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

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
  public final EditText etEmail;
  @NonNull
  public final ImageView ivHeader;
  @NonNull
  public final ImageView ivProvider;
  @NonNull
  public final Button nextButton;
  @NonNull
  public final TextView tvEmailTip;
  @NonNull
  public final TextView tvUsername;

  public MailBoxScrollBinding(@NonNull ScrollView rootView, @NonNull MailBoxEditText editText,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull EditText etEmail,
      @NonNull ImageView ivHeader, @NonNull ImageView ivProvider, @NonNull Button nextButton,
      @NonNull TextView tvEmailTip, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.etEmail = etEmail;
    this.ivHeader = ivHeader;
    this.ivProvider = ivProvider;
    this.nextButton = nextButton;
    this.tvEmailTip = tvEmailTip;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MailBoxScrollBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it still names the view that was not found.
    int id;
    // Every null lookup breaks out of this labeled block, so the code after it runs only on
    // failure and the return inside runs only when all fifteen views exist.
    missingId: {
      id = ViewIds.mail_box_input;
      // Searches the views under rootView for this id. The generic result is cast on assignment,
      // so a view of another class under this id throws ClassCastException instead of reaching the
      // missing-view message.
      MailBoxEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.image_shared;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ViewIds.scroll_image_second;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ViewIds.scroll_image_third;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = ViewIds.scroll_text_first;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // This one uses mail_box_text_second, unlike the other four text views, which use
      // scroll_text_* ids.
      id = ViewIds.mail_box_text_second;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.scroll_text_third;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.scroll_text_fourth;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.scroll_text_fifth;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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
      id = ViewIds.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = ViewIds.tvEmailTip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }
      id = ViewIds.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }
      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new MailBoxScrollBinding((ScrollView) rootView, editText, imageView1, imageView2,
          imageView3, textView1, textView2, textView3, textView4, textView5, etEmail, ivHeader,
          ivProvider, nextButton, tvEmailTip, tvUsername);
    }
    // Example: when every lookup through etEmail succeeds and ivHeader is absent, id still equals
    // ViewIds.ivHeader, so the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MailBoxScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailBoxScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the inflater builds layout params for that parent but
    // returns the inflated root itself, which is what bind needs. Attaching happens by hand below.
    View root = inflater.inflate(LayoutIds.mail_box_scroll, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
