package com.gallatec.ync.keycloud.eventbus;

/**
 * Posted when an article's collect state is final; position is the adapter index of its row.
 */
public class CollectStatusEvent {
	private boolean isCollect;

	private int articleId;

	private int position;

	public CollectStatusEvent(boolean isCollect, int articleId, int position) {
		this.isCollect = isCollect;
		this.articleId = articleId;
		this.position = position;
	}

	public boolean isCollect() {
		return isCollect;
	}

	public int getPosition() {
		return position;
	}
}
