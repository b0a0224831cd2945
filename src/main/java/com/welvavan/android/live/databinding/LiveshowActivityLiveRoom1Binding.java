/*
 * View binding for liveshow_activity_live_room1, which resolves twenty-nine required views of the
 * live-room screen into final fields. bind looks them up in field order, and the first missing one
 * ends the labelled block, so the exception carries that view's resource name. Only when all of
 * them are found is the binding built around the ConstraintLayout root. Several fields are named
 * differently from their ids, so the id each such field comes from is noted beside it.
 */
package com.welvavan.android.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import chat.GoChatView;
import com.opensource.svgaplayer.SVGAImageView;
import com.welvavan.android.live.R;
import com.welvavan.android.live.model.rtc.LiveRoomAdvertising;
import com.welvavan.android.live.model.rtc.LiveRoomUserBuyGoodsMsg;
import com.welvavan.android.live.view.DanmuLaneView;
import com.welvavan.android.live.view.RealtimeDataView;
import com.welvavan.android.live.view.RoomBottomLayerLayout;
import com.welvavan.universal.widget.LoveLayout;

/** Binds liveshow_activity_live_room1. */
public final class LiveshowActivityLiveRoom1Binding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the inflated view to ConstraintLayout, so a different
   * root type throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.im_chat_view.
   */
  @NonNull
  public final GoChatView chatView;

  /**
   * Found under R.id.view_dan_mu. The type argument is erased at run time, so bind cannot check
   * that the lane really carries String items.
   */
  @NonNull
  public final DanmuLaneView<String> laneDanmu;

  /**
   * From R.id.dan_mu_user_buy_goods, typed for LiveRoomUserBuyGoodsMsg items; as with every lane,
   * the element type goes unchecked.
   */
  @NonNull
  public final DanmuLaneView<LiveRoomUserBuyGoodsMsg> laneBuyGoods;

  /**
   * From R.id.dan_mu_user_advertising, typed for LiveRoomAdvertising items.
   */
  @NonNull
  public final DanmuLaneView<LiveRoomAdvertising> laneAdvertising;

  /**
   * From R.id.create_room.
   */
  @NonNull
  public final ConstraintLayout clCreateRoom;

  /**
   * From R.id.room_top_layout.
   */
  @NonNull
  public final ConstraintLayout clHostInfo;

  /**
   * From R.id.love_layout.
   */
  @NonNull
  public final LoveLayout doubleClickLayout;

  @NonNull
  public final ImageView ivSupportForHim;

  @NonNull
  public final TextView tvStarRanking;

  @NonNull
  public final RoomBottomLayerLayout bottomLayer;

  /**
   * From R.id.live_video.
   */
  @NonNull
  public final TextureView videoView;

  /**
   * From R.id.stream_quality_info.
   */
  @NonNull
  public final RealtimeDataView videoInfoView;

  /**
   * From R.id.iv_anchor_mount_goods.
   */
  @NonNull
  public final ImageView ivMountGoods;

  /**
   * From R.id.edit_room_name.
   */
  @NonNull
  public final EditText etRoomName;

  /**
   * From R.id.start_live.
   */
  @NonNull
  public final TextView tvStartLive;

  /**
   * From R.id.close_room.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * From R.id.create_resolution.
   */
  @NonNull
  public final ImageView ivResolution;

  /**
   * From R.id.iv_mic.
   */
  @NonNull
  public final ImageView ivToggleMic;

  /**
   * From R.id.create_flip_camera.
   */
  @NonNull
  public final ImageView ivSwitch;

  /**
   * From R.id.iv_voice_change.
   */
  @NonNull
  public final ImageView ivVoiceTip;

  @NonNull
  public final ImageView ivSoundEffects;

  /**
   * From R.id.iv_more.
   */
  @NonNull
  public final ImageView ivMoreSetting;

  /**
   * Typed as a plain View, so a view of any class under R.id.view_avatar_cover binds.
   */
  @NonNull
  public final View viewAvatarCover;

  /**
   * From R.id.audience_list.
   */
  @NonNull
  public final RecyclerView rvAudience;

  @NonNull
  public final FrameLayout flCloseRoom;

  /**
   * From R.id.fl_live_video.
   */
  @NonNull
  public final FrameLayout flVideoContainer;

  /**
   * From R.id.iv_host_head.
   */
  @NonNull
  public final ImageView ivHostAvatar;

  /**
   * From R.id.live_room_bg.
   */
  @NonNull
  public final ImageView ivBackground;

  /**
   * From R.id.iv_svga.
   */
  @NonNull
  public final SVGAImageView svgaGift;

  /**
   * Private and called only from bind, after all twenty-nine views are found, with the arguments
   * in the same order as the fields.
   */
  private LiveshowActivityLiveRoom1Binding(@NonNull ConstraintLayout rootView, @NonNull GoChatView chatView, @NonNull DanmuLaneView<String> laneDanmu, @NonNull DanmuLaneView<LiveRoomUserBuyGoodsMsg> laneBuyGoods, @NonNull DanmuLaneView<LiveRoomAdvertising> laneAdvertising, @NonNull ConstraintLayout clCreateRoom, @NonNull ConstraintLayout clHostInfo, @NonNull LoveLayout doubleClickLayout, @NonNull ImageView ivSupportForHim, @NonNull TextView tvStarRanking, @NonNull RoomBottomLayerLayout bottomLayer, @NonNull TextureView videoView, @NonNull RealtimeDataView videoInfoView, @NonNull ImageView ivMountGoods, @NonNull EditText etRoomName, @NonNull TextView tvStartLive, @NonNull ImageView ivClose, @NonNull ImageView ivResolution, @NonNull ImageView ivToggleMic, @NonNull ImageView ivSwitch, @NonNull ImageView ivVoiceTip, @NonNull ImageView ivSoundEffects, @NonNull ImageView ivMoreSetting, @NonNull View viewAvatarCover, @NonNull RecyclerView rvAudience, @NonNull FrameLayout flCloseRoom, @NonNull FrameLayout flVideoContainer, @NonNull ImageView ivHostAvatar, @NonNull ImageView ivBackground, @NonNull SVGAImageView svgaGift) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.laneDanmu = laneDanmu;
    this.laneBuyGoods = laneBuyGoods;
    this.laneAdvertising = laneAdvertising;
    this.clCreateRoom = clCreateRoom;
    this.clHostInfo = clHostInfo;
    this.doubleClickLayout = doubleClickLayout;
    this.ivSupportForHim = ivSupportForHim;
    this.tvStarRanking = tvStarRanking;
    this.bottomLayer = bottomLayer;
    this.videoView = videoView;
    this.videoInfoView = videoInfoView;
    this.ivMountGoods = ivMountGoods;
    this.etRoomName = etRoomName;
    this.tvStartLive = tvStartLive;
    this.ivClose = ivClose;
    this.ivResolution = ivResolution;
    this.ivToggleMic = ivToggleMic;
    this.ivSwitch = ivSwitch;
    this.ivVoiceTip = ivVoiceTip;
    this.ivSoundEffects = ivSoundEffects;
    this.ivMoreSetting = ivMoreSetting;
    this.viewAvatarCover = viewAvatarCover;
    this.rvAudience = rvAudience;
    this.flCloseRoom = flCloseRoom;
    this.flVideoContainer = flVideoContainer;
    this.ivHostAvatar = ivHostAvatar;
    this.ivBackground = ivBackground;
    this.svgaGift = svgaGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveshowActivityLiveRoom1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveshowActivityLiveRoom1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent's layout params still apply, then added to parent when
    // attachToParent is true; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.liveshow_activity_live_room1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveshowActivityLiveRoom1Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup that finds nothing breaks out here, leaving id holding the id it was looking
    // for.
    missingId: {
      id = R.id.im_chat_view;
      // findChildViewById searches the root's children and their subtrees but never the root
      // itself; a view of the wrong class fails with ClassCastException at the assignment.
      GoChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.view_dan_mu;
      // Only the class DanmuLaneView is checked at run time, not the declared String type
      // argument.
      DanmuLaneView<String> laneDanmu = ViewBindings.findChildViewById(rootView, id);
      if (laneDanmu == null) {
        break missingId;
      }

      id = R.id.dan_mu_user_buy_goods;
      DanmuLaneView<LiveRoomUserBuyGoodsMsg> laneBuyGoods = ViewBindings.findChildViewById(rootView, id);
      if (laneBuyGoods == null) {
        break missingId;
      }

      id = R.id.dan_mu_user_advertising;
      DanmuLaneView<LiveRoomAdvertising> laneAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (laneAdvertising == null) {
        break missingId;
      }

      id = R.id.create_room;
      ConstraintLayout clCreateRoom = ViewBindings.findChildViewById(rootView, id);
      if (clCreateRoom == null) {
        break missingId;
      }

      id = R.id.room_top_layout;
      ConstraintLayout clHostInfo = ViewBindings.findChildViewById(rootView, id);
      if (clHostInfo == null) {
        break missingId;
      }

      id = R.id.love_layout;
      LoveLayout doubleClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (doubleClickLayout == null) {
        break missingId;
      }

      id = R.id.iv_support_for_him;
      ImageView ivSupportForHim = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportForHim == null) {
        break missingId;
      }

      id = R.id.tv_star_ranking;
      TextView tvStarRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvStarRanking == null) {
        break missingId;
      }

      id = R.id.bottom_layer;
      RoomBottomLayerLayout bottomLayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayer == null) {
        break missingId;
      }

      // Must be a TextureView; a view of another class here throws at this assignment.
      id = R.id.live_video;
      TextureView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.stream_quality_info;
      RealtimeDataView videoInfoView = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoView == null) {
        break missingId;
      }

      id = R.id.iv_anchor_mount_goods;
      ImageView ivMountGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivMountGoods == null) {
        break missingId;
      }

      id = R.id.edit_room_name;
      EditText etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.start_live;
      TextView tvStartLive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLive == null) {
        break missingId;
      }

      id = R.id.close_room;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.create_resolution;
      ImageView ivResolution = ViewBindings.findChildViewById(rootView, id);
      if (ivResolution == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivToggleMic = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleMic == null) {
        break missingId;
      }

      id = R.id.create_flip_camera;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_voice_change;
      ImageView ivVoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceTip == null) {
        break missingId;
      }

      id = R.id.iv_sound_effects;
      ImageView ivSoundEffects = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundEffects == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSetting == null) {
        break missingId;
      }

      id = R.id.view_avatar_cover;
      View viewAvatarCover = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarCover == null) {
        break missingId;
      }

      id = R.id.audience_list;
      RecyclerView rvAudience = ViewBindings.findChildViewById(rootView, id);
      if (rvAudience == null) {
        break missingId;
      }

      id = R.id.fl_close_room;
      FrameLayout flCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (flCloseRoom == null) {
        break missingId;
      }

      id = R.id.fl_live_video;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_host_head;
      ImageView ivHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHostAvatar == null) {
        break missingId;
      }

      id = R.id.live_room_bg;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The last lookup; the binding is built only after it succeeds.
      id = R.id.iv_svga;
      SVGAImageView svgaGift = ViewBindings.findChildViewById(rootView, id);
      if (svgaGift == null) {
        break missingId;
      }

      // Reached only when all twenty-nine views exist.
      return new LiveshowActivityLiveRoom1Binding((ConstraintLayout) rootView, chatView, laneDanmu, laneBuyGoods, laneAdvertising, clCreateRoom, clHostInfo, doubleClickLayout, ivSupportForHim, tvStarRanking, bottomLayer, videoView, videoInfoView, ivMountGoods, etRoomName, tvStartLive, ivClose, ivResolution, ivToggleMic, ivSwitch, ivVoiceTip, ivSoundEffects, ivMoreSetting, viewAvatarCover, rvAudience, flCloseRoom, flVideoContainer, ivHostAvatar, ivBackground, svgaGift);
    }
    // For example, a layout without im_chat_view fails with that id's full resource name in the
    // message, and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
