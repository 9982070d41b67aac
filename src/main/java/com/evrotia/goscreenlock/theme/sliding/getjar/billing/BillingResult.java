/*
 * Wraps a billing response code; any code other than RESULT_OK counts as a failure.
 */
package com.evrotia.goscreenlock.theme.sliding.getjar.billing;

/**
 * 结算服务的应答码，0为成功
 * 
 */
public final class BillingResult {

	final int	response;

	BillingResult(int response) {
		this.response = response;
	}

	public boolean isFailure() {
		return response != BillingHelper.RESULT_OK;
	}

	@Override
	public String toString() {
		return "response " + response;
	}
}
