package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;

import migration.Migration;

import sqlite.SqlConnection;
import sqlite.SqlUtil;

final class NoviAiDatabase_AutoMigration_11_12_Impl extends Migration {
  public NoviAiDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(@NonNull final SqlConnection connection) {
    // ImageUrlInfo is created empty.
    SqlUtil.exec(connection, "CREATE TABLE IF NOT EXISTS `ImageUrlInfo` (`path` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `del` INTEGER, `prompt` TEXT, `url` TEXT, `createTime` INTEGER NOT NULL, `imageUrlInfoType` TEXT NOT NULL)");
    // BGMInfo is rebuilt through a temporary table because the new definition makes path NOT NULL
    // and adds columns.
    SqlUtil.exec(connection, "CREATE TABLE IF NOT EXISTS `_new_BGMInfo` (`path` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `del` INTEGER, `bid` INTEGER, `name` TEXT, `multiNamesStr` TEXT, `url` TEXT, `sort` INTEGER, `bgm_rate` INTEGER, `bgm_volume` INTEGER, `default_style` TEXT)");
    // Only path, id, del and name are copied, so ids stay the same and the added columns start as
    // NULL. An old row with a null path makes this insert fail.
    SqlUtil.exec(connection, "INSERT INTO `_new_BGMInfo` (`path`,`id`,`del`,`name`) SELECT `path`,`id`,`del`,`name` FROM `BGMInfo`");
    // The drop must come after the copy, or the existing rows are lost.
    SqlUtil.exec(connection, "DROP TABLE `BGMInfo`");
    SqlUtil.exec(connection, "ALTER TABLE `_new_BGMInfo` RENAME TO `BGMInfo`");
  }
}
