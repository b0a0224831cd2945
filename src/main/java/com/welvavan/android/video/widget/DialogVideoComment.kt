/*
 * A bottom sheet showing one video's comments with their replies in a single flat list, and a box
 * that posts either a comment or a reply. comments holds top-level comments (myType 0) and replies
 * (myType 1) interleaved, each run of replies right after its parent; the adapter reads this same
 * list, so each change is followed by a notify call. loadComments fills the list, send posts
 * through the view model, and the observers put what comes back in place: new comments at the top,
 * replies under their parent. replyTarget decides whether send posts a comment or a reply.
 */
package com.welvavan.android.video.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.video.comment.CommentViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hjq.toast.Toaster
import com.welvavan.android.video.R
import com.welvavan.android.video.entity.TiktokBean
import com.welvavan.android.video.entity.VideoComment
import com.welvavan.common.GlideOptions
import user2.UserSession

/**
 * Comments of one video: the first page of comments and a box to post one. onCommentAdded runs
 * for each comment the server accepts. A comment's reply button aims the box at it (a reply);
 * its "show replies" button lists its replies under it.
 */
class DialogVideoComment(
    private val tiktokBean: TiktokBean = TiktokBean(),
    private val onCommentAdded: () -> Unit = {}
) : BottomSheetDialogFragment() {

    private val viewModel by viewModels<CommentViewModel>()
    // Shared by reference with the adapter; edit only on the main thread and notify after.
    private val comments = ArrayList<VideoComment>()
    private val adapter = CommentAdapter(comments, { replyTo(it) }, { viewModel.loadReplies(it) })
    // Null means the box posts a top-level comment; set by a reply button and cleared once the
    // reply is in.
    private var replyTarget: VideoComment? = null
    // Set in onViewCreated; replyTo depends on it, which holds because reply buttons exist only
    // after the view is built.
    private lateinit var editContent: EditText

    private fun replyTo(comment: VideoComment) {
        replyTarget = comment
        editContent.hint = "回复 ${comment.userName}"
        editContent.requestFocus()
    }

    /** Puts [replies] right under their comment, in place of the ones shown before. */
    private fun showReplies(parentId: String, replies: List<VideoComment>) {
        // Drops this parent's old replies first, so loading them twice does not list them twice.
        comments.removeAll { it.myType == 1 && it.parentId == parentId }
        val at = comments.indexOfFirst { it.id == parentId }
        // If the parent is no longer listed, the replies are dropped and nothing is inserted.
        if (at < 0) return
        // With [A, B] and replies r1, r2 of A, the list becomes [A, r1, r2, B].
        comments.addAll(at + 1, replies)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pop_video_comment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // one the system restores has lost its video and callback: close it
        if (savedInstanceState != null) return dismiss()
        val tvTotal = view.findViewById<TextView>(R.id.tv_total)
        editContent = view.findViewById(R.id.edit_content)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        // Empty text shows a toast; with no signed-in user nothing is sent.
        view.findViewById<TextView>(R.id.btn_send).setOnClickListener {
            val content = editContent.text.toString().trim()
            val user = UserSession.getInstance().user
            if (content.isEmpty()) {
                Toaster.show("请输入评论内容")
            } else if (user != null && replyTarget != null) {
                // A reply is posted when a target was picked; otherwise the post below is a
                // top-level comment.
                viewModel.replyToComment(user.myNickName, user.avatar ?: "", replyTarget!!, content)
            } else if (user != null) {
                viewModel.addComment(user.avatar ?: "", user.myNickName, tiktokBean.id, user.id, tiktokBean.userName, content)
            }
        }
        // Replaces the whole list with the first page; a null dataList leaves it empty, and the
        // count shows the server's total.
        viewModel.replyListData.observe(viewLifecycleOwner) { page ->
            comments.clear()
            page.dataList?.let { comments.addAll(it) }
            adapter.notifyDataSetChanged()
            tvTotal.text = "${page.total}条评论"
        }
        // A new top-level comment goes first, the box is cleared and the owner's callback runs
        // once.
        viewModel.replyData.observe(viewLifecycleOwner) { comment ->
            editContent.setText("")
            comments.add(0, comment)
            adapter.notifyItemInserted(0)
            onCommentAdded()
        }
        viewModel.loadedComments.observe(viewLifecycleOwner) { page ->
            val replies = page.dataList ?: return@observe
            // Takes the parent from the first reply; an empty page changes nothing.
            replies.firstOrNull()?.let { showReplies(it.parentId, replies) }
        }
        // If replyTarget is already null, the reply is ignored.
        viewModel.addReplyData.observe(viewLifecycleOwner) { reply ->
            val target = replyTarget ?: return@observe
            // a reply to a reply is listed under the same top-level comment
            val parentId = if (target.myType == 1) target.parentId else target.id
            reply.myType = 1
            reply.parentId = parentId
            editContent.setText("")
            editContent.hint = "说点什么..."
            replyTarget = null
            // Passes the parent's current replies plus the new one, so showReplies reinserts them
            // with the new reply last.
            showReplies(parentId, comments.filter { it.myType == 1 && it.parentId == parentId } + reply)
        }
        viewModel.loadComments(tiktokBean.id)
    }

    // Adapter over the shared list; rows use one of two layouts chosen by myType.
    private class CommentAdapter(
        private val items: List<VideoComment>,
        private val onReply: (VideoComment) -> Unit,
        private val onShowReplies: (VideoComment) -> Unit
    ) : RecyclerView.Adapter<CommentAdapter.Holder>() {

        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivHead: ImageView = itemView.findViewById(R.id.iv_head)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            val tvContent: TextView = itemView.findViewById(R.id.tv_content)
            val btnReply: TextView = itemView.findViewById(R.id.btn_reply)
            /**
             * Null when the inflated layout has no such view; then no show-replies listener is
             * set.
             */
            val btnShowReply: TextView? = itemView.findViewById(R.id.btn_show_reply)
        }

        /**
         * Uses myType directly as the view type: 1 gets the reply layout, anything else the
         * comment layout.
         */
        override fun getItemViewType(position: Int) = items[position].myType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(
                if (viewType == 1) R.layout.item_video_comment_replay else R.layout.item_video_comment, parent, false
            )
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val comment = items[position]
            Glide.with(holder.itemView).load(comment.userAvatar).apply(GlideOptions.defaultHeadOptions).into(holder.ivHead)
            holder.tvName.text = comment.userName
            holder.tvContent.text = comment.content
            // Listeners are set on every bind, so a recycled row always acts on the comment it now
            // shows.
            holder.btnReply.setOnClickListener { onReply(comment) }
            holder.btnShowReply?.setOnClickListener { onShowReplies(comment) }
        }

        override fun getItemCount() = items.size
    }
}
