/*
 * Maps Text2VideoInfo objects to rows of the Text2VideoInfo SQLite table and back through Room.
 * The constructor builds three reusable statement adapters (insert, delete, update) that bind an
 * entity's fields to positional parameters. Every write runs through DBUtil.performBlocking as a
 * read-write transactional call, and every read as a read-only one. Each read prepares its SQL,
 * binds arguments, finds column positions by name, steps through the rows, copies each column into
 * a new Text2VideoInfo, and closes the statement in a finally block. The two enum fields are
 * stored as their constant names by four private switch helpers, and writing and reading share
 * them so values round-trip exactly.
 */
package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class Text2VideoDao_Impl implements Text2VideoDao {
  // Database every method runs against. Each call borrows a connection through
  // DBUtil.performBlocking instead of holding one.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert(). It holds the INSERT text and the binding
  // logic for all ten columns.
  private final EntityInsertAdapter<Text2VideoInfo> __insertAdapterOfText2VideoInfo;

  // Used only by delete(). It binds nothing but the entity's id.
  private final EntityDeleteOrUpdateAdapter<Text2VideoInfo> __deleteAdapterOfText2VideoInfo;

  // Used only by update(). It binds all ten columns plus the id again for the WHERE clause.
  private final EntityDeleteOrUpdateAdapter<Text2VideoInfo> __updateAdapterOfText2VideoInfo;

  // Only stores the database and builds the three adapters. No SQL runs here, so constructing the
  // DAO is cheap and cannot fail on the database.
  public Text2VideoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfText2VideoInfo = new EntityInsertAdapter<Text2VideoInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is inserted
        // without an explicit key and the database picks one. Any other id is inserted as given.
        // OR ABORT makes a constraint violation throw and leaves no row behind.
        return "INSERT OR ABORT INTO `Text2VideoInfo` (`taskId`,`id`,`del`,`jobId`,`createState`,`userId`,`platform`,`prompt`,`fastFrame`,`lastFrame`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Text2VideoInfo entity) {
        // Parameter positions follow the column list in createQuery exactly: 1 taskId, 2 id, 3
        // del, 4 jobId, 5 createState, 6 userId, 7 platform, 8 prompt, 9 fastFrame, 10 lastFrame.
        // A null reference field is bound as SQL NULL, not skipped.
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaskId());
        }
        // The id is bound as a long with no null branch. For example, id 0 reaches nullif as 0 and
        // is stored as NULL, which leaves the key choice to the database.
        statement.bindLong(2, entity.getId());
        if (entity.getDel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDel());
        }
        if (entity.getJobId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getJobId());
        }
        // The enum is stored by its constant name. A null createState fails in the switch with a
        // NullPointerException before the statement runs.
        statement.bindText(5, __Text2VideoCreate_enumToString(entity.getCreateState()));
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUserId());
        }
        // Same rule for platform: stored as "PIX" or "MIN_MAX", and a null value throws before
        // anything is written.
        statement.bindText(7, __VideoPlatform_enumToString(entity.getPlatform()));
        if (entity.getPrompt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPrompt());
        }
        if (entity.getFastFrame() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getFastFrame());
        }
        if (entity.getLastFrame() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getLastFrame());
        }
      }
    };
    this.__deleteAdapterOfText2VideoInfo = new EntityDeleteOrUpdateAdapter<Text2VideoInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on id alone, so the other fields of the passed entity are ignored. An id with no
        // row deletes nothing and raises no error.
        return "DELETE FROM `Text2VideoInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Text2VideoInfo entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfText2VideoInfo = new EntityDeleteOrUpdateAdapter<Text2VideoInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // Overwrites every column of the row whose id equals the entity's id. OR ABORT makes a
        // constraint violation throw and leave the row unchanged.
        return "UPDATE OR ABORT `Text2VideoInfo` SET `taskId` = ?,`id` = ?,`del` = ?,`jobId` = ?,`createState` = ?,`userId` = ?,`platform` = ?,`prompt` = ?,`fastFrame` = ?,`lastFrame` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final Text2VideoInfo entity) {
        if (entity.getTaskId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTaskId());
        }
        // The id is written to the SET list here and to the WHERE clause as parameter 11. Both
        // come from the same getId() call, so an update rewrites id with its current value and can
        // never move a row to another key.
        statement.bindLong(2, entity.getId());
        if (entity.getDel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDel());
        }
        if (entity.getJobId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getJobId());
        }
        statement.bindText(5, __Text2VideoCreate_enumToString(entity.getCreateState()));
        if (entity.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getUserId());
        }
        statement.bindText(7, __VideoPlatform_enumToString(entity.getPlatform()));
        if (entity.getPrompt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPrompt());
        }
        if (entity.getFastFrame() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getFastFrame());
        }
        if (entity.getLastFrame() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getLastFrame());
        }
        statement.bindLong(11, entity.getId());
      }
    };
  }

  @Override
  public void delete(final Text2VideoInfo info) {
    // false, true means a writable connection inside a transaction, so the delete either fully
    // applies or fully rolls back. The block returns null because delete has no result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds the entity and runs the DELETE. Its affected-row count is dropped, so callers
      // cannot tell whether a row existed.
      __deleteAdapterOfText2VideoInfo.handle(_connection, info);
      return null;
    });
  }

  @Override
  public long insert(final Text2VideoInfo info) {
    // Runs in a write transaction and returns the row id SQLite reports for the new row. After an
    // insert with id 0 this is the key the database chose; the passed entity's own id is not
    // updated.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfText2VideoInfo.insertAndReturnId(_connection, info);
    });
  }

  @Override
  public List<Text2VideoInfo> queryAll(final int del) {
    // Newest rows come first, ordered by id descending. Rows whose del is NULL never match because
    // comparing NULL with = is never true.
    final String _sql = "select * from Text2VideoInfo where del = ? order by id desc";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The statement is closed in the finally block on both the normal and the exception path, so
      // a failed conversion does not leak it.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // del is bound as a long. For example, queryAll(1) returns only rows whose del equals 1.
        _stmt.bindLong(_argIndex, del);
        // Column positions are looked up by name rather than assumed from select *, so the mapping
        // does not depend on the table's column order. A missing column throws before any row is
        // read.
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfDel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "del");
        final int _cursorIndexOfJobId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jobId");
        final int _cursorIndexOfCreateState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createState");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "platform");
        final int _cursorIndexOfPrompt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prompt");
        final int _cursorIndexOfFastFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastFrame");
        final int _cursorIndexOfLastFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastFrame");
        final List<Text2VideoInfo> _result = new ArrayList<Text2VideoInfo>();
        // Each step() moves to the next row and returns false once no rows remain.
        while (_stmt.step()) {
          final Text2VideoInfo _item;
          final String _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_cursorIndexOfTaskId);
          }
          // taskId goes through the constructor and every other column through a setter, in table
          // order.
          _item = new Text2VideoInfo(_tmpTaskId);
          // id is read with getLong and no null check, so the entity's id is always set.
          _item.setId(_stmt.getLong(_cursorIndexOfId));
          final Integer _tmpDel;
          if (_stmt.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            // The stored integer is narrowed to int, so a value outside the int range wraps. For
            // example, 4294967297 becomes 1.
            _tmpDel = (int) _stmt.getLong(_cursorIndexOfDel);
          }
          _item.setDel(_tmpDel);
          final String _tmpJobId;
          if (_stmt.isNull(_cursorIndexOfJobId)) {
            _tmpJobId = null;
          } else {
            _tmpJobId = _stmt.getText(_cursorIndexOfJobId);
          }
          _item.setJobId(_tmpJobId);
          final Text2VideoInfo.Text2VideoCreate _tmpCreateState;
          // createState is read with no null check and converted by name. Stored text other than
          // the four known names throws IllegalArgumentException and aborts the whole query.
          _tmpCreateState = __Text2VideoCreate_stringToEnum(_stmt.getText(_cursorIndexOfCreateState));
          _item.setCreateState(_tmpCreateState);
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final Text2VideoInfo.VideoPlatform _tmpPlatform;
          // platform is converted the same way: only "PIX" and "MIN_MAX" are accepted, and
          // anything else throws.
          _tmpPlatform = __VideoPlatform_stringToEnum(_stmt.getText(_cursorIndexOfPlatform));
          _item.setPlatform(_tmpPlatform);
          final String _tmpPrompt;
          if (_stmt.isNull(_cursorIndexOfPrompt)) {
            _tmpPrompt = null;
          } else {
            _tmpPrompt = _stmt.getText(_cursorIndexOfPrompt);
          }
          _item.setPrompt(_tmpPrompt);
          final String _tmpFastFrame;
          if (_stmt.isNull(_cursorIndexOfFastFrame)) {
            _tmpFastFrame = null;
          } else {
            _tmpFastFrame = _stmt.getText(_cursorIndexOfFastFrame);
          }
          _item.setFastFrame(_tmpFastFrame);
          final String _tmpLastFrame;
          if (_stmt.isNull(_cursorIndexOfLastFrame)) {
            _tmpLastFrame = null;
          } else {
            _tmpLastFrame = _stmt.getText(_cursorIndexOfLastFrame);
          }
          _item.setLastFrame(_tmpLastFrame);
          _result.add(_item);
        }
        // With no matching rows the result is an empty list, never null.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Text2VideoInfo queryById(final int id) {
    // The SQL has no ORDER BY, so if several rows share this id, which one comes back is up to
    // SQLite. Only the first stepped row is mapped.
    final String _sql = "select * from Text2VideoInfo where id = ? ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfDel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "del");
        final int _cursorIndexOfJobId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jobId");
        final int _cursorIndexOfCreateState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createState");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "platform");
        final int _cursorIndexOfPrompt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prompt");
        final int _cursorIndexOfFastFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastFrame");
        final int _cursorIndexOfLastFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastFrame");
        final Text2VideoInfo _result;
        // A single step(): only the first row is read, and any further rows are left unread when
        // the statement closes.
        if (_stmt.step()) {
          final String _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_cursorIndexOfTaskId);
          }
          _result = new Text2VideoInfo(_tmpTaskId);
          _result.setId(_stmt.getLong(_cursorIndexOfId));
          final Integer _tmpDel;
          if (_stmt.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            _tmpDel = (int) _stmt.getLong(_cursorIndexOfDel);
          }
          _result.setDel(_tmpDel);
          final String _tmpJobId;
          if (_stmt.isNull(_cursorIndexOfJobId)) {
            _tmpJobId = null;
          } else {
            _tmpJobId = _stmt.getText(_cursorIndexOfJobId);
          }
          _result.setJobId(_tmpJobId);
          final Text2VideoInfo.Text2VideoCreate _tmpCreateState;
          _tmpCreateState = __Text2VideoCreate_stringToEnum(_stmt.getText(_cursorIndexOfCreateState));
          _result.setCreateState(_tmpCreateState);
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final Text2VideoInfo.VideoPlatform _tmpPlatform;
          _tmpPlatform = __VideoPlatform_stringToEnum(_stmt.getText(_cursorIndexOfPlatform));
          _result.setPlatform(_tmpPlatform);
          final String _tmpPrompt;
          if (_stmt.isNull(_cursorIndexOfPrompt)) {
            _tmpPrompt = null;
          } else {
            _tmpPrompt = _stmt.getText(_cursorIndexOfPrompt);
          }
          _result.setPrompt(_tmpPrompt);
          final String _tmpFastFrame;
          if (_stmt.isNull(_cursorIndexOfFastFrame)) {
            _tmpFastFrame = null;
          } else {
            _tmpFastFrame = _stmt.getText(_cursorIndexOfFastFrame);
          }
          _result.setFastFrame(_tmpFastFrame);
          final String _tmpLastFrame;
          if (_stmt.isNull(_cursorIndexOfLastFrame)) {
            _tmpLastFrame = null;
          } else {
            _tmpLastFrame = _stmt.getText(_cursorIndexOfLastFrame);
          }
          _result.setLastFrame(_tmpLastFrame);
        } else {
          // No row matched, so the caller receives null instead of an exception.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Text2VideoInfo queryByName(final String name) {
    // The argument is compared with the createState column, so a row matches only when its stored
    // constant name equals name exactly. A null name is bound as NULL, matches nothing, and the
    // method returns null.
    final String _sql = "select * from Text2VideoInfo where createState = ? ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // An explicit null branch is needed because bindText takes a non-null String.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfDel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "del");
        final int _cursorIndexOfJobId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jobId");
        final int _cursorIndexOfCreateState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createState");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "platform");
        final int _cursorIndexOfPrompt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prompt");
        final int _cursorIndexOfFastFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastFrame");
        final int _cursorIndexOfLastFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastFrame");
        final Text2VideoInfo _result;
        if (_stmt.step()) {
          final String _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_cursorIndexOfTaskId);
          }
          _result = new Text2VideoInfo(_tmpTaskId);
          _result.setId(_stmt.getLong(_cursorIndexOfId));
          final Integer _tmpDel;
          if (_stmt.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            _tmpDel = (int) _stmt.getLong(_cursorIndexOfDel);
          }
          _result.setDel(_tmpDel);
          final String _tmpJobId;
          if (_stmt.isNull(_cursorIndexOfJobId)) {
            _tmpJobId = null;
          } else {
            _tmpJobId = _stmt.getText(_cursorIndexOfJobId);
          }
          _result.setJobId(_tmpJobId);
          final Text2VideoInfo.Text2VideoCreate _tmpCreateState;
          _tmpCreateState = __Text2VideoCreate_stringToEnum(_stmt.getText(_cursorIndexOfCreateState));
          _result.setCreateState(_tmpCreateState);
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final Text2VideoInfo.VideoPlatform _tmpPlatform;
          _tmpPlatform = __VideoPlatform_stringToEnum(_stmt.getText(_cursorIndexOfPlatform));
          _result.setPlatform(_tmpPlatform);
          final String _tmpPrompt;
          if (_stmt.isNull(_cursorIndexOfPrompt)) {
            _tmpPrompt = null;
          } else {
            _tmpPrompt = _stmt.getText(_cursorIndexOfPrompt);
          }
          _result.setPrompt(_tmpPrompt);
          final String _tmpFastFrame;
          if (_stmt.isNull(_cursorIndexOfFastFrame)) {
            _tmpFastFrame = null;
          } else {
            _tmpFastFrame = _stmt.getText(_cursorIndexOfFastFrame);
          }
          _result.setFastFrame(_tmpFastFrame);
          final String _tmpLastFrame;
          if (_stmt.isNull(_cursorIndexOfLastFrame)) {
            _tmpLastFrame = null;
          } else {
            _tmpLastFrame = _stmt.getText(_cursorIndexOfLastFrame);
          }
          _result.setLastFrame(_tmpLastFrame);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<Text2VideoInfo> queryByState(final Text2VideoInfo.Text2VideoCreate stateName,
      final String userId) {
    // del = 0 is fixed in the SQL, so rows with any other del value, or NULL, are excluded no
    // matter the arguments. Results come newest id first.
    final String _sql = "select * from Text2VideoInfo where createState = ? and del = 0 and userId=? order by id desc";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // stateName is converted to its stored name before binding, so a null stateName throws a
        // NullPointerException before the query runs.
        _stmt.bindText(_argIndex, __Text2VideoCreate_enumToString(stateName));
        _argIndex = 2;
        // A null userId binds NULL, and userId = NULL never matches, so the result is then an
        // empty list.
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfDel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "del");
        final int _cursorIndexOfJobId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jobId");
        final int _cursorIndexOfCreateState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createState");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "platform");
        final int _cursorIndexOfPrompt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prompt");
        final int _cursorIndexOfFastFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastFrame");
        final int _cursorIndexOfLastFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastFrame");
        final List<Text2VideoInfo> _result = new ArrayList<Text2VideoInfo>();
        while (_stmt.step()) {
          final Text2VideoInfo _item;
          final String _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_cursorIndexOfTaskId);
          }
          _item = new Text2VideoInfo(_tmpTaskId);
          _item.setId(_stmt.getLong(_cursorIndexOfId));
          final Integer _tmpDel;
          if (_stmt.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            _tmpDel = (int) _stmt.getLong(_cursorIndexOfDel);
          }
          _item.setDel(_tmpDel);
          final String _tmpJobId;
          if (_stmt.isNull(_cursorIndexOfJobId)) {
            _tmpJobId = null;
          } else {
            _tmpJobId = _stmt.getText(_cursorIndexOfJobId);
          }
          _item.setJobId(_tmpJobId);
          final Text2VideoInfo.Text2VideoCreate _tmpCreateState;
          _tmpCreateState = __Text2VideoCreate_stringToEnum(_stmt.getText(_cursorIndexOfCreateState));
          _item.setCreateState(_tmpCreateState);
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          final Text2VideoInfo.VideoPlatform _tmpPlatform;
          _tmpPlatform = __VideoPlatform_stringToEnum(_stmt.getText(_cursorIndexOfPlatform));
          _item.setPlatform(_tmpPlatform);
          final String _tmpPrompt;
          if (_stmt.isNull(_cursorIndexOfPrompt)) {
            _tmpPrompt = null;
          } else {
            _tmpPrompt = _stmt.getText(_cursorIndexOfPrompt);
          }
          _item.setPrompt(_tmpPrompt);
          final String _tmpFastFrame;
          if (_stmt.isNull(_cursorIndexOfFastFrame)) {
            _tmpFastFrame = null;
          } else {
            _tmpFastFrame = _stmt.getText(_cursorIndexOfFastFrame);
          }
          _item.setFastFrame(_tmpFastFrame);
          final String _tmpLastFrame;
          if (_stmt.isNull(_cursorIndexOfLastFrame)) {
            _tmpLastFrame = null;
          } else {
            _tmpLastFrame = _stmt.getText(_cursorIndexOfLastFrame);
          }
          _item.setLastFrame(_tmpLastFrame);
          _result.add(_item);
        }
        // Rows are collected in the SQL order, newest id first.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Text2VideoInfo queryByTaskId(final String taskId) {
    // A null taskId binds NULL, matches no row, and yields null. With several rows sharing a
    // taskId, the one returned is not defined because there is no ORDER BY.
    final String _sql = "select * from Text2VideoInfo where taskId = ? ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, taskId);
        }
        final int _cursorIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfDel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "del");
        final int _cursorIndexOfJobId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jobId");
        final int _cursorIndexOfCreateState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createState");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfPlatform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "platform");
        final int _cursorIndexOfPrompt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prompt");
        final int _cursorIndexOfFastFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fastFrame");
        final int _cursorIndexOfLastFrame = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastFrame");
        final Text2VideoInfo _result;
        // Same mapping as the other single-row reads: the first row becomes the result, later rows
        // are ignored.
        if (_stmt.step()) {
          final String _tmpTaskId;
          if (_stmt.isNull(_cursorIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_cursorIndexOfTaskId);
          }
          _result = new Text2VideoInfo(_tmpTaskId);
          _result.setId(_stmt.getLong(_cursorIndexOfId));
          final Integer _tmpDel;
          if (_stmt.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            _tmpDel = (int) _stmt.getLong(_cursorIndexOfDel);
          }
          _result.setDel(_tmpDel);
          final String _tmpJobId;
          if (_stmt.isNull(_cursorIndexOfJobId)) {
            _tmpJobId = null;
          } else {
            _tmpJobId = _stmt.getText(_cursorIndexOfJobId);
          }
          _result.setJobId(_tmpJobId);
          final Text2VideoInfo.Text2VideoCreate _tmpCreateState;
          _tmpCreateState = __Text2VideoCreate_stringToEnum(_stmt.getText(_cursorIndexOfCreateState));
          _result.setCreateState(_tmpCreateState);
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final Text2VideoInfo.VideoPlatform _tmpPlatform;
          _tmpPlatform = __VideoPlatform_stringToEnum(_stmt.getText(_cursorIndexOfPlatform));
          _result.setPlatform(_tmpPlatform);
          final String _tmpPrompt;
          if (_stmt.isNull(_cursorIndexOfPrompt)) {
            _tmpPrompt = null;
          } else {
            _tmpPrompt = _stmt.getText(_cursorIndexOfPrompt);
          }
          _result.setPrompt(_tmpPrompt);
          final String _tmpFastFrame;
          if (_stmt.isNull(_cursorIndexOfFastFrame)) {
            _tmpFastFrame = null;
          } else {
            _tmpFastFrame = _stmt.getText(_cursorIndexOfFastFrame);
          }
          _result.setFastFrame(_tmpFastFrame);
          final String _tmpLastFrame;
          if (_stmt.isNull(_cursorIndexOfLastFrame)) {
            _tmpLastFrame = null;
          } else {
            _tmpLastFrame = _stmt.getText(_cursorIndexOfLastFrame);
          }
          _result.setLastFrame(_tmpLastFrame);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void update(final Text2VideoInfo info) {
    // Runs in a write transaction like insert and delete, so a failing update leaves the table as
    // it was.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // An entity whose id matches no row updates nothing and raises no error. The affected-row
      // count is discarded.
      __updateAdapterOfText2VideoInfo.handle(_connection, info);
      return null;
    });
  }

  // Maps each creation-state constant to the text written to the createState column. These strings
  // must stay identical to the ones in __Text2VideoCreate_stringToEnum, or saved rows can no
  // longer be read back.
  private String __Text2VideoCreate_enumToString(
      @NonNull final Text2VideoInfo.Text2VideoCreate _value) {
    switch (_value) {
      case NONE: return "NONE";
      case CREATING: return "CREATING";
      case SUCCESS: return "SUCCESS";
      case FAIL: return "FAIL";
      // A constant not listed above reaches this branch and throws, so a new enum value needs a
      // case here before it can be saved.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The platform counterpart of the state mapping. Its strings must match
  // __VideoPlatform_stringToEnum exactly.
  private String __VideoPlatform_enumToString(@NonNull final Text2VideoInfo.VideoPlatform _value) {
    switch (_value) {
      case PIX: return "PIX";
      case MIN_MAX: return "MIN_MAX";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matches case-sensitively through String.equals inside the switch. For example, "SUCCESS"
  // yields SUCCESS, while "success" falls to default and throws.
  private Text2VideoInfo.Text2VideoCreate __Text2VideoCreate_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "NONE": return Text2VideoInfo.Text2VideoCreate.NONE;
      case "CREATING": return Text2VideoInfo.Text2VideoCreate.CREATING;
      case "SUCCESS": return Text2VideoInfo.Text2VideoCreate.SUCCESS;
      case "FAIL": return Text2VideoInfo.Text2VideoCreate.FAIL;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reverses __VideoPlatform_enumToString. Text written any other way, such as "Pix", is rejected
  // with IllegalArgumentException.
  private Text2VideoInfo.VideoPlatform __VideoPlatform_stringToEnum(
      @NonNull final String _value) {
    switch (_value) {
      case "PIX": return Text2VideoInfo.VideoPlatform.PIX;
      case "MIN_MAX": return Text2VideoInfo.VideoPlatform.MIN_MAX;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Returns an empty list because both enum columns are handled by the private switch helpers, so
  // no external type converter class is required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
