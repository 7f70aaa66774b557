/*
 * A JSON object parsed directly from the request text; malformed text makes the constructor throw.
 */
package com.garlevel.cbg.request;

import org.json.JSONArray;
import org.json.JSONObject;

public class CBGRequest extends JSONObject {
	public CBGRequest(String json) { super(json); }

	/**
	 * Throws if the key is absent or not an array.
	 */
	public JSONArray getApplicationAttributes() { return getJSONArray("applicationAttributes"); }
}
