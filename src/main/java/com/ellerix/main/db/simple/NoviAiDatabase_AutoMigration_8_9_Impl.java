/*
 * Schema step from version 8 to 9 that adds a dbVersion column to CreateVideoInfo.
 */
package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

final class NoviAiDatabase_AutoMigration_8_9_Impl extends Migration {
  public NoviAiDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Existing rows get NULL in the new column.
    SQLite.execSQL(connection, "ALTER TABLE `CreateVideoInfo` ADD COLUMN `dbVersion` INTEGER DEFAULT NULL");
  }
}
