/*
 * Nullable typed reads for Cursor columns: each function checks isNull at the index first and
 * returns null for a NULL value, otherwise the result of the matching typed getter.
 */
package data.cursor

import android.database.Cursor

/**
 *
 * @return Short?
 */
fun Cursor.getShortOrNull(index: Int): Short? {
    // Without the isNull check, getShort on a NULL column could return 0, which could not be told
    // apart from a stored zero.
    return if (isNull(index)) null else getShort(index)
}

/**
 *
 * @return Long?
 */
fun Cursor.getLongOrNull(index: Int): Long? {
    return if (isNull(index)) null else getLong(index)
}

/**
 *
 * @return String?
 */
fun Cursor.getStringOrNull(index: Int): String? {
    return if (isNull(index)) null else getString(index)
}

/**
 *
 * @return ByteArray?
 */
fun Cursor.getBlobOrNull(index: Int): ByteArray? {
    return if (isNull(index)) null else getBlob(index)
}

/**
 *
 * @return Float?
 */
fun Cursor.getFloatOrNull(index: Int): Float? {
    return if (isNull(index)) null else getFloat(index)
}

/**
 *
 * @return Double?
 */
fun Cursor.getDoubleOrNull(index: Int): Double? {
    return if (isNull(index)) null else getDouble(index)
}

/**
 *
 * @return Int?
 */
fun Cursor.getIntOrNull(index: Int): Int? {
    return if (isNull(index)) null else getInt(index)
}
