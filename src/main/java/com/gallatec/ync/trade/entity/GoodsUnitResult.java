/*
 * Wraps an array of goods units from a Result and derives two views of it: an array of display
 * names and a name-to-id lookup.
 */
package com.gallatec.ync.trade.entity;

import com.gallatec.ync.common.entity.Result;

import java.util.HashMap;

public class GoodsUnitResult extends Result {
	private GoodsUnit[] data;
	private String[] values;
	private HashMap<String, Integer> hashs = new HashMap<String, Integer>();

	public GoodsUnit[] getData() {
		return data;
	}

	public void setData(GoodsUnit[] data) {
		this.data = data;
	}

	public String[] getValues() {
		if (values != null)
			return values;

		// Built once, on the first call. Names keep the array's order, and if a name repeats, the
		// map keeps the id of its last occurrence.
		values = new String[data.length];
		for (int i = 0; i < data.length; i++) {
			values[i] = data[i].getName();
			hashs.put(data[i].getName(), data[i].getId());
		}

		return values;
	}
	
	public int getKey(String value) {
		// the name-to-id map is filled lazily by getValues()
		if (values == null) {
			getValues();
		}
		
		// Returns the id for a known name and -1 for any name not in the map.
		return hashs != null && hashs.get(value) != null ? hashs.get(value): -1;
	}
}
