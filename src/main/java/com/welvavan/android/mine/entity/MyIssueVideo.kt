package com.welvavan.android.mine.entity

/**
 * A video the user has posted (queryUserVideos). No screen reads its fields yet, so none are
 * declared.
 */
class MyIssueVideo
