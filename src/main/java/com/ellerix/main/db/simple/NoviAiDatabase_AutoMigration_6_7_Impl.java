/*
 * Schema step from version 6 to 7 that adds an audioSpeed column to CreateVideoInfo.
 */
package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

final class NoviAiDatabase_AutoMigration_6_7_Impl extends Migration {
  public NoviAiDatabase_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Existing rows get NULL in the new column.
    SQLite.execSQL(connection, "ALTER TABLE `CreateVideoInfo` ADD COLUMN `audioSpeed` REAL DEFAULT NULL");
  }
}
