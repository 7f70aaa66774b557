/*
 * Contract for handlers that turn one request event into a single response.
 */
package com.garlevel.cbg.core;

import com.garlevel.cbg.response.CBGSingleHookResponse;

public interface IEventHandler {
	CBGSingleHookResponse dispatchEvent(CoreEvent coreEvent) throws Exception;
}
