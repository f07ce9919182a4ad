/*
 * Maps CreateVideoInfo objects to and from rows of the CreateVideoInfo table, implementing
 * CreateVideoInfoDao on top of Room. Writes go through DBUtil.performBlocking inside a
 * transaction: insert, update and delete, plus the statements that change the state column. Reads
 * run read-only and build a fresh CreateVideoInfo from each result row, looking columns up by
 * name. Three adapters, built once in the constructor, hold the entity SQL and bind the fields in
 * one shared order. Two private switches turn ProjectType into its name text and back. The integer
 * state column drives several queries: deleteFlag writes -3, queryAll hides rows at -2 or below,
 * updateFail moves rows in state 0 or 1 to -1, and both counts look only at states 0 and 1.
 */
package com.ellerix.main.db.simple;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.ellerix.aimaker.test.model.ProjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no mutable state of its own beyond the final fields set in the constructor, so one
 * instance can serve every call as long as the RoomDatabase it wraps stays open. Each public
 * method opens its own connection scope through DBUtil.performBlocking and closes its prepared
 * statements before returning.
 */
public final class CreateVideoInfoDao_Impl implements CreateVideoInfoDao {
  /**
   * The database every method runs against; all adapters and raw statements are executed on
   * connections obtained from it through DBUtil.performBlocking.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT statement; insert uses it through insertAndReturnId to get the new
   * row id back.
   */
  private final EntityInsertAdapter __insertAdapterOfCreateVideoInfo;

  /**
   * Deletes by primary key only; delete passes a whole CreateVideoInfo, but only its id reaches
   * the SQL.
   */
  private final EntityDeleteOrUpdateAdapter __deleteAdapterOfCreateVideoInfo;

  /**
   * Rewrites every column of the row whose id matches the entity's id; used by update.
   */
  private final EntityDeleteOrUpdateAdapter __updateAdapterOfCreateVideoInfo;

