/*
 * Defines the app's Room database of nine entity tables at schema version 4 and builds it under
 * the name in MAIN_DB. build registers three migrations so an older file steps through 1→2, 2→3
 * and 3→4 in turn. It also attaches a creation callback that installs SQL triggers keeping at most
 * one row with active set to 1 in both the RidegridGroups and peripheral tables. Callers reach
 * each table through the abstract DAO getters, which Room implements.
 */
package com.zalnelia.bluconnect.data.repository.local.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalnelia.bluconnect.data.repository.local.room.buddy.BuddiesDao
import com.zalnelia.bluconnect.data.repository.local.room.buddy.BuddiesEntity
import com.zalnelia.bluconnect.data.repository.local.room.device.DeviceEntity
import com.zalnelia.bluconnect.data.repository.local.room.device.DeviceDao
import com.zalnelia.bluconnect.data.repository.local.room.dialerspeeddial.DialerSpeedDialEntity
import com.zalnelia.bluconnect.data.repository.local.room.dialerspeeddial.DialerSpeedDialDao
import com.zalnelia.bluconnect.data.repository.local.room.logs.LogDao
import com.zalnelia.bluconnect.data.repository.local.room.logs.LogEntity
import com.zalnelia.bluconnect.data.repository.local.room.peripheral.PeripheralEntity
import com.zalnelia.bluconnect.data.repository.local.room.peripheral.PeripheralDao
import com.zalnelia.bluconnect.data.repository.local.room.ridegrid.RideGridGroupDao
import com.zalnelia.bluconnect.data.repository.local.room.ridegrid.RideGridGroupEntity
import com.zalnelia.bluconnect.data.repository.local.room.speeddial.SpeedDialEntity
import com.zalnelia.bluconnect.data.repository.local.room.speeddial.SpeedDialDao
import com.zalnelia.bluconnect.data.repository.local.room.typeConverter.DateTypeConverter
import com.zalnelia.bluconnect.data.repository.local.room.vitals.VitalEventEntity
import com.zalnelia.bluconnect.data.repository.local.room.vitals.VitalEventDao
import com.zalnelia.bluconnect.data.repository.local.room.voicenote.VoiceNote
import com.zalnelia.bluconnect.data.repository.local.room.voicenote.VoiceNoteDao

/**
 * exportSchema = false stops Room from writing a schema file at build time. Raising version needs
 * a matching Migration in build, or Room throws when it opens an older file.
 */
@Database(
    entities = [
        DeviceEntity::class,
        VitalEventEntity::class,
        BuddiesEntity::class,
        LogEntity::class,
        RideGridGroupEntity::class,
        SpeedDialEntity::class,
        PeripheralEntity::class,
        VoiceNote::class,
        DialerSpeedDialEntity::class
    ],
    version = 4,
    exportSchema = false
)
/**
 * DateTypeConverter is registered for the whole database, so every entity and DAO here can use the
 * types it converts.
 */
@TypeConverters(DateTypeConverter::class)
abstract class BluConnectDb : RoomDatabase() {

