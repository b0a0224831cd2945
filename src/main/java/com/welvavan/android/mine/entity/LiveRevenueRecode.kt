package com.welvavan.android.mine.entity

/**
 * One row of live-room income (queryLiveRevenueRecords). No screen reads its fields yet, so none
 * are declared.
 */
class LiveRevenueRecode
