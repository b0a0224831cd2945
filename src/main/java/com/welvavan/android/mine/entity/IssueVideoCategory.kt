package com.welvavan.android.mine.entity

/**
 * A category a user's video can be filed under (getVideoCategories). No screen reads its fields
 * yet, so none are declared.
 */
class IssueVideoCategory
