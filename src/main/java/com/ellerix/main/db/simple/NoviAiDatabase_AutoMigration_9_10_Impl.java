/*
 * Schema step from version 9 to 10 that adds a projectType column to CreateVideoInfo.
 */
package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

final class NoviAiDatabase_AutoMigration_9_10_Impl extends Migration {
  public NoviAiDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Existing rows get NULL in the new column.
    SQLite.execSQL(connection, "ALTER TABLE `CreateVideoInfo` ADD COLUMN `projectType` TEXT DEFAULT NULL");
  }
}
