/*
 * Wraps the ticket_popup_select_collect layout so code can reach its close image and the self and
 * friend text views without repeated lookups. The inflate overloads create the view tree and defer
 * to bind, which resolves each child under the root and either returns a filled instance or
 * throws.
 */
package com.welvavan.android.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.ticket.R;

/** Binds ticket_popup_select_collect. */
public final class TicketPopupSelectCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView self;

  @NonNull
  public final TextView friend;

  /**
   * Reached only through bind, so all fields are non-null once an instance exists.
   */
  private TicketPopupSelectCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView self, @NonNull TextView friend) {
    this.rootView = rootView;
    this.close = close;
    this.self = self;
    this.friend = friend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketPopupSelectCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketPopupSelectCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true; the manual addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.ticket_popup_select_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketPopupSelectCollectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go close, self, friend, each setting id first; the first null jumps past the return,
    // and the resource name of that ID goes into the NullPointerException message.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.self;
      TextView self = ViewBindings.findChildViewById(rootView, id);
      if (self == null) {
        break missingId;
      }

      id = R.id.friend;
      TextView friend = ViewBindings.findChildViewById(rootView, id);
      if (friend == null) {
        break missingId;
      }

      return new TicketPopupSelectCollectBinding((LinearLayout) rootView, close, self, friend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
