/*
 * Wraps the rv_childnode_count layout and exposes its root LinearLayoutCompat and four TextViews
 * found by id. Callers either inflate the layout through inflate or pass an already inflated view
 * to bind. Both paths end in bind, which checks that every required view exists before building
 * the object.
 */
package cn.net.peldetec.statistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

import cn.net.peldetec.statistics.R;

public final class RvChildnodeCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvChilddetails;

  @NonNull
  public final TextView tvChildname;

  @NonNull
  public final TextView tvChildstatus;

  @NonNull
  public final TextView tvChildtimes;

  private RvChildnodeCountBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvChilddetails,
      @NonNull TextView tvChildname, @NonNull TextView tvChildstatus, @NonNull TextView tvChildtimes) {
    this.rootView = rootView;
    this.tvChilddetails = tvChilddetails;
    this.tvChildname = tvChildname;
    this.tvChildstatus = tvChildstatus;
    this.tvChildtimes = tvChildtimes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RvChildnodeCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvChildnodeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attaching is done separately; with
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.rv_childnode_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvChildnodeCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the first missing view.
    // Lookups run in the order details, name, status, times.
    missingId: {
      id = R.id.tv_childdetails;
      TextView tvChilddetails = rootView.findViewById(id);
      if (tvChilddetails == null) {
        break missingId;
      }

      id = R.id.tv_childname;
      TextView tvChildname = rootView.findViewById(id);
      if (tvChildname == null) {
        break missingId;
      }

      id = R.id.tv_childstatus;
      TextView tvChildstatus = rootView.findViewById(id);
      if (tvChildstatus == null) {
        break missingId;
      }

      id = R.id.tv_childtimes;
      TextView tvChildtimes = rootView.findViewById(id);
      if (tvChildtimes == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout with another root type fails here with
      // a ClassCastException.
      return new RvChildnodeCountBinding((LinearLayoutCompat) rootView, tvChilddetails,
          tvChildname, tvChildstatus, tvChildtimes);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
