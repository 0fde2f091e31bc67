/*
 * Wraps the dialog_orderfilter layout, whose root is a NestedScrollView, as a ViewBinding that
 * exposes only that root. The inflate overloads inflate the layout and hand the root to bind,
 * which casts and wraps it.
 */
package cn.net.peldetec.workorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import cn.net.peldetec.workorder.R;

import java.util.Objects;

public final class DialogOrderfilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private DialogOrderfilterBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so attachment is decided below; when
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_orderfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderfilterBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the view is not a NestedScrollView, so bind fits only
    // the root of this layout.
    return new DialogOrderfilterBinding((NestedScrollView) rootView);
  }
}
