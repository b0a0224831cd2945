/*
 * Binds the address list item layout, a LinearLayout root, to its edit and select icons, a
 * SuperTextView label and four text views for address, delete, name and phone. The inflate
 * overloads inflate item_my_address and defer to bind. bind finds each child by id in a fixed
 * order and throws a NullPointerException naming the first one that is missing.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.mine.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMyAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final SuperTextView labelText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  public ItemMyAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView editIcon,
      @NonNull ImageView selectIcon, @NonNull SuperTextView labelText,
      @NonNull TextView addressText, @NonNull TextView deleteText, @NonNull TextView nameText,
      @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.editIcon = editIcon;
    this.selectIcon = selectIcon;
    this.labelText = labelText;
    this.addressText = addressText;
    this.deleteText = deleteText;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, which is what bind expects;
    // addView then attaches it when requested.
    View root = inflater.inflate(R.layout.item_my_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order edit, select, label, address, delete, name, phone; only the first
      // absent one is reported, even if several are missing.
      id = R.id.iv_edit;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.stv_label;
      SuperTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // phoneText comes from id tv_phone_number; the field name and the id differ, so search for
      // the id when renaming either one.
      id = R.id.tv_phone_number;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout ties bind to this layout's root type; any other root
      // throws ClassCastException after the child checks pass.
      return new ItemMyAddressBinding((LinearLayout) rootView, editIcon, selectIcon, labelText,
          addressText, deleteText, nameText, phoneText);
    }
    // The id's full resource name, in package:type/entry form, is appended to the message so the
    // failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
