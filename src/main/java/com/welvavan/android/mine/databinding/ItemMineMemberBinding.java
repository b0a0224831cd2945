/*
 * Binds the member list item layout to typed fields: bind looks up the head image and the name,
 * phone and time text views under the given root, and throws if any of them is absent. Both
 * inflate methods inflate item_mine_member and hand the result to bind, so all three entry points
 * share the same checks. The root ConstraintLayout is stored twice, and the constructor also fills
 * a second set of fields that point at the same views, plus a tag view it looks up itself.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvavan.android.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMineMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView timeText;

  /** The names the member screen reads: the views above, and the tag looked up by id. */
  public final CircleImageView ivHead;
  public final TextView tvName;
  public final TextView tvPhone;
  public final TextView tvTime;
  public final TextView tvTag;

  public ItemMineMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull CircleImageView headImage, @NonNull TextView nameText, @NonNull TextView phoneText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.container = container;
    this.headImage = headImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.timeText = timeText;
    // These assignments alias rather than copy, so ivHead and headImage are the same view object,
    // as are each tv field and its matching Text field.
    this.ivHead = headImage;
    this.tvName = nameText;
    this.tvPhone = phoneText;
    this.tvTime = timeText;
    this.tvTag = rootView.findViewById(R.id.tv_tag);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMemberBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so on a break id names the first view that was not
    // found; a layout lacking tv_person_phone fails there even if tv_time is also missing.
    int id;
    missingId: {
      // The root layout doubles as the container view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root cast above runs before any lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException before the id checks.
      id = R.id.iv_head;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_person_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemMineMemberBinding(container, container, headImage, nameText,
          phoneText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
