/*
 * Holds a category id and name, with equality and hashing that fall back to the name alone when
 * the id is empty.
 */
package com.gallatec.ync.trade.entity;

import android.text.TextUtils;

public class CategoryMember {
	private String id;
	private String name;

	public void setId(String id) {
		this.id = id;
	}
	
	public String getId() {
		return id;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	
	@Override
	public boolean equals(Object object) {
		boolean b = false;
		if (object != null) {
			if (object == this) {
				b = true;
			} else if (object.getClass() == CategoryMember.class) {
				CategoryMember blog = (CategoryMember) object;
				// When this member's id is null or empty, only names are compared and the other
				// member's id is ignored.
				if (TextUtils.isEmpty(id)) {
					b = this.name.equals(blog.name);
				} else {
					b = this.id.equals(blog.id) && this.name.equals(blog.name);
				}
			}
		}
		return b;
	}

	@Override
	public int hashCode() {
		// Follows the same split as equals. With an empty id only the name is hashed; otherwise id
		// "1" and name "23" hash the string "123".
		return TextUtils.isEmpty(id) ? name.hashCode()
				: (id + name).hashCode();
	}
	
}
