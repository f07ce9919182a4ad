/*
 * Maps `BGMInfo` objects to and from rows of the `BGMInfo` table and implements `BgmInfoDao`
 * against one `RoomDatabase`. The constructor builds three statement adapters (insert, delete,
 * update) once and reuses them for every write. Each write runs inside `DBUtil.performBlocking` as
 * a write transaction. Each of the four queries runs read-only: it prepares its SQL, binds one
 * argument, resolves column positions by name, then steps through the rows and copies every column
 * into a new `BGMInfo`. Results come back newest id first, and each prepared statement is closed
 * in a `finally` block whether reading succeeds or throws.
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

public final class BgmInfoDao_Impl implements BgmInfoDao {
  /**
   * The one database handle that every adapter and query in this class runs against; it is passed
   * in from outside and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; supplies the INSERT text and fills its eleven parameters from a
   * `BGMInfo` each time `insert` runs.
   */
  private final EntityInsertAdapter __insertAdapterOfBGMInfo;

  /**
   * Deletes by primary key only, so the other fields of the object passed to `delete` have no
   * effect on which row goes.
   */
  private final EntityDeleteOrUpdateAdapter __deleteAdapterOfBGMInfo;

  /**
   * Rewrites every column of the row whose `id` matches the object's id; used only by `update`.
   */
  private final EntityDeleteOrUpdateAdapter __updateAdapterOfBGMInfo;

  /**
   * Only wires the adapters to the SQL and binding code below; no statement is prepared or run
   * until a DAO method is called.
   */
  public BgmInfoDao_Impl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBGMInfo = new EntityInsertAdapter<BGMInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL before it reaches the table, so an object with
        // id 0 inserts with a NULL id instead of the literal 0. Any other id is stored as given.
        // OR ABORT means a constraint conflict stops this statement with an error rather than
        // replacing or skipping the row. The column order here fixes the parameter positions 1 to
        // 11 used in `bind`.
        return "INSERT OR ABORT INTO `BGMInfo` (`path`,`id`,`del`,`bid`,`name`,`multiNamesStr`,`url`,`sort`,`bgm_rate`,`bgm_volume`,`default_style`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SQLiteStatement stmt, @NonNull BGMInfo value) {
        // Each nullable getter is checked first because `bindText` and `bindLong` take non-null
        // values. A null field is bound as SQL NULL instead of throwing.
        if (value.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, value.getPath());
        }
        // The id has no null branch because its value is a primitive that is widened to long. When
        // it is 0, the `nullif` in the query still turns it into NULL.
        stmt.bindLong(2, value.getId());
        // The Integer fields (`del`, `bid`, `sort`, `bgm_rate`, `bgm_volume`) are unboxed only
        // after the null check, so a null one never raises an unboxing exception here.
        if (value.getDel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDel());
        }
        if (value.getBid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getBid());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindText(5, value.getName());
        }
        if (value.getMultiNamesStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindText(6, value.getMultiNamesStr());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, value.getUrl());
        }
        if (value.getSort() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSort());
        }
        if (value.getBgm_rate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBgm_rate());
        }
        if (value.getBgm_volume() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getBgm_volume());
        }
        if (value.getDefault_style() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindText(11, value.getDefault_style());
        }
      }
    };
    // A row that no longer exists simply matches nothing; `handle` then changes zero rows and
    // raises no error.
    this.__deleteAdapterOfBGMInfo = new EntityDeleteOrUpdateAdapter<BGMInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `BGMInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SQLiteStatement stmt, @NonNull BGMInfo value) {
        // Position 1 is the only placeholder in the DELETE text.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBGMInfo = new EntityDeleteOrUpdateAdapter<BGMInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // There are twelve placeholders: eleven SET values in the same order as the insert
        // columns, then the WHERE id. The row is found by its current id. Because the same id is
        // written back in SET, an update never moves a row to a different key.
        return "UPDATE OR ABORT `BGMInfo` SET `path` = ?,`id` = ?,`del` = ?,`bid` = ?,`name` = ?,`multiNamesStr` = ?,`url` = ?,`sort` = ?,`bgm_rate` = ?,`bgm_volume` = ?,`default_style` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull SQLiteStatement stmt, @NonNull BGMInfo value) {
        if (value.getPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, value.getPath());
        }
        // Unlike the insert, this id has no `nullif`, so an id of 0 is bound as 0. It then matches
        // a row only if one is stored with that id.
        stmt.bindLong(2, value.getId());
        if (value.getDel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDel());
        }
        if (value.getBid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getBid());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindText(5, value.getName());
        }
        if (value.getMultiNamesStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindText(6, value.getMultiNamesStr());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, value.getUrl());
        }
        if (value.getSort() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSort());
        }
        if (value.getBgm_rate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getBgm_rate());
        }
        if (value.getBgm_volume() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getBgm_volume());
        }
        if (value.getDefault_style() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindText(11, value.getDefault_style());
        }
        // The id is bound a second time, at position 12, for the WHERE clause. Without it the
        // UPDATE would have an unbound parameter and match no row.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  /**
   * Returns an empty list because every column here binds and reads as plain text or integer, so
   * no type converter is involved.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final BGMInfo bgmInfo) {
    // Rejects null up front so that no transaction is opened for an object the adapter could not
    // bind.
    if (bgmInfo == null) throw new NullPointerException();
    // The flags request a writable connection inside a transaction. If the delete throws, the
    // transaction is not committed.
    DBUtil.performBlocking(__db, false, true, (_db) -> {
      // The number of rows removed is not passed back to the caller.
      __deleteAdapterOfBGMInfo.handle(_db, bgmInfo);
      return null;
    });
  }

  @Override
  public long insert(final BGMInfo bgmInfo) {
    if (bgmInfo == null) throw new NullPointerException();
    // Runs as a write transaction; the id returned by the adapter is boxed and cast back from the
    // lambda's result.
    return (Long)DBUtil.performBlocking(__db, false, true, (_db) -> {
      // Returns the rowid of the new row. For an object with id 0, this is how a caller learns the
      // id the row was stored under.
      return __insertAdapterOfBGMInfo.insertAndReturnId(_db, bgmInfo);
    });
  }

  @Override
  public List<BGMInfo> queryAll(int showDel) {
    // The flags here mean read-only and no transaction, the reverse of the write methods.
    return (List<BGMInfo>)DBUtil.performBlocking(__db, true, false, (_db) -> {
      // `del = ?` is never true for a row whose `del` is NULL, so such rows are left out for every
      // value of `showDel`. For example, a row stored with a null `del` appears neither for 0 nor
      // for 1.
      final String _sql = "select * from BGMInfo where del = ? order by id desc";
      final SQLiteStatement _stmt = _db.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, showDel);
        // Column positions are looked up once by name, before the loop, and reused for every row.
        // If a named column is absent from the result, this throws before any row is read.
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfDel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "del");
        final int _cursorIndexOfBid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bid");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfMultiNamesStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "multiNamesStr");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _cursorIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
        final int _cursorIndexOfBgmRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgm_rate");
        final int _cursorIndexOfBgmVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgm_volume");
        final int _cursorIndexOfDefaultStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "default_style");
        // An ArrayList is created even when no row matches, so callers get an empty list, not
        // null.
        final List<BGMInfo> _result = new ArrayList<BGMInfo>();
        // `step` moves to the next row and returns false after the last one; a new object is built
        // on each pass.
        while (_stmt.step()) {
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          // `path` is read first because it is the only value passed to the constructor. Every
          // other column is applied afterwards through a setter.
          final BGMInfo _item = new BGMInfo(_tmpPath);
          final int _tmpId;
          // The id column is read without a null check and narrowed from long to int. A NULL id
          // therefore reads as 0 here instead of null.
          _tmpId = (int)(_stmt.getLong(_cursorIndexOfId));
          _item.setId(_tmpId);
          final Integer _tmpDel;
          // Each nullable integer column is checked with `isNull` before `getLong`, so a NULL
          // stays null in the Integer field rather than becoming 0.
          if (_stmt.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            _tmpDel = (int)(_stmt.getLong(_cursorIndexOfDel));
          }
          _item.setDel(_tmpDel);
          final Integer _tmpBid;
          if (_stmt.isNull(_cursorIndexOfBid)) {
            _tmpBid = null;
          } else {
            _tmpBid = (int)(_stmt.getLong(_cursorIndexOfBid));
          }
          _item.setBid(_tmpBid);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpMultiNamesStr;
          if (_stmt.isNull(_cursorIndexOfMultiNamesStr)) {
            _tmpMultiNamesStr = null;
          } else {
            _tmpMultiNamesStr = _stmt.getText(_cursorIndexOfMultiNamesStr);
          }
          _item.setMultiNamesStr(_tmpMultiNamesStr);
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          _item.setUrl(_tmpUrl);
          final Integer _tmpSort;
          if (_stmt.isNull(_cursorIndexOfSort)) {
            _tmpSort = null;
          } else {
            _tmpSort = (int)(_stmt.getLong(_cursorIndexOfSort));
          }
          _item.setSort(_tmpSort);
          final Integer _tmpBgmRate;
          if (_stmt.isNull(_cursorIndexOfBgmRate)) {
            _tmpBgmRate = null;
          } else {
            _tmpBgmRate = (int)(_stmt.getLong(_cursorIndexOfBgmRate));
          }
          _item.setBgm_rate(_tmpBgmRate);
          final Integer _tmpBgmVolume;
          if (_stmt.isNull(_cursorIndexOfBgmVolume)) {
            _tmpBgmVolume = null;
          } else {
            _tmpBgmVolume = (int)(_stmt.getLong(_cursorIndexOfBgmVolume));
          }
          _item.setBgm_volume(_tmpBgmVolume);
          final String _tmpDefault_style;
          if (_stmt.isNull(_cursorIndexOfDefaultStyle)) {
            _tmpDefault_style = null;
          } else {
            _tmpDefault_style = _stmt.getText(_cursorIndexOfDefaultStyle);
          }
          _item.setDefault_style(_tmpDefault_style);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in `finally` frees the prepared statement even when a column lookup or a read
        // throws partway through the loop.
        _stmt.close();
      }
    });
  }

  @Override
  public List<BGMInfo> queryByName(String name) {
    return (List<BGMInfo>)DBUtil.performBlocking(__db, true, false, (_db) -> {
      final String _sql = "SELECT * FROM BGMInfo WHERE name =? ORDER BY id DESC";
      final SQLiteStatement _stmt = _db.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null name is bound as NULL, and `name = NULL` is never true in SQL. So
        // `queryByName(null)` returns an empty list, even when rows with a null name exist.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfDel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "del");
        final int _cursorIndexOfBid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bid");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfMultiNamesStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "multiNamesStr");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _cursorIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
        final int _cursorIndexOfBgmRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgm_rate");
        final int _cursorIndexOfBgmVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgm_volume");
        final int _cursorIndexOfDefaultStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "default_style");
        final List<BGMInfo> _result = new ArrayList<BGMInfo>();
        while (_stmt.step()) {
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final BGMInfo _item = new BGMInfo(_tmpPath);
          final int _tmpId;
          _tmpId = (int)(_stmt.getLong(_cursorIndexOfId));
          _item.setId(_tmpId);
          final Integer _tmpDel;
          if (_stmt.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            _tmpDel = (int)(_stmt.getLong(_cursorIndexOfDel));
          }
          _item.setDel(_tmpDel);
          final Integer _tmpBid;
          if (_stmt.isNull(_cursorIndexOfBid)) {
            _tmpBid = null;
          } else {
            _tmpBid = (int)(_stmt.getLong(_cursorIndexOfBid));
          }
          _item.setBid(_tmpBid);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpMultiNamesStr;
          if (_stmt.isNull(_cursorIndexOfMultiNamesStr)) {
            _tmpMultiNamesStr = null;
          } else {
            _tmpMultiNamesStr = _stmt.getText(_cursorIndexOfMultiNamesStr);
          }
          _item.setMultiNamesStr(_tmpMultiNamesStr);
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          _item.setUrl(_tmpUrl);
          final Integer _tmpSort;
          if (_stmt.isNull(_cursorIndexOfSort)) {
            _tmpSort = null;
          } else {
            _tmpSort = (int)(_stmt.getLong(_cursorIndexOfSort));
          }
          _item.setSort(_tmpSort);
          final Integer _tmpBgmRate;
          if (_stmt.isNull(_cursorIndexOfBgmRate)) {
            _tmpBgmRate = null;
          } else {
            _tmpBgmRate = (int)(_stmt.getLong(_cursorIndexOfBgmRate));
          }
          _item.setBgm_rate(_tmpBgmRate);
          final Integer _tmpBgmVolume;
          if (_stmt.isNull(_cursorIndexOfBgmVolume)) {
            _tmpBgmVolume = null;
          } else {
            _tmpBgmVolume = (int)(_stmt.getLong(_cursorIndexOfBgmVolume));
          }
          _item.setBgm_volume(_tmpBgmVolume);
          final String _tmpDefault_style;
          if (_stmt.isNull(_cursorIndexOfDefaultStyle)) {
            _tmpDefault_style = null;
          } else {
            _tmpDefault_style = _stmt.getText(_cursorIndexOfDefaultStyle);
          }
          _item.setDefault_style(_tmpDefault_style);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<BGMInfo> queryByStyle(String search) {
    return (List<BGMInfo>)DBUtil.performBlocking(__db, true, false, (_db) -> {
      // The argument is wrapped in `%` on both sides, so it matches anywhere in the column.
      // SQLite's LIKE ignores ASCII case, so "pop" matches "Pop Rock". A `%` or `_` inside
      // `search` also acts as a wildcard, and an empty string matches every row whose
      // `default_style` is non-null.
      final String _sql = "SELECT * FROM BGMInfo WHERE default_style LIKE '%' || ? || '%' ORDER BY id DESC";
      final SQLiteStatement _stmt = _db.prepare(_sql);
      try {
        int _argIndex = 1;
        // With a null `search`, the pattern `'%' || NULL || '%'` is itself NULL, and LIKE against
        // NULL is never true, so the result is empty.
        if (search == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, search);
        }
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfDel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "del");
        final int _cursorIndexOfBid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bid");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfMultiNamesStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "multiNamesStr");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _cursorIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
        final int _cursorIndexOfBgmRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgm_rate");
        final int _cursorIndexOfBgmVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgm_volume");
        final int _cursorIndexOfDefaultStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "default_style");
        final List<BGMInfo> _result = new ArrayList<BGMInfo>();
        while (_stmt.step()) {
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final BGMInfo _item = new BGMInfo(_tmpPath);
          final int _tmpId;
          _tmpId = (int)(_stmt.getLong(_cursorIndexOfId));
          _item.setId(_tmpId);
          final Integer _tmpDel;
          if (_stmt.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            _tmpDel = (int)(_stmt.getLong(_cursorIndexOfDel));
          }
          _item.setDel(_tmpDel);
          final Integer _tmpBid;
          if (_stmt.isNull(_cursorIndexOfBid)) {
            _tmpBid = null;
          } else {
            _tmpBid = (int)(_stmt.getLong(_cursorIndexOfBid));
          }
          _item.setBid(_tmpBid);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpMultiNamesStr;
          if (_stmt.isNull(_cursorIndexOfMultiNamesStr)) {
            _tmpMultiNamesStr = null;
          } else {
            _tmpMultiNamesStr = _stmt.getText(_cursorIndexOfMultiNamesStr);
          }
          _item.setMultiNamesStr(_tmpMultiNamesStr);
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          _item.setUrl(_tmpUrl);
          final Integer _tmpSort;
          if (_stmt.isNull(_cursorIndexOfSort)) {
            _tmpSort = null;
          } else {
            _tmpSort = (int)(_stmt.getLong(_cursorIndexOfSort));
          }
          _item.setSort(_tmpSort);
          final Integer _tmpBgmRate;
          if (_stmt.isNull(_cursorIndexOfBgmRate)) {
            _tmpBgmRate = null;
          } else {
            _tmpBgmRate = (int)(_stmt.getLong(_cursorIndexOfBgmRate));
          }
          _item.setBgm_rate(_tmpBgmRate);
          final Integer _tmpBgmVolume;
          if (_stmt.isNull(_cursorIndexOfBgmVolume)) {
            _tmpBgmVolume = null;
          } else {
            _tmpBgmVolume = (int)(_stmt.getLong(_cursorIndexOfBgmVolume));
          }
          _item.setBgm_volume(_tmpBgmVolume);
          final String _tmpDefault_style;
          if (_stmt.isNull(_cursorIndexOfDefaultStyle)) {
            _tmpDefault_style = null;
          } else {
            _tmpDefault_style = _stmt.getText(_cursorIndexOfDefaultStyle);
          }
          _item.setDefault_style(_tmpDefault_style);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<BGMInfo> queryByUrl(String url) {
    return (List<BGMInfo>)DBUtil.performBlocking(__db, true, false, (_db) -> {
      final String _sql = "SELECT * FROM BGMInfo WHERE url =? ORDER BY id DESC";
      final SQLiteStatement _stmt = _db.prepare(_sql);
      try {
        int _argIndex = 1;
        // As with `queryByName`, a null url binds NULL, which matches no row, including rows whose
        // url is NULL.
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, url);
        }
        final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path");
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfDel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "del");
        final int _cursorIndexOfBid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bid");
        final int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _cursorIndexOfMultiNamesStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "multiNamesStr");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _cursorIndexOfSort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sort");
        final int _cursorIndexOfBgmRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgm_rate");
        final int _cursorIndexOfBgmVolume = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgm_volume");
        final int _cursorIndexOfDefaultStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "default_style");
        final List<BGMInfo> _result = new ArrayList<BGMInfo>();
        while (_stmt.step()) {
          final String _tmpPath;
          if (_stmt.isNull(_cursorIndexOfPath)) {
            _tmpPath = null;
          } else {
            _tmpPath = _stmt.getText(_cursorIndexOfPath);
          }
          final BGMInfo _item = new BGMInfo(_tmpPath);
          final int _tmpId;
          _tmpId = (int)(_stmt.getLong(_cursorIndexOfId));
          _item.setId(_tmpId);
          final Integer _tmpDel;
          if (_stmt.isNull(_cursorIndexOfDel)) {
            _tmpDel = null;
          } else {
            _tmpDel = (int)(_stmt.getLong(_cursorIndexOfDel));
          }
          _item.setDel(_tmpDel);
          final Integer _tmpBid;
          if (_stmt.isNull(_cursorIndexOfBid)) {
            _tmpBid = null;
          } else {
            _tmpBid = (int)(_stmt.getLong(_cursorIndexOfBid));
          }
          _item.setBid(_tmpBid);
          final String _tmpName;
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpMultiNamesStr;
          if (_stmt.isNull(_cursorIndexOfMultiNamesStr)) {
            _tmpMultiNamesStr = null;
          } else {
            _tmpMultiNamesStr = _stmt.getText(_cursorIndexOfMultiNamesStr);
          }
          _item.setMultiNamesStr(_tmpMultiNamesStr);
          final String _tmpUrl;
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_cursorIndexOfUrl);
          }
          _item.setUrl(_tmpUrl);
          final Integer _tmpSort;
          if (_stmt.isNull(_cursorIndexOfSort)) {
            _tmpSort = null;
          } else {
            _tmpSort = (int)(_stmt.getLong(_cursorIndexOfSort));
          }
          _item.setSort(_tmpSort);
          final Integer _tmpBgmRate;
          if (_stmt.isNull(_cursorIndexOfBgmRate)) {
            _tmpBgmRate = null;
          } else {
            _tmpBgmRate = (int)(_stmt.getLong(_cursorIndexOfBgmRate));
          }
          _item.setBgm_rate(_tmpBgmRate);
          final Integer _tmpBgmVolume;
          if (_stmt.isNull(_cursorIndexOfBgmVolume)) {
            _tmpBgmVolume = null;
          } else {
            _tmpBgmVolume = (int)(_stmt.getLong(_cursorIndexOfBgmVolume));
          }
          _item.setBgm_volume(_tmpBgmVolume);
          final String _tmpDefault_style;
          if (_stmt.isNull(_cursorIndexOfDefaultStyle)) {
            _tmpDefault_style = null;
          } else {
            _tmpDefault_style = _stmt.getText(_cursorIndexOfDefaultStyle);
          }
          _item.setDefault_style(_tmpDefault_style);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void update(final BGMInfo bgmInfo) {
    // Rejects null before any transaction starts, as `insert` and `delete` do.
    if (bgmInfo == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_db) -> {
      // If no row has this id, nothing changes and no error is raised. OR ABORT in the query makes
      // a constraint conflict fail the statement instead.
      __updateAdapterOfBGMInfo.handle(_db, bgmInfo);
      return null;
    });
  }
}
