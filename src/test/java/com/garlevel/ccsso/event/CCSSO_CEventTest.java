/*
 * Calls the CCSSO event handler directly with a minimal request that holds only a stage id and an
 * empty attribute list. Stage 0 must return status 0, a first attribute equal to the
 * HAPI_MICROAPPURL default followed by the work-item name, and a second attribute of 32 lowercase
 * hex characters. Stage 3 must return status 6 with an invalid-stage message.
 */
package com.garlevel.ccsso.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.cbg.core.CoreEvent;
import com.garlevel.cbg.request.CBGRequest;
import com.garlevel.cbg.response.CBGSingleHookResponse;
import com.garlevel.cbg.utils.CBGUtils;

import org.json.JSONArray;
import org.junit.Test;

public class CCSSO_CEventTest {
	private CBGSingleHookResponse dispatch(String stageId) throws Exception {
		// stageId is spliced into the JSON text unescaped, so it must not contain quotes.
		return new CCSSO_CEvent().dispatchEvent(new CoreEvent(new CBGRequest("{\"stageId\":\"" + stageId + "\",\"applicationAttributes\":[]}")));
	}

	@Test
	public void stageZeroCreatesTheWorkItem() throws Exception {
		CBGSingleHookResponse response = dispatch("0");
		assertEquals("0", response.getString("statusCode"));
		JSONArray attributes = response.getJSONArray("applicationAttributes");
		// Attribute order is checked: index 0 holds the URL and index 1 the hex value.
		assertEquals(CBGUtils.getInstance().requestToDefaultValueMap().get("HAPI_MICROAPPURL") + response.getString("WI_NAME"), attributes.getJSONObject(0).getString("attributeValue"));
		assertTrue(attributes.getJSONObject(1).getString("attributeValue").matches("[0-9a-f]{32}"));
	}

	@Test
	public void otherStageIsInvalid() throws Exception {
		CBGSingleHookResponse response = dispatch("3");
		assertEquals("6", response.getString("statusCode"));
		assertEquals("Invalid Stage ID", response.getString("statusMessage"));
	}
}
