/*
 * View binding for the loading_dialog layout, whose root must be a LinearLayoutCompat holding a
 * TextView with id tv_common_message; inflate builds the view and bind wraps it.
 */
package com.ruffian.android.library.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ruffian.android.library.common.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCommonMessage;

  private LoadingDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCommonMessage) {
    this.rootView = rootView;
    this.tvCommonMessage = tvCommonMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached by hand when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // With one required view the labelled block has a single check: if tv_common_message is
    // missing, control falls through and the exception names its resource entry.
    missingId: {
      id = R.id.tv_common_message;
      TextView tvCommonMessage = rootView.findViewById(id);
      if (tvCommonMessage == null) {
        break missingId;
      }

      return new LoadingDialogBinding((LinearLayoutCompat) rootView, tvCommonMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
