package com.welvavan.android.mine.entity

/**
 * One row of super-power income (getSuperRevenue). No screen reads its fields yet, so none are
 * declared.
 */
class SuperRevenue
