package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;

import migration.Migration;

import sqlite.SqlConnection;
import sqlite.SqlUtil;

final class NoviAiDatabase_AutoMigration_9_10_Impl extends Migration {
  public NoviAiDatabase_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  @Override
  public void migrate(@NonNull final SqlConnection connection) {
    // Existing CreateVideoInfo rows get NULL for the new projectType column.
    SqlUtil.exec(connection, "ALTER TABLE `CreateVideoInfo` ADD COLUMN `projectType` TEXT DEFAULT NULL");
  }
}
