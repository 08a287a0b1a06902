/*
 * Payload pairing an int type code with three slots: a RedPacket, a News and a Goods. Each slot
 * holds a single object, even though the names end in list. If setType is never called, type stays
 * at -1. Nothing here decides which slot is filled for a given type code.
 */
package com.gallatec.ync.keycloud.entity;

import com.gallatec.ync.shop.entity.Goods;
import com.gallatec.ync.user.entity.RedPacket;

public class SharkResult {
	int type = -1;
	RedPacket bonuslist;
	News articlelist;
	Goods goodslist;
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public Goods getGoodslist() {
		return goodslist;
	}
	public void setGoodslist(Goods goodslist) {
		this.goodslist = goodslist;
	}
	public News getArticlelist() {
		return articlelist;
	}
	public void setArticlelist(News articlelist) {
		this.articlelist = articlelist;
	}
	public RedPacket getBonuslist() {
		return bonuslist;
	}
	public void setBonuslist(RedPacket bonuslist) {
		this.bonuslist = bonuslist;
	}
}
