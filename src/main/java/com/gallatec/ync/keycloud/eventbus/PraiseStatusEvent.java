/*
 * Event object pairing a praised flag with a position. AgriculturalGuidanceFragment uses the
 * position directly as an adapter index and moves that item's thumb-up count by one.
 */
package com.gallatec.ync.keycloud.eventbus;

public class PraiseStatusEvent {
	private boolean isPraised;

	private int position;

	public PraiseStatusEvent(boolean isPraised, int position) {
		this.isPraised = isPraised;
		this.position = position;
	}

	public boolean isPraised() {
		return isPraised;
	}

	public void setIsPraised(boolean isPraised) {
		this.isPraised = isPraised;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
