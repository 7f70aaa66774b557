/*
 * Writes a message to standard error, tagged ERROR for level 2 and INFO for every other level.
 */
package com.garlevel.cbg.logger;

public class CBGLogMe {
	public static void logMe(int level, Object message) {
		System.err.println((level == 2 ? "ERROR " : "INFO ") + message);
	}
}
