/*
 * Schema step from version 4 to 5 that adds an empty ConsumeInfo table.
 */
package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

final class NoviAiDatabase_AutoMigration_4_5_Impl extends Migration {
  public NoviAiDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // Apart from id, every column may be NULL, and id is assigned by SQLite when inserts leave it
    // out.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ConsumeInfo` (`consumeId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `del` INTEGER, `name` TEXT, `state` INTEGER, `type` INTEGER, `videoId` TEXT, `coin` INTEGER, `userId` TEXT)");
  }
}
