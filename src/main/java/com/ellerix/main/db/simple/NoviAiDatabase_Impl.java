/*
 * Implements the Room database over seven tables: it creates, drops, checks and clears those
 * tables, sets up change tracking, and hands out seven lazily built DAO objects. When the file is
 * opened, Room uses the delegate from createOpenDelegate. A new file gets its tables created. An
 * older file is upgraded through the nine auto-migrations, and then every table is compared
 * against its expected shape. The seven table names appear in the CREATE and DROP statements, the
 * validation blocks, the invalidation tracker and clearAllTables, and all of these must stay in
 * step when a table is added or renamed. Each DAO getter builds its object once under this
 * instance's lock, so every caller gets the same DAO.
 */
package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.ellerix.main.db.simple.dao.PTVideoInfoDao;
import com.ellerix.main.db.simple.dao.PTVideoInfoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose seven volatile fields cache DAO instances; each field stays null until
 * its getter is first called and then holds that one object for the life of this database
 * instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoviAiDatabase_Impl extends NoviAiDatabase {
  // volatile so that a DAO assigned inside the synchronized block is seen fully built by threads
  // that take the unsynchronized fast path in the getter.
  private volatile LocationInfoDao _locationInfoDao;

  private volatile CreateVideoInfoDao _createVideoInfoDao;

  private volatile BgmInfoDao _bgmInfoDao;

  private volatile ConsumeDao _consumeDao;

  private volatile Text2VideoDao _text2VideoDao;

  private volatile ImageUrlDao _imageUrlDao;

  private volatile PTVideoInfoDao _pTVideoInfoDao;

  @Override
  @NonNull
  public RoomOpenDelegate createOpenDelegate() {
    // Version 13 must equal the target of the last auto-migration (12 to 13). The first hash is
    // the same text createAllTables writes into room_master_table. Room compares the stored value
    // with this one on open, so a schema changed without a version bump is caught instead of
    // silently used.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(13, "6889bddc7c4108fb00c22f49ddbf9836", "0dca6963d64fdf0474f626dc09bea6e8") {
      // Runs on a brand-new file. Every statement uses IF NOT EXISTS, so a table already present
      // is left untouched instead of raising an error. Column types and NOT NULL flags here must
      // agree with onValidateSchema, or the first open after creation fails validation.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection db) {
        // lat and lng are NOT NULL while address, name, createTime and account are nullable; the
        // true and false notNull flags in the LocationInfo validation map below mirror exactly
        // this.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `LocationInfo` (`lat` REAL NOT NULL, `lng` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT, `name` TEXT, `createTime` INTEGER, `account` TEXT)");
        // Twenty-nine columns, all of which must reappear in the CreateVideoInfo validation map.
        // Among the TEXT columns only workSpacePath is NOT NULL. fontSize is a required REAL while
        // fontSizeNew and audioSpeed are nullable REALs.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `CreateVideoInfo` (`workSpacePath` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT, `alias` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `bgm` TEXT, `imageModel` TEXT, `txtContext` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `imageWidth` INTEGER NOT NULL, `imageHeight` INTEGER NOT NULL, `fontSize` REAL NOT NULL, `audioStyle` TEXT, `state` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `language` TEXT, `imgPath` TEXT, `videoTimeFormat` TEXT, `subtitleStatus` TEXT, `videoCharge` TEXT, `featureCode` TEXT, `videoStyle` TEXT, `fontSizeNew` REAL, `audioSpeed` REAL, `voiceType` TEXT, `dbVersion` INTEGER, `projectType` TEXT)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `BGMInfo` (`path` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `del` INTEGER, `bid` INTEGER, `name` TEXT, `multiNamesStr` TEXT, `url` TEXT, `sort` INTEGER, `bgm_rate` INTEGER, `bgm_volume` INTEGER, `default_style` TEXT)");
        // Every column except id is nullable here, including consumeId and coin, unlike consume_id
        // and coin in pt_video_info, which are NOT NULL.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `ConsumeInfo` (`consumeId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `del` INTEGER, `name` TEXT, `state` INTEGER, `type` INTEGER, `videoId` TEXT, `coin` INTEGER, `userId` TEXT)");
        // createState, platform, prompt, fastFrame and lastFrame are NOT NULL with no DEFAULT, so
        // an insert must supply all five or SQLite rejects it.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `Text2VideoInfo` (`taskId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `del` INTEGER, `jobId` TEXT, `createState` TEXT NOT NULL, `userId` TEXT, `platform` TEXT NOT NULL, `prompt` TEXT NOT NULL, `fastFrame` TEXT NOT NULL, `lastFrame` TEXT NOT NULL)");
        // createTime is NOT NULL here, unlike the nullable createTime in LocationInfo.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `ImageUrlInfo` (`path` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `del` INTEGER, `prompt` TEXT, `url` TEXT, `createTime` INTEGER NOT NULL, `imageUrlInfoType` TEXT NOT NULL)");
        // state is the only column in the whole schema with a DEFAULT, so an insert that omits
        // state stores 0. That default is mirrored as the string "0" in the pt_video_info
        // validation map.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `pt_video_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_id` INTEGER NOT NULL, `state` INTEGER NOT NULL DEFAULT 0, `consume_id` TEXT NOT NULL, `create_at` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `coin` INTEGER NOT NULL)");
        // Room's bookkeeping table, created alongside the app tables so the identity hash can be
        // stored in the same pass.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed id 42 with INSERT OR REPLACE keeps exactly one row: running this again overwrites
        // the hash instead of adding a second row.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6889bddc7c4108fb00c22f49ddbf9836')");
      }

      // Drops the seven app tables but leaves room_master_table in place. When Room rebuilds the
      // schema destructively, createAllTables runs afterwards and replaces the master row.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection db) {
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `LocationInfo`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `CreateVideoInfo`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `BGMInfo`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `ConsumeInfo`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `Text2VideoInfo`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `ImageUrlInfo`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `pt_video_info`");
      }

      // Nothing beyond createAllTables is needed on first creation; no seed rows are inserted.
      @Override
      public void onCreate(@NonNull final SQLiteConnection db) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection db) {
        // Must run on every open so the tracker from createInvalidationTracker can set up change
        // tracking on this connection; without it, writes to the seven tables would not reach
        // observers.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection db) {
        // Runs before any migration step and removes the full-text sync triggers Room keeps, if
        // any exist, so that altering tables does not fire them midway.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection db) {
      }

      // Checks the tables one at a time in a fixed order and returns at the first mismatch, so a
      // failure report names only the earliest broken table. For each table it builds the expected
      // TableInfo, reads the live one from the file with TableInfo.read, and compares the two with
      // equals; success needs all seven to match.
      @Override
      @NonNull
      public ValidationResult onValidateSchema(@NonNull final SQLiteConnection db) {
        // Each Column is (name, type, notNull, primary key position, default value, origin).
        // Position 1 marks id as the only primary key column, and 0 marks every other column.
        // Example: `lat REAL NOT NULL` in the CREATE statement becomes ("lat", "REAL", true, 0,
        // null). The map capacity of 7 equals the column count.
        final Map<String, TableInfo.Column> _columnsLocationInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsLocationInfo.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationInfo.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationInfo.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationInfo.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationInfo.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for this table, so both expected sets are empty.
        final Set<TableInfo.ForeignKey> _foreignKeysLocationInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLocationInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationInfo = new TableInfo("LocationInfo", _columnsLocationInfo, _foreignKeysLocationInfo, _indicesLocationInfo);
        final TableInfo _existingLocationInfo = TableInfo.read(db, "LocationInfo");
        // Example: if a file's LocationInfo table lacks the account column, the live read has six
        // columns against seven expected. equals is then false, and the result carries both
        // descriptions, so Room refuses to use the database.
        if (!_infoLocationInfo.equals(_existingLocationInfo)) {
          // The message names the table and its entity class, then prints the expected and found
          // shapes one after the other so the difference can be spotted.
          return new RoomOpenDelegate.ValidationResult(false, "LocationInfo(com.ellerix.main.db.simple.LocationInfo).\n"
                  + " Expected:\n" + _infoLocationInfo + "\n"
                  + " Found:\n" + _existingLocationInfo);
        }
        // Capacity 29 matches the 29 columns of the CREATE statement. A field added to the entity
        // needs a line here, a column in createAllTables and a migration step; otherwise
        // validation fails on upgraded files.
        final Map<String, TableInfo.Column> _columnsCreateVideoInfo = new HashMap<String, TableInfo.Column>(29);
        _columnsCreateVideoInfo.put("workSpacePath", new TableInfo.Column("workSpacePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("bgm", new TableInfo.Column("bgm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("imageModel", new TableInfo.Column("imageModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("txtContext", new TableInfo.Column("txtContext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("imageWidth", new TableInfo.Column("imageWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("imageHeight", new TableInfo.Column("imageHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true here pairs with `fontSize REAL NOT NULL`; getting this flag wrong in either place
        // alone breaks validation.
        _columnsCreateVideoInfo.put("fontSize", new TableInfo.Column("fontSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("audioStyle", new TableInfo.Column("audioStyle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("videoTimeFormat", new TableInfo.Column("videoTimeFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("subtitleStatus", new TableInfo.Column("subtitleStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("videoCharge", new TableInfo.Column("videoCharge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("featureCode", new TableInfo.Column("featureCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("videoStyle", new TableInfo.Column("videoStyle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable unlike fontSize, so existing rows may hold NULL in fontSizeNew and audioSpeed.
        _columnsCreateVideoInfo.put("fontSizeNew", new TableInfo.Column("fontSizeNew", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("audioSpeed", new TableInfo.Column("audioSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("voiceType", new TableInfo.Column("voiceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("dbVersion", new TableInfo.Column("dbVersion", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateVideoInfo.put("projectType", new TableInfo.Column("projectType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCreateVideoInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCreateVideoInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreateVideoInfo = new TableInfo("CreateVideoInfo", _columnsCreateVideoInfo, _foreignKeysCreateVideoInfo, _indicesCreateVideoInfo);
        final TableInfo _existingCreateVideoInfo = TableInfo.read(db, "CreateVideoInfo");
        if (!_infoCreateVideoInfo.equals(_existingCreateVideoInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "CreateVideoInfo(com.ellerix.main.db.simple.CreateVideoInfo).\n"
                  + " Expected:\n" + _infoCreateVideoInfo + "\n"
                  + " Found:\n" + _existingCreateVideoInfo);
        }
        // Expected BGMInfo shape. Apart from id, path is its only NOT NULL column; del, bid, sort
        // and the bgm_ columns all allow NULL.
        final Map<String, TableInfo.Column> _columnsBGMInfo = new HashMap<String, TableInfo.Column>(11);
        _columnsBGMInfo.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGMInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGMInfo.put("del", new TableInfo.Column("del", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGMInfo.put("bid", new TableInfo.Column("bid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGMInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGMInfo.put("multiNamesStr", new TableInfo.Column("multiNamesStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGMInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGMInfo.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGMInfo.put("bgm_rate", new TableInfo.Column("bgm_rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGMInfo.put("bgm_volume", new TableInfo.Column("bgm_volume", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBGMInfo.put("default_style", new TableInfo.Column("default_style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBGMInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBGMInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBGMInfo = new TableInfo("BGMInfo", _columnsBGMInfo, _foreignKeysBGMInfo, _indicesBGMInfo);
        final TableInfo _existingBGMInfo = TableInfo.read(db, "BGMInfo");
        if (!_infoBGMInfo.equals(_existingBGMInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "BGMInfo(com.ellerix.main.db.simple.BGMInfo).\n"
                  + " Expected:\n" + _infoBGMInfo + "\n"
                  + " Found:\n" + _existingBGMInfo);
        }
        // ConsumeInfo expectations: nine columns, with notNull true only for the id key.
        final Map<String, TableInfo.Column> _columnsConsumeInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsConsumeInfo.put("consumeId", new TableInfo.Column("consumeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumeInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumeInfo.put("del", new TableInfo.Column("del", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumeInfo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumeInfo.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumeInfo.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumeInfo.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumeInfo.put("coin", new TableInfo.Column("coin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumeInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysConsumeInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesConsumeInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsumeInfo = new TableInfo("ConsumeInfo", _columnsConsumeInfo, _foreignKeysConsumeInfo, _indicesConsumeInfo);
        final TableInfo _existingConsumeInfo = TableInfo.read(db, "ConsumeInfo");
        if (!_infoConsumeInfo.equals(_existingConsumeInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "ConsumeInfo(com.ellerix.main.db.simple.ConsumeInfo).\n"
                  + " Expected:\n" + _infoConsumeInfo + "\n"
                  + " Found:\n" + _existingConsumeInfo);
        }
        // The five true notNull flags here mirror the five NOT NULL text columns in the
        // Text2VideoInfo CREATE statement.
        final Map<String, TableInfo.Column> _columnsText2VideoInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsText2VideoInfo.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsText2VideoInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsText2VideoInfo.put("del", new TableInfo.Column("del", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsText2VideoInfo.put("jobId", new TableInfo.Column("jobId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsText2VideoInfo.put("createState", new TableInfo.Column("createState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsText2VideoInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsText2VideoInfo.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsText2VideoInfo.put("prompt", new TableInfo.Column("prompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsText2VideoInfo.put("fastFrame", new TableInfo.Column("fastFrame", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsText2VideoInfo.put("lastFrame", new TableInfo.Column("lastFrame", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysText2VideoInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesText2VideoInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoText2VideoInfo = new TableInfo("Text2VideoInfo", _columnsText2VideoInfo, _foreignKeysText2VideoInfo, _indicesText2VideoInfo);
        final TableInfo _existingText2VideoInfo = TableInfo.read(db, "Text2VideoInfo");
        if (!_infoText2VideoInfo.equals(_existingText2VideoInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "Text2VideoInfo(com.ellerix.main.db.simple.Text2VideoInfo).\n"
                  + " Expected:\n" + _infoText2VideoInfo + "\n"
                  + " Found:\n" + _existingText2VideoInfo);
        }
        // createTime and imageUrlInfoType carry notNull true, matching their NOT NULL
        // declarations; path, prompt and url stay nullable.
        final Map<String, TableInfo.Column> _columnsImageUrlInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsImageUrlInfo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUrlInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUrlInfo.put("del", new TableInfo.Column("del", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUrlInfo.put("prompt", new TableInfo.Column("prompt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUrlInfo.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUrlInfo.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageUrlInfo.put("imageUrlInfoType", new TableInfo.Column("imageUrlInfoType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysImageUrlInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesImageUrlInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageUrlInfo = new TableInfo("ImageUrlInfo", _columnsImageUrlInfo, _foreignKeysImageUrlInfo, _indicesImageUrlInfo);
        final TableInfo _existingImageUrlInfo = TableInfo.read(db, "ImageUrlInfo");
        if (!_infoImageUrlInfo.equals(_existingImageUrlInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "ImageUrlInfo(com.ellerix.main.db.simple.ImageUrlInfo).\n"
                  + " Expected:\n" + _infoImageUrlInfo + "\n"
                  + " Found:\n" + _existingImageUrlInfo);
        }
        final Map<String, TableInfo.Column> _columnsPtVideoInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsPtVideoInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPtVideoInfo.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // "0" is the default as SQLite reports it for `DEFAULT 0`. Changing the DEFAULT in the
        // CREATE statement, or this string, on its own makes the expected and live columns differ.
        _columnsPtVideoInfo.put("state", new TableInfo.Column("state", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsPtVideoInfo.put("consume_id", new TableInfo.Column("consume_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPtVideoInfo.put("create_at", new TableInfo.Column("create_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPtVideoInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPtVideoInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPtVideoInfo.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPtVideoInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPtVideoInfo = new HashSet<TableInfo.Index>(0);
        // The table uses the snake_case name pt_video_info while the message below names the
        // entity class PTVideoInfo; the TableInfo lookups must use the table name.
        final TableInfo _infoPtVideoInfo = new TableInfo("pt_video_info", _columnsPtVideoInfo, _foreignKeysPtVideoInfo, _indicesPtVideoInfo);
        final TableInfo _existingPtVideoInfo = TableInfo.read(db, "pt_video_info");
        if (!_infoPtVideoInfo.equals(_existingPtVideoInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "pt_video_info(com.ellerix.main.db.simple.PTVideoInfo).\n"
                  + " Expected:\n" + _infoPtVideoInfo + "\n"
                  + " Found:\n" + _existingPtVideoInfo);
        }
        // Reached only when all seven comparisons have passed; success carries no message.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow full-text tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches exactly these seven names. A table left out would never notify observers
    // or invalidate queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocationInfo","CreateVideoInfo","BGMInfo","ConsumeInfo","Text2VideoInfo","ImageUrlInfo","pt_video_info");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row from the seven tables but keeps their schema. false tells performClear
    // there are no foreign keys to switch off and back on, which holds because every foreign key
    // set in the validation is empty.
    super.performClear(false, "LocationInfo","CreateVideoInfo","BGMInfo","ConsumeInfo","Text2VideoInfo","ImageUrlInfo","pt_video_info");
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, so Room
  // can check them against the converters given to the builder.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Entries are added in a different order from the fields, which does not matter in a HashMap
    // keyed by class.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocationInfoDao.class, LocationInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CreateVideoInfoDao.class, CreateVideoInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsumeDao.class, ConsumeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BgmInfoDao.class, BgmInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Text2VideoDao.class, Text2VideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImageUrlDao.class, ImageUrlDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PTVideoInfoDao.class, PTVideoInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: none of the listed auto-migrations requires a spec class, so nothing has to be
    // supplied for them.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Nine single-step migrations from version 4 up to 13, the version given to the open delegate.
    // Example: a file at version 6 is upgraded by running 6 to 7 and every later step through 12
    // to 13, seven steps in all. No auto-migration here starts below version 4.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new NoviAiDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new NoviAiDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new NoviAiDatabase_AutoMigration_6_7_Impl());
    _autoMigrations.add(new NoviAiDatabase_AutoMigration_7_8_Impl());
    _autoMigrations.add(new NoviAiDatabase_AutoMigration_8_9_Impl());
    _autoMigrations.add(new NoviAiDatabase_AutoMigration_9_10_Impl());
    _autoMigrations.add(new NoviAiDatabase_AutoMigration_10_11_Impl());
    _autoMigrations.add(new NoviAiDatabase_AutoMigration_11_12_Impl());
    _autoMigrations.add(new NoviAiDatabase_AutoMigration_12_13_Impl());
    return _autoMigrations;
  }

  // Double-checked lazy creation. The first unsynchronized read returns an existing DAO cheaply.
  // The second null check inside the lock stops two threads that both saw null from each building
  // an instance. The new DAO is given this database.
  @Override
  public LocationInfoDao locationInfoDao() {
    if (_locationInfoDao != null) {
      return _locationInfoDao;
    } else {
      // Locks on this database object, the same monitor the other six getters use, so the first
      // creation of different DAOs is serialized as well.
      synchronized(this) {
        if(_locationInfoDao == null) {
          _locationInfoDao = new LocationInfoDao_Impl(this);
        }
        return _locationInfoDao;
      }
    }
  }

  // Same pattern as locationInfoDao; the single instance stays in _createVideoInfoDao for all
  // later calls.
  @Override
  public CreateVideoInfoDao createVideoInfoDao() {
    if (_createVideoInfoDao != null) {
      return _createVideoInfoDao;
    } else {
      synchronized(this) {
        if(_createVideoInfoDao == null) {
          _createVideoInfoDao = new CreateVideoInfoDao_Impl(this);
        }
        return _createVideoInfoDao;
      }
    }
  }

  // Lazily creates and caches the BgmInfoDao kept in _bgmInfoDao.
  @Override
  public BgmInfoDao bgmInfoDao() {
    if (_bgmInfoDao != null) {
      return _bgmInfoDao;
    } else {
      synchronized(this) {
        if(_bgmInfoDao == null) {
          _bgmInfoDao = new BgmInfoDao_Impl(this);
        }
        return _bgmInfoDao;
      }
    }
  }

  // Lazily creates and caches the ConsumeDao kept in _consumeDao, using the same locking as the
  // other getters.
  @Override
  public ConsumeDao consumeInfoDao() {
    if (_consumeDao != null) {
      return _consumeDao;
    } else {
      synchronized(this) {
        if(_consumeDao == null) {
          _consumeDao = new ConsumeDao_Impl(this);
        }
        return _consumeDao;
      }
    }
  }

  // Lazily creates and caches the Text2VideoDao kept in _text2VideoDao.
  @Override
  public Text2VideoDao text2VideoDao() {
    if (_text2VideoDao != null) {
      return _text2VideoDao;
    } else {
      synchronized(this) {
        if(_text2VideoDao == null) {
          _text2VideoDao = new Text2VideoDao_Impl(this);
        }
        return _text2VideoDao;
      }
    }
  }

  // Lazily creates and caches the ImageUrlDao kept in _imageUrlDao.
  @Override
  public ImageUrlDao imgUrlInfoDao() {
    if (_imageUrlDao != null) {
      return _imageUrlDao;
    } else {
      synchronized(this) {
        if(_imageUrlDao == null) {
          _imageUrlDao = new ImageUrlDao_Impl(this);
        }
        return _imageUrlDao;
      }
    }
  }

  // Lazily creates and caches the PTVideoInfoDao kept in _pTVideoInfoDao. The method shares its
  // name with its return type.
  @Override
  public PTVideoInfoDao PTVideoInfoDao() {
    if (_pTVideoInfoDao != null) {
      return _pTVideoInfoDao;
    } else {
      synchronized(this) {
        if(_pTVideoInfoDao == null) {
          _pTVideoInfoDao = new PTVideoInfoDao_Impl(this);
        }
        return _pTVideoInfoDao;
      }
    }
  }
}
