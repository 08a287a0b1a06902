package com.gallatec.ync.common.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.gallatec.ync.common.db.DbContract.GoodsColumns;
import com.gallatec.ync.common.db.DbHelper.Tables;

/**
 * {@link DbContract#CONTENT_AUTHORITY} 的 ContentProvider：goods 表（goods）和单个商品（goods/&lt;goods_id&gt;）
 */
public class DbProvider extends ContentProvider {

	private static final int GOODS = 1;
	private static final int GOODS_ID = 2;

	private static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		sUriMatcher.addURI(DbContract.CONTENT_AUTHORITY, "goods", GOODS);
		sUriMatcher.addURI(DbContract.CONTENT_AUTHORITY, "goods/*", GOODS_ID);
	}

	private static final String WHERE_GOODS_ID = GoodsColumns.GOODS_ID + "=?";

	private DbHelper mOpenHelper;

	@Override
	public boolean onCreate() {
		mOpenHelper = new DbHelper(getContext());
		return true;
	}

	@Override
	public String getType(Uri uri) {
		switch (sUriMatcher.match(uri)) {
		case GOODS:
			return DbContract.Goods.CONTENT_TYPE;
		case GOODS_ID:
			return DbContract.Goods.CONTENT_ITEM_TYPE;
		default:
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db = mOpenHelper.getReadableDatabase();
		Cursor cursor;
		switch (sUriMatcher.match(uri)) {
		case GOODS:
			cursor = db.query(Tables.GOODS, projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case GOODS_ID:
			cursor = db.query(Tables.GOODS, projection, WHERE_GOODS_ID,
					new String[] { DbContract.Goods.getBlockId(uri) }, null, null, sortOrder);
			break;
		default:
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (sUriMatcher.match(uri) != GOODS) {
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
		// goods_id 唯一，已有的同一商品被替换
		mOpenHelper.getWritableDatabase().insert(Tables.GOODS, null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		return DbContract.Goods.buildBlockUri(values.getAsString(GoodsColumns.GOODS_ID));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		if (sUriMatcher.match(uri) != GOODS_ID) {
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
		int count = mOpenHelper.getWritableDatabase().update(Tables.GOODS, values, WHERE_GOODS_ID,
				new String[] { DbContract.Goods.getBlockId(uri) });
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int match = sUriMatcher.match(uri);
		if (match != GOODS_ID && match != GOODS) {
			throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
		// goods：整张表；goods/<goods_id>：单个商品
		int count = match == GOODS ? mOpenHelper.getWritableDatabase().delete(Tables.GOODS, null, null)
				: mOpenHelper.getWritableDatabase().delete(Tables.GOODS, WHERE_GOODS_ID,
				new String[] { DbContract.Goods.getBlockId(uri) });
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
