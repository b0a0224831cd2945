package com.welvavan.android.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A share code (口令) kept in the local database, table share_code.
 */
@Entity(tableName = "share_code")
data class ShareCode(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    val id: Int = 0,
    @ColumnInfo(name = "code")
    val code: String? = null
)
