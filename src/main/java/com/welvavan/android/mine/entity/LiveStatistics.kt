package com.welvavan.android.mine.entity

/**
 * Live-room income totals for one month (queryLiveStatistics). No screen reads its fields yet, so
 * none are declared.
 */
class LiveStatistics
