/*
 * Sends comment and reply requests through the video service and publishes the results into
 * single-event observables for the UI. Each public method builds a JSON body, runs it inside
 * launch from LoadingViewModel, and branches on the ApiResult. On success the response data goes
 * into one observable, API errors go to handlingApiExceptions, and other failures show a toast.
 * Comments and replies both come from commentPage but differ in the request key (commentTargetId
 * versus parentUserId) and the myType value they are tagged with. New comments and replies both
 * post through addComment but are published to separate observables.
 */
package app.video.comment

import app.base.LoadingViewModel
import app.livedata.SingleLiveData
import app.network.ApiResult
import app.util2.toRequestBody
import app.video.VideoApi
import app.video.VideoRepository
import com.welvavan.android.video.entity.VideoComment
import com.welvavan.base.http.mode.BaseListResponseCanNull
import com.welvavan.base.http.mode.handlingApiExceptions
import com.google.gson.JsonObject
import com.hjq.toast.Toaster

class CommentViewModel : LoadingViewModel() {
    /**
     * Resolved on first use, so the repository singleton is not touched until a request is made.
     */
    private val repository: VideoApi by lazy {
        VideoRepository.getInstance().service
    }

    /**
     * Each private observable is paired with a public val that references the same instance; pages
     * from loadComments land here.
     */
    private val replyListLiveData: SingleLiveData<BaseListResponseCanNull.Data<List<VideoComment>>> =
        SingleLiveData()
    val replyListData: SingleLiveData<BaseListResponseCanNull.Data<List<VideoComment>>> =
        replyListLiveData

    /**
     * Receives the created comment returned by addComment.
     */
    private val replyLiveData: SingleLiveData<VideoComment> =
        SingleLiveData()
    val replyData: SingleLiveData<VideoComment> = replyLiveData

    /**
     * Receives the created reply from replyToComment, kept apart from replyData so that observers
     * of each post type get only their own results.
     */
    private val addReplyLiveData: SingleLiveData<VideoComment> =
        SingleLiveData()
    val addReplyData: SingleLiveData<VideoComment> = addReplyLiveData

    /**
     * Receives reply pages from loadReplies, not from loadComments.
     */
    private val loadedCommentsLiveData =
        SingleLiveData<BaseListResponseCanNull.Data<List<VideoComment>>>()
    val loadedComments: SingleLiveData<BaseListResponseCanNull.Data<List<VideoComment>>> =
        loadedCommentsLiveData


    fun addComment(
        avatar: String,
        userName: String,
        id: String,
        adminUserId: String,
        parentUserName: String,
        content: String
    ) {
        // Passes true to launch, as replyToComment does, while the two page loads call launch with
        // no argument.
        launch(true) {
            val json = JsonObject()
            json.addProperty("commentTargetId", id)
            json.addProperty("userName", userName)
            // Here commentUserId takes adminUserId, whereas a reply takes it from the sjUserId of
            // the comment it answers.
            json.addProperty("commentUserId", adminUserId)
            json.addProperty("content", content)
            // ServerError and NetworkError show the same toast, and UnknownError shows the
            // exception's own message, which may be null.
            when (val result = repository.addComment(json.toRequestBody())) {
                is ApiResult.Success -> replyLiveData.value = result.body.data
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.ServerError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.NetworkError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }


    fun loadComments(id: String, pageNo: Int = 1) {
        launch {
            val json = JsonObject()
            json.addProperty("commentTargetId", id)
            json.addProperty("pageNo", pageNo)
            // Page size is fixed at 10 and pageNo defaults to 1, so the second page is requested
            // with loadComments(id, 2).
            json.addProperty("pageSize", 10)
            when (val result = repository.commentPage(json.toRequestBody())) {
                is ApiResult.Success -> {
                    // If dataList is null, tagging is skipped and the page data is still
                    // published.
                    result.body.data.dataList?.let {
                        // Items are tagged myType 0 in place before publishing, while loadReplies
                        // tags its items 1.
                        it.forEach { comment ->
                            comment.myType = 0
                        }
                    }
                    replyListLiveData.value = result.body.data
                }
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.ServerError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.NetworkError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }

    fun loadReplies(comment: VideoComment, pageNo: Int = 1) {
        launch {
            val json = JsonObject()
            // Replies are queried by the parent comment's id under parentUserId instead of
            // commentTargetId, at up to 50 per page.
            json.addProperty("parentUserId", comment.id)
            json.addProperty("pageNo", pageNo)
            json.addProperty("pageSize", 50)
            when (val result = repository.commentPage(json.toRequestBody())) {
                is ApiResult.Success -> {
                    result.body.data.dataList?.let {
                        it.forEach { reply ->
                            reply.myType = 1
                            // Every reply in the page records its parent's id, so all replies
                            // loaded for comment "c1" carry parentId "c1".
                            reply.parentId = comment.id
                        }
                    }
                    loadedCommentsLiveData.value = result.body.data
                }
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.ServerError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.NetworkError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }


    fun replyToComment(
        userName: String,
        avatar: String,
        replyComment: VideoComment,
        replyContent: String
    ) {
        launch(true) {
            val json = JsonObject()
            json.addProperty("content", replyContent)
            // The reply copies the target of the comment it answers and links back to it through
            // parentUserId and parentUserName.
            json.addProperty("commentTargetId", replyComment.commentTargetId)
            json.addProperty("userName", userName)
            json.addProperty("commentUserId", replyComment.sjUserId)
            json.addProperty("parentUserId", replyComment.id)
            json.addProperty("parentUserName", replyComment.userName)
            when (val result = repository.addComment(json.toRequestBody())) {
                is ApiResult.Success -> addReplyLiveData.value = result.body.data
                is ApiResult.ApiError -> handlingApiExceptions(result.code, result.message)
                is ApiResult.ServerError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.NetworkError -> Toaster.show("\u7f51\u7edc\u5f02\u5e38")
                is ApiResult.UnknownError -> Toaster.show(result.error.message)
            }
        }
    }
}
