/*
 * Wraps a parsed request and exposes its common fields to event handlers; each getter uses
 * optString, so a missing key yields an empty string rather than an exception.
 */
package com.garlevel.cbg.core;

import com.garlevel.cbg.request.CBGRequest;

public class CoreEvent {
	private CBGRequest request;

	public CoreEvent(CBGRequest request) { this.request = request; }
	public CBGRequest getRequest() { return request; }
	public String getSessionId() { return request.optString("sessionId"); }
	public String getStageId() { return request.optString("stageId"); }
	/**
	 * This key is upper case, unlike the camel-case keys of the other getters, and must match
	 * exactly.
	 */
	public String getSysRefNo() { return request.optString("SYSREFNO"); }
	public String getLanguage() { return request.optString("language"); }
	public String getSourcingCenter() { return request.optString("sourcingCenter"); }
	public String getApplicationName() { return request.optString("applicationName"); }
	public String getApplicationVersion() { return request.optString("applicationVersion"); }
	public String getApplicationJourney() { return request.optString("applicationJourney"); }
}
