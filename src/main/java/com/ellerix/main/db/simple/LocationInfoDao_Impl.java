/*
 * Stores, removes and reads LocationInfo rows in one SQLite table through a Room database. The
 * constructor builds three statement adapters for insert, delete and update, each binding entity
 * fields to the placeholders of its own SQL. The write methods pass an entity to one of these
 * adapters inside DBUtil.performBlocking. deleteById and the two queries prepare raw SQL
 * themselves and close the statement in a finally block. The only state is the database handle and
 * the three adapters, all set once in the constructor and never replaced.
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

public final class LocationInfoDao_Impl implements LocationInfoDao {
  /**
   * Every method runs its work on this database through DBUtil.performBlocking.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  private final EntityInsertAdapter<LocationInfo> __insertAdapterOfLocationInfo;

  /**
   * Matches rows only by id, so the other fields of the entity passed in have no effect on which
   * row is removed.
   */
  private final EntityDeleteOrUpdateAdapter<LocationInfo> __deleteAdapterOfLocationInfo;

  /**
   * Rewrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeleteOrUpdateAdapter<LocationInfo> __updateAdapterOfLocationInfo;

  public LocationInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLocationInfo = new EntityInsertAdapter<LocationInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns the id itself, while any nonzero id
        // is stored as given; OR ABORT makes a constraint violation end the statement with an
        // error.
        return "INSERT OR ABORT INTO `LocationInfo` (`lat`,`lng`,`id`,`address`,`name`,`createTime`,`account`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationInfo entity) {
        statement.bindDouble(1, entity.getLat());
        statement.bindDouble(2, entity.getLng());
        statement.bindLong(3, entity.getId());
        // Nullable text and Long fields bind SQL NULL instead of calling bindText or bindLong with
        // null; lat, lng and id are primitives and are bound directly.
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAddress());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreateTime());
        }
        if (entity.getAccount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAccount());
        }
      }
    };
    this.__deleteAdapterOfLocationInfo = new EntityDeleteOrUpdateAdapter<LocationInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `LocationInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationInfo entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfLocationInfo = new EntityDeleteOrUpdateAdapter<LocationInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 7 follow the same column order as the insert; placeholder 8 is the
        // WHERE id, so id is set to its own value.
        return "UPDATE OR ABORT `LocationInfo` SET `lat` = ?,`lng` = ?,`id` = ?,`address` = ?,`name` = ?,`createTime` = ?,`account` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocationInfo entity) {
        statement.bindDouble(1, entity.getLat());
        statement.bindDouble(2, entity.getLng());
        statement.bindLong(3, entity.getId());
        if (entity.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAddress());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCreateTime());
        }
        if (entity.getAccount() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getAccount());
        }
        // Binds the current id for the WHERE clause; if no row has that id, the update changes
        // nothing and raises no error.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  /**
   * Removes the row whose id equals info's id; a missing row is silently ignored.
   */
  @Override
  public void delete(final LocationInfo info) {
    // Writes pass false, true to DBUtil.execute, while the two queries pass true, false.
    DBUtil.performBlocking(__db, false, true, (__db) -> {
      __deleteAdapterOfLocationInfo.handle(__db, info);
      return null;
    });
  }

  @Override
  public void deleteById(final long id) {
    DBUtil.performBlocking(__db, false, true, (__db) -> {
      // Does the same as delete but needs only the id; step runs the statement once and its result
      // is not checked.
      final SQLiteStatement _stmt = __db.prepare("delete from LocationInfo where id = ?");
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public long insert(final LocationInfo info) {
    // insertAndReturnId gives the row id SQLite assigned, or the nonzero id that was passed in;
    // the boxed Long is unboxed for the return.
    return (Long) DBUtil.performBlocking(__db, false, true, (__db) -> {
      return __insertAdapterOfLocationInfo.insertAndReturnId(__db, info);
    });
  }

  @Override
  public List<LocationInfo> queryAll(final String account) {
    return (List<LocationInfo>) DBUtil.performBlocking(__db, true, false, (__db) -> {
      final String _sql = "select * from LocationInfo where account = ?";
      final SQLiteStatement _stmt = __db.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null account binds NULL, and account = NULL is never true in SQL, so that call returns
        // an empty list.
        if (account == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, account);
        }
        // Column positions are resolved by name once before the loop and reused for every row; a
        // missing column throws here.
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLng = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lng");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfAccount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "account");
        final List<LocationInfo> _result = new ArrayList<LocationInfo>();
        // Each step moves to the next matching row; with no match the loop never runs and an empty
        // list is returned.
        while (_stmt.step()) {
          final LocationInfo _item;
          final double _tmpLat;
          _tmpLat = _stmt.getDouble(_columnIndexOfLat);
          final double _tmpLng;
          _tmpLng = _stmt.getDouble(_columnIndexOfLng);
          // lat and lng go through the constructor, and the remaining fields are filled in
          // afterwards through setters.
          _item = new LocationInfo(_tmpLat,_tmpLng);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          _item.setAddress(_tmpAddress);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final Long _tmpCreateTime;
          // Checking isNull first keeps a NULL createTime as null rather than reading it as a
          // number.
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmpCreateTime = null;
          } else {
            _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          }
          _item.setCreateTime(_tmpCreateTime);
          final String _tmpAccount;
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null;
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount);
          }
          _item.setAccount(_tmpAccount);
          _result.add(_item);
        }
        // The statement is still closed by the finally block after the list is returned.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<LocationInfo> queryByLatLng(final Double lat, final Double lng, final String account) {
    return (List<LocationInfo>) DBUtil.performBlocking(__db, true, false, (__db) -> {
      // Doubles are compared exactly, so 31.2304 stored does not match 31.23040001 passed in.
      final String _sql = "select * from LocationInfo where lat = ? and lng = ? and account = ?";
      final SQLiteStatement _stmt = __db.prepare(_sql);
      try {
        int _argIndex = 1;
        // Any null argument binds NULL, which makes its comparison never true, so the result is
        // empty.
        if (lat == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, lat);
        }
        _argIndex = 2;
        if (lng == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindDouble(_argIndex, lng);
        }
        _argIndex = 3;
        if (account == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, account);
        }
        final int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat");
        final int _columnIndexOfLng = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lng");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
        final int _columnIndexOfAccount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "account");
        final List<LocationInfo> _result = new ArrayList<LocationInfo>();
        while (_stmt.step()) {
          final LocationInfo _item;
          final double _tmpLat;
          _tmpLat = _stmt.getDouble(_columnIndexOfLat);
          final double _tmpLng;
          _tmpLng = _stmt.getDouble(_columnIndexOfLng);
          _item = new LocationInfo(_tmpLat,_tmpLng);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          _item.setAddress(_tmpAddress);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final Long _tmpCreateTime;
          if (_stmt.isNull(_columnIndexOfCreateTime)) {
            _tmpCreateTime = null;
          } else {
            _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          }
          _item.setCreateTime(_tmpCreateTime);
          final String _tmpAccount;
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null;
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount);
          }
          _item.setAccount(_tmpAccount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void update(final LocationInfo info) {
    DBUtil.performBlocking(__db, false, true, (__db) -> {
      // The number of rows changed is returned by handle but discarded here.
      __updateAdapterOfLocationInfo.handle(__db, info);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a primitive, boxed number or
    // String.
    return Collections.emptyList();
  }
}
