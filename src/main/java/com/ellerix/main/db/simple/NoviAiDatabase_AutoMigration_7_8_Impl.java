/*
 * Schema step from version 7 to 8 that adds a voiceType column to CreateVideoInfo.
 */
package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

final class NoviAiDatabase_AutoMigration_7_8_Impl extends Migration {
  public NoviAiDatabase_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Existing rows get NULL in the new column.
    SQLite.execSQL(connection, "ALTER TABLE `CreateVideoInfo` ADD COLUMN `voiceType` TEXT DEFAULT NULL");
  }
}
