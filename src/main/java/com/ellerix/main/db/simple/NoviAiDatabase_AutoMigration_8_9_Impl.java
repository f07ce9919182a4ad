package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;

import migration.Migration;

import sqlite.SqlConnection;
import sqlite.SqlUtil;

final class NoviAiDatabase_AutoMigration_8_9_Impl extends Migration {
  public NoviAiDatabase_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(@NonNull final SqlConnection connection) {
    // Existing CreateVideoInfo rows get NULL for the new dbVersion column.
    SqlUtil.exec(connection, "ALTER TABLE `CreateVideoInfo` ADD COLUMN `dbVersion` INTEGER DEFAULT NULL");
  }
}
