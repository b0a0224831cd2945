/*
 * Binds the item_tik_tok layout: a FrameLayout root whose twenty id-bound children include
 * buttons, text views, two Guidelines, images, two linear layouts, a LoveLayout and a TikTokView.
 * Both inflate overloads produce the view tree and pass it to bind. bind resolves the twenty ids
 * in one fixed order through nested null checks and builds the binding only if every lookup
 * succeeds. Callers read the public final fields after construction; the root appears twice, as
 * rootView and as rootFrame.
 */
package com.welvavan.android.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.welvavan.android.video.R;
import com.welvavan.android.video.widget.TikTokView;
import com.welvavan.universal.widget.LoveLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemTikTokBinding implements ViewBinding {
   /**
    * Resolved from btn_buy; the view at that id must be a ShapeButton or the cast in bind fails.
    */
   @NonNull
   public final ShapeButton buyButton;

   /**
    * The btn_chat, btn_collect, btn_like, btn_share and btn_shop views are bound as TextView, so
    * any TextView subclass at those ids satisfies the cast.
    */
   @NonNull
   public final TextView chatText;

   @NonNull
   public final TextView collectText;

   /**
    * Resolved from btn_enter_live_room, where the view must be a SuperTextView.
    */
   @NonNull
   public final SuperTextView enterLiveRoomText;

   @NonNull
   public final TextView likeText;

   @NonNull
   public final TextView shareText;

   @NonNull
   public final TextView shopText;

   @NonNull
   public final FrameLayout rootView;

   /**
    * Same object as rootView, assigned from a cast of the root in bind rather than from an id
    * lookup.
    */
   @NonNull
   public final FrameLayout rootFrame;

   /**
    * guideline and guidelineWindow come from the ids guideline and guideline_window. Like every
    * other child, each must resolve or bind throws.
    */
   @NonNull
   public final Guideline guideline;

   @NonNull
   public final Guideline guidelineWindow;

   @NonNull
   public final ImageView addIcon;

   @NonNull
   public final CircleImageView headImage;

   @NonNull
   public final ImageView windowGoodsHeadImage;

   /**
    * Resolved from ll_shop_window and must be a ShapeLinearLayout, while windowGhsLayout below
    * (ll_window_ghs) only needs to be a LinearLayout.
    */
   @NonNull
   public final ShapeLinearLayout shopWindowLayout;

   @NonNull
   public final LinearLayout windowGhsLayout;

   @NonNull
   public final LoveLayout loveLayout;

   /**
    * Resolved from tiktok_View, with the casing used by the R.id constant.
    */
   @NonNull
   public final TikTokView tiktokView;

   @NonNull
   public final TextView priceText;

   @NonNull
   public final TextView shopNameText;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView windowGoodsNameText;

   public ItemTikTokBinding(@NonNull FrameLayout rootView, @NonNull ShapeButton buyButton, @NonNull TextView chatText, @NonNull TextView collectText, @NonNull SuperTextView enterLiveRoomText, @NonNull TextView likeText, @NonNull TextView shareText, @NonNull TextView shopText, @NonNull FrameLayout rootFrame, @NonNull Guideline guideline, @NonNull Guideline guidelineWindow, @NonNull ImageView addIcon, @NonNull CircleImageView headImage, @NonNull ImageView windowGoodsHeadImage, @NonNull ShapeLinearLayout shopWindowLayout, @NonNull LinearLayout windowGhsLayout, @NonNull LoveLayout loveLayout, @NonNull TikTokView tiktokView, @NonNull TextView priceText, @NonNull TextView shopNameText, @NonNull TextView titleText, @NonNull TextView windowGoodsNameText) {
      this.rootView = rootView;
      this.buyButton = buyButton;
      this.chatText = chatText;
      this.collectText = collectText;
      this.enterLiveRoomText = enterLiveRoomText;
      this.likeText = likeText;
      this.shareText = shareText;
      this.shopText = shopText;
      this.rootFrame = rootFrame;
      this.guideline = guideline;
      this.guidelineWindow = guidelineWindow;
      this.addIcon = addIcon;
      this.headImage = headImage;
      this.windowGoodsHeadImage = windowGoodsHeadImage;
      this.shopWindowLayout = shopWindowLayout;
      this.windowGhsLayout = windowGhsLayout;
      this.loveLayout = loveLayout;
      this.tiktokView = tiktokView;
      this.priceText = priceText;
      this.shopNameText = shopNameText;
      this.titleText = titleText;
      this.windowGoodsNameText = windowGoodsNameText;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params for the root; attaching happens through addView
      // below, so attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.item_tik_tok, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ItemTikTokBinding bind(@NonNull View rootView) {
      // Each step writes its id into id and then searches. A null result skips every deeper if, so
      // the search stops at the first absent view and later ids are never looked up.
      int id = R.id.btn_buy;
      ShapeButton buyButton = (ShapeButton) ViewBindings.findChildViewById(rootView, id);
      if (buyButton != null) {
         id = R.id.btn_chat;
         TextView chatText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (chatText != null) {
            id = R.id.btn_collect;
            TextView collectText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (collectText != null) {
               id = R.id.btn_enter_live_room;
               SuperTextView enterLiveRoomText = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
               if (enterLiveRoomText != null) {
                  id = R.id.btn_like;
                  TextView likeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (likeText != null) {
                     id = R.id.btn_share;
                     TextView shareText = (TextView) ViewBindings.findChildViewById(rootView, id);
                     if (shareText != null) {
                        id = R.id.btn_shop;
                        TextView shopText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (shopText != null) {
                           // The root is cast only after the seven btn_ ids resolve. For example,
                           // with btn_like missing, a root that is not a FrameLayout still yields
                           // the NullPointerException below, because this cast is never reached.
                           FrameLayout rootFrame = (FrameLayout)rootView;
                           id = R.id.guideline;
                           Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                           if (guideline != null) {
                              id = R.id.guideline_window;
                              Guideline guidelineWindow = (Guideline) ViewBindings.findChildViewById(rootView, id);
                              if (guidelineWindow != null) {
                                 id = R.id.iv_add;
                                 ImageView addIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                 if (addIcon != null) {
                                    id = R.id.iv_head;
                                    CircleImageView headImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (headImage != null) {
                                       id = R.id.iv_window_goods_head;
                                       ImageView windowGoodsHeadImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                       if (windowGoodsHeadImage != null) {
                                          id = R.id.ll_shop_window;
                                          ShapeLinearLayout shopWindowLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                          if (shopWindowLayout != null) {
                                             id = R.id.ll_window_ghs;
                                             LinearLayout windowGhsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                             if (windowGhsLayout != null) {
                                                id = R.id.love_layout;
                                                LoveLayout loveLayout = (LoveLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (loveLayout != null) {
                                                   id = R.id.tiktok_View;
                                                   TikTokView tiktokView = (TikTokView) ViewBindings.findChildViewById(rootView, id);
                                                   if (tiktokView != null) {
                                                      id = R.id.tv_price;
                                                      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                      if (priceText != null) {
                                                         id = R.id.tv_shop_name;
                                                         TextView shopNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                         if (shopNameText != null) {
                                                            id = R.id.tv_title;
                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (titleText != null) {
                                                               id = R.id.tv_window_goods_name;
                                                               TextView windowGoodsNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                               if (windowGoodsNameText != null) {
                                                                  // Reached only after all twenty lookups succeed. The
                                                                  // root is passed twice, as rootView and again as
                                                                  // rootFrame.
                                                                  return new ItemTikTokBinding((FrameLayout)rootView, buyButton, chatText, collectText, enterLiveRoomText, likeText, shareText, shopText, rootFrame, guideline, guidelineWindow, addIcon, headImage, windowGoodsHeadImage, shopWindowLayout, windowGhsLayout, loveLayout, tiktokView, priceText, shopNameText, titleText, windowGoodsNameText);
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Any null falls through the nested ifs to here. No later lookup ran, so id still holds the
      // failing id. For example, if btn_like is absent, id equals R.id.btn_like and the message
      // ends with its resource name.
      String missingId = rootView.getResources().getResourceName(id);
      // The exception leaves through bind, so when called through inflate it also aborts
      // inflation, and no partial binding is returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
