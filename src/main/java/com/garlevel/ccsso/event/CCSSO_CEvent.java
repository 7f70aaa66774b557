/*
 * Handles the opening stage (stage 0) of an onboarding request. It copies the request into an
 * attribute map, creates a workflow workitem from it and completes that workitem so it moves on.
 * It returns the workitem name plus two extra attributes: a URL and a security token.
 * dispatchEvent fills both map fields before responseApplicationAttributes reads them, so the
 * helper only works after that setup. Whatever the outcome, the response carries the stage,
 * application details and next stage "1".
 */
package com.garlevel.ccsso.event;

import com.garlevel.cbg.core.CoreEvent;
import com.garlevel.cbg.core.IEventHandler;
import com.garlevel.cbg.logger.CBGDBLogMe;
import com.garlevel.cbg.logger.CBGLogMe;
import com.garlevel.cbg.request.ApplicationAttributes;
import com.garlevel.cbg.response.CBGSingleHookResponse;
import com.garlevel.cbg.utils.APCallCreateXML;
import com.garlevel.cbg.utils.CBGUtils;
import com.garlevel.cbg.utils.ProdCreateXML;
import com.garlevel.omni.wf.util.xml.XMLParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONObject;

public class CCSSO_CEvent implements IEventHandler {
	/**
	 * Set on each stage-0 call and read by responseApplicationAttributes. The instance therefore
	 * holds per-call state between the two methods.
	 */
	private HashMap<String, String> attributeMap = null;
	/**
	 * Supplies the base of the microapp URL that the helper appends the workitem name to.
	 */
	private HashMap<String, String> defaultAttributeMap;

	public CBGSingleHookResponse dispatchEvent(CoreEvent coreEvent) throws Exception {
		CBGLogMe.logMe(1, "Inside CCSSO_CEvent:dispatchEvent");
		String sessionId = coreEvent.getSessionId();
		String stageId = coreEvent.getStageId();
		String sysRefNo = coreEvent.getSysRefNo();
		String language = coreEvent.getLanguage();
		String sourcingCenter = coreEvent.getSourcingCenter();
		String applicationName = coreEvent.getApplicationName();
		String appVersion = coreEvent.getApplicationVersion();
		String mobileNumber = "";
		boolean isDup = false;
		String applicationJourney = coreEvent.getApplicationJourney();

		CBGSingleHookResponse responseObj = new CBGSingleHookResponse();
		// A non-numeric stage ID makes parseInt throw NumberFormatException, which leaves
		// dispatchEvent. Any number other than 0 is rejected with status "6" and no workitem work.
		if (Integer.parseInt(stageId) != 0) {
			responseObj.setStatusCode("6");
			responseObj.setStatusMessage("Invalid Stage ID");
		} else {
			defaultAttributeMap = CBGUtils.getInstance().requestToDefaultValueMap();
			attributeMap = CBGUtils.getInstance().requestToAttributeMap(coreEvent.getRequest().getApplicationAttributes());

			attributeMap.put("STAGE_ID", stageId);
			attributeMap.put("APP_VERSION", appVersion);

			attributeMap.put("JOURNEY_TYPE", applicationJourney);
			attributeMap.put("SOURCING_CENTER", sourcingCenter);
			// Expiry is midnight of today plus seven days
			Calendar c = Calendar.getInstance();
			c.setTime(new Date());
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.add(Calendar.DATE, 7);
			// For example, a call at 14:25 stores seven days ahead at 00:00:00. Milliseconds are
			// not cleared, but this pattern does not print them.
			attributeMap.put("EXPIRY_DATE", new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(c.getTime()));
			String WIName = null;
			XMLParser xp = null;
			if (isDup) {
				String outputXML = APCallCreateXML.APSelect(
						"SELECT WI_NAME FROM EXT_CBG_CUST_ONBOARDING WHERE CUSTOMER_MOBILE_NO ='" + mobileNumber + "' AND STAGE_ID NOT IN (-3,-4)");
				xp = new XMLParser(outputXML);
				int mainCode = Integer.parseInt(xp.getValueOf("MainCode"));
				if (mainCode == 0) {
					WIName = xp.getValueOf("WI_NAME");
					CBGDBLogMe.logMe(1, WIName, "C_Event", "C-EVENT", "Workitem Fetched Successfully - " + WIName, sessionId);
					ApplicationAttributes[] attr = responseApplicationAttributes(sessionId, WIName, attributeMap);
					if (attr != null) {
						responseObj.setApplicationAttributes(attr);
					}
					responseObj.setWI_NAME(WIName);
					responseObj.setWSName("Introduction");
					responseObj.setStatusCode("0");
					responseObj.setStatusMessage("WORKITEM CREATED SUCCESSFULLY");
				}
			} else {
				// The map built above becomes the new workitem's data. The returned MainCode
				// decides success, and ProcessInstanceId gives the workitem name.
				String outputXML = ProdCreateXML.WFUploadWorkItem(sessionId, "N", attributeMap);
				xp = new XMLParser(outputXML);
				int mainCode = Integer.parseInt(xp.getValueOf("MainCode"));
				if (mainCode == 0) {
					WIName = xp.getValueOf("ProcessInstanceId");
					CBGDBLogMe.logMe(1, WIName, "C_Event", "C-EVENT", "Workitem Created Successfully - " + WIName, sessionId);
					ApplicationAttributes[] attr = responseApplicationAttributes(sessionId, WIName, attributeMap);
					if (attr != null) {
						responseObj.setApplicationAttributes(attr);
					}
					responseObj.setStatusCode("0");
					responseObj.setStatusMessage("WORKITEM CREATED SUCCESSFULLY");
					responseObj.setWI_NAME(WIName);
					responseObj.setWSName("Introduction");
					// Completion runs only after a successful upload. If it fails, the status
					// drops to "1" but the workitem name and attributes already set stay on the
					// response.
					outputXML = ProdCreateXML.WMCompleteWorkItem(sessionId, WIName, 1);
					xp = new XMLParser(outputXML);
					mainCode = Integer.parseInt(xp.getValueOf("MainCode"));
					if (mainCode != 0) {
						responseObj.setStatusCode("1");
						responseObj.setStatusMessage("WORKITEM MOVEMENT FAILED");
					}
				} else {
					// No workitem name or attributes are set on this path.
					responseObj.setStatusCode("1");
					responseObj.setStatusMessage("WORKITEM CREATION FAILED");
				}
			}
		}
		// These fields are set on every path, including the invalid-stage and failure cases.
		responseObj.setStage(stageId);
		responseObj.setApplicationName(applicationName);
		responseObj.setApplicationVersion(appVersion);
		responseObj.setApplicationJourney(applicationJourney);
		responseObj.setLanguage(language);
		responseObj.setSYSREFNO(sysRefNo);
		responseObj.setNextStage("1");
		return responseObj;
	}

