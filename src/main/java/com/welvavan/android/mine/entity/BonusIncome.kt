package com.welvavan.android.mine.entity

/**
 * One page of lottery income (getBonusIncomePage). No screen reads its fields yet, so none are
 * declared.
 */
class BonusIncome
