/*
 * Room-style data access for the pt_video_info table, built on the one RoomDatabase given to the
 * constructor. Each public method wraps its SQL in DBUtil.performSuspending, so callers reach it
 * as a Kotlin suspend function and get either the result or a suspension marker back through the
 * Continuation. insert writes a row through a prebuilt insert adapter. queryCreatingVideo reads
 * every row whose state is 0. updateSuccess and updateFail move the rows for a video_id to state 1
 * or 2.
 */
package com.ellerix.main.db.simple.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import com.ellerix.main.db.simple.PTVideoInfo;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

public final class PTVideoInfoDao_Impl implements PTVideoInfoDao {
    private final RoomDatabase __db;

    /**
     * Holds the INSERT text and the mapping from PTVideoInfo getters to the eight placeholders; it
     * is built once in the constructor and reused by every insert.
     */
    private final EntityInsertAdapter __insertAdapterOfPTVideoInfo;

    public PTVideoInfoDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfPTVideoInfo = new EntityInsertAdapter<PTVideoInfo>() {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid, while any
                // other id is stored as given: id 0 gets the next key, id 7 is written as 7. OR
                // ABORT makes a key conflict fail the statement instead of replacing the existing
                // row.
                return "INSERT OR ABORT INTO `pt_video_info` (`id`,`video_id`,`state`,`consume_id`,`create_at`,`user_id`,`type`,`coin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SQLiteStatement stmt,
                    @NonNull final PTVideoInfo value) {
                // Bind positions must follow the column list in createQuery: 1 is id, 2 is
                // video_id, and so on up to 8 for coin.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getVideoId());
                stmt.bindLong(3, value.getState());
                // The two text columns are the only nullable ones here, and a null is bound as SQL
                // NULL.
                if (value.getConsumeId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindText(4, value.getConsumeId());
                }
                stmt.bindLong(5, value.getCreateTime());
                if (value.getUserId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindText(6, value.getUserId());
                }
                stmt.bindLong(7, value.getType());
                stmt.bindLong(8, value.getCoin());
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed because every column maps to long, int or String.
        return Collections.emptyList();
    }

    @Override
    public Object insert(final PTVideoInfo video, final Continuation<? super Long> $completion) {
        // A null argument throws before any database work is scheduled.
        if (video == null) throw new NullPointerException();
        // The flags ask for a writable connection inside a transaction. insertAndReturnId yields
        // the new row id, which is the generated key when id was 0.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            return __insertAdapterOfPTVideoInfo.insertAndReturnId(_connection, video);
        }, $completion);
    }

    @Override
    public Object queryCreatingVideo(final Continuation<? super List<PTVideoInfo>> $completion) {
        // Read-only access with no transaction.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            // State 0 is the value neither update method writes: updateSuccess sets 1 and
            // updateFail sets 2.
            final String _sql = "SELECT * FROM pt_video_info WHERE state = 0";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Column positions are looked up by name, so the column order of SELECT * does not
                // matter; a missing column throws.
                final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _cursorIndexOfVideoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video_id");
                final int _cursorIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
                final int _cursorIndexOfConsumeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "consume_id");
                final int _cursorIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_at");
                final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
                final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                final int _cursorIndexOfCoin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coin");
                final List<PTVideoInfo> _result = new ArrayList<PTVideoInfo>();
                while (_stmt.step()) {
                    final PTVideoInfo _item;
                    final long _tmpId;
                    _tmpId = _stmt.getLong(_cursorIndexOfId);
                    final int _tmpVideoId;
                    // Integer columns come back as long and are narrowed to int to match the
                    // PTVideoInfo constructor.
                    _tmpVideoId = (int) (_stmt.getLong(_cursorIndexOfVideoId));
                    final int _tmpState;
                    _tmpState = (int) (_stmt.getLong(_cursorIndexOfState));
                    final String _tmpConsumeId;
                    // isNull is checked first so that a NULL text column becomes a Java null.
                    if (_stmt.isNull(_cursorIndexOfConsumeId)) {
                        _tmpConsumeId = null;
                    } else {
                        _tmpConsumeId = _stmt.getText(_cursorIndexOfConsumeId);
                    }
                    final long _tmpCreateTime;
                    _tmpCreateTime = _stmt.getLong(_cursorIndexOfCreateTime);
                    final String _tmpUserId;
                    if (_stmt.isNull(_cursorIndexOfUserId)) {
                        _tmpUserId = null;
                    } else {
                        _tmpUserId = _stmt.getText(_cursorIndexOfUserId);
                    }
                    final int _tmpType;
                    _tmpType = (int) (_stmt.getLong(_cursorIndexOfType));
                    final int _tmpCoin;
                    _tmpCoin = (int) (_stmt.getLong(_cursorIndexOfCoin));
                    _item = new PTVideoInfo(_tmpId,_tmpVideoId,_tmpState,_tmpConsumeId,_tmpCreateTime,_tmpUserId,_tmpType,_tmpCoin);
                    _result.add(_item);
                }
                // No matching rows gives an empty list, not null.
                return _result;
            } finally {
                // Closing in finally releases the statement even when a lookup or read throws.
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object updateFail(final int videoId, final Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // Every row with this video_id is changed, not just one, so duplicate rows all move to
            // state 2.
            final String _sql = "UPDATE pt_video_info SET state = 2 WHERE video_id = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, videoId);
                // A single step runs the UPDATE; the return value is the changed-row count
                // reported for this connection.
                _stmt.step();
                return SQLiteConnectionUtil.getTotalChangedRows(_connection);
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object updateSuccess(final int videoId, final Continuation<? super Integer> $completion) {
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // Same as updateFail, except that it writes state 1.
            final String _sql = "UPDATE pt_video_info SET state = 1 WHERE video_id = ?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, videoId);
                _stmt.step();
                return SQLiteConnectionUtil.getTotalChangedRows(_connection);
            } finally {
                _stmt.close();
            }
        }, $completion);
    }
}
