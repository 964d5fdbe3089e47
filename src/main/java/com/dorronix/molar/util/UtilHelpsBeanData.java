package com.dorronix.molar.util;

/**
 * One help step: its number and its text.
 */
public class UtilHelpsBeanData {
	private int id;
	private String text;

	/**
	 * There are no setters, so a step's number and text stay as constructed.
	 */
	public UtilHelpsBeanData(int id, String text) {
		this.id = id;
		this.text = text;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}
}
