package com.welvavan.android.mine.entity

/**
 * One row of the earnings details (queryEarningsDetails). No screen reads its fields yet, so none
 * are declared.
 */
class EarningsRecode