	/**
	 * Returns null if the lookup's MainCode is non-zero or if anything throws. The caller then
	 * leaves the response's attributes unset.
	 */
	private ApplicationAttributes[] responseApplicationAttributes(String sessionId, String WI_NAME, HashMap<String, String> attributeMap) {
		ApplicationAttributes[] attributes = null;
		try {
			JSONObject json = new JSONObject();
			json.append("wiName", WI_NAME);
			json.append("partnerRefNumber", attributeMap.get("PARTNER_CUST_REF_NUM"));
			json.append("utmCode", attributeMap.get("PROMO_CODE"));
			json.append("offerID", attributeMap.get("PROMO_CODE"));
			json.append("redirectUrl", attributeMap.get(""));
			json.append("firstName", attributeMap.get("CUSTOMER_FIRST_NAME"));
			json.append("lastName", attributeMap.get("CUSTOMER_LAST_NAME"));
			// The token is the first half of the SHA-256 hex digest, or the whole digest if its length is odd
			String securityToken = DigestUtils.sha256Hex(json.toString());
			String SECURITY_TOKEN = "";
			int strLen = securityToken.length();
			if (strLen % 2 != 0) {
				SECURITY_TOKEN = securityToken;
			} else {
				SECURITY_TOKEN = securityToken.substring(0, strLen / 2);
			}
			String url = defaultAttributeMap.get("HAPI_MICROAPPURL") + WI_NAME;
			// Selecting the two values as literals from DUAL returns them in the same result XML
			// that getApplicationAttributes parses into attributes.
			String outputXML = APCallCreateXML.APSelect("SELECT '" + url + "' AS MICROAPPURL, '" + SECURITY_TOKEN + "' AS SECURITY_TOKEN FROM DUAL");
			XMLParser xp = new XMLParser(outputXML);
			int mainCode = Integer.parseInt(xp.getValueOf("MainCode"));
			if (mainCode == 0) {
				attributes = CBGUtils.getInstance().getApplicationAttributes(outputXML);
			}
		} catch (Exception e) {
			CBGLogMe.logMe(2, e);
			CBGDBLogMe.logMe(2, WI_NAME, "HAPI_CEvent", "HAPI-CEVENT100", e, sessionId);
		}
		return attributes;
	}
}
