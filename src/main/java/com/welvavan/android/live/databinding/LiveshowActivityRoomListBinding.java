/*
 * Inflates the room-list screen's layout and holds its root LinearLayout plus the toolbar, refresh
 * layout and room RecyclerView found inside it. Both inflate overloads lead into bind, which looks
 * up each child by id and builds the binding only when all three exist; otherwise it throws,
 * naming the first id it could not find.
 */
package com.welvavan.android.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvavan.android.live.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds liveshow_activity_room_list. */
public final class LiveshowActivityRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final RecyclerView roomList;

  private LiveshowActivityRoomListBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull SmartRefreshLayout smartrefreshlayout, @NonNull RecyclerView roomList) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.smartrefreshlayout = smartrefreshlayout;
    this.roomList = roomList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveshowActivityRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveshowActivityRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the returned root is always the inflated view
    // itself; adding it to the parent happens below, and passing attachToParent as true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.liveshow_activity_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveshowActivityRoomListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after breaking out it holds the id that was not
    // found; for example, a layout without room_list reports that id's resource name in the
    // exception.
    missingId: {
      id = R.id.tool_bar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.smartrefreshlayout;
      SmartRefreshLayout smartrefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (smartrefreshlayout == null) {
        break missingId;
      }

      id = R.id.room_list;
      RecyclerView roomList = ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another view type fails here
      // with a ClassCastException.
      return new LiveshowActivityRoomListBinding((LinearLayout) rootView, toolBar, smartrefreshlayout, roomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
