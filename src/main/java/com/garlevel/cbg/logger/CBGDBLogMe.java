/*
 * Joins event, code, work-item name, session id and message into one line and hands it to the
 * console logger.
 */
package com.garlevel.cbg.logger;

public class CBGDBLogMe {
	public static void logMe(int level, String wiName, String event, String code, Object message, String sessionId) {
		CBGLogMe.logMe(level, event + " " + code + " " + wiName + " " + sessionId + ": " + message);
	}
}
