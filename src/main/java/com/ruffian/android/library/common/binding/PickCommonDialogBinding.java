/*
 * Inflates or wraps the pickcommon_dialog layout and holds typed references to its views: a
 * LinearLayoutCompat, two RTextViews and two TextViews. Both inflate overloads end in bind, which
 * looks up each required view by ID under the given root and throws if one is absent, so a
 * returned binding has every field set. The root must be a LinearLayout because bind casts it, and
 * llContext is that same root view rather than a looked-up child.
 */
package com.ruffian.android.library.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ruffian.android.library.common.R;
import com.ruffian.library.widget.RTextView;

public final class PickCommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayout llContext;

  @NonNull
  public final RTextView rtvCancel;

  @NonNull
  public final RTextView rtvEnter;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvTitle;

  private PickCommonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayout llContext,
      @NonNull RTextView rtvCancel, @NonNull RTextView rtvEnter, @NonNull TextView tvContext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.llContext = llContext;
    this.rtvCancel = rtvCancel;
    this.rtvEnter = rtvEnter;
    this.tvContext = tvContext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the root's layout params are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Passing false keeps inflate returning the
    // layout's own root rather than the parent; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pickcommon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickCommonDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      // No lookup happens here: the content layout is the root itself, so this step cannot miss a
      // view and only requires the root to be a LinearLayout.
      LinearLayout llContext = (LinearLayout) rootView;

      id = R.id.rtv_cancel;
      RTextView rtvCancel = rootView.findViewById(id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = R.id.rtv_enter;
      RTextView rtvEnter = rootView.findViewById(id);
      if (rtvEnter == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = rootView.findViewById(id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PickCommonDialogBinding((LinearLayout) rootView, linearLayoutCompat, llContext,
          rtvCancel, rtvEnter, tvContext, tvTitle);
    }
    // This is reached only through a break, with id holding the last lookup that returned null.
    // For example, if rtv_enter is absent, id is R.id.rtv_enter and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
