package com.welvavan.android.mine.entity

/**
 * The money a user's videos have earned (queryUserVideoAmount). No screen reads its fields yet,
 * so none are declared.
 */
class UserVideoAmount