  /**
   * Creates the three adapters once so their SQL text and bind logic are reused on every call
   * rather than rebuilt per operation.
   */
  public CreateVideoInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCreateVideoInfo = new EntityInsertAdapter<CreateVideoInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // The 29 placeholders follow the column list one to one, so the bind method must use the
        // same numbering: 1 is workSpacePath, 2 is id, 29 is projectType. Wrapping the id
        // placeholder in nullif turns an id of 0 into NULL. When id is an integer primary key,
        // SQLite then picks the key itself, so a new object with id 0 gets a fresh row id. OR
        // ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing the row.
        return "INSERT OR ABORT INTO `CreateVideoInfo` (`workSpacePath`,`id`,`fileName`,`alias`,`startTime`,`endTime`,`bgm`,`imageModel`,`txtContext`,`width`,`height`,`imageWidth`,`imageHeight`,`fontSize`,`audioStyle`,`state`,`progress`,`language`,`imgPath`,`videoTimeFormat`,`subtitleStatus`,`videoCharge`,`featureCode`,`videoStyle`,`fontSizeNew`,`audioSpeed`,`voiceType`,`dbVersion`,`projectType`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement stmt,
          @NonNull final CreateVideoInfo value) {
        // Every reference-typed field is checked for null and bound with bindNull when absent;
        // bindText is reached only with a non-null String. Primitive fields (id, times, sizes,
        // state, progress, fontSize) are bound directly because they cannot be null.
        if (value.getWorkSpacePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, value.getWorkSpacePath());
        }
        // The id always goes into slot 2 as a long. With id 0 the nullif in the SQL sees 0 and
        // inserts NULL, while any other id such as 15 is stored as given and fails the insert if
        // that key already exists.
        stmt.bindLong(2, value.getId());
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindText(3, value.getFileName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindText(4, value.getAlias());
        }
        // startTime and endTime are stored as 64-bit integers with no conversion, so whatever unit
        // the object uses is kept unchanged.
        stmt.bindLong(5, value.getStartTime());
        stmt.bindLong(6, value.getEndTime());
        if (value.getBgm() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, value.getBgm());
        }
        if (value.getImageModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindText(8, value.getImageModel());
        }
        if (value.getTxtContext() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindText(9, value.getTxtContext());
        }
        // The four size fields are ints widened to long for binding; reading them back narrows
        // them to int again.
        stmt.bindLong(10, value.getWidth());
        stmt.bindLong(11, value.getHeight());
        stmt.bindLong(12, value.getImageWidth());
        stmt.bindLong(13, value.getImageHeight());
        // fontSize is a primitive float widened to double for storage, so it is never NULL in the
        // row, unlike fontSizeNew below.
        stmt.bindDouble(14, value.getFontSize());
        if (value.getAudioStyle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindText(15, value.getAudioStyle());
        }
        stmt.bindLong(16, value.getState());
        stmt.bindLong(17, value.getProgress());
        if (value.getLanguage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindText(18, value.getLanguage());
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindText(19, value.getImgPath());
        }
        if (value.getVideoTimeFormat() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindText(20, value.getVideoTimeFormat());
        }
        if (value.getSubtitleStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindText(21, value.getSubtitleStatus());
        }
        if (value.getVideoCharge() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindText(22, value.getVideoCharge());
        }
        if (value.getFeatureCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindText(23, value.getFeatureCode());
        }
        if (value.getVideoStyle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindText(24, value.getVideoStyle());
        }
        // fontSizeNew and audioSpeed are boxed Floats, so a missing value is stored as NULL rather
        // than 0. The read methods keep that distinction by checking isNull before getDouble.
        if (value.getFontSizeNew() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getFontSizeNew());
        }
        if (value.getAudioSpeed() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getAudioSpeed());
        }
        if (value.getVoiceType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindText(27, value.getVoiceType());
        }
        // dbVersion is a boxed Integer bound as a long when present; NULL marks an object that
        // carries no version.
        if (value.getDbVersion() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getDbVersion());
        }
        // A ProjectType is stored as the text of its constant name, for example SAVE_VIDEO becomes
        // "SAVE_VIDEO". Renaming or adding a constant therefore needs matching changes in both
        // private switches of this class.
        if (value.getProjectType() == null) {
          stmt.bindNull(29);
        } else {
          String _tmp;
          _tmp = __ProjectType_enumToString(value.getProjectType());
          stmt.bindText(29, _tmp);
        }
      }
    };
    this.__deleteAdapterOfCreateVideoInfo = new EntityDeleteOrUpdateAdapter<CreateVideoInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // Removes at most one row because id is matched exactly; a CreateVideoInfo whose id has no
        // row removes nothing and raises no error.
        return "DELETE FROM `CreateVideoInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement stmt,
          @NonNull final CreateVideoInfo value) {
        // Only the key is bound; the other fields of the passed object play no part in which row
        // is deleted.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCreateVideoInfo = new EntityDeleteOrUpdateAdapter<CreateVideoInfo>() {
      @Override
      @NonNull
      public String createQuery() {
        // Slots 1 to 29 set the columns in the same order the insert uses, and slot 30 selects the
        // row. Because id is both set and matched, the row keeps the id it was found by. If no row
        // has that id, the statement changes nothing and no exception is raised.
        return "UPDATE OR ABORT `CreateVideoInfo` SET `workSpacePath` = ?,`id` = ?,`fileName` = ?,`alias` = ?,`startTime` = ?,`endTime` = ?,`bgm` = ?,`imageModel` = ?,`txtContext` = ?,`width` = ?,`height` = ?,`imageWidth` = ?,`imageHeight` = ?,`fontSize` = ?,`audioStyle` = ?,`state` = ?,`progress` = ?,`language` = ?,`imgPath` = ?,`videoTimeFormat` = ?,`subtitleStatus` = ?,`videoCharge` = ?,`featureCode` = ?,`videoStyle` = ?,`fontSizeNew` = ?,`audioSpeed` = ?,`voiceType` = ?,`dbVersion` = ?,`projectType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement stmt,
          @NonNull final CreateVideoInfo value) {
        // This binding block must stay in step with the column order of the SET clause above,
        // which matches the insert order; shifting one slot would write each later field into the
        // wrong column.
        if (value.getWorkSpacePath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindText(1, value.getWorkSpacePath());
        }
        // Unlike the insert, there is no nullif here, so an id of 0 is written as 0 and also used
        // as the WHERE key.
        stmt.bindLong(2, value.getId());
        if (value.getFileName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindText(3, value.getFileName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindText(4, value.getAlias());
        }
        stmt.bindLong(5, value.getStartTime());
        stmt.bindLong(6, value.getEndTime());
        if (value.getBgm() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindText(7, value.getBgm());
        }
        if (value.getImageModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindText(8, value.getImageModel());
        }
        if (value.getTxtContext() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindText(9, value.getTxtContext());
        }
        stmt.bindLong(10, value.getWidth());
        stmt.bindLong(11, value.getHeight());
        stmt.bindLong(12, value.getImageWidth());
        stmt.bindLong(13, value.getImageHeight());
        stmt.bindDouble(14, value.getFontSize());
        if (value.getAudioStyle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindText(15, value.getAudioStyle());
        }
        stmt.bindLong(16, value.getState());
        stmt.bindLong(17, value.getProgress());
        if (value.getLanguage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindText(18, value.getLanguage());
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindText(19, value.getImgPath());
        }
        if (value.getVideoTimeFormat() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindText(20, value.getVideoTimeFormat());
        }
        if (value.getSubtitleStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindText(21, value.getSubtitleStatus());
        }
        if (value.getVideoCharge() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindText(22, value.getVideoCharge());
        }
        if (value.getFeatureCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindText(23, value.getFeatureCode());
        }
        if (value.getVideoStyle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindText(24, value.getVideoStyle());
        }
        if (value.getFontSizeNew() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getFontSizeNew());
        }
        if (value.getAudioSpeed() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getAudioSpeed());
        }
        if (value.getVoiceType() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindText(27, value.getVoiceType());
        }
        if (value.getDbVersion() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getDbVersion());
        }
        if (value.getProjectType() == null) {
          stmt.bindNull(29);
        } else {
          String _tmp;
          _tmp = __ProjectType_enumToString(value.getProjectType());
          stmt.bindText(29, _tmp);
        }
        // The id is bound a second time for the WHERE clause. For an object with id 7, slots 2 and
        // 30 both receive 7, so row 7 is overwritten with the object's current field values.
        stmt.bindLong(30, value.getId());
      }
    };
  }

  /**
   * Turns each of the five ProjectType constants into its own name. Callers test for null first,
   * so a null projectType is stored as NULL and never reaches this switch.
   */
  private String __ProjectType_enumToString(@NonNull final ProjectType _value) {
    switch (_value) {
      case ERROR:
      return "ERROR";
      case CREATING:
      return "CREATING";
      case SAVE_IMAGE:
      return "SAVE_IMAGE";
      case SAVE_VIDEO:
      return "SAVE_VIDEO";
      case SAVE_ALL:
      return "SAVE_ALL";
      default:
      // Any constant not listed above makes the write fail with IllegalArgumentException before
      // the statement runs, inside the surrounding transaction.
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The reverse of the enum-to-name switch. Matching is exact and case-sensitive, so stored text
   * such as "save_video" or "SAVE_VIDEO " with a trailing space does not match any case.
   */
  private ProjectType __ProjectType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "CREATING":
      return ProjectType.CREATING;
      case "SAVE_IMAGE":
      return ProjectType.SAVE_IMAGE;
      case "SAVE_VIDEO":
      return ProjectType.SAVE_VIDEO;
      case "SAVE_ALL":
      return ProjectType.SAVE_ALL;
      case "ERROR":
      return ProjectType.ERROR;
      default:
      // This exception escapes from whichever read method is building the row, so one unrecognised
      // projectType value makes the whole query fail rather than skipping that row.
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns an empty list because the only non-primitive column type, ProjectType, is converted by
   * the private switches in this class rather than by a separate type converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final CreateVideoInfo createVideoInfo) {
    // A null entity is rejected before any database work starts, so no transaction is opened for
    // it.
    if (createVideoInfo == null) throw new NullPointerException();
    // The false/true pair marks this as a writable call run inside a transaction, so the delete
    // either completes fully or is rolled back if it throws.
    DBUtil.performBlocking(__db, false, true,
        _connection -> {
          // handle binds the entity's id into the DELETE statement and runs it; the number of rows
          // it affects is not passed back to the caller.
          __deleteAdapterOfCreateVideoInfo.handle(_connection, createVideoInfo);
          return null;
        });
  }

  @Override
  public void deleteFlag(final long id) {
    // Marks a row rather than removing it, so the record stays readable by id and by state but
    // drops out of queryAll.
    DBUtil.performBlocking(__db, false, true,
        _connection -> {
          // Writes state -3 to the row with the given id. Because queryAll only returns state
          // greater than -2, a flagged row disappears from that list; an unknown id updates no row
          // and no error is raised.
          final SQLiteStatement _stmt = _connection.prepare("update CreateVideoInfo set state = -3 where id = ?");
          try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            // A single step executes the UPDATE; it produces no result rows, so the return value
            // is not needed.
            _stmt.step();
          } finally {
            // Closing in finally releases the prepared statement even when binding or stepping
            // throws, and the exception still propagates out of performBlocking.
            _stmt.close();
          }
          return null;
        });
  }

  @Override
  public long insert(final CreateVideoInfo createVideoInfo) {
    if (createVideoInfo == null) throw new NullPointerException();
    // insertAndReturnId yields the row id SQLite assigned or kept. For an object with id 0, the
    // nullif in the INSERT makes the database choose the key, and that chosen value is returned
    // here; the passed object itself is not updated with it.
    return (Long) DBUtil.performBlocking(__db, false, true,
        _connection -> {
      return  __insertAdapterOfCreateVideoInfo.insertAndReturnId(_connection, createVideoInfo);
    });
  }

  @Override
  public List<CreateVideoInfo> queryAll() {
    // Runs read-only without a transaction and returns a new list on every call; callers may
    // modify it without affecting stored data.
    return (List<CreateVideoInfo>) DBUtil.performBlocking(__db, true, false,
        _connection -> {
      // Keeps rows whose state is -1 or higher, so rows at -2 or -3 (such as those flagged by
      // deleteFlag) are left out. Newest ids come first: rows with ids 3, 9 and 5 arrive as 9, 5,
      // 3.
      final SQLiteStatement _stmt = _connection.prepare("select * from CreateVideoInfo where state > -2  ORDER BY id DESC");
      try {
        // Columns are located by name, so the order in which select * returns them does not
        // matter. If any of these 29 names is missing from the table, getColumnIndexOrThrow fails
        // before any row is read.
        final int _columnIndexOfWorkSpacePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workSpacePath");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfBgm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgm");
        final int _columnIndexOfImageModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageModel");
        final int _columnIndexOfTxtContext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txtContext");
        final int _columnIndexOfWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "width");
        final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
        final int _columnIndexOfImageWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageWidth");
        final int _columnIndexOfImageHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageHeight");
        final int _columnIndexOfFontSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontSize");
        final int _columnIndexOfAudioStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioStyle");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfImgPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgPath");
        final int _columnIndexOfVideoTimeFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoTimeFormat");
        final int _columnIndexOfSubtitleStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitleStatus");
        final int _columnIndexOfVideoCharge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoCharge");
        final int _columnIndexOfFeatureCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "featureCode");
        final int _columnIndexOfVideoStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoStyle");
        final int _columnIndexOfFontSizeNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontSizeNew");
        final int _columnIndexOfAudioSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioSpeed");
        final int _columnIndexOfVoiceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voiceType");
        final int _columnIndexOfDbVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbVersion");
        final int _columnIndexOfProjectType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectType");
        // With no matching rows the loop never runs and an empty list is returned, never null.
        final List<CreateVideoInfo> _result_1 = new ArrayList<CreateVideoInfo>();
        // Each step advances to the next row and returns false after the last one, ending the
        // loop.
        while (_stmt.step()) {
          final CreateVideoInfo _item;
          final String _tmpWorkSpacePath;
          // workSpacePath is read first because it is the only value passed to the CreateVideoInfo
          // constructor; every other column is applied afterwards through a setter.
          if (_stmt.isNull(_columnIndexOfWorkSpacePath)) {
            _tmpWorkSpacePath = null;
          } else {
            _tmpWorkSpacePath = _stmt.getText(_columnIndexOfWorkSpacePath);
          }
          _item = new CreateVideoInfo(_tmpWorkSpacePath);
          final long _tmpId;
          // Columns read without an isNull check map to primitive fields; if such a column held
          // NULL, SQLite would return 0 for it.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          _item.setFileName(_tmpFileName);
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          _item.setAlias(_tmpAlias);
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          _item.setStartTime(_tmpStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          _item.setEndTime(_tmpEndTime);
          final String _tmpBgm;
          if (_stmt.isNull(_columnIndexOfBgm)) {
            _tmpBgm = null;
          } else {
            _tmpBgm = _stmt.getText(_columnIndexOfBgm);
          }
          _item.setBgm(_tmpBgm);
          final String _tmpImageModel;
          if (_stmt.isNull(_columnIndexOfImageModel)) {
            _tmpImageModel = null;
          } else {
            _tmpImageModel = _stmt.getText(_columnIndexOfImageModel);
          }
          _item.setImageModel(_tmpImageModel);
          final String _tmpTxtContext;
          if (_stmt.isNull(_columnIndexOfTxtContext)) {
            _tmpTxtContext = null;
          } else {
            _tmpTxtContext = _stmt.getText(_columnIndexOfTxtContext);
          }
          _item.setTxtContext(_tmpTxtContext);
          final int _tmpWidth;
          // Values are stored as 64-bit integers and narrowed with an int cast, which keeps only
          // the low 32 bits: a stored 4294967297 would come back as 1.
          _tmpWidth = (int) (_stmt.getLong(_columnIndexOfWidth));
          _item.setWidth(_tmpWidth);
          final int _tmpHeight;
          _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
          _item.setHeight(_tmpHeight);
          final int _tmpImageWidth;
          _tmpImageWidth = (int) (_stmt.getLong(_columnIndexOfImageWidth));
          _item.setImageWidth(_tmpImageWidth);
          final int _tmpImageHeight;
          _tmpImageHeight = (int) (_stmt.getLong(_columnIndexOfImageHeight));
          _item.setImageHeight(_tmpImageHeight);
          final float _tmpFontSize;
          // The stored double is narrowed to float, so precision beyond float range is lost; a
          // value written from a float converts back to the same float.
          _tmpFontSize = (float) (_stmt.getDouble(_columnIndexOfFontSize));
          _item.setFontSize(_tmpFontSize);
          final String _tmpAudioStyle;
          if (_stmt.isNull(_columnIndexOfAudioStyle)) {
            _tmpAudioStyle = null;
          } else {
            _tmpAudioStyle = _stmt.getText(_columnIndexOfAudioStyle);
          }
          _item.setAudioStyle(_tmpAudioStyle);
          final int _tmpState;
          // state is copied as stored; the only filtering on it happens in the SQL above, so
          // anything returned here is -1 or higher.
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          _item.setState(_tmpState);
          final int _tmpProgress;
          _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          _item.setProgress(_tmpProgress);
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          _item.setLanguage(_tmpLanguage);
          final String _tmpImgPath;
          if (_stmt.isNull(_columnIndexOfImgPath)) {
            _tmpImgPath = null;
          } else {
            _tmpImgPath = _stmt.getText(_columnIndexOfImgPath);
          }
          _item.setImgPath(_tmpImgPath);
          final String _tmpVideoTimeFormat;
          if (_stmt.isNull(_columnIndexOfVideoTimeFormat)) {
            _tmpVideoTimeFormat = null;
          } else {
            _tmpVideoTimeFormat = _stmt.getText(_columnIndexOfVideoTimeFormat);
          }
          _item.setVideoTimeFormat(_tmpVideoTimeFormat);
          final String _tmpSubtitleStatus;
          if (_stmt.isNull(_columnIndexOfSubtitleStatus)) {
            _tmpSubtitleStatus = null;
          } else {
            _tmpSubtitleStatus = _stmt.getText(_columnIndexOfSubtitleStatus);
          }
          _item.setSubtitleStatus(_tmpSubtitleStatus);
          final String _tmpVideoCharge;
          if (_stmt.isNull(_columnIndexOfVideoCharge)) {
            _tmpVideoCharge = null;
          } else {
            _tmpVideoCharge = _stmt.getText(_columnIndexOfVideoCharge);
          }
          _item.setVideoCharge(_tmpVideoCharge);
          final String _tmpFeatureCode;
          if (_stmt.isNull(_columnIndexOfFeatureCode)) {
            _tmpFeatureCode = null;
          } else {
            _tmpFeatureCode = _stmt.getText(_columnIndexOfFeatureCode);
          }
          _item.setFeatureCode(_tmpFeatureCode);
          final String _tmpVideoStyle;
          if (_stmt.isNull(_columnIndexOfVideoStyle)) {
            _tmpVideoStyle = null;
          } else {
            _tmpVideoStyle = _stmt.getText(_columnIndexOfVideoStyle);
          }
          _item.setVideoStyle(_tmpVideoStyle);
          final Float _tmpFontSizeNew;
          // The isNull check keeps a NULL column as a null Float instead of turning it into 0.0f,
          // mirroring how the insert and update store a null Float.
          if (_stmt.isNull(_columnIndexOfFontSizeNew)) {
            _tmpFontSizeNew = null;
          } else {
            _tmpFontSizeNew = (float) (_stmt.getDouble(_columnIndexOfFontSizeNew));
          }
          _item.setFontSizeNew(_tmpFontSizeNew);
          final Float _tmpAudioSpeed;
          if (_stmt.isNull(_columnIndexOfAudioSpeed)) {
            _tmpAudioSpeed = null;
          } else {
            _tmpAudioSpeed = (float) (_stmt.getDouble(_columnIndexOfAudioSpeed));
          }
          _item.setAudioSpeed(_tmpAudioSpeed);
          final String _tmpVoiceType;
          if (_stmt.isNull(_columnIndexOfVoiceType)) {
            _tmpVoiceType = null;
          } else {
            _tmpVoiceType = _stmt.getText(_columnIndexOfVoiceType);
          }
          _item.setVoiceType(_tmpVoiceType);
          final Integer _tmpDbVersion;
          // dbVersion follows the same pattern as the nullable floats: NULL stays null, any other
          // value is narrowed to int.
          if (_stmt.isNull(_columnIndexOfDbVersion)) {
            _tmpDbVersion = null;
          } else {
            _tmpDbVersion = (int) (_stmt.getLong(_columnIndexOfDbVersion));
          }
          _item.setDbVersion(_tmpDbVersion);
          final ProjectType _tmpProjectType;
          // A NULL projectType gives a null enum; only non-null text goes through the
          // string-to-enum switch, which throws on unknown names.
          if (_stmt.isNull(_columnIndexOfProjectType)) {
            _tmpProjectType = null;
          } else {
            final String _tmp;
            _tmp = _stmt.getText(_columnIndexOfProjectType);
            _tmpProjectType = __ProjectType_stringToEnum(_tmp);
          }
          _item.setProjectType(_tmpProjectType);
          // Rows are appended in the order the query returned them, so the id-descending order
          // from the SQL carries into the list.
          _result_1.add(_item);
        }
        return _result_1;
      } finally {
        // The statement is closed whether the loop finishes, a column lookup throws, or the enum
        // conversion fails.
        _stmt.close();
      }
    });
  }

  @Override
  public CreateVideoInfo queryById(final long id) {
    // Returns the single row with this id, or null when there is none; unlike queryAll it applies
    // no state filter, so rows flagged by deleteFlag are still found.
    return (CreateVideoInfo) DBUtil.performBlocking(__db, true, false,
        _connection -> {
      final SQLiteStatement _stmt = _connection.prepare("select * from CreateVideoInfo where id = ?");
      try {
        int _argIndex = 1;
        // The id is bound before the column lookups and the first step, since the statement cannot
        // run until its parameter has a value.
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfWorkSpacePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workSpacePath");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfBgm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgm");
        final int _columnIndexOfImageModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageModel");
        final int _columnIndexOfTxtContext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txtContext");
        final int _columnIndexOfWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "width");
        final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
        final int _columnIndexOfImageWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageWidth");
        final int _columnIndexOfImageHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageHeight");
        final int _columnIndexOfFontSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontSize");
        final int _columnIndexOfAudioStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioStyle");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfImgPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgPath");
        final int _columnIndexOfVideoTimeFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoTimeFormat");
        final int _columnIndexOfSubtitleStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitleStatus");
        final int _columnIndexOfVideoCharge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoCharge");
        final int _columnIndexOfFeatureCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "featureCode");
        final int _columnIndexOfVideoStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoStyle");
        final int _columnIndexOfFontSizeNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontSizeNew");
        final int _columnIndexOfAudioSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioSpeed");
        final int _columnIndexOfVoiceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voiceType");
        final int _columnIndexOfDbVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbVersion");
        final int _columnIndexOfProjectType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectType");
        final CreateVideoInfo _result;
        // Only one step is taken; because id is matched exactly, at most one row can satisfy the
        // query.
        if (_stmt.step()) {
          final String _tmpWorkSpacePath;
          if (_stmt.isNull(_columnIndexOfWorkSpacePath)) {
            _tmpWorkSpacePath = null;
          } else {
            _tmpWorkSpacePath = _stmt.getText(_columnIndexOfWorkSpacePath);
          }
          // The object is built the same way as in the list queries: workSpacePath through the
          // constructor, then each remaining column through its setter.
          _result = new CreateVideoInfo(_tmpWorkSpacePath);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          _result.setFileName(_tmpFileName);
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          _result.setAlias(_tmpAlias);
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          _result.setStartTime(_tmpStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          _result.setEndTime(_tmpEndTime);
          final String _tmpBgm;
          if (_stmt.isNull(_columnIndexOfBgm)) {
            _tmpBgm = null;
          } else {
            _tmpBgm = _stmt.getText(_columnIndexOfBgm);
          }
          _result.setBgm(_tmpBgm);
          final String _tmpImageModel;
          if (_stmt.isNull(_columnIndexOfImageModel)) {
            _tmpImageModel = null;
          } else {
            _tmpImageModel = _stmt.getText(_columnIndexOfImageModel);
          }
          _result.setImageModel(_tmpImageModel);
          final String _tmpTxtContext;
          if (_stmt.isNull(_columnIndexOfTxtContext)) {
            _tmpTxtContext = null;
          } else {
            _tmpTxtContext = _stmt.getText(_columnIndexOfTxtContext);
          }
          _result.setTxtContext(_tmpTxtContext);
          final int _tmpWidth;
          _tmpWidth = (int) (_stmt.getLong(_columnIndexOfWidth));
          _result.setWidth(_tmpWidth);
          final int _tmpHeight;
          _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
          _result.setHeight(_tmpHeight);
          final int _tmpImageWidth;
          _tmpImageWidth = (int) (_stmt.getLong(_columnIndexOfImageWidth));
          _result.setImageWidth(_tmpImageWidth);
          final int _tmpImageHeight;
          _tmpImageHeight = (int) (_stmt.getLong(_columnIndexOfImageHeight));
          _result.setImageHeight(_tmpImageHeight);
          final float _tmpFontSize;
          _tmpFontSize = (float) (_stmt.getDouble(_columnIndexOfFontSize));
          _result.setFontSize(_tmpFontSize);
          final String _tmpAudioStyle;
          if (_stmt.isNull(_columnIndexOfAudioStyle)) {
            _tmpAudioStyle = null;
          } else {
            _tmpAudioStyle = _stmt.getText(_columnIndexOfAudioStyle);
          }
          _result.setAudioStyle(_tmpAudioStyle);
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          _result.setState(_tmpState);
          final int _tmpProgress;
          _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          _result.setProgress(_tmpProgress);
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          _result.setLanguage(_tmpLanguage);
          final String _tmpImgPath;
          if (_stmt.isNull(_columnIndexOfImgPath)) {
            _tmpImgPath = null;
          } else {
            _tmpImgPath = _stmt.getText(_columnIndexOfImgPath);
          }
          _result.setImgPath(_tmpImgPath);
          final String _tmpVideoTimeFormat;
          if (_stmt.isNull(_columnIndexOfVideoTimeFormat)) {
            _tmpVideoTimeFormat = null;
          } else {
            _tmpVideoTimeFormat = _stmt.getText(_columnIndexOfVideoTimeFormat);
          }
          _result.setVideoTimeFormat(_tmpVideoTimeFormat);
          final String _tmpSubtitleStatus;
          if (_stmt.isNull(_columnIndexOfSubtitleStatus)) {
            _tmpSubtitleStatus = null;
          } else {
            _tmpSubtitleStatus = _stmt.getText(_columnIndexOfSubtitleStatus);
          }
          _result.setSubtitleStatus(_tmpSubtitleStatus);
          final String _tmpVideoCharge;
          if (_stmt.isNull(_columnIndexOfVideoCharge)) {
            _tmpVideoCharge = null;
          } else {
            _tmpVideoCharge = _stmt.getText(_columnIndexOfVideoCharge);
          }
          _result.setVideoCharge(_tmpVideoCharge);
          final String _tmpFeatureCode;
          if (_stmt.isNull(_columnIndexOfFeatureCode)) {
            _tmpFeatureCode = null;
          } else {
            _tmpFeatureCode = _stmt.getText(_columnIndexOfFeatureCode);
          }
          _result.setFeatureCode(_tmpFeatureCode);
          final String _tmpVideoStyle;
          if (_stmt.isNull(_columnIndexOfVideoStyle)) {
            _tmpVideoStyle = null;
          } else {
            _tmpVideoStyle = _stmt.getText(_columnIndexOfVideoStyle);
          }
          _result.setVideoStyle(_tmpVideoStyle);
          final Float _tmpFontSizeNew;
          if (_stmt.isNull(_columnIndexOfFontSizeNew)) {
            _tmpFontSizeNew = null;
          } else {
            _tmpFontSizeNew = (float) (_stmt.getDouble(_columnIndexOfFontSizeNew));
          }
          _result.setFontSizeNew(_tmpFontSizeNew);
          final Float _tmpAudioSpeed;
          if (_stmt.isNull(_columnIndexOfAudioSpeed)) {
            _tmpAudioSpeed = null;
          } else {
            _tmpAudioSpeed = (float) (_stmt.getDouble(_columnIndexOfAudioSpeed));
          }
          _result.setAudioSpeed(_tmpAudioSpeed);
          final String _tmpVoiceType;
          if (_stmt.isNull(_columnIndexOfVoiceType)) {
            _tmpVoiceType = null;
          } else {
            _tmpVoiceType = _stmt.getText(_columnIndexOfVoiceType);
          }
          _result.setVoiceType(_tmpVoiceType);
          final Integer _tmpDbVersion;
          if (_stmt.isNull(_columnIndexOfDbVersion)) {
            _tmpDbVersion = null;
          } else {
            _tmpDbVersion = (int) (_stmt.getLong(_columnIndexOfDbVersion));
          }
          _result.setDbVersion(_tmpDbVersion);
          final ProjectType _tmpProjectType;
          if (_stmt.isNull(_columnIndexOfProjectType)) {
            _tmpProjectType = null;
          } else {
            final String _tmp;
            _tmp = _stmt.getText(_columnIndexOfProjectType);
            _tmpProjectType = __ProjectType_stringToEnum(_tmp);
          }
          _result.setProjectType(_tmpProjectType);
        } else {
          // An id with no row yields null rather than an exception, so callers must check the
          // result before use.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<CreateVideoInfo> queryByState(final int state) {
    // Returns every row whose state equals the argument, in whatever order SQLite yields them,
    // since the SQL has no ORDER BY. Passing -3 returns the rows that deleteFlag has marked.
    return (List<CreateVideoInfo>) DBUtil.performBlocking(__db, true, false,
        _connection -> {
      // Exact match with no exclusions, so unlike queryAll this can return rows at -2 or -3 when
      // asked for them.
      final SQLiteStatement _stmt = _connection.prepare("select * from CreateVideoInfo where state = ?");
      try {
        int _argIndex = 1;
        // The int state is widened to long for binding; for example 1 matches only rows whose
        // stored state is exactly 1.
        _stmt.bindLong(_argIndex, state);
        final int _columnIndexOfWorkSpacePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workSpacePath");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfBgm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgm");
        final int _columnIndexOfImageModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageModel");
        final int _columnIndexOfTxtContext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txtContext");
        final int _columnIndexOfWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "width");
        final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
        final int _columnIndexOfImageWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageWidth");
        final int _columnIndexOfImageHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageHeight");
        final int _columnIndexOfFontSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontSize");
        final int _columnIndexOfAudioStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioStyle");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfImgPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgPath");
        final int _columnIndexOfVideoTimeFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoTimeFormat");
        final int _columnIndexOfSubtitleStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitleStatus");
        final int _columnIndexOfVideoCharge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoCharge");
        final int _columnIndexOfFeatureCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "featureCode");
        final int _columnIndexOfVideoStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoStyle");
        final int _columnIndexOfFontSizeNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontSizeNew");
        final int _columnIndexOfAudioSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioSpeed");
        final int _columnIndexOfVoiceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voiceType");
        final int _columnIndexOfDbVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbVersion");
        final int _columnIndexOfProjectType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectType");
        // Starts empty, so a state no row holds gives back an empty list, never null.
        final List<CreateVideoInfo> _result_1 = new ArrayList<CreateVideoInfo>();
        while (_stmt.step()) {
          final CreateVideoInfo _item;
          final String _tmpWorkSpacePath;
          if (_stmt.isNull(_columnIndexOfWorkSpacePath)) {
            _tmpWorkSpacePath = null;
          } else {
            _tmpWorkSpacePath = _stmt.getText(_columnIndexOfWorkSpacePath);
          }
          _item = new CreateVideoInfo(_tmpWorkSpacePath);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          _item.setFileName(_tmpFileName);
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          _item.setAlias(_tmpAlias);
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          _item.setStartTime(_tmpStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          _item.setEndTime(_tmpEndTime);
          final String _tmpBgm;
          if (_stmt.isNull(_columnIndexOfBgm)) {
            _tmpBgm = null;
          } else {
            _tmpBgm = _stmt.getText(_columnIndexOfBgm);
          }
          _item.setBgm(_tmpBgm);
          final String _tmpImageModel;
          if (_stmt.isNull(_columnIndexOfImageModel)) {
            _tmpImageModel = null;
          } else {
            _tmpImageModel = _stmt.getText(_columnIndexOfImageModel);
          }
          _item.setImageModel(_tmpImageModel);
          final String _tmpTxtContext;
          if (_stmt.isNull(_columnIndexOfTxtContext)) {
            _tmpTxtContext = null;
          } else {
            _tmpTxtContext = _stmt.getText(_columnIndexOfTxtContext);
          }
          _item.setTxtContext(_tmpTxtContext);
          final int _tmpWidth;
          _tmpWidth = (int) (_stmt.getLong(_columnIndexOfWidth));
          _item.setWidth(_tmpWidth);
          final int _tmpHeight;
          _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
          _item.setHeight(_tmpHeight);
          final int _tmpImageWidth;
          _tmpImageWidth = (int) (_stmt.getLong(_columnIndexOfImageWidth));
          _item.setImageWidth(_tmpImageWidth);
          final int _tmpImageHeight;
          _tmpImageHeight = (int) (_stmt.getLong(_columnIndexOfImageHeight));
          _item.setImageHeight(_tmpImageHeight);
          final float _tmpFontSize;
          _tmpFontSize = (float) (_stmt.getDouble(_columnIndexOfFontSize));
          _item.setFontSize(_tmpFontSize);
          final String _tmpAudioStyle;
          if (_stmt.isNull(_columnIndexOfAudioStyle)) {
            _tmpAudioStyle = null;
          } else {
            _tmpAudioStyle = _stmt.getText(_columnIndexOfAudioStyle);
          }
          _item.setAudioStyle(_tmpAudioStyle);
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          _item.setState(_tmpState);
          final int _tmpProgress;
          _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          _item.setProgress(_tmpProgress);
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          _item.setLanguage(_tmpLanguage);
          final String _tmpImgPath;
          if (_stmt.isNull(_columnIndexOfImgPath)) {
            _tmpImgPath = null;
          } else {
            _tmpImgPath = _stmt.getText(_columnIndexOfImgPath);
          }
          _item.setImgPath(_tmpImgPath);
          final String _tmpVideoTimeFormat;
          if (_stmt.isNull(_columnIndexOfVideoTimeFormat)) {
            _tmpVideoTimeFormat = null;
          } else {
            _tmpVideoTimeFormat = _stmt.getText(_columnIndexOfVideoTimeFormat);
          }
          _item.setVideoTimeFormat(_tmpVideoTimeFormat);
          final String _tmpSubtitleStatus;
          if (_stmt.isNull(_columnIndexOfSubtitleStatus)) {
            _tmpSubtitleStatus = null;
          } else {
            _tmpSubtitleStatus = _stmt.getText(_columnIndexOfSubtitleStatus);
          }
          _item.setSubtitleStatus(_tmpSubtitleStatus);
          final String _tmpVideoCharge;
          if (_stmt.isNull(_columnIndexOfVideoCharge)) {
            _tmpVideoCharge = null;
          } else {
            _tmpVideoCharge = _stmt.getText(_columnIndexOfVideoCharge);
          }
          _item.setVideoCharge(_tmpVideoCharge);
          final String _tmpFeatureCode;
          if (_stmt.isNull(_columnIndexOfFeatureCode)) {
            _tmpFeatureCode = null;
          } else {
            _tmpFeatureCode = _stmt.getText(_columnIndexOfFeatureCode);
          }
          _item.setFeatureCode(_tmpFeatureCode);
          final String _tmpVideoStyle;
          if (_stmt.isNull(_columnIndexOfVideoStyle)) {
            _tmpVideoStyle = null;
          } else {
            _tmpVideoStyle = _stmt.getText(_columnIndexOfVideoStyle);
          }
          _item.setVideoStyle(_tmpVideoStyle);
          final Float _tmpFontSizeNew;
          if (_stmt.isNull(_columnIndexOfFontSizeNew)) {
            _tmpFontSizeNew = null;
          } else {
            _tmpFontSizeNew = (float) (_stmt.getDouble(_columnIndexOfFontSizeNew));
          }
          _item.setFontSizeNew(_tmpFontSizeNew);
          final Float _tmpAudioSpeed;
          if (_stmt.isNull(_columnIndexOfAudioSpeed)) {
            _tmpAudioSpeed = null;
          } else {
            _tmpAudioSpeed = (float) (_stmt.getDouble(_columnIndexOfAudioSpeed));
          }
          _item.setAudioSpeed(_tmpAudioSpeed);
          final String _tmpVoiceType;
          if (_stmt.isNull(_columnIndexOfVoiceType)) {
            _tmpVoiceType = null;
          } else {
            _tmpVoiceType = _stmt.getText(_columnIndexOfVoiceType);
          }
          _item.setVoiceType(_tmpVoiceType);
          final Integer _tmpDbVersion;
          if (_stmt.isNull(_columnIndexOfDbVersion)) {
            _tmpDbVersion = null;
          } else {
            _tmpDbVersion = (int) (_stmt.getLong(_columnIndexOfDbVersion));
          }
          _item.setDbVersion(_tmpDbVersion);
          final ProjectType _tmpProjectType;
          if (_stmt.isNull(_columnIndexOfProjectType)) {
            _tmpProjectType = null;
          } else {
            final String _tmp;
            _tmp = _stmt.getText(_columnIndexOfProjectType);
            _tmpProjectType = __ProjectType_stringToEnum(_tmp);
          }
          _item.setProjectType(_tmpProjectType);
          _result_1.add(_item);
        }
        return _result_1;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public CreateVideoInfo queryByWrkSpacePath(final String path) {
    // Looks up one row by exact workSpacePath match and returns null if nothing matches.
    return (CreateVideoInfo) DBUtil.performBlocking(__db, true, false,
        _connection -> {
      // The comparison is exact text equality; paths that differ only in case or by a trailing
      // separator do not match.
      final SQLiteStatement _stmt = _connection.prepare("select * from CreateVideoInfo where workSpacePath = ?");
      try {
        int _argIndex = 1;
        // A null path is bound as NULL, and in SQL workSpacePath = NULL is never true, so a null
        // argument always produces a null result.
        if (path == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, path);
        }
        final int _columnIndexOfWorkSpacePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workSpacePath");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfBgm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgm");
        final int _columnIndexOfImageModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageModel");
        final int _columnIndexOfTxtContext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txtContext");
        final int _columnIndexOfWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "width");
        final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
        final int _columnIndexOfImageWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageWidth");
        final int _columnIndexOfImageHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageHeight");
        final int _columnIndexOfFontSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontSize");
        final int _columnIndexOfAudioStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioStyle");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfImgPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgPath");
        final int _columnIndexOfVideoTimeFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoTimeFormat");
        final int _columnIndexOfSubtitleStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitleStatus");
        final int _columnIndexOfVideoCharge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoCharge");
        final int _columnIndexOfFeatureCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "featureCode");
        final int _columnIndexOfVideoStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoStyle");
        final int _columnIndexOfFontSizeNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontSizeNew");
        final int _columnIndexOfAudioSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioSpeed");
        final int _columnIndexOfVoiceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voiceType");
        final int _columnIndexOfDbVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbVersion");
        final int _columnIndexOfProjectType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectType");
        final CreateVideoInfo _result;
        // Only the first result row is read; if several rows share the same path, the remaining
        // ones are ignored and which one comes first is not fixed by the SQL.
        if (_stmt.step()) {
          final String _tmpWorkSpacePath;
          if (_stmt.isNull(_columnIndexOfWorkSpacePath)) {
            _tmpWorkSpacePath = null;
          } else {
            _tmpWorkSpacePath = _stmt.getText(_columnIndexOfWorkSpacePath);
          }
          _result = new CreateVideoInfo(_tmpWorkSpacePath);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          _result.setFileName(_tmpFileName);
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          _result.setAlias(_tmpAlias);
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          _result.setStartTime(_tmpStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          _result.setEndTime(_tmpEndTime);
          final String _tmpBgm;
          if (_stmt.isNull(_columnIndexOfBgm)) {
            _tmpBgm = null;
          } else {
            _tmpBgm = _stmt.getText(_columnIndexOfBgm);
          }
          _result.setBgm(_tmpBgm);
          final String _tmpImageModel;
          if (_stmt.isNull(_columnIndexOfImageModel)) {
            _tmpImageModel = null;
          } else {
            _tmpImageModel = _stmt.getText(_columnIndexOfImageModel);
          }
          _result.setImageModel(_tmpImageModel);
          final String _tmpTxtContext;
          if (_stmt.isNull(_columnIndexOfTxtContext)) {
            _tmpTxtContext = null;
          } else {
            _tmpTxtContext = _stmt.getText(_columnIndexOfTxtContext);
          }
          _result.setTxtContext(_tmpTxtContext);
          final int _tmpWidth;
          _tmpWidth = (int) (_stmt.getLong(_columnIndexOfWidth));
          _result.setWidth(_tmpWidth);
          final int _tmpHeight;
          _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
          _result.setHeight(_tmpHeight);
          final int _tmpImageWidth;
          _tmpImageWidth = (int) (_stmt.getLong(_columnIndexOfImageWidth));
          _result.setImageWidth(_tmpImageWidth);
          final int _tmpImageHeight;
          _tmpImageHeight = (int) (_stmt.getLong(_columnIndexOfImageHeight));
          _result.setImageHeight(_tmpImageHeight);
          final float _tmpFontSize;
          _tmpFontSize = (float) (_stmt.getDouble(_columnIndexOfFontSize));
          _result.setFontSize(_tmpFontSize);
          final String _tmpAudioStyle;
          if (_stmt.isNull(_columnIndexOfAudioStyle)) {
            _tmpAudioStyle = null;
          } else {
            _tmpAudioStyle = _stmt.getText(_columnIndexOfAudioStyle);
          }
          _result.setAudioStyle(_tmpAudioStyle);
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          _result.setState(_tmpState);
          final int _tmpProgress;
          _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          _result.setProgress(_tmpProgress);
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          _result.setLanguage(_tmpLanguage);
          final String _tmpImgPath;
          if (_stmt.isNull(_columnIndexOfImgPath)) {
            _tmpImgPath = null;
          } else {
            _tmpImgPath = _stmt.getText(_columnIndexOfImgPath);
          }
          _result.setImgPath(_tmpImgPath);
          final String _tmpVideoTimeFormat;
          if (_stmt.isNull(_columnIndexOfVideoTimeFormat)) {
            _tmpVideoTimeFormat = null;
          } else {
            _tmpVideoTimeFormat = _stmt.getText(_columnIndexOfVideoTimeFormat);
          }
          _result.setVideoTimeFormat(_tmpVideoTimeFormat);
          final String _tmpSubtitleStatus;
          if (_stmt.isNull(_columnIndexOfSubtitleStatus)) {
            _tmpSubtitleStatus = null;
          } else {
            _tmpSubtitleStatus = _stmt.getText(_columnIndexOfSubtitleStatus);
          }
          _result.setSubtitleStatus(_tmpSubtitleStatus);
          final String _tmpVideoCharge;
          if (_stmt.isNull(_columnIndexOfVideoCharge)) {
            _tmpVideoCharge = null;
          } else {
            _tmpVideoCharge = _stmt.getText(_columnIndexOfVideoCharge);
          }
          _result.setVideoCharge(_tmpVideoCharge);
          final String _tmpFeatureCode;
          if (_stmt.isNull(_columnIndexOfFeatureCode)) {
            _tmpFeatureCode = null;
          } else {
            _tmpFeatureCode = _stmt.getText(_columnIndexOfFeatureCode);
          }
          _result.setFeatureCode(_tmpFeatureCode);
          final String _tmpVideoStyle;
          if (_stmt.isNull(_columnIndexOfVideoStyle)) {
            _tmpVideoStyle = null;
          } else {
            _tmpVideoStyle = _stmt.getText(_columnIndexOfVideoStyle);
          }
          _result.setVideoStyle(_tmpVideoStyle);
          final Float _tmpFontSizeNew;
          if (_stmt.isNull(_columnIndexOfFontSizeNew)) {
            _tmpFontSizeNew = null;
          } else {
            _tmpFontSizeNew = (float) (_stmt.getDouble(_columnIndexOfFontSizeNew));
          }
          _result.setFontSizeNew(_tmpFontSizeNew);
          final Float _tmpAudioSpeed;
          if (_stmt.isNull(_columnIndexOfAudioSpeed)) {
            _tmpAudioSpeed = null;
          } else {
            _tmpAudioSpeed = (float) (_stmt.getDouble(_columnIndexOfAudioSpeed));
          }
          _result.setAudioSpeed(_tmpAudioSpeed);
          final String _tmpVoiceType;
          if (_stmt.isNull(_columnIndexOfVoiceType)) {
            _tmpVoiceType = null;
          } else {
            _tmpVoiceType = _stmt.getText(_columnIndexOfVoiceType);
          }
          _result.setVoiceType(_tmpVoiceType);
          final Integer _tmpDbVersion;
          if (_stmt.isNull(_columnIndexOfDbVersion)) {
            _tmpDbVersion = null;
          } else {
            _tmpDbVersion = (int) (_stmt.getLong(_columnIndexOfDbVersion));
          }
          _result.setDbVersion(_tmpDbVersion);
          final ProjectType _tmpProjectType;
          if (_stmt.isNull(_columnIndexOfProjectType)) {
            _tmpProjectType = null;
          } else {
            final String _tmp;
            _tmp = _stmt.getText(_columnIndexOfProjectType);
            _tmpProjectType = __ProjectType_stringToEnum(_tmp);
          }
          _result.setProjectType(_tmpProjectType);
        } else {
          // No matching path gives null, the same contract as queryById.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<CreateVideoInfo> queryStartWith(final String start) {
    // Returns all rows whose alias matches a LIKE pattern, with no state filter and no ordering.
    return (List<CreateVideoInfo>) DBUtil.performBlocking(__db, true, false,
        _connection -> {
      // The argument is used as the pattern exactly as passed, so a prefix search needs the caller
      // to add the wildcard, e.g. "Trip%". A bare "Trip" matches only aliases equal to it,
      // ignoring ASCII case under SQLite's default LIKE.
      final SQLiteStatement _stmt = _connection.prepare("select * from CreateVideoInfo where alias like ?");
      try {
        int _argIndex = 1;
        // A null pattern makes alias LIKE NULL evaluate to NULL for every row, so the result is an
        // empty list.
        if (start == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, start);
        }
        final int _columnIndexOfWorkSpacePath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "workSpacePath");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fileName");
        final int _columnIndexOfAlias = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "alias");
        final int _columnIndexOfStartTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTime");
        final int _columnIndexOfEndTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endTime");
        final int _columnIndexOfBgm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bgm");
        final int _columnIndexOfImageModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageModel");
        final int _columnIndexOfTxtContext = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txtContext");
        final int _columnIndexOfWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "width");
        final int _columnIndexOfHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "height");
        final int _columnIndexOfImageWidth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageWidth");
        final int _columnIndexOfImageHeight = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageHeight");
        final int _columnIndexOfFontSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontSize");
        final int _columnIndexOfAudioStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioStyle");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfProgress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progress");
        final int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
        final int _columnIndexOfImgPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgPath");
        final int _columnIndexOfVideoTimeFormat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoTimeFormat");
        final int _columnIndexOfSubtitleStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitleStatus");
        final int _columnIndexOfVideoCharge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoCharge");
        final int _columnIndexOfFeatureCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "featureCode");
        final int _columnIndexOfVideoStyle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoStyle");
        final int _columnIndexOfFontSizeNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fontSizeNew");
        final int _columnIndexOfAudioSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audioSpeed");
        final int _columnIndexOfVoiceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voiceType");
        final int _columnIndexOfDbVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dbVersion");
        final int _columnIndexOfProjectType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "projectType");
        // Always a new list, empty when no alias matches; rows with a NULL alias never match and
        // are never included.
        final List<CreateVideoInfo> _result_1 = new ArrayList<CreateVideoInfo>();
        while (_stmt.step()) {
          final CreateVideoInfo _item;
          final String _tmpWorkSpacePath;
          if (_stmt.isNull(_columnIndexOfWorkSpacePath)) {
            _tmpWorkSpacePath = null;
          } else {
            _tmpWorkSpacePath = _stmt.getText(_columnIndexOfWorkSpacePath);
          }
          _item = new CreateVideoInfo(_tmpWorkSpacePath);
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          _item.setFileName(_tmpFileName);
          final String _tmpAlias;
          if (_stmt.isNull(_columnIndexOfAlias)) {
            _tmpAlias = null;
          } else {
            _tmpAlias = _stmt.getText(_columnIndexOfAlias);
          }
          _item.setAlias(_tmpAlias);
          final long _tmpStartTime;
          _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime);
          _item.setStartTime(_tmpStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _stmt.getLong(_columnIndexOfEndTime);
          _item.setEndTime(_tmpEndTime);
          final String _tmpBgm;
          if (_stmt.isNull(_columnIndexOfBgm)) {
            _tmpBgm = null;
          } else {
            _tmpBgm = _stmt.getText(_columnIndexOfBgm);
          }
          _item.setBgm(_tmpBgm);
          final String _tmpImageModel;
          if (_stmt.isNull(_columnIndexOfImageModel)) {
            _tmpImageModel = null;
          } else {
            _tmpImageModel = _stmt.getText(_columnIndexOfImageModel);
          }
          _item.setImageModel(_tmpImageModel);
          final String _tmpTxtContext;
          if (_stmt.isNull(_columnIndexOfTxtContext)) {
            _tmpTxtContext = null;
          } else {
            _tmpTxtContext = _stmt.getText(_columnIndexOfTxtContext);
          }
          _item.setTxtContext(_tmpTxtContext);
          final int _tmpWidth;
          _tmpWidth = (int) (_stmt.getLong(_columnIndexOfWidth));
          _item.setWidth(_tmpWidth);
          final int _tmpHeight;
          _tmpHeight = (int) (_stmt.getLong(_columnIndexOfHeight));
          _item.setHeight(_tmpHeight);
          final int _tmpImageWidth;
          _tmpImageWidth = (int) (_stmt.getLong(_columnIndexOfImageWidth));
          _item.setImageWidth(_tmpImageWidth);
          final int _tmpImageHeight;
          _tmpImageHeight = (int) (_stmt.getLong(_columnIndexOfImageHeight));
          _item.setImageHeight(_tmpImageHeight);
          final float _tmpFontSize;
          _tmpFontSize = (float) (_stmt.getDouble(_columnIndexOfFontSize));
          _item.setFontSize(_tmpFontSize);
          final String _tmpAudioStyle;
          if (_stmt.isNull(_columnIndexOfAudioStyle)) {
            _tmpAudioStyle = null;
          } else {
            _tmpAudioStyle = _stmt.getText(_columnIndexOfAudioStyle);
          }
          _item.setAudioStyle(_tmpAudioStyle);
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          _item.setState(_tmpState);
          final int _tmpProgress;
          _tmpProgress = (int) (_stmt.getLong(_columnIndexOfProgress));
          _item.setProgress(_tmpProgress);
          final String _tmpLanguage;
          if (_stmt.isNull(_columnIndexOfLanguage)) {
            _tmpLanguage = null;
          } else {
            _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
          }
          _item.setLanguage(_tmpLanguage);
          final String _tmpImgPath;
          if (_stmt.isNull(_columnIndexOfImgPath)) {
            _tmpImgPath = null;
          } else {
            _tmpImgPath = _stmt.getText(_columnIndexOfImgPath);
          }
          _item.setImgPath(_tmpImgPath);
          final String _tmpVideoTimeFormat;
          if (_stmt.isNull(_columnIndexOfVideoTimeFormat)) {
            _tmpVideoTimeFormat = null;
          } else {
            _tmpVideoTimeFormat = _stmt.getText(_columnIndexOfVideoTimeFormat);
          }
          _item.setVideoTimeFormat(_tmpVideoTimeFormat);
          final String _tmpSubtitleStatus;
          if (_stmt.isNull(_columnIndexOfSubtitleStatus)) {
            _tmpSubtitleStatus = null;
          } else {
            _tmpSubtitleStatus = _stmt.getText(_columnIndexOfSubtitleStatus);
          }
          _item.setSubtitleStatus(_tmpSubtitleStatus);
          final String _tmpVideoCharge;
          if (_stmt.isNull(_columnIndexOfVideoCharge)) {
            _tmpVideoCharge = null;
          } else {
            _tmpVideoCharge = _stmt.getText(_columnIndexOfVideoCharge);
          }
          _item.setVideoCharge(_tmpVideoCharge);
          final String _tmpFeatureCode;
          if (_stmt.isNull(_columnIndexOfFeatureCode)) {
            _tmpFeatureCode = null;
          } else {
            _tmpFeatureCode = _stmt.getText(_columnIndexOfFeatureCode);
          }
          _item.setFeatureCode(_tmpFeatureCode);
          final String _tmpVideoStyle;
          if (_stmt.isNull(_columnIndexOfVideoStyle)) {
            _tmpVideoStyle = null;
          } else {
            _tmpVideoStyle = _stmt.getText(_columnIndexOfVideoStyle);
          }
          _item.setVideoStyle(_tmpVideoStyle);
          final Float _tmpFontSizeNew;
          if (_stmt.isNull(_columnIndexOfFontSizeNew)) {
            _tmpFontSizeNew = null;
          } else {
            _tmpFontSizeNew = (float) (_stmt.getDouble(_columnIndexOfFontSizeNew));
          }
          _item.setFontSizeNew(_tmpFontSizeNew);
          final Float _tmpAudioSpeed;
          if (_stmt.isNull(_columnIndexOfAudioSpeed)) {
            _tmpAudioSpeed = null;
          } else {
            _tmpAudioSpeed = (float) (_stmt.getDouble(_columnIndexOfAudioSpeed));
          }
          _item.setAudioSpeed(_tmpAudioSpeed);
          final String _tmpVoiceType;
          if (_stmt.isNull(_columnIndexOfVoiceType)) {
            _tmpVoiceType = null;
          } else {
            _tmpVoiceType = _stmt.getText(_columnIndexOfVoiceType);
          }
          _item.setVoiceType(_tmpVoiceType);
          final Integer _tmpDbVersion;
          if (_stmt.isNull(_columnIndexOfDbVersion)) {
            _tmpDbVersion = null;
          } else {
            _tmpDbVersion = (int) (_stmt.getLong(_columnIndexOfDbVersion));
          }
          _item.setDbVersion(_tmpDbVersion);
          final ProjectType _tmpProjectType;
          if (_stmt.isNull(_columnIndexOfProjectType)) {
            _tmpProjectType = null;
          } else {
            final String _tmp;
            _tmp = _stmt.getText(_columnIndexOfProjectType);
            _tmpProjectType = __ProjectType_stringToEnum(_tmp);
          }
          _item.setProjectType(_tmpProjectType);
          _result_1.add(_item);
        }
        return _result_1;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int queryCreateAll() {
    // Counts rows in state 0 or 1, the same set that updateFail later moves to -1; after
    // updateFail runs, this count is 0 until new rows enter those states.
    return (Integer) DBUtil.performBlocking(__db, true, false,
        _connection -> {
      // count(1) counts rows rather than values, so NULLs in other columns do not affect the
      // total.
      final SQLiteStatement _stmt = _connection.prepare("select count(1) from CreateVideoInfo where state = 1 or state = 0");
      try {
        final int _result;
        // An aggregate without GROUP BY always yields exactly one row, so the else branch that
        // returns 0 is a fallback that a normal execution does not reach.
        if (_stmt.step()) {
          final long _tmp;
          _tmp = _stmt.getLong(0);
          // The count is read as a long and narrowed to int; a count of, say, 12 comes back
          // unchanged.
          _result = (int) (_tmp);
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int queryVideoChargeAndCreating() {
    // Same count as queryCreateAll, narrowed further to rows whose videoCharge equals a fixed
    // literal.
    return (Integer) DBUtil.performBlocking(__db, true, false,
        _connection -> {
      // The literal comparison is exact and case-sensitive, and the parentheses make the state
      // test apply as a unit: a row needs the matching videoCharge and a state of 0 or 1. A row
      // with a NULL videoCharge is never counted.
      final SQLiteStatement _stmt = _connection.prepare("select count(1) from CreateVideoInfo where videoCharge = 'NOCE' and (state = 1 or state = 0)");
      try {
        final int _result;
        if (_stmt.step()) {
          final long _tmp;
          _tmp = _stmt.getLong(0);
          _result = (int) (_tmp);
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void update(final CreateVideoInfo createVideoInfo) {
    // As with insert and delete, a null entity fails at once without opening a transaction.
    if (createVideoInfo == null) throw new NullPointerException();
    // Runs inside a write transaction, so the full-row update is applied completely or not at all.
    DBUtil.performBlocking(__db, false, true,
        _connection -> {
          // handle binds all 30 parameters from the object and executes the UPDATE; a missing id
          // changes nothing and raises no error, and the affected-row count is not returned.
          __updateAdapterOfCreateVideoInfo.handle(_connection, createVideoInfo);
          return null;
        });
  }

  @Override
  public void updateFail() {
    // Takes no arguments and changes every qualifying row in one statement inside a transaction.
    DBUtil.performBlocking(__db, false, true,
        _connection -> {
          // Moves all rows in state 0 or 1 to state -1 and sets their imgPath to empty text rather
          // than NULL, so later reads return a non-null imgPath for them. State -1 is above -2, so
          // these rows still appear in queryAll.
          final SQLiteStatement _stmt = _connection.prepare("update CreateVideoInfo set state = -1,imgPath = '' where state = 1 or state = 0");
          try {
            // A single step runs the UPDATE; it returns no rows, and when none are in state 0 or
            // 1, nothing changes.
            _stmt.step();
          } finally {
            _stmt.close();
          }
          return null;
        });
  }
}
