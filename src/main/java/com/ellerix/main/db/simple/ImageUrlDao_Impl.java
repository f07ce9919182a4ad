/*
 * Stores and reads ImageUrlInfo rows in the `ImageUrlInfo` SQLite table through a Room database,
 * as the ImageUrlDao implementation. The constructor builds three statement adapters: insert,
 * delete by id and update by id. Each adapter binds an entity's fields to positional parameters,
 * and insert, delete(ImageUrlInfo) and update pass the entity to them inside
 * DBUtil.performBlocking. The two queries and delete-by-path instead prepare their own SQL on the
 * connection, bind one argument, step through the rows and close the statement in a finally block.
 * The enum column is stored as text and converted both ways by two private switch helpers, which
 * throw on a value they don't know.
 */
package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ImageUrlDao_Impl implements ImageUrlDao {
  /**
   * Shared by every method, each of which runs its statement on a connection obtained through
   * DBUtil.performBlocking.
   */
  private final RoomDatabase __db;

  private final EntityInsertAdapter __insertionAdapterOfImageUrlInfo;

  private final EntityDeleteOrUpdateAdapter __deletionAdapterOfImageUrlInfo;

  private final EntityDeleteOrUpdateAdapter __updateAdapterOfImageUrlInfo;

  public ImageUrlDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImageUrlInfo = new EntityInsertAdapter<ImageUrlInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is still 0 stores
        // NULL in `id` while any other id, say 7, is stored as given; OR ABORT makes a constraint
        // violation fail the statement with an error.
        return "INSERT OR ABORT INTO `ImageUrlInfo` (`path`,`id`,`del`,`prompt`,`url`,`createTime`,`imageUrlInfoType`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ImageUrlInfo entity) {
        // Parameter numbers follow the column list in the SQL above, and each nullable field is
        // bound as SQL NULL when it is null.
        if (entity.getPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPath());
        }
        // The id is always bound, even when it is 0, because the nullif in the SQL handles the 0
        // case.
        statement.bindLong(2, entity.getId());
        if (entity.getDel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDel());
        }
        if (entity.getPrompt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPrompt());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUrl());
        }
        // createTime and id are read as primitives, so they are never bound as NULL.
        statement.bindLong(6, entity.getCreateTime());
        // The enum is stored as its constant name, produced by the helper at the end of the class.
        statement.bindText(7, __ImageUrlInfoType_enumToString(entity.getImageUrlInfoType()));
      }
    };
    // Matches on `id` alone, so the entity's other fields play no part in which row is removed.
    this.__deletionAdapterOfImageUrlInfo = new EntityDeleteOrUpdateAdapter<ImageUrlInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ImageUrlInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ImageUrlInfo entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfImageUrlInfo = new EntityDeleteOrUpdateAdapter<ImageUrlInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // Every column, `id` included, is rewritten on the row whose `id` equals the entity's id.
        return "UPDATE OR ABORT `ImageUrlInfo` SET `path` = ?,`id` = ?,`del` = ?,`prompt` = ?,`url` = ?,`createTime` = ?,`imageUrlInfoType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ImageUrlInfo entity) {
        if (entity.getPath() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getPath());
        }
        statement.bindLong(2, entity.getId());
        if (entity.getDel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getDel());
        }
        if (entity.getPrompt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getPrompt());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getUrl());
        }
        statement.bindLong(6, entity.getCreateTime());
        statement.bindText(7, __ImageUrlInfoType_enumToString(entity.getImageUrlInfoType()));
        // The WHERE parameter repeats the same id bound as parameter 2, so this statement can't
        // move a row to a different id.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  /**
   * The list is empty; the enum column is handled by the two private helpers rather than by
   * registered converters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final ImageUrlInfo imageUrlInfo) {
    // The false/true flags ask for a writable connection and a transaction; the lambda returns
    // null because delete has no result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // If no row has the entity's id, nothing is deleted and no error is raised here.
      __deletionAdapterOfImageUrlInfo.handle(_connection, imageUrlInfo);
      return null;
    });
  }

  @Override
  public long insert(final ImageUrlInfo imageUrlInfo) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The value returned is the row id of the new row, which callers can use as the entity's id.
      return __insertionAdapterOfImageUrlInfo.insertAndReturnId(_connection, imageUrlInfo);
    });
  }

  @Override
  public List<ImageUrlInfo> queryAll(final int del) {
    // Only rows whose `del` equals the argument are returned, highest id first; for example
    // queryAll(0) skips rows with del 1, and rows whose `del` is NULL never match because NULL = 0
    // is not true in SQL.
    final String _sql = "select * from ImageUrlInfo where del = ? order by id desc";
    // Read-only access without a transaction, unlike the write methods.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _statement = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _statement.bindLong(_argIndex, del);
        // Column positions are looked up by name once, before any row is read; a missing column
        // throws instead of returning -1.
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "path");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "id");
        final int _cursorIndexOfDel = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "del");
        final int _cursorIndexOfPrompt = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "prompt");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "url");
        final int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "createTime");
        final int _cursorIndexOfImageUrlInfoType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "imageUrlInfoType");
        final List<ImageUrlInfo> _result = new ArrayList<ImageUrlInfo>();
        // Each step moves to the next row; with no matching rows the loop never runs and an empty
        // list is returned.
        while (_statement.step()) {
          final String _tmpPath;
          if (_statement.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _statement.getText(_cursorIndexOfPath);
          }
          // path goes through the constructor, and every other field is set afterwards through its
          // setter.
          final ImageUrlInfo _item = new ImageUrlInfo(_tmpPath);
          final long _tmpId;
          _tmpId = _statement.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final Integer _tmpDel;
          if (_statement.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            // The stored integer is narrowed from long to int.
            _tmpDel = (int) _statement.getLong(_cursorIndexOfDel);
          }
          _item.setDel(_tmpDel);
          final String _tmpPrompt;
          if (_statement.isNull(_cursorIndexOfPrompt)) {
            _tmpPrompt = null;
          } else {
            _tmpPrompt = _statement.getText(_cursorIndexOfPrompt);
          }
          _item.setPrompt(_tmpPrompt);
          final String _tmpUrl;
          if (_statement.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _statement.getText(_cursorIndexOfUrl);
          }
          _item.setUrl(_tmpUrl);
          final long _tmpCreateTime;
          _tmpCreateTime = _statement.getLong(_cursorIndexOfCreateTime);
          _item.setCreateTime(_tmpCreateTime);
          final ImageUrlInfoType _tmpImageUrlInfoType;
          final String _tmp;
          // The type column is read without a null check, and text that is neither "CHARACTER" nor
          // "RES_IMAGE" makes the conversion throw.
          _tmp = _statement.getText(_cursorIndexOfImageUrlInfoType);
          _tmpImageUrlInfoType = __ImageUrlInfoType_stringToEnum(_tmp);
          _item.setImageUrlInfoType(_tmpImageUrlInfoType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _statement.close();
      }
    });
  }

  @Override
  public ImageUrlInfo queryByPath(final String path) {
    // A null path is bound as NULL, and `path = NULL` matches nothing in SQL, so a null argument
    // yields null.
    final String _sql = "select * from ImageUrlInfo where path = ? ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _statement = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (path == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindText(_argIndex, path);
        }
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "path");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "id");
        final int _cursorIndexOfDel = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "del");
        final int _cursorIndexOfPrompt = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "prompt");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "url");
        final int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "createTime");
        final int _cursorIndexOfImageUrlInfoType = SQLiteStatementUtil.getColumnIndexOrThrow(_statement, "imageUrlInfoType");
        final ImageUrlInfo _result;
        // Only the first matching row is mapped; any further rows with the same path are ignored.
        if (_statement.step()) {
          final String _tmpPath;
          if (_statement.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _statement.getText(_cursorIndexOfPath);
          }
          _result = new ImageUrlInfo(_tmpPath);
          final long _tmpId;
          _tmpId = _statement.getLong(_cursorIndexOfId);
          _result.setId(_tmpId);
          final Integer _tmpDel;
          if (_statement.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            _tmpDel = (int) _statement.getLong(_cursorIndexOfDel);
          }
          _result.setDel(_tmpDel);
          final String _tmpPrompt;
          if (_statement.isNull(_cursorIndexOfPrompt)) {
            _tmpPrompt = null;
          } else {
            _tmpPrompt = _statement.getText(_cursorIndexOfPrompt);
          }
          _result.setPrompt(_tmpPrompt);
          final String _tmpUrl;
          if (_statement.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _statement.getText(_cursorIndexOfUrl);
          }
          _result.setUrl(_tmpUrl);
          final long _tmpCreateTime;
          _tmpCreateTime = _statement.getLong(_cursorIndexOfCreateTime);
          _result.setCreateTime(_tmpCreateTime);
          final ImageUrlInfoType _tmpImageUrlInfoType;
          final String _tmp;
          _tmp = _statement.getText(_cursorIndexOfImageUrlInfoType);
          _tmpImageUrlInfoType = __ImageUrlInfoType_stringToEnum(_tmp);
          _result.setImageUrlInfoType(_tmpImageUrlInfoType);
        } else {
          // No matching row means the method returns null rather than throwing.
          _result = null;
        }
        return _result;
      } finally {
        _statement.close();
      }
    });
  }

  @Override
  public void update(final ImageUrlInfo imageUrlInfo) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Runs the UPDATE for the row with the entity's id; if that id is absent, no row changes.
      __updateAdapterOfImageUrlInfo.handle(_connection, imageUrlInfo);
      return null;
    });
  }

  @Override
  public void delete(final String path) {
    // Removes every row with this path, not just the first, unlike queryByPath, which returns only
    // one.
    final String _sql = "delete from ImageUrlInfo where path = ? ";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _statement = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (path == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindText(_argIndex, path);
        }
        // A single step is enough to run a DELETE, which yields no rows.
        _statement.step();
      } finally {
        _statement.close();
      }
      return null;
    });
  }

  /**
   * Turns the enum into the text kept in `imageUrlInfoType`; a constant not listed here throws
   * IllegalArgumentException.
   */
  private String __ImageUrlInfoType_enumToString(@NonNull final ImageUrlInfoType _value) {
    switch (_value) {
      case CHARACTER: return "CHARACTER";
      case RES_IMAGE: return "RES_IMAGE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The match is exact and case-sensitive, so "character" would throw rather than map to
   * CHARACTER.
   */
  private ImageUrlInfoType __ImageUrlInfoType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "CHARACTER": return ImageUrlInfoType.CHARACTER;
      case "RES_IMAGE": return ImageUrlInfoType.RES_IMAGE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
