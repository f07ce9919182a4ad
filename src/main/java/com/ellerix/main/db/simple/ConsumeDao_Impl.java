/*
 * Stores, reads and changes ConsumeInfo rows in a SQLite table through a RoomDatabase, mapping
 * each of the nine columns to a field of the object and back. Writes go through three adapters
 * built once in the constructor, each pairing one SQL statement with a bind method that fills its
 * placeholders from an object. Reads prepare their own statement, bind the arguments, find columns
 * by name and copy every row into a new ConsumeInfo. Every method runs its work with
 * DBUtil.performBlocking on the shared database and closes any statement it prepares before
 * returning, so callers need no setup beyond passing in the database.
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

/**
 * One instance holds the adapters and reuses them for every call, so a DAO needs to be built only
 * once per database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConsumeDao_Impl implements ConsumeDao {
  // The database every method runs against; reads and writes share it, and it decides which
  // connection each block gets.
  private final RoomDatabase __db;

  // Holds the insert statement and the binding that copies all nine fields into it; used only by
  // insert.
  private final EntityInsertAdapter<ConsumeInfo> __insertAdapterOfConsumeInfo;

  // Deletes by the id column alone, so only getId of the passed object matters.
  private final EntityDeleteOrUpdateAdapter<ConsumeInfo> __deleteAdapterOfConsumeInfo;

  // Rewrites every column of the row whose id matches the object's id.
  private final EntityDeleteOrUpdateAdapter<ConsumeInfo> __updateAdapterOfConsumeInfo;

  public ConsumeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfConsumeInfo = new EntityInsertAdapter<ConsumeInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an object whose id is still 0 is never
        // written with the literal key 0 and the database supplies the value instead; with OR
        // ABORT, a constraint conflict stops this statement, undoes its changes and raises an
        // error.
        return "INSERT OR ABORT INTO `ConsumeInfo` (`consumeId`,`id`,`del`,`name`,`state`,`type`,`videoId`,`coin`,`userId`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Placeholder numbers must follow the column list of the query: 1 consumeId, 2 id, 3 del, 4
      // name, 5 state, 6 type, 7 videoId, 8 coin, 9 userId. Each nullable field is bound as SQL
      // NULL when it is null.
      @Override
      public void bind(@NonNull final SQLiteStatement stmt,
          @NonNull final ConsumeInfo value) {
        if (value.getConsumeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, value.getConsumeId());
        }
        // getId is bound with no null check, so id is read as a primitive value; 0 here becomes
        // NULL through the nullif in the query.
        stmt.bindLong(2, value.getId());
        if (value.getDel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDel());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindText(4, value.getName());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getState());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getType());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, value.getVideoId());
        }
        if (value.getCoin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCoin());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindText(9, value.getUserId());
        }
      }
    };
    // A row is removed only if its id equals the object's id; when none matches, nothing changes
    // and no error is raised.
    this.__deleteAdapterOfConsumeInfo = new EntityDeleteOrUpdateAdapter<ConsumeInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ConsumeInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement stmt,
          @NonNull final ConsumeInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Binds the same nine fields in the same order as the insert adapter, plus the id a second
    // time for the WHERE clause.
    this.__updateAdapterOfConsumeInfo = new EntityDeleteOrUpdateAdapter<ConsumeInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // id appears both in SET and in WHERE, both bound from the same getId, so the key is
        // rewritten with its own value and the matching row keeps its id.
        return "UPDATE OR ABORT `ConsumeInfo` SET `consumeId` = ?,`id` = ?,`del` = ?,`name` = ?,`state` = ?,`type` = ?,`videoId` = ?,`coin` = ?,`userId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement stmt,
          @NonNull final ConsumeInfo value) {
        if (value.getConsumeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, value.getConsumeId());
        }
        stmt.bindLong(2, value.getId());
        if (value.getDel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDel());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindText(4, value.getName());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getState());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getType());
        }
        if (value.getVideoId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, value.getVideoId());
        }
        if (value.getCoin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCoin());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindText(9, value.getUserId());
        }
        // Placeholder 10 selects the row; an object whose id has no row updates nothing.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  // Empty because every column maps to a String, Integer or long field without a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final ConsumeInfo info) {
    // Arguments false and true ask for a writable connection inside a transaction, so the delete
    // is committed as one unit or not at all.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfConsumeInfo.handle(_connection, info);
      return null;
    });
  }

  @Override
  public long insert(final ConsumeInfo info) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns the row id that SQLite reports for the new row, which is the value chosen for id
      // when 0 was passed and turned into NULL.
      return __insertAdapterOfConsumeInfo.insertAndReturnId(_connection, info);
    });
  }

  @Override
  public List<ConsumeInfo> queryAll(final int del) {
    // Only rows whose del equals the argument come back, newest id first: ids 3, 7 and 5 with del
    // 0 and a call with 0 yield 7, 5, 3. Rows with NULL del never match any argument.
    final String _sql = "select * from ConsumeInfo where del = ? order by id desc";
    // Arguments true and false ask for a read-only connection without a transaction, which is
    // enough for a single select.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, del);
        // Columns are looked up by name because the query uses select *; a missing column throws
        // before any row is read.
        final int _cursorIndexOfConsumeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "consumeId");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfDel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "del");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfVideoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoId");
        final int _cursorIndexOfCoin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coin");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final List<ConsumeInfo> _result = new ArrayList<ConsumeInfo>();
        // step advances one row per pass and returns false after the last, so an empty match gives
        // an empty list, never null.
        while(_stmt.step()) {
          final ConsumeInfo _item;
          final String _tmpConsumeId;
          if (_stmt.isNull(_cursorIndexOfConsumeId)) {
            _tmpConsumeId = null;
          } else {
            _tmpConsumeId = _stmt.getText(_cursorIndexOfConsumeId);
          }
          // consumeId goes into the constructor; every other field is set afterwards through its
          // setter.
          _item = new ConsumeInfo(_tmpConsumeId);
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final Integer _tmpDel;
          if (_stmt.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            // del is stored as a SQLite integer read as long and cast to int, so a value beyond
            // the int range would be truncated; the same holds for state, type and coin.
            _tmpDel = (int) _stmt.getLong(_cursorIndexOfDel);
          }
          _item.setDel(_tmpDel);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final Integer _tmpState;
          if (_stmt.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = (int) _stmt.getLong(_cursorIndexOfState);
          }
          _item.setState(_tmpState);
          final Integer _tmpType;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = (int) _stmt.getLong(_cursorIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmpVideoId;
          if (_stmt.isNull(_cursorIndexOfVideoId)) {
            _tmpVideoId = null;
          } else {
            _tmpVideoId = _stmt.getText(_cursorIndexOfVideoId);
          }
          _item.setVideoId(_tmpVideoId);
          final Integer _tmpCoin;
          if (_stmt.isNull(_cursorIndexOfCoin)) {
            _tmpCoin = null;
          } else {
            _tmpCoin = (int) _stmt.getLong(_cursorIndexOfCoin);
          }
          _item.setCoin(_tmpCoin);
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a read throws.
        _stmt.close();
      }
    });
  }

  @Override
  public ConsumeInfo queryById(final int id) {
    // Matches on id with an int argument, though id is read back as a long; ids above the int
    // range cannot be asked for.
    final String _sql = "select * from ConsumeInfo where id = ? ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _cursorIndexOfConsumeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "consumeId");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfDel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "del");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfVideoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoId");
        final int _cursorIndexOfCoin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coin");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final ConsumeInfo _result;
        // Only the first row is read; any further rows with the same id are ignored.
        if(_stmt.step()) {
          final String _tmpConsumeId;
          if (_stmt.isNull(_cursorIndexOfConsumeId)) {
            _tmpConsumeId = null;
          } else {
            _tmpConsumeId = _stmt.getText(_cursorIndexOfConsumeId);
          }
          _result = new ConsumeInfo(_tmpConsumeId);
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          _result.setId(_tmpId);
          final Integer _tmpDel;
          if (_stmt.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            _tmpDel = (int) _stmt.getLong(_cursorIndexOfDel);
          }
          _result.setDel(_tmpDel);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _result.setName(_tmpName);
          final Integer _tmpState;
          if (_stmt.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = (int) _stmt.getLong(_cursorIndexOfState);
          }
          _result.setState(_tmpState);
          final Integer _tmpType;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = (int) _stmt.getLong(_cursorIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmpVideoId;
          if (_stmt.isNull(_cursorIndexOfVideoId)) {
            _tmpVideoId = null;
          } else {
            _tmpVideoId = _stmt.getText(_cursorIndexOfVideoId);
          }
          _result.setVideoId(_tmpVideoId);
          final Integer _tmpCoin;
          if (_stmt.isNull(_cursorIndexOfCoin)) {
            _tmpCoin = null;
          } else {
            _tmpCoin = (int) _stmt.getLong(_cursorIndexOfCoin);
          }
          _result.setCoin(_tmpCoin);
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
        } else {
          // No matching row gives null rather than an exception, so callers must check for it.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public ConsumeInfo queryByName(final String name) {
    // A null name is bound as NULL, and name = NULL is never true in SQL, so such a call returns
    // null even when rows with a null name exist.
    final String _sql = "select * from ConsumeInfo where name = ? ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        final int _cursorIndexOfConsumeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "consumeId");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfDel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "del");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfVideoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoId");
        final int _cursorIndexOfCoin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coin");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final ConsumeInfo _result;
        if(_stmt.step()) {
          final String _tmpConsumeId;
          if (_stmt.isNull(_cursorIndexOfConsumeId)) {
            _tmpConsumeId = null;
          } else {
            _tmpConsumeId = _stmt.getText(_cursorIndexOfConsumeId);
          }
          _result = new ConsumeInfo(_tmpConsumeId);
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          _result.setId(_tmpId);
          final Integer _tmpDel;
          if (_stmt.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            _tmpDel = (int) _stmt.getLong(_cursorIndexOfDel);
          }
          _result.setDel(_tmpDel);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _result.setName(_tmpName);
          final Integer _tmpState;
          if (_stmt.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = (int) _stmt.getLong(_cursorIndexOfState);
          }
          _result.setState(_tmpState);
          final Integer _tmpType;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = (int) _stmt.getLong(_cursorIndexOfType);
          }
          _result.setType(_tmpType);
          final String _tmpVideoId;
          if (_stmt.isNull(_cursorIndexOfVideoId)) {
            _tmpVideoId = null;
          } else {
            _tmpVideoId = _stmt.getText(_cursorIndexOfVideoId);
          }
          _result.setVideoId(_tmpVideoId);
          final Integer _tmpCoin;
          if (_stmt.isNull(_cursorIndexOfCoin)) {
            _tmpCoin = null;
          } else {
            _tmpCoin = (int) _stmt.getLong(_cursorIndexOfCoin);
          }
          _result.setCoin(_tmpCoin);
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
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
  public List<ConsumeInfo> queryByState(final int state, final String userId) {
    // Three filters must all hold: the given state, del equal to 0, and the given userId; a null
    // userId matches no row, so the list comes back empty. Results run from highest id to lowest.
    final String _sql = "select * from ConsumeInfo where state = ? and del = 0 and userId=? order by id desc";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        // The second placeholder is userId; its index must track the order of the question marks
        // in the query.
        _argIndex = 2;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userId);
        }
        final int _cursorIndexOfConsumeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "consumeId");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfDel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "del");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfVideoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoId");
        final int _cursorIndexOfCoin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coin");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final List<ConsumeInfo> _result = new ArrayList<ConsumeInfo>();
        while(_stmt.step()) {
          final ConsumeInfo _item;
          final String _tmpConsumeId;
          if (_stmt.isNull(_cursorIndexOfConsumeId)) {
            _tmpConsumeId = null;
          } else {
            _tmpConsumeId = _stmt.getText(_cursorIndexOfConsumeId);
          }
          _item = new ConsumeInfo(_tmpConsumeId);
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          _item.setId(_tmpId);
          final Integer _tmpDel;
          if (_stmt.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            _tmpDel = (int) _stmt.getLong(_cursorIndexOfDel);
          }
          _item.setDel(_tmpDel);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final Integer _tmpState;
          if (_stmt.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = (int) _stmt.getLong(_cursorIndexOfState);
          }
          _item.setState(_tmpState);
          final Integer _tmpType;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = (int) _stmt.getLong(_cursorIndexOfType);
          }
          _item.setType(_tmpType);
          final String _tmpVideoId;
          if (_stmt.isNull(_cursorIndexOfVideoId)) {
            _tmpVideoId = null;
          } else {
            _tmpVideoId = _stmt.getText(_cursorIndexOfVideoId);
          }
          _item.setVideoId(_tmpVideoId);
          final Integer _tmpCoin;
          if (_stmt.isNull(_cursorIndexOfCoin)) {
            _tmpCoin = null;
          } else {
            _tmpCoin = (int) _stmt.getLong(_cursorIndexOfCoin);
          }
          _item.setCoin(_tmpCoin);
          final String _tmpUserId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void update(final ConsumeInfo info) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The count of changed rows returned by handle is discarded, so a caller cannot tell whether
      // a row matched.
      __updateAdapterOfConsumeInfo.handle(_connection, info);
      return null;
    });
  }

  @Override
  public void updateFail() {
    // Every row whose state is 1 gets state -1 in one statement, across all users and regardless
    // of del; rows with any other state are left as they are.
    final String _sql = "update ConsumeInfo set state = -1 where state = 1";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs an update with no placeholders to bind; the statement yields no rows.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void updateSuccess(final String name) {
    // Every row with this exact name gets state 2, so duplicate names are all changed together.
    final String _sql = "update ConsumeInfo set state = 2 where name = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null name is bound as NULL, which matches no row, so the update then changes nothing.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }
}
