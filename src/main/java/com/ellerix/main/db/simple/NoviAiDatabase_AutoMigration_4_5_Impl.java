package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;

import migration.Migration;

import sqlite.SqlConnection;
import sqlite.SqlUtil;

final class NoviAiDatabase_AutoMigration_4_5_Impl extends Migration {
  public NoviAiDatabase_AutoMigration_4_5_Impl() {
    super(4, 5);
  }

  @Override
  public void migrate(@NonNull final SqlConnection connection) {
    // IF NOT EXISTS keeps this step harmless when ConsumeInfo already exists. The table starts
    // empty.
    SqlUtil.exec(connection, "CREATE TABLE IF NOT EXISTS `ConsumeInfo` (`consumeId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `del` INTEGER, `name` TEXT, `state` INTEGER, `type` INTEGER, `videoId` TEXT, `coin` INTEGER, `userId` TEXT)");
  }
}
