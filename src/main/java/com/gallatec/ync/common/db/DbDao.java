package com.gallatec.ync.common.db;

import java.util.List;

/**
 * db dao
 * 
 * @param <T>
 */
public interface DbDao<T> {
	boolean save(T object);

	/**
	 * An implementation may treat this the same as save when its store replaces rows on a
	 * duplicate key.
	 */
	boolean saveOrUpdate(T object);

	List<T> find();

	/**
	 * 根据商品ID查找
	 * 
	 * @param goodsId
	 */
	T findById(String goodsId);

	boolean update(T object);

	boolean delete(T object);

	boolean deleteAll();

	long countOf();
}
