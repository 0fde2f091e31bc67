/*
 * View binding for the download_dialog layout. bind finds five required child views under a root
 * that must be an RFrameLayout and wraps them in an immutable holder; both inflate overloads end
 * in bind.
 */
package com.ruffian.android.library.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.android.library.common.R;
import com.ruffian.library.widget.RFrameLayout;

public final class DownloadDialogBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDownloadsize;

  @NonNull
  public final TextView tvTitle;

  private DownloadDialogBinding(@NonNull RFrameLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnEnter,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDownloadsize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEnter = btnEnter;
    this.progressBar = progressBar;
    this.tvDownloadsize = tvDownloadsize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The view is
    // added by hand only when asked, and a parent is needed in that case.
    View root = inflater.inflate(R.layout.download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the first missing view breaks out of the
    // labelled block with id still naming it. For example, if tv_downloadsize is absent, the three
    // views before it were found and the exception names tv_downloadsize.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_downloadsize;
      TextView tvDownloadsize = rootView.findViewById(id);
      if (tvDownloadsize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RFrameLayout, so a root of any other class throws ClassCastException
      // here.
      return new DownloadDialogBinding((RFrameLayout) rootView, btnCancel, btnEnter, progressBar,
          tvDownloadsize, tvTitle);
    }
    // getResourceName gives the package-qualified entry name, so the message says which required
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
