/*
 * Wraps the share_dialog layout, a FrameLayout root with two required TextViews. inflate builds
 * the tree detached, optionally adds it to a given parent, and passes it to bind. bind looks up
 * tv_share_cancel and then tv_share_wechat, and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.ruffian.android.library.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.android.library.common.R;

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvShareCancel;

  @NonNull
  public final TextView tvShareWechat;

  private ShareDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvShareCancel,
      @NonNull TextView tvShareWechat) {
    this.rootView = rootView;
    this.tvShareCancel = tvShareCancel;
    this.tvShareWechat = tvShareWechat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.tv_share_cancel;
      TextView tvShareCancel = rootView.findViewById(id);
      if (tvShareCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = rootView.findViewById(id);
      if (tvShareWechat == null) {
        break missingId;
      }

      // Both lookups have passed; the cast needs the layout's top element to be a FrameLayout.
      return new ShareDialogBinding((FrameLayout) rootView, tvShareCancel, tvShareWechat);
    }
    // The exception names the unresolved ID, for example id/tv_share_wechat when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
