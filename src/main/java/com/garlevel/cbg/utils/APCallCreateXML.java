/*
 * Builds the XML envelope for a named broker call and returns the broker's raw XML reply.
 */
package com.garlevel.cbg.utils;

import com.newgen.wfdesktop.xmlapi.WFCallBroker;

public class APCallCreateXML {
	public static String APSelect(String query) throws Exception {
		return call("APSelectWithColumnNames", "<Query>" + query + "</Query>");
	}

	static String call(String option, String input) throws Exception {
		// For option X and input <A>1</A>, this sends
		// <X_Input><Option>X</Option><A>1</A></X_Input>.
		return WFCallBroker.execute("<" + option + "_Input><Option>" + option + "</Option>" + input + "</" + option + "_Input>");
	}
}
