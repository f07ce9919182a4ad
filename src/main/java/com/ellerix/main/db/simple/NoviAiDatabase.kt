/*
 * Declares the Room database over seven entity tables and hands out one shared instance together
 * with its DAOs. getDatabase builds it lazily under a lock and registers hand-written steps for 2
 * to 3 and 3 to 4, while versions 4 to 13 rely on the declared auto-migrations. Callers get their
 * DAOs from the instance returned there.
 */
package com.ellerix.main.db.simple

import app.media.Logger
import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ellerix.main.db.simple.dao.PTVideoInfoDao

/**
 * 数据库
 */
@Database(
        entities = [CreateVideoInfo::class, BGMInfo::class, ConsumeInfo::class, ImageUrlInfo::class
            , LocationInfo::class, Text2VideoInfo::class, PTVideoInfo::class], version = 13, exportSchema = false,
        autoMigrations = [AutoMigration(from = 4, to = 5), AutoMigration(from = 5, to = 6), AutoMigration(from = 6, to = 7),
            AutoMigration(from = 7, to = 8), AutoMigration(from = 8, to = 9), AutoMigration(from = 9, to = 10),
            AutoMigration(from = 10, to = 11), AutoMigration(from = 11, to = 12), AutoMigration(from = 12, to = 13)]
)
/**
 * Room database stored as anyto_database at schema version 13 (NoviAiDatabase_Impl and the
 * auto-migrations 4 to 13); open it through getDatabase so a single instance is shared.
 */
abstract class NoviAiDatabase : RoomDatabase() {

    /**
     * Room supplies the bodies of these abstract accessors.
     */
    abstract fun createVideoInfoDao(): CreateVideoInfoDao

    abstract fun imgUrlInfoDao(): ImageUrlDao

    abstract fun consumeInfoDao(): ConsumeDao

    abstract fun text2VideoDao(): Text2VideoDao

    abstract fun locationInfoDao(): LocationInfoDao

    /**
     * Creates BGMInfo if it is absent, then adds its name column. If the column already exists,
     * the ALTER throws; the exception is caught and printed, so the call never fails. A null
     * database does nothing.
     */
    fun fix_2_3(database: SupportSQLiteDatabase?) {
        Logger.log("fix_2_3")
        try {
            database?.apply {
                Logger.log("2升级到3", "数据库升级")
                // IF NOT EXISTS keeps this step harmless when the table is already there; the name
                // column is added separately below.
                execSQL("CREATE TABLE IF NOT EXISTS `BGMInfo` (`path` TEXT, " +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `del` INTEGER)")
                execSQL("ALTER TABLE BGMInfo ADD COLUMN 'name' TEXT")
            }
        }catch (e:Throwable){
            e.printStackTrace()
        }
    }

    abstract fun bgmInfoDao(): BgmInfoDao
    abstract fun PTVideoInfoDao(): PTVideoInfoDao

    companion object {


        private var instance: NoviAiDatabase? = null

        /**
         * Uses the application context, so the instance never holds an Activity. Room chains the
         * steps: a version 2 file runs 2 to 3, then 3 to 4, then the auto-migrations up to 13. A
         * version 1 file has no path, and opening it fails because no destructive fallback is set.
         */
        @Synchronized
        fun getDatabase(context: Context): NoviAiDatabase {

            // Room applies only migrations registered here, which are MIGRATION_2_3 and MIGRATION_3_4.
            return instance ?: Room.databaseBuilder(
                context.applicationContext,
                NoviAiDatabase::class.java, "anyto_database"
            ).addMigrations(
                MIGRATION_2_3,
                MIGRATION_3_4,
            ).build().apply { instance = this }
        }
        /**
         * Adds a nullable videoTimeFormat text column to CreateVideoInfo; existing rows read it as
         * NULL.
         */
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE CreateVideoInfo ADD COLUMN 'videoTimeFormat' TEXT")
            }
        }
        private val MIGRATION_5_6: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        /**
         * Creates BGMInfo and adds four text columns to CreateVideoInfo, readying the schema for
         * the 4 to 5 auto-migration.
         */
        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Logger.log("升级MIGRATION_3_4","数据库升级")
                // A plain CREATE TABLE throws if BGMInfo already exists, which aborts the upgrade
                // and the open.
                database.execSQL( "create table BGMInfo (id integer primary key autoincrement not NULL,"+
                         "   path text," +
                         "  name text," +
                         "   del integer" +
                         ")")

                    // Each ALTER adds a nullable column, so existing rows get NULL.
                    database.execSQL("ALTER TABLE CreateVideoInfo ADD COLUMN 'videoCharge' TEXT")
                    database.execSQL("ALTER TABLE CreateVideoInfo ADD COLUMN 'featureCode' TEXT")
                    database.execSQL("ALTER TABLE CreateVideoInfo ADD COLUMN 'videoStyle' TEXT")
                    database.execSQL("ALTER TABLE CreateVideoInfo ADD COLUMN 'subtitleStatus' TEXT")

            }
        }
        private val MIGRATION_3_5: Migration = object : Migration(3, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Logger.log("MIGRATION_3_5","数据库升级")
                database.execSQL( "create table BGMInfo (id integer primary key autoincrement not NULL,"+
                        "   path text," +
                        "  name text," +
                        "   del integer" +
                        ")")

                database.execSQL("ALTER TABLE CreateVideoInfo ADD COLUMN 'videoCharge' TEXT")
                database.execSQL("ALTER TABLE CreateVideoInfo ADD COLUMN 'featureCode' TEXT")
                database.execSQL("ALTER TABLE CreateVideoInfo ADD COLUMN 'videoStyle' TEXT")
                database.execSQL("create table ConsumeInfo (id INTEGER primary key autoincrement not NULL,"
                        + "  consumeId text,"
                        + "  name text,"
                        + "  del INTEGER,"
                        + "  videoId text,"
                        + "  state INTEGER,"
                        + "  coin INTEGER,"
                        + "  userId text,"
                        + "  type INTEGER)")


            }
        }

        private val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Logger.log("升级MIGRATION_4_5","数据库升级")

                database.execSQL("create table ConsumeInfo (id INTEGER primary key autoincrement not NULL,"
                        + "  consumeId text,"
                        + "  name text,"
                        + "  del INTEGER,"
                        + "  videoId text,"
                        + "  state INTEGER,"
                        + "  coin INTEGER,"
                        + "  userId text,"
                        + "  type INTEGER"
                        + ")")
            }
        }

    }
}
