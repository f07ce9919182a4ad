/*
 * Schema step from version 12 to 13 that adds an empty pt_video_info table.
 */
package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

final class NoviAiDatabase_AutoMigration_12_13_Impl extends Migration {
  public NoviAiDatabase_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(@NonNull final SQLiteConnection connection) {
    // state defaults to 0 when an insert leaves it out, while every other column except id needs a
    // value.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `pt_video_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_id` INTEGER NOT NULL, `state` INTEGER NOT NULL DEFAULT 0, `consume_id` TEXT NOT NULL, `create_at` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `coin` INTEGER NOT NULL)");
  }
}
