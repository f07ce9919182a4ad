package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;

import migration.Migration;

import sqlite.SqlConnection;
import sqlite.SqlUtil;

final class NoviAiDatabase_AutoMigration_5_6_Impl extends Migration {
  public NoviAiDatabase_AutoMigration_5_6_Impl() {
    super(5, 6);
  }

  @Override
  public void migrate(@NonNull final SqlConnection connection) {
    // Existing CreateVideoInfo rows get NULL for the new fontSizeNew column.
    SqlUtil.exec(connection, "ALTER TABLE `CreateVideoInfo` ADD COLUMN `fontSizeNew` REAL DEFAULT NULL");
  }
}
