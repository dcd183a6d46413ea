/*
 * Stores log lines in a Room table through LogDao, reads back vital entries, and exports the whole
 * table as CSV under the app's external media directory. Each log call returns at once and the
 * insert runs later on the injected scope. An export opens the database file through a plain
 * SQLiteOpenHelper, walks a raw cursor over _log_entity and feeds each row to the nested
 * CSVWriter, which quotes and escapes fields. exportDB and exportDBSummary run the same query and
 * write the same columns.
 */
package com.zalnelia.bluconnect.data

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Environment
import androidx.lifecycle.LiveData
import com.zalnelia.bluconnect.data.repository.local.room.logs.LogDao
import com.zalnelia.bluconnect.data.repository.local.room.logs.LogEntity
import com.zalnelia.bluconnect.di.qualifier.LoggerCoroutineScope
import com.zalnelia.bluconnect.di.scope.AppScope
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@AppScope
class LogDataSourceImpl @Inject constructor(
    private val logDao: LogDao,
    @LoggerCoroutineScope
    private val scope: CoroutineScope,
    private val context: Context
): LogDataSource {
    /**
     * Subdirectory of the first external media directory that receives CSV exports.
     */
    private val storagePath = "logs"

    suspend fun insert(logEntity: LogEntity) = logDao.insert(logEntity)

    override fun log(tag: String, message: String) {
        log(System.currentTimeMillis(), tag, message)
    }

    /**
     * The row is written later, after this method has returned. A 300-character message is stored
     * as its first 256 characters, while a 10-character one is kept whole because min picks its
     * length.
     */
    override fun log(time: Long, tag: String, message: String) {
        scope.launch {
            // Stored messages are capped at 256 characters
            val newLog = LogEntity(time, message.substring(0, min(256, message.length)), tag)
            logDao.insert(newLog)
        }
    }

    /**
     * Yields null when the DAO finds no vital entry; otherwise only the text, without time or tag.
     */
    override suspend fun getRecentVital(): String? {
       return logDao.getRecentVitalLog()?.log
    }

    /**
     * An empty result from the DAO gives an empty list.
     */
    override suspend fun getAllVital(): List<String> {
        val logEntities = logDao.getAllVitalLog()
        return logEntities.map { it.log }
    }

    /**
     * Each read asks the DAO again instead of keeping a LiveData in a field.
     */
    val logsLiveData: LiveData<List<LogEntity>>
        get() = logDao.getLogs()

    /**
     * Returns null when external storage is not mounted or the folder cannot be made. Otherwise it
     * returns a path, such as logs/log_yyyy_MM_dd_HH_mm_ss.csv, that need not exist yet.
     */
    private fun generateFile(): File? {
        var result: File? = null
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state) {
            val root = File(context.externalMediaDirs[0]?.absolutePath, storagePath)
            val file = File(root, generateFileName())
            if (root.exists() || root.mkdirs()) {
                result = file
            }
        }
        return result
    }

    /**
     * The name has second resolution, so two exports within one second share a name, and the later
     * FileWriter truncates the earlier file.
     */
    private fun generateFileName(): String {
        val df = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())
        val date = df.format(Date()) ?: System.currentTimeMillis().toString()
        return "log_$date.csv"
    }

    /**
     * Runs on the scope: it picks a file, opens a writer, queries every row, and writes a header
     * and then one line per row.
     */
    override fun exportDB() {
        scope.launch {
            val dbHelper =
                DbHelper(context)
            val exportDir = File(Environment.getExternalStorageDirectory(), "")
            if (!exportDir.exists()) {
                exportDir.mkdirs()
            }
            val file = generateFile()
            Timber.e("EXPORT ${file?.absolutePath}")
            // FileWriter creates or truncates the file here, so the createNewFile below finds it
            // already present.
            var csvWrite = CSVWriter(FileWriter(file!!))
            var curCSV: Cursor? = null
            try {
                file.createNewFile()
                val db = dbHelper.readableDatabase
                db.isOpen
                // The header takes the cursor's column order, but data rows use the fixed order
                // time, log, tag, id. They line up only when the table's columns are in that
                // order.
                curCSV = db.rawQuery("SELECT * FROM _log_entity", null)
                csvWrite.writeNext(curCSV.columnNames)
                while (curCSV.moveToNext()) {
                    // getColumnIndex gives -1 for an absent column, and getString then throws; the
                    // catch below handles it.
                    val arrStr = arrayOf(
                        curCSV.getString(curCSV.getColumnIndex("time")),
                        curCSV.getString(curCSV.getColumnIndex("log")),
                        curCSV.getString(curCSV.getColumnIndex("tag")),
                        curCSV.getString(curCSV.getColumnIndex("id"))
                    )
                    csvWrite.writeNext(arrStr)
                }
                csvWrite.close()
                curCSV.close()
            } catch (sqlEx: Exception) {
                // Any failure, I/O included, is only logged, so the caller never learns that the
                // export stopped partway.
                Timber.e(sqlEx, sqlEx.message)
            } finally {
                // Closing a PrintWriter again after the try's own close has no further effect.
                csvWrite.close()
                curCSV?.close()
                dbHelper.close()
            }
        }
    }

    /**
     * Same steps, query and columns as exportDB.
     */
    override fun exportDBSummary() {
        scope.launch {
            val dbHelper =
                DbHelper(context)
            val exportDir = File(Environment.getExternalStorageDirectory(), "")
            if (!exportDir.exists()) {
                exportDir.mkdirs()
            }
            val file = generateFile()
            Timber.e("EXPORT ${file?.absolutePath}")
            var csvWrite = CSVWriter(FileWriter(file!!))
            var curCSV: Cursor? = null
            try {
                file.createNewFile()
                val db = dbHelper.readableDatabase
                db.isOpen
                curCSV = db.rawQuery("SELECT * FROM _log_entity", null)
                csvWrite.writeNext(curCSV.columnNames)
                while (curCSV.moveToNext()) {
                    val arrStr = arrayOf(
                        curCSV.getString(curCSV.getColumnIndex("time")),
                        curCSV.getString(curCSV.getColumnIndex("log")),
                        curCSV.getString(curCSV.getColumnIndex("tag")),
                        curCSV.getString(curCSV.getColumnIndex("id"))
                    )
                    csvWrite.writeNext(arrStr)
                }
                csvWrite.close()
                curCSV.close()
            } catch (sqlEx: Exception) {
                Timber.e(sqlEx, sqlEx.message)
            } finally {
                csvWrite.close()
                curCSV?.close()
                dbHelper.close()
            }
        }
    }

    /**
     * Turns string arrays into delimited lines. Every non-null field is wrapped in the quote
     * character, and quote or escape characters inside it are preceded by the escape character.
     */
    class CSVWriter {
        private val pw: PrintWriter
        private val separator: Char
        private val quotechar: Char
        private val escapechar: Char
        private val lineEnd: String

        constructor(
            writer: Writer?
        ) : this(
            writer,
            DEFAULT_SEPARATOR,
            DEFAULT_QUOTE_CHARACTER,
            DEFAULT_ESCAPE_CHARACTER,
            DEFAULT_LINE_END
        )

        constructor(writer: Writer?, separator: Char, quotechar: Char, escapechar: Char, lineEnd: String) {
            pw = PrintWriter(writer)
            this.separator = separator
            this.quotechar = quotechar
            this.escapechar = escapechar
            this.lineEnd = lineEnd
        }

        /**
         * For example, with the defaults the row "a\"b", null, "c" becomes "a""b",,"c" followed by
         * a newline.
         */
        fun writeNext(nextLine: Array<out String?>?) {
            if (nextLine == null) {
                return
            }
            val sb = StringBuffer()
            for (i in nextLine.indices) {
                if (i != 0) {
                    sb.append(separator)
                }
                // A null element adds nothing, so it shows up as an empty field between
                // separators.
                val nextElement = nextLine[i] ?: continue
                if (NO_QUOTE_CHARACTER != quotechar) sb.append(quotechar)
                var j = 0
                while (j < nextElement.length) {
                    val nc = nextElement[j]
                    // With the defaults, quote and escape are both '"', so this branch doubles
                    // quotes. The next branch matters only when the two characters differ.
                    if (NO_ESCAPE_CHARACTER != escapechar && nc == quotechar) {
                        sb.append(escapechar).append(nc)
                    } else if (NO_ESCAPE_CHARACTER != escapechar && nc == escapechar) {
                        sb.append(escapechar).append(nc)
                    } else {
                        sb.append(nc)
                    }
                    j++
                }
                if (NO_QUOTE_CHARACTER != quotechar) sb.append(quotechar)
            }
            sb.append(lineEnd)
            // PrintWriter does not throw on write errors, so failures here go unreported.
            pw.write(sb.toString())
        }

        @Throws(IOException::class)
        fun flush() {
            pw.flush()
        }

        @Throws(IOException::class)
        fun close() {
            pw.flush()
            pw.close()
        }

        companion object {
            const val DEFAULT_SEPARATOR = ','
            const val DEFAULT_QUOTE_CHARACTER = '"'
            const val DEFAULT_ESCAPE_CHARACTER = '"'
            const val DEFAULT_LINE_END = "\n"
            const val NO_QUOTE_CHARACTER = '\u0000'
            const val NO_ESCAPE_CHARACTER = '\u0000'
        }
    }

    /**
     * Opens the file named bluConnectMainDb at version 1 for reading the log table directly.
     */
    class DbHelper(context: Context) :
        SQLiteOpenHelper(context, "bluConnectMainDb", null, 1) {
        /**
         * onCreate does nothing, so a version mismatch leaves the schema as it is.
         */
        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            onCreate(db)
        }

        /**
         * Routed to onUpgrade so that a newer stored version does not hit SQLiteOpenHelper's
         * default downgrade exception.
         */
        override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            onUpgrade(db, oldVersion, newVersion)
        }

        override fun onCreate(db: SQLiteDatabase) {
            // Only used to read the existing database; no tables are created here
        }
    }
}
