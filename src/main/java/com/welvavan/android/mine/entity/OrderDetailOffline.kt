package com.welvavan.android.mine.entity

/**
 * Detail of an offline order (getOfflineOrderInfo). No screen reads its fields yet, so none are
 * declared.
 */
class OrderDetailOffline
