package com.garlevel.cbg.core;

import com.garlevel.cbg.request.CBGRequest;

public class CoreEvent {
	private CBGRequest request;

	public CoreEvent(CBGRequest request) { this.request = request; }
	public CBGRequest getRequest() { return request; }
	public String getSessionId() { return request.optString("sessionId"); }
	public String getStageId() { return request.optString("stageId"); }
	public String getSysRefNo() { return request.optString("SYSREFNO"); }
	public String getLanguage() { return request.optString("language"); }
	public String getSourcingCenter() { return request.optString("sourcingCenter"); }
	public String getSourcingChannel() { return request.optString("sourcingChannel"); }
	public String getApplicationName() { return request.optString("applicationName"); }
	public String getDeviceID() { return request.optString("deviceID"); }
	public String getDeviceIP() { return request.optString("deviceIP"); }
	public String getOSType() { return request.optString("OSType"); }
	public String getOSVersion() { return request.optString("OSVersion"); }
	public String getApplicationVersion() { return request.optString("applicationVersion"); }
	public String getDeviceModal() { return request.optString("deviceModal"); }
	public String getApplicationJourney() { return request.optString("applicationJourney"); }
}
