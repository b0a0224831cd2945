/*
 * Serves as the phone's media store from an in-memory SQLite table. add inserts a row per file,
 * and both query overloads end in the Bundle one, which turns an item URI and the SQL query
 * arguments into one SELECT. getType and openFile read a single column of an item's row through
 * query. install must come first: it registers the provider under MediaStore's authority and
 * returns the instance whose add fills the table. Writes from callers change nothing.
 */
package support

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns
import java.io.File
import org.robolectric.Robolectric

/**
 * The phone's media store (MediaStore's authority): a table of MediaStore's file columns that answers the queries asked
 * of it (the picture selector's albums and pages; an item's URI, …/media/<id>, its row alone) and opens its files by
 * that URI. It keeps no thumbnails: their readers open the file itself.
 */
class Gallery : ContentProvider() {
    /**
     * The database lives only in memory. Its column names match MediaStore's, so callers'
     * projections and selections run unchanged.
     */
    private val db = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, media_type INTEGER, " +
            "width INTEGER, height INTEGER, duration INTEGER, _size INTEGER, orientation INTEGER DEFAULT 0, " +
            "bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER)")
    }

    override fun onCreate() = true

    /** Adds [file] as the media store lists it: a picture of [width]x[height], or a video lasting [duration] ms. */
    fun add(file: File, mime: String, width: Int, height: Int, duration: Long = 0) {
        // Seconds since the epoch, the unit the date columns hold.
        val now = System.currentTimeMillis() / 1000
        db.insert("files", null, ContentValues().apply {
            put("_data", file.absolutePath); put("_display_name", file.name); put("mime_type", mime)
            // Any MIME type starting with "video" counts as a video; for example, "video/mp4"
            // gives MEDIA_TYPE_VIDEO, and every other type is an image.
            put("media_type", if (mime.startsWith("video")) FileColumns.MEDIA_TYPE_VIDEO else FileColumns.MEDIA_TYPE_IMAGE)
            put("width", width); put("height", height); put("duration", duration); put("_size", file.length())
            // The parent directory is the album: its path's hash is the bucket id, so files in one
            // directory share a bucket.
            put("bucket_id", file.parentFile!!.absolutePath.hashCode()); put("bucket_display_name", file.parentFile!!.name)
            put("date_added", now); put("date_modified", now)
        })
    }

    override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor? {
        // Thumbnail queries get no cursor, so readers fall back to the file itself.
        if ("thumbnails" in uri.pathSegments) return null
        // For example, …/media/3 gives id 3; a URI ending in a non-number gives null and queries
        // the whole table.
        val id = uri.lastPathSegment?.toLongOrNull() // an item's URI: its row alone
        // The id condition comes first so that its "?" binds to the first argument, ahead of the
        // caller's selection arguments. The caller's selection is bracketed so that its ORs stay
        // inside the AND.
        val where = listOfNotNull(id?.let { "_id = ?" }, args?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION)?.let { "($it)" })
        // A null projection selects "*"; the sort order and limit are appended as given.
        return db.rawQuery(
            "SELECT ${projection?.joinToString() ?: "*"} FROM files" + (if (where.isEmpty()) "" else " WHERE " + where.joinToString(" AND ")) +
                (args?.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER)?.let { " ORDER BY $it" } ?: "") +
                (args?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.let { " LIMIT $it" } ?: ""),
            (listOfNotNull(id?.toString()) + args?.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS).orEmpty()).toTypedArray()
        )
    }

    /**
     * A null selection, sort order or argument array reads back as null from the Bundle, so it
     * adds no clause.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        query(uri, projection, Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder)
        }, null)

    /**
     * Returns the first row's value, or null when no row matches or the query returns no cursor.
     */
    private fun column(uri: Uri, name: String) = query(uri, arrayOf(name), null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }

    override fun getType(uri: Uri) = column(uri, "mime_type")

    /**
     * A URI with no row throws FileNotFoundException. The file always opens read-only, whatever
     * mode is asked for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(column(uri, "_data") ?: throw java.io.FileNotFoundException("$uri")), ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * insert returns no URI, and update and delete report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        /** Registers the phone's media store. */
        fun install(): Gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
    }
}
