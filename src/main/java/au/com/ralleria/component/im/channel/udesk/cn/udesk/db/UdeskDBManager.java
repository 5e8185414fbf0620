/*
 * One process-wide instance holds at most one SQLiteOpenHelper. init replaces it with a helper for
 * the given token's file, release closes it, and updateMsgSendFlag upserts a row through it. All
 * three synchronize on the instance, so a write cannot run while the helper is being swapped.
 */
package au.com.ralleria.component.im.channel.udesk.cn.udesk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The Udesk message store of the logged-in user: one SQLite file per sdk token, holding each
 * message's send flag (1 sent, 3 failed).
 */
public class UdeskDBManager {

  private static final UdeskDBManager INSTANCE = new UdeskDBManager();
  private static final String TABLE = "udesk_messages";

  private SQLiteOpenHelper helper;

  public static UdeskDBManager getInstance() {
    return INSTANCE;
  }

  public synchronized void init(Context context, String sdkToken) {
    // Closes the previous token's database first; calling init again with the same token reopens
    // the same file.
    release();
    // The application context keeps the helper from holding an activity; the file is opened, and
    // onCreate run, only on the first getWritableDatabase.
    helper = new SQLiteOpenHelper(context.getApplicationContext(), "udesk_" + sdkToken + ".db", null, 1) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (msg_id TEXT PRIMARY KEY, send_flag INTEGER)");
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
  }

  public synchronized void release() {
    if (helper != null) {
      helper.close();
      helper = null;
    }
  }

  /**
   * Records the send flag of a message; does nothing before init.
   */
  public synchronized void updateMsgSendFlag(String msgId, int sendFlag) {
    if (helper == null) {
      return;
    }
    ContentValues values = new ContentValues();
    values.put("msg_id", msgId);
    values.put("send_flag", sendFlag);
    // msg_id is the primary key, so a second flag for the same id replaces the row: writing 3 and
    // then 1 leaves one row holding 1.
    helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }
}
