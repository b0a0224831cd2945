package loadsir

/**
 * Page states. The EMPTY variants differ by the situation they describe.
 */
enum class LoadState {
    /** 成功 */
    SUCCESS,

    /** 正在加载 */
    LOADING,

    /** 加载失败 */
    ERROR,

    /** 空页面 */
    EMPTY,

    /** 空页面(无数据，前往 xxx ...) */
    EMPTY_NEW,

    /** 搜索空 */
    EMPTY_FILTER,

    /** 列表空页面 */
    EMPTY_LIST,

    /** 无网络 */
    NO_NETWORK;
}
