/*
 * Schema step from version 11 to 12 that adds an ImageUrlInfo table and rebuilds BGMInfo with new
 * columns.
 */
package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

final class NoviAiDatabase_AutoMigration_11_12_Impl extends Migration {
  public NoviAiDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ImageUrlInfo` (`path` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `del` INTEGER, `prompt` TEXT, `url` TEXT, `createTime` INTEGER NOT NULL, `imageUrlInfoType` TEXT NOT NULL)");
    // BGMInfo is rebuilt by copying into a new table, dropping the old one and renaming; the drop
    // must come first because the new name is still taken until then.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_BGMInfo` (`path` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `del` INTEGER, `bid` INTEGER, `name` TEXT, `multiNamesStr` TEXT, `url` TEXT, `sort` INTEGER, `bgm_rate` INTEGER, `bgm_volume` INTEGER, `default_style` TEXT)");
    // Only path, id, del and name are carried over, so the new columns start NULL; a row with a
    // NULL path would fail the NOT NULL rule.
    SQLite.execSQL(connection, "INSERT INTO `_new_BGMInfo` (`path`,`id`,`del`,`name`) SELECT `path`,`id`,`del`,`name` FROM `BGMInfo`");
    SQLite.execSQL(connection, "DROP TABLE `BGMInfo`");
    SQLite.execSQL(connection, "ALTER TABLE `_new_BGMInfo` RENAME TO `BGMInfo`");
  }
}
