package com.garlevel.cbg.utils;

import java.util.HashMap;

public class ProdCreateXML {
	public static String WFUploadWorkItem(String sessionId, String initiateAlso, HashMap<String, String> attributeMap) throws Exception {
		StringBuilder attributes = new StringBuilder();
		for (String name : attributeMap.keySet()) {
			attributes.append("<" + name + ">" + attributeMap.get(name) + "</" + name + ">");
		}
		return APCallCreateXML.call("WFUploadWorkItem", "<SessionId>" + sessionId + "</SessionId><InitiateAlso>" + initiateAlso + "</InitiateAlso><Attributes>" + attributes + "</Attributes>");
	}

	public static String WMCompleteWorkItem(String sessionId, String processInstanceId, int workItemId) throws Exception {
		return APCallCreateXML.call("WMCompleteWorkItem", "<SessionId>" + sessionId + "</SessionId><ProcessInstanceId>" + processInstanceId + "</ProcessInstanceId><WorkItemId>" + workItemId + "</WorkItemId>");
	}
}
