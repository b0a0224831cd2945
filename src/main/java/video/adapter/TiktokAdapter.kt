/*
 * Binds TiktokBean items into item_tik_tok rows of a RecyclerView and ties each row to
 * PreloadManager. Binding a position starts preloading that bean's video URL, and detaching the
 * row stops it, using the bindingPosition stored on the holder to find the bean again. A full bind
 * fills the cover, avatar, texts and like state. A partial bind with the companion's Int payload
 * codes refreshes only the like icon, like count, comment count or follow badge. Clicks on the
 * registered child view ids go to one OnItemChildClickListener, which must be set before holders
 * are created because the wiring happens in onCreateViewHolder.
 */
package video.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvavan.android.video.R
import com.welvavan.android.video.entity.TiktokBean
import com.welvavan.android.video.widget.TikTokView
import com.welvavan.common.GlideOptions
import com.welvavan.universal.widget.LoveLayout
import app.log.Logger
import preload.PreloadManager
import java.util.Random

class TiktokAdapter(videoBeans: List<TiktokBean>?) :
    RecyclerView.Adapter<TiktokAdapter.TiktokViewHolder>() {

    /**
     * Insertion-ordered set, so an id added twice still gets only one click listener.
     */
    private val clickViewIds: MutableSet<Int> = LinkedHashSet()
    /**
     * A null argument becomes an empty list, so getItemCount returns 0 instead of failing.
     */
    private val beans: List<TiktokBean> = videoBeans ?: mutableListOf()

    companion object {
        // Payload codes used for partial rebinds
        const val PAYLOAD_LIKE = 99
        const val PAYLOAD_FOLLOW = 100
        const val PAYLOAD_LINK_NUMBER = 101
        const val PAYLOAD_COMMENT_NUMBER = 102
    }

    init {
        addClickViewIds(
            R.id.btn_enter_live_room, R.id.tv_title, R.id.iv_head, R.id.iv_add,
            R.id.btn_like, R.id.btn_chat, R.id.btn_collect, R.id.btn_share, R.id.btn_shop
        )
    }

    /**
     * Only ids added before a holder is created get listeners on it; holders that already exist
     * are not rewired.
     */
    fun addClickViewIds(@IdRes vararg viewIds: Int) {
        for (id in viewIds) {
            clickViewIds.add(id)
        }
    }

    private var itemChildClickListener: OnItemChildClickListener? = null

    override fun onBindViewHolder(holder: TiktokViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val context = holder.itemView.context
        val bean = beans[position]
        // The matching stopPreload for this URL runs in onViewDetachedFromWindow.
        PreloadManager.getInstance(context).startPreload(bean.videoDownloadUrl, position)

        Glide.with(context)
            .load(bean.coverImgUrl)
            .placeholder(android.R.color.white)
            .into(holder.ivThumb)

        Glide.with(context)
            .load(bean.userAvatar)
            .apply(GlideOptions.defaultHeadOptions)
            .into(holder.ivHead)
        holder.tvShopName.text = bean.title
        holder.ivAdd.visibility = if (bean.isFollow) View.GONE else View.VISIBLE
        holder.tvTitle.text = bean.videoRecommend

        holder.btnLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, if (bean.isLink) R.drawable.video_like else R.drawable.video_unlike, 0, 0
        )
        // Fixed labels stand in when the like or comment counts are null.
        holder.btnLike.text = bean.linkNumber ?: "点赞"
        holder.btnChat.text = bean.commentNumber ?: "评论"
        // nextInt(9999) yields 0..9998, so after the +10 the collect label shows a new value from
        // 10 to 10008 on every full rebind.
        holder.btnCollect.text = ((Random().nextInt(9999) + 10).toString())

        // Stored so that onViewDetachedFromWindow can look up which bean's preload to stop.
        holder.bindingPosition = position
        holder.btnEnterLiveRoom.visibility = if (beans[position].type == 1) View.VISIBLE else View.GONE
    }

    override fun onBindViewHolder(
        holder: TiktokViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. Otherwise each Int code updates one view, and
        // several codes in one notification all apply. Non-Int payloads and unknown codes are
        // ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                if (payload is Int) {
                    val bean = beans[position]
                    when (payload) {
                        PAYLOAD_LIKE -> {
                            holder.btnLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0, if (bean.isLink) R.drawable.video_like else R.drawable.video_unlike, 0, 0
                            )
                        }
                        PAYLOAD_LINK_NUMBER -> {
                            holder.btnLike.text = bean.linkNumber
                        }
                        PAYLOAD_COMMENT_NUMBER -> {
                            holder.btnChat.text = bean.commentNumber
                        }
                        PAYLOAD_FOLLOW -> {
                            holder.ivAdd.visibility = if (bean.isFollow) View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): TiktokViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_tik_tok, parent, false)
        val holder = TiktokViewHolder(itemView)
        if (itemChildClickListener != null) {
            for (id in clickViewIds) {
                // Position is read at click time through bindingAdapterPosition, so it reflects
                // moves since creation. Ids missing from the layout are skipped by the safe call.
                itemView.findViewById<View?>(id)?.setOnClickListener { v ->
                    itemChildClickListener!!.onItemChildClick(v, holder.bindingAdapterPosition)
                }
            }
        }
        // A double tap only writes a log entry and changes no bean state.
        holder.loveLayout.setDoubleClickCallback {
            Logger.log("Tiktok3Adapter", "视频love")
        }
        return holder
    }

    override fun onViewDetachedFromWindow(holder: TiktokViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // bindingPosition comes from the last full bind; a holder that was never bound still reads
        // index 0.
        val bean = beans[holder.bindingPosition]
        PreloadManager.getInstance(holder.itemView.context).stopPreload(bean.videoDownloadUrl)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        itemChildClickListener = listener
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(view: View, position: Int)
    }

    class TiktokViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bindingPosition: Int = 0

        var loveLayout: LoveLayout = itemView.findViewById(R.id.love_layout)
        var btnEnterLiveRoom: TextView = itemView.findViewById(R.id.btn_enter_live_room)
        var tikTokView: TikTokView = itemView.findViewById(R.id.tiktok_View)
        /**
         * The thumbnail is looked up inside tikTokView, not in the whole item view.
         */
        var ivThumb: ImageView = tikTokView.findViewById(R.id.iv_thumb)
        var ivAdd: ImageView = itemView.findViewById(R.id.iv_add)
        var tvShopName: TextView = itemView.findViewById(R.id.tv_shop_name)
        var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        var ivHead: ImageView = itemView.findViewById(R.id.iv_head)
        var btnLike: TextView = itemView.findViewById(R.id.btn_like)
        var btnChat: TextView = itemView.findViewById(R.id.btn_chat)
        var btnCollect: TextView = itemView.findViewById(R.id.btn_collect)
        var container: FrameLayout = itemView.findViewById(R.id.container)

        init {
            // Lets code that holds only the item view get its holder back from the tag.
            itemView.tag = this
        }
    }
}
