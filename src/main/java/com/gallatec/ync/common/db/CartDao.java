/*
 * Maps shop Goods objects to and from ContentValues and Cursor rows, and runs each DbDao operation
 * through the app's ContentResolver against the goods content URIs from DbContract. Writes go
 * through getValues and reads go through getGoods, so both must cover the same columns.
 * Single-item calls address a row by appending the goods id to the collection URI. The only state
 * is the Context, and a resolver is fetched from it on each call.
 */
package com.gallatec.ync.common.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.gallatec.ync.common.db.DbContract.GoodsColumns;
import com.gallatec.ync.shop.entity.Goods;

import java.util.ArrayList;
import java.util.List;

public class CartDao implements DbDao<Goods> {

	private Context context;

	public CartDao(Context context) {
		this.context = context;
	}

	@Override
	public boolean save(Goods object) {
		ContentResolver mResolver = context.getContentResolver();
		mResolver.insert(DbContract.Goods.CONTENT_URI, getValues(object));
		return true;
	}

	private ContentValues getValues(Goods object) {
		ContentValues values = new ContentValues();
		values.put(GoodsColumns.GOODS_ID, object.getGoodsId());
		values.put(GoodsColumns.INTRODUCE, object.getIntroduce());
		// The boolean is stored as 1 or 0. getGoods turns it back into true only for 1.
		values.put(GoodsColumns.IS_CHOOSED, object.isChoosed() ? 1 : 0);
		values.put(GoodsColumns.MARKET_PRICE, object.getMarketPrice());
		values.put(GoodsColumns.MAX_NUMBER, object.getMaxNumber());
		values.put(GoodsColumns.MIN_NUMBER, object.getMinNumber());
		values.put(GoodsColumns.NAME, object.getName());
		values.put(GoodsColumns.PURCHASE_NUMER, object.getPurchaseNum());
		values.put(GoodsColumns.SALES_NUMBER, object.getSalesNum());
		values.put(GoodsColumns.SERIAL_NUMBER, object.getNo());
		values.put(GoodsColumns.SHOP_PRICE, object.getShopPrice());
		values.put(GoodsColumns.SUPPLIER_ID, object.getSupplierId());
		values.put(GoodsColumns.SUPPLIER_NAME, object.getSupplier());
		values.put(GoodsColumns.THUMB_URL, object.getThumbUrl());
		return values;
	}

	private Goods getGoods(Cursor cursor) {
		Goods goods = new Goods();
		// Every getColumnIndex lookup expects the cursor to carry all goods columns, which the
		// null projections in find and findById supply.
		goods.setChoosed(cursor.getInt(cursor
				.getColumnIndex(GoodsColumns.IS_CHOOSED)) == 1 ? true : false);
		goods.setGoodsId(cursor.getString(cursor
				.getColumnIndex(GoodsColumns.GOODS_ID)));
		goods.setIntroduce(cursor.getString(cursor
				.getColumnIndex(GoodsColumns.INTRODUCE)));
		goods.setMarketPrice(cursor.getDouble(cursor
				.getColumnIndex(GoodsColumns.MARKET_PRICE)));
		goods.setMaxNumber(cursor.getInt(cursor
				.getColumnIndex(GoodsColumns.MAX_NUMBER)));
		goods.setMinNumber(cursor.getInt(cursor
				.getColumnIndex(GoodsColumns.MIN_NUMBER)));
		goods.setName(cursor.getString(cursor
				.getColumnIndex(GoodsColumns.NAME)));
		goods.setNo(cursor.getString(cursor
				.getColumnIndex(GoodsColumns.SERIAL_NUMBER)));
		goods.setPurchaseNum(cursor.getInt(cursor
				.getColumnIndex(GoodsColumns.PURCHASE_NUMER)));
		goods.setSalesNum(cursor.getInt(cursor
				.getColumnIndex(GoodsColumns.SALES_NUMBER)));
		goods.setShopPrice(cursor.getDouble(cursor
				.getColumnIndex(GoodsColumns.SHOP_PRICE)));
		goods.setSupplier(cursor.getString(cursor
				.getColumnIndex(GoodsColumns.SUPPLIER_NAME)));
		goods.setSupplierId(cursor.getInt(cursor
				.getColumnIndex(GoodsColumns.SUPPLIER_ID)));
		goods.setThumbUrl(cursor.getString(cursor
				.getColumnIndex(GoodsColumns.THUMB_URL)));
		return goods;
	}

	@Override
	public List<Goods> find() {
		ContentResolver mResolver = context.getContentResolver();
		Cursor cursor = mResolver
				.query(DbContract.Goods.CONTENT_URI, null, null, null, null);
		List<Goods> list = new ArrayList<Goods>();
		// moveToFirst is false for an empty cursor, so no rows gives an empty list, never null.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				list.add(getGoods(cursor));
			} while (cursor.moveToNext());
		}
		// The cursor is closed after the loop because each Goods has already been copied out of
		// it.
		if (cursor != null) {
			cursor.close();
		}
		return list;
	}

	@Override
	public boolean update(Goods object) {
		ContentResolver mResolver = context.getContentResolver();
		// Targets the single-item URI, so goods id A1 becomes CONTENT_URI/A1. The result is true
		// only when at least one row changed.
		int count = mResolver.update(DbContract.Goods.buildBlockUri(object.getGoodsId()),
				getValues(object), null, null);
		return count > 0;
	}

	@Override
	public boolean delete(Goods object) {
		ContentResolver mResolver = context.getContentResolver();
		int count = mResolver
				.delete(DbContract.Goods.buildBlockUri(object.getGoodsId()), null, null);
		// Only a count of -1 yields false, so deleting a goods id with no matching row (count 0)
		// still returns true.
		return count == -1 ? false : true;
	}

	@Override
	public boolean deleteAll() {
		context.getContentResolver().delete(DbContract.Goods.CONTENT_URI, null, null);
		return true;
	}

	@Override
	public boolean saveOrUpdate(Goods object) {
		ContentResolver mResolver = context.getContentResolver();
		// Performs the same insert as save, with the same values and the same true result.
		mResolver.insert(DbContract.Goods.CONTENT_URI, getValues(object));
		return true;
	}

	@Override
	public Goods findById(String id) {
		ContentResolver mResolver = context.getContentResolver();
		Cursor cursor = mResolver.query(DbContract.Goods.buildBlockUri(id), null, null,
				null, null);
		Goods goods = null;
		// Only the first row is read. An absent cursor or no match returns null.
		if (cursor != null && cursor.moveToFirst()) {
			goods = getGoods(cursor);
		}
		if (cursor != null) {
			cursor.close();
		}
		return goods;
	}

	@Override
	public long countOf() {
		ContentResolver mResolver = context.getContentResolver();
		Cursor cursor = mResolver
				.query(DbContract.Goods.CONTENT_URI, null, null, null, null);
		if (cursor != null) {
			// Counts the rows of a full query. A null cursor counts as 0.
			int count = cursor.getCount();
			cursor.close();
			return count;
		} else {
			return 0;
		}
	}
}
