/*
 * Wraps the inflated activity_setting layout: a LinearLayout root and eighteen required child
 * views, among them a tool bar, a logout button, a compound-button toggle, two image views and
 * many text views. inflate turns the layout resource into a view tree and passes its root to bind.
 * bind resolves every child by id in declaration order and builds the instance through the private
 * constructor only when none is missing, so each public field is non-null for the binding's
 * lifetime. Adding a view to the layout requires a matching field, constructor parameter and
 * lookup here, or it stays unbound.
 */
package com.welvavan.android.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvavan.android.mine.R;
import com.welvavan.common.base.CommonToolBar;

/** Binds activity_setting. */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so callers reach the whole tree through the
   * ViewBinding contract rather than this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar toolBar;

  @NonNull
  public final TextView tvBindMobile;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView tvTitleModifyNickname;

  @NonNull
  public final Button btnLogout;

  /**
   * Declared as CompoundButton, so the layout may use any subclass of it, such as a Switch or
   * CheckBox, under this id without breaking the lookup.
   */
  @NonNull
  public final CompoundButton switchGeXing;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvJpushId;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvPayPwd;

  @NonNull
  public final TextView tvTitleModifyHead;

  @NonNull
  public final TextView tvTitleModifyAuth;

  @NonNull
  public final TextView tvSever;

  @NonNull
  public final TextView tvCheckVersion;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, which is what
   * backs the NonNull annotations on the fields.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull CommonToolBar toolBar, @NonNull TextView tvBindMobile, @NonNull ImageView ivEnter, @NonNull TextView tvTitleModifyNickname, @NonNull Button btnLogout, @NonNull CompoundButton switchGeXing, @NonNull TextView tvVersionCode, @NonNull TextView tvJpushId, @NonNull TextView tvAbout, @NonNull ImageView ivHead, @NonNull TextView tvName, @NonNull TextView tvNickname, @NonNull TextView tvAccountId, @NonNull TextView tvPayPwd, @NonNull TextView tvTitleModifyHead, @NonNull TextView tvTitleModifyAuth, @NonNull TextView tvSever, @NonNull TextView tvCheckVersion) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvBindMobile = tvBindMobile;
    this.ivEnter = ivEnter;
    this.tvTitleModifyNickname = tvTitleModifyNickname;
    this.btnLogout = btnLogout;
    this.switchGeXing = switchGeXing;
    this.tvVersionCode = tvVersionCode;
    this.tvJpushId = tvJpushId;
    this.tvAbout = tvAbout;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvAccountId = tvAccountId;
    this.tvPayPwd = tvPayPwd;
    this.tvTitleModifyHead = tvTitleModifyHead;
    this.tvTitleModifyAuth = tvTitleModifyAuth;
    this.tvSever = tvSever;
    this.tvCheckVersion = tvCheckVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root is returned detached, and its layout attributes
    // are not turned into layout params by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below and only when asked.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned instance refers to the same views that now
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Eighteen lookups run in the order below, and any null breaks out with id still set to that
    // view's id. If tv_about and tv_check_version were both absent, the exception would name only
    // tv_about, because it is looked up first.
    missingId: {
      id = R.id.tool_bar;
      // findChildViewById searches the views under rootView, so an id placed on the root element
      // itself is not found. A view of the wrong class under a right id throws ClassCastException
      // on assignment.
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_bind_mobile;
      TextView tvBindMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvBindMobile == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.tv_title_modify_nickname;
      TextView tvTitleModifyNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleModifyNickname == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.switch_ge_xing;
      // The lookup result is assigned to the CompoundButton type, so a plain Button under this id
      // would fail the cast, not the null check.
      CompoundButton switchGeXing = ViewBindings.findChildViewById(rootView, id);
      if (switchGeXing == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_jpush_id;
      TextView tvJpushId = ViewBindings.findChildViewById(rootView, id);
      if (tvJpushId == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_account_id;
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tv_pay_pwd;
      TextView tvPayPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPwd == null) {
        break missingId;
      }

      id = R.id.tv_title_modify_head;
      TextView tvTitleModifyHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleModifyHead == null) {
        break missingId;
      }

      id = R.id.tv_title_modify_auth;
      TextView tvTitleModifyAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleModifyAuth == null) {
        break missingId;
      }

      id = R.id.tv_sever;
      TextView tvSever = ViewBindings.findChildViewById(rootView, id);
      if (tvSever == null) {
        break missingId;
      }

      id = R.id.tv_check_version;
      TextView tvCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckVersion == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the layout's root
      // element to be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, toolBar, tvBindMobile, ivEnter, tvTitleModifyNickname, btnLogout, switchGeXing, tvVersionCode, tvJpushId, tvAbout, ivHead, tvName, tvNickname, tvAccountId, tvPayPwd, tvTitleModifyHead, tvTitleModifyAuth, tvSever, tvCheckVersion);
    }
    // Resolves the numeric id to its package:type/name form for the message. This runs only after
    // a failed lookup, so a complete layout never reaches it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
