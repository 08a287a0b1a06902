package com.gallatec.ync.common.db;

import android.net.Uri;

/**
 * Contract class for the goods content provider.
 */
public class DbContract {

	/**
	 * Authority of the content provider
	 */
	public static final String CONTENT_AUTHORITY = "com.gallatec.ync.common.db";

	/**
	 * "content://" (scheme) + authority
	 */
	public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	/**
	 * Column names shared by DbHelper's CREATE TABLE and CartDao. Renaming one changes both the
	 * schema and the mapping, so existing tables only match again after a DATABASE_VERSION bump.
	 */
	interface GoodsColumns {
		/**
		 * 商品id
		 */
		String GOODS_ID = "goods_id";

		/**
		 * 商品序列号
		 */
		String SERIAL_NUMBER = "serial_number";

		/**
		 * 商品名
		 */
		String NAME = "name";

		/**
		 * 商品描述
		 */
		String INTRODUCE = "introduce";

		/**
		 * 商品缩略图
		 */
		String THUMB_URL = "thumb_url";

		/**
		 * 市场价
		 */
		String MARKET_PRICE = "market_price";

		/**
		 * 本店价
		 */
		String SHOP_PRICE = "shop_price";

		/**
		 * 最小起订量
		 */
		String MIN_NUMBER = "min_number";

		/**
		 * 最大起订量
		 */
		String MAX_NUMBER = "max_number";

		/**
		 * 库存
		 */
		String PURCHASE_NUMER = "purchase_number";
		
		/**
		 * 销量
		 */
		String SALES_NUMBER = "sales_number";

		/**
		 * 是否选中
		 */
		String IS_CHOOSED = "is_choosed";

		/**
		 * 供应商id
		 */
		String SUPPLIER_ID = "supplier_id";

		/**
		 * 供应商姓名
		 */
		String SUPPLIER_NAME = "supplier_name";
	}

	public static class Goods implements GoodsColumns {

		public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
				.appendPath(PATH_BLOCKS).build();

		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/goods";
		public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/goods";

		/**
		 * Build {@link Uri} for requested {@link #GOODS_ID}.
		 */
		public static Uri buildBlockUri(String goodsId) {
			return CONTENT_URI.buildUpon().appendPath(goodsId).build();
		}

		/**
		 * Read goods ID from {@link Uri}.
		 */
		public static String getBlockId(Uri uri) {
			// Segment 0 is "goods" and segment 1 is the id. A URI with no id segment throws
			// IndexOutOfBoundsException.
			return uri.getPathSegments().get(1);
		}
	}

	private static final String PATH_BLOCKS = "goods";
}
