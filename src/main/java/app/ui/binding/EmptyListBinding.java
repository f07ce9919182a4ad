/*
 * Gives typed access to the views of the LayoutIds.emptyList layout. inflate builds the view tree
 * and passes its root to bind, which finds four required children by id and hands them, with the
 * root cast to RelativeLayout, to the constructor. bind also accepts a root inflated elsewhere. If
 * a child cannot be found, bind throws a NullPointerException naming it, so a caller gets either
 * every field set or no binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ViewIds;

public final class EmptyListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView refRecyclerView;

  @NonNull
  public final TextView refTxtWelcome;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView langView;

  public EmptyListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView refRecyclerView,
      @NonNull TextView refTxtWelcome,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView langView) {
    this.rootView = rootView;
    this.refRecyclerView = refRecyclerView;
    this.refTxtWelcome = refTxtWelcome;
    this.recyclerView = recyclerView;
    this.langView = langView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is done on
    // the next line. The returned root is therefore the layout's root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.emptyList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the missing view.
    int id;
    missingId: {
      id = ViewIds.listRecyclerView;
      RecyclerView refRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (refRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.txtWelcome;
      TextView refTxtWelcome = ViewBindings.findChildViewById(rootView, id);
      if (refTxtWelcome == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = ViewIds.langView;
      TextView langView = ViewBindings.findChildViewById(rootView, id);
      if (langView == null) {
        break missingId;
      }
      // The cast runs only after all four lookups succeed, so a root that is not a RelativeLayout
      // ends in ClassCastException rather than a missing-id error.
      return new EmptyListBinding((RelativeLayout) rootView, refRecyclerView, refTxtWelcome,
              recyclerView, langView);
    }
    // Reached only by a break, with id still holding the failed lookup. For example, if txtWelcome
    // is absent, recyclerView and langView are never looked up and only txtWelcome is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
