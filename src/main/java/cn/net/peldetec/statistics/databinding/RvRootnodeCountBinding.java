/*
 * Wraps the rv_rootnode_count layout and gives typed access to its root LinearLayoutCompat and the
 * tv_rootname and tv_roottimes TextViews. inflate builds the view tree and hands it to bind. bind
 * is also the entry point for a view that was inflated elsewhere, and it checks that both views
 * exist.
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

public final class RvRootnodeCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvRootname;

  @NonNull
  public final TextView tvRoottimes;

  private RvRootnodeCountBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvRootname,
      @NonNull TextView tvRoottimes) {
    this.rootView = rootView;
    this.tvRootname = tvRootname;
    this.tvRoottimes = tvRoottimes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRootnodeCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRootnodeCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and the view is added afterwards; with
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.rv_rootnode_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRootnodeCountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // tv_rootname is checked before tv_roottimes; after a break, id holds the first missing view,
    // and its resource name goes into the exception.
    missingId: {
      id = R.id.tv_rootname;
      TextView tvRootname = rootView.findViewById(id);
      if (tvRootname == null) {
        break missingId;
      }

      id = R.id.tv_roottimes;
      TextView tvRoottimes = rootView.findViewById(id);
      if (tvRoottimes == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with a ClassCastException.
      return new RvRootnodeCountBinding((LinearLayoutCompat) rootView, tvRootname, tvRoottimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
