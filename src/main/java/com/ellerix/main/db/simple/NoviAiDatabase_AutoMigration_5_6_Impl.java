/*
 * Schema step from version 5 to 6 that adds a fontSizeNew column to CreateVideoInfo.
 */
package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

final class NoviAiDatabase_AutoMigration_5_6_Impl extends Migration {
  public NoviAiDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Existing rows get NULL in the new column.
    SQLite.execSQL(connection, "ALTER TABLE `CreateVideoInfo` ADD COLUMN `fontSizeNew` REAL DEFAULT NULL");
  }
}
