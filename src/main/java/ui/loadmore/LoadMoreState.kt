/*
 * Lists the four states of a paged load-more footer.
 */
package ui.loadmore

enum class LoadMoreState {
    /**
     * 加载完成，一次请求完成
     */
    Complete,

    /**
     * 加载中
     */
    Loading,

    /**
     * 加载失败，一次请求完成
     */
    Fail,

    /**
     * 加载到底了，不再加载了
     */
    End
}
