/*
 * Shared helpers, reached through one eagerly created instance, that turn configuration, request
 * data and broker replies into maps and attribute arrays. Defaults come from the defaults resource
 * bundle, request attributes come from a JSON array of name/value objects, and query results come
 * from the first Record of a reply, split into one attribute per column element.
 */
package com.garlevel.cbg.utils;

import com.garlevel.cbg.request.ApplicationAttributes;
import com.garlevel.omni.wf.util.xml.XMLParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class CBGUtils {
	private static final CBGUtils instance = new CBGUtils();

	public static CBGUtils getInstance() { return instance; }

	public HashMap<String, String> requestToDefaultValueMap() {
		// Throws MissingResourceException if no defaults bundle is on the classpath.
		ResourceBundle defaults = ResourceBundle.getBundle("defaults");
		HashMap<String, String> map = new HashMap<String, String>();
		for (String name : defaults.keySet()) {
			map.put(name, defaults.getString(name));
		}
		return map;
	}

	public HashMap<String, String> requestToAttributeMap(JSONArray attributes) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < attributes.length(); i++) {
			JSONObject attribute = attributes.getJSONObject(i);
			// A repeated attributeName keeps its last value; a missing name or value key makes
			// getString throw.
			map.put(attribute.getString("attributeName"), attribute.getString("attributeValue"));
		}
		return map;
	}

	public ApplicationAttributes[] getApplicationAttributes(String outputXML) {
		ArrayList<ApplicationAttributes> attributes = new ArrayList<ApplicationAttributes>();
		// Only the first Record is read. The backreference makes each match one element closed by
		// its own name, so <A>1</A><B>x</B> gives A=1 and B=x. A nested element stays inside its
		// parent's value, and a value containing a line break does not match.
		Matcher column = Pattern.compile("<(\\w+)>(.*?)</\\1>").matcher(new XMLParser(outputXML).getValueOf("Record"));
		while (column.find()) {
			attributes.add(new ApplicationAttributes(column.group(1), column.group(2)));
		}
		// An absent or empty Record gives an empty array.
		return attributes.toArray(new ApplicationAttributes[0]);
	}
}
