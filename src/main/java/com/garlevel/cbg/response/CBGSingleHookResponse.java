/*
 * A JSON object that handlers fill through named setters, each storing one key with put; setting a
 * field twice keeps the last value. Passing null to a setter removes that key instead of storing
 * null, as org.json's put does, so the field is then absent from the output.
 */
package com.garlevel.cbg.response;

import com.garlevel.cbg.request.ApplicationAttributes;

import org.json.JSONArray;
import org.json.JSONObject;

public class CBGSingleHookResponse extends JSONObject {
	public void setStatusCode(String statusCode) { put("statusCode", statusCode); }
	public void setStatusMessage(String statusMessage) { put("statusMessage", statusMessage); }
	/**
	 * Each element is wrapped as a bean, so every ApplicationAttributes becomes an object with
	 * attributeName and attributeValue keys taken from its getters, in array order.
	 */
	public void setApplicationAttributes(ApplicationAttributes[] applicationAttributes) { put("applicationAttributes", new JSONArray(applicationAttributes)); }
	public void setWI_NAME(String WI_NAME) { put("WI_NAME", WI_NAME); }
	public void setWSName(String WSName) { put("WSName", WSName); }
	public void setStage(String stage) { put("stage", stage); }
	public void setApplicationName(String applicationName) { put("applicationName", applicationName); }
	public void setApplicationVersion(String applicationVersion) { put("applicationVersion", applicationVersion); }
	public void setApplicationJourney(String applicationJourney) { put("applicationJourney", applicationJourney); }
	public void setLanguage(String language) { put("language", language); }
	public void setSYSREFNO(String SYSREFNO) { put("SYSREFNO", SYSREFNO); }
	public void setNextStage(String nextStage) { put("nextStage", nextStage); }
}
