/*
 * Reads all of standard input as one JSON request, dispatches it to the CCSSO event handler and
 * prints the response indented by two spaces.
 */
package com.garlevel.ccsso;

import com.garlevel.cbg.core.CoreEvent;
import com.garlevel.cbg.request.CBGRequest;
import com.garlevel.ccsso.event.CCSSO_CEvent;

import java.util.Scanner;

public class Main {
	public static void main(String[] args) throws Exception {
		// The \A delimiter makes next() return the whole stream; empty input makes it throw
		// NoSuchElementException.
		String json = new Scanner(System.in, "UTF-8").useDelimiter("\\A").next();
		System.out.println(new CCSSO_CEvent().dispatchEvent(new CoreEvent(new CBGRequest(json))).toString(2));
	}
}
