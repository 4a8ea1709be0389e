/*
 * Plain mutable holder pairing a public string key with a string value.
 */
package com.teltario.hellocorn;

public class KeyValue {
	public String key;
	public String value;
}
