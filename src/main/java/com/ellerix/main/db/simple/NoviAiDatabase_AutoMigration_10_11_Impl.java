package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;

import migration.Migration;

import sqlite.SqlConnection;
import sqlite.SqlUtil;

final class NoviAiDatabase_AutoMigration_10_11_Impl extends Migration {
  public NoviAiDatabase_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(@NonNull final SqlConnection connection) {
    // IF NOT EXISTS keeps this step harmless if the table is already there. The new table starts
    // empty.
    SqlUtil.exec(connection, "CREATE TABLE IF NOT EXISTS `Text2VideoInfo` (`taskId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `del` INTEGER, `jobId` TEXT, `createState` TEXT NOT NULL, `userId` TEXT, `platform` TEXT NOT NULL, `prompt` TEXT NOT NULL, `fastFrame` TEXT NOT NULL, `lastFrame` TEXT NOT NULL)");
  }
}
