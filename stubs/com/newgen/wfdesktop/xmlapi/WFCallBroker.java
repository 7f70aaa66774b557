// A plain stand-in for the OmniFlow workflow server, a whole workflow engine that can't be had here
package com.newgen.wfdesktop.xmlapi;

import com.garlevel.omni.wf.util.xml.XMLParser;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashSet;

public class WFCallBroker {
	private static HashSet<String> pendingWorkItems = new HashSet<String>();
	private static int lastWorkItem = 0;

	public static synchronized String execute(String inputXml) throws Exception {
		XMLParser xp = new XMLParser(inputXml);
		String option = xp.getValueOf("Option");
		if (option.equals("WFUploadWorkItem")) {
			String WIName = "CCSSO-" + (++lastWorkItem) + "-process";
			pendingWorkItems.add(WIName);
			return "<MainCode>0</MainCode><ProcessInstanceId>" + WIName + "</ProcessInstanceId>";
		}
		if (option.equals("WMCompleteWorkItem")) {
			return "<MainCode>" + (pendingWorkItems.remove(xp.getValueOf("ProcessInstanceId")) ? 0 : 18) + "</MainCode>";
		}
		StringBuilder outputXML = new StringBuilder("<MainCode>0</MainCode>");
		try (Connection con = DriverManager.getConnection("jdbc:h2:mem:"); ResultSet rs = con.createStatement().executeQuery(xp.getValueOf("Query"))) {
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next()) {
				outputXML.append("<Record>");
				for (int i = 1; i <= md.getColumnCount(); i++) {
					outputXML.append("<" + md.getColumnLabel(i) + ">" + rs.getString(i) + "</" + md.getColumnLabel(i) + ">");
				}
				outputXML.append("</Record>");
			}
		}
		return outputXML.toString();
	}
}
