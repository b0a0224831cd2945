package com.welvavan.android.mine.entity

/**
 * The user's referrer (references, absent when there is none) and one page of the members the
 * user brought in (lower).
 */
data class ResponseMember(
    val references: Member? = null,
    val lower: Page = Page()
) {
    data class Page(
        val data: List<Member> = emptyList(),
        val total: Int = 0
    ) {
        /**
         * Number of pages of [pageSize] rows; the member list is loaded 10 at a time. Total 0
         * still gives 1.
         */
        fun totalPage(pageSize: Int = 10): Int {
            return (total - 1) / pageSize + 1
        }
    }
}
