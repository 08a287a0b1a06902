/*
 * Creates the local goods table and rebuilds it whenever the schema version rises, so an upgrade
 * discards stored rows.
 */
package com.gallatec.ync.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.gallatec.ync.common.db.DbContract.GoodsColumns;

/**
 * {@link SQLiteOpenHelper} that creates and upgrades the database.
 */
public class DbHelper extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 4;

	public DbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	interface Tables {
		String GOODS = "goods";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// goods_id is UNIQUE with ON CONFLICT REPLACE, so inserting a goods id that already exists
		// swaps the old row for the new one instead of failing.
		db.execSQL("CREATE TABLE " + Tables.GOODS + " ("
				+ BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ GoodsColumns.GOODS_ID + " TEXT,"
				+ GoodsColumns.SERIAL_NUMBER + " INTEGER,"
				+ GoodsColumns.NAME + " TEXT,"
				+ GoodsColumns.INTRODUCE + " TEXT,"
				+ GoodsColumns.THUMB_URL + " TEXT,"
				+ GoodsColumns.MARKET_PRICE + " TEXT,"
				+ GoodsColumns.SHOP_PRICE + " TEXT,"
				+ GoodsColumns.MIN_NUMBER + " INTEGER,"
				+ GoodsColumns.MAX_NUMBER + " INTEGER,"
				+ GoodsColumns.PURCHASE_NUMER + " INTEGER,"
				+ GoodsColumns.SALES_NUMBER + " INTEGER,"
				+ GoodsColumns.IS_CHOOSED + " INTEGER,"
				+ GoodsColumns.SUPPLIER_ID + " INTEGER,"
				+ GoodsColumns.SUPPLIER_NAME + " TEXT"
				+ ",UNIQUE (" + GoodsColumns.GOODS_ID + ") ON CONFLICT REPLACE)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs upgradeTo for each version after oldVersion up to newVersion, then recreates the
		// table. For example, going from 2 to 4 calls upgradeTo(3) and upgradeTo(4), each dropping
		// the table, before onCreate.
		int temp = oldVersion + 1;
		for (int i = temp; i <= newVersion; i++) {
			upgradeTo(db, i);
		}
		onCreate(db);
	}

	private void upgradeTo(SQLiteDatabase db, int version) {
		// Every listed version drops the table. A version outside 1 to 4 matches no case and does
		// nothing.
		switch (version) {
		case 1:
			db.execSQL("DROP TABLE IF EXISTS " + Tables.GOODS);
			break;
		case 2:
			db.execSQL("DROP TABLE IF EXISTS " + Tables.GOODS);
			break;
		case 3:
			db.execSQL("DROP TABLE IF EXISTS " + Tables.GOODS);
			break;
		case 4:
			db.execSQL("DROP TABLE IF EXISTS " + Tables.GOODS);
			break;
		}
	}

	/**
	 * Removes the whole ync_app.db file through the Context.
	 */
	public static void deleteDatabase(Context context) {
		context.deleteDatabase(DATABASE_NAME);
	}

	/**
	 * 数据库名
	 */
	private static final String DATABASE_NAME = "ync_app.db";
}
