/*
 * Schema step from version 10 to 11 that adds an empty Text2VideoInfo table; no existing table is
 * touched.
 */
package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

final class NoviAiDatabase_AutoMigration_10_11_Impl extends Migration {
  public NoviAiDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // IF NOT EXISTS leaves an existing table with that name as it is instead of failing.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Text2VideoInfo` (`taskId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `del` INTEGER, `jobId` TEXT, `createState` TEXT NOT NULL, `userId` TEXT, `platform` TEXT NOT NULL, `prompt` TEXT NOT NULL, `fastFrame` TEXT NOT NULL, `lastFrame` TEXT NOT NULL)");
  }
}
