/*
 * Builds the upload and complete work-item calls and sends them through the shared call envelope.
 */
package com.garlevel.cbg.utils;

import java.util.HashMap;

import org.json.XML;

public class ProdCreateXML {
	public static String WFUploadWorkItem(String sessionId, String initiateAlso, HashMap<String, String> attributeMap) throws Exception {
		StringBuilder attributes = new StringBuilder();
		// Names and values are XML-escaped, so a value a<b is sent as a&lt;b; element order
		// follows HashMap iteration, not insertion.
		for (String name : attributeMap.keySet()) {
			String tag = XML.escape(name);
			attributes.append("<" + tag + ">" + XML.escape(attributeMap.get(name)) + "</" + tag + ">");
		}
		// initiateAlso is inserted as given, so it must contain no markup characters.
		return APCallCreateXML.call("WFUploadWorkItem", "<SessionId>" + XML.escape(sessionId) + "</SessionId><InitiateAlso>" + initiateAlso + "</InitiateAlso><Attributes>" + attributes + "</Attributes>");
	}

	public static String WMCompleteWorkItem(String sessionId, String processInstanceId, int workItemId) throws Exception {
		// processInstanceId is inserted as given; workItemId is written as a decimal number.
		return APCallCreateXML.call("WMCompleteWorkItem", "<SessionId>" + XML.escape(sessionId) + "</SessionId><ProcessInstanceId>" + processInstanceId + "</ProcessInstanceId><WorkItemId>" + workItemId + "</WorkItemId>");
	}
}
