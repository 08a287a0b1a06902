/*
 * Wraps one PayUsedSubsidy as the Result data; it is null until setData is called.
 */
package com.gallatec.ync.user.entity;

import com.gallatec.ync.common.entity.Result;

public class PayUsedSubsidyResult extends Result{
private	PayUsedSubsidy data;

public PayUsedSubsidy getData() {
	return data;
}

public void setData(PayUsedSubsidy data) {
	this.data = data;
}
}
