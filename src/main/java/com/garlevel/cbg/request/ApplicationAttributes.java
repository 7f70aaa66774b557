/*
 * Holds one name/value pair; an array of these becomes a response's applicationAttributes list.
 */
package com.garlevel.cbg.request;

public class ApplicationAttributes {
	private String attributeName;
	private String attributeValue;

	public ApplicationAttributes(String attributeName, String attributeValue) {
		this.attributeName = attributeName;
		this.attributeValue = attributeValue;
	}

	/**
	 * org.json derives the attributeName and attributeValue keys from these getters when it
	 * serializes the object.
	 */
	public String getAttributeName() { return attributeName; }

	public String getAttributeValue() { return attributeValue; }
}