    /**
     * Room generates the implementation of each getter in its subclass of BluConnectDb.
     */
    abstract fun getDeviceDao(): DeviceDao
    abstract fun getBuddiesDao(): BuddiesDao
    abstract fun getRideGridGroupDao(): RideGridGroupDao
    abstract fun getVitalEventDao(): VitalEventDao
    abstract fun getLogDao(): LogDao
    abstract fun getVoiceNoteDao(): VoiceNoteDao
    abstract fun getPeripheralDao(): PeripheralDao
    abstract fun getSpeedDialDao(): SpeedDialDao
    abstract fun getDialerSpeedDialDao(): DialerSpeedDialDao
    companion object {
        const val MAIN_DB = "bluConnectMainDb"

        /**
         * Room calls onCreate only when the database file is first created, not when it is
         * upgraded through a migration.
         */
        private val dbCreateCallback = object : Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // Before an insert whose new row has active = 1, every existing row is cleared to
                // 0, so the new row ends up the only active one. For example, with group A active
                // and B inactive, inserting C with active 1 leaves only C active.
                db.execSQL(
                    "CREATE TRIGGER IF NOT EXISTS PrimaryRideGridIdToggleInsert \n" +
                            "BEFORE INSERT ON RidegridGroups \n" +
                            "WHEN new.active IS 1 \n" +
                            "BEGIN \n" +
                            "UPDATE RidegridGroups \n" +
                            "SET active = 0; \n" +
                            "END"
                )
                // Same rule for updates: setting a row's active to 1 first clears the flag on all
                // rows, then the update writes 1 to that row. Updates that leave active at 0 do
                // not fire this trigger.
                db.execSQL(
                    "CREATE TRIGGER IF NOT EXISTS PrimaryRideGridIdToggleUpdate \n" +
                            "BEFORE UPDATE ON RidegridGroups \n" +
                            "WHEN new.active IS 1 \n" +
                            "BEGIN \n" +
                            "UPDATE RidegridGroups \n" +
                            "SET active = 0; \n" +
                            "END"
                )

                // Keep a single active peripheral
                db.execSQL(
                    "CREATE TRIGGER IF NOT EXISTS PeripheralInsert \n" +
                            "BEFORE INSERT ON peripheral \n" +
                            "WHEN new.active IS 1 \n" +
                            "BEGIN \n" +
                            "UPDATE peripheral \n" +
                            "SET active = 0; \n" +
                            "END"
                )

                // Update counterpart of PeripheralInsert, clearing active on every peripheral
                // before one is set to 1.
                db.execSQL(
                    "CREATE TRIGGER IF NOT EXISTS PrimaryUpdate \n" +
                            "BEFORE UPDATE ON peripheral \n" +
                            "WHEN new.active IS 1 \n" +
                            "BEGIN \n" +
                            "UPDATE peripheral \n" +
                            "SET active = 0; \n" +
                            "END"
                )
            }
        }

        /**
         * Adds the DialerSpeedDial table and leaves existing tables and rows untouched.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `DialerSpeedDial` (`position` INTEGER NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `_device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `serialNo` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `model` TEXT NOT NULL, `lastConnTime` INTEGER NOT NULL, `active` INTEGER NOT NULL, `deleted` INTEGER NOT NULL)")
                // The unique index on macAddress lets _vitals.macAddress reference it as a foreign
                // key, since SQLite requires the parent key to be unique.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index__device_macAddress` ON `_device` (`macAddress`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `_vitals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `macAddress` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `eventTime` TEXT NOT NULL, FOREIGN KEY(`macAddress`) REFERENCES `_device`(`macAddress`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Dropping _vitals discards every stored vitals row. The table is recreated with
                // the value split into nullable value_long, value_double and value_string columns,
                // and with eventTime changed from TEXT to INTEGER.
                db.execSQL("DROP TABLE IF EXISTS `_vitals`")
                db.execSQL("CREATE TABLE IF NOT EXISTS `_vitals` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `macAddress` TEXT NOT NULL, `key` TEXT NOT NULL, `value_long` INTEGER, `value_double` REAL, `value_string` TEXT, `eventTime` INTEGER NOT NULL, FOREIGN KEY(`macAddress`) REFERENCES `_device`(`macAddress`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
            }

        }

        /**
         * Uses applicationContext so the database holds no Activity. Each call returns a new
         * instance.
         */
        internal fun build(context: Context): BluConnectDb {
            return Room.databaseBuilder(
                context.applicationContext,
                BluConnectDb::class.java,
                MAIN_DB
            )
                .addMigrations(MIGRATION_1_2)
                .addMigrations(MIGRATION_2_3)
                .addMigrations(MIGRATION_3_4)
                .addCallback(dbCreateCallback)
                .build()
        }
    }
}
