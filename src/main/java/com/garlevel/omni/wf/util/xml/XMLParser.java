/*
 * Returns the text between the first opening tag and the next matching closing tag, or an empty
 * string if either is missing.
 */
package com.garlevel.omni.wf.util.xml;

public class XMLParser {
	private String xml;

	public XMLParser(String xml) { this.xml = xml; }

	public String getValueOf(String tag) {
		int start = xml.indexOf("<" + tag + ">");
		int end = xml.indexOf("</" + tag + ">", start);
		// The +2 skips the angle brackets; for tag Record found at index 0, the value starts at
		// index 8.
		return start < 0 || end < 0 ? "" : xml.substring(start + tag.length() + 2, end);
	}
}
