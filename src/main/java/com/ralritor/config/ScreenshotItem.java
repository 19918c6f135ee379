/*
 * Holds one screenshot entry, a name and a selected flag, read and written through plain getters
 * and setters.
 */
package com.ralritor.config;

/**
 * A screenshot of the screenshot grid: name is its file path, enabled whether it is selected.
 * Plain mutable holder; the no-argument constructor leaves name null and enabled false.
 */
public class ScreenshotItem {
	public String name;
	public boolean enabled ;
	public ScreenshotItem() {
	}
	public String getName() {
		return name;
	}
	public boolean getEnabled() {
		return enabled;
	}
	/**
	 * Sets only name; enabled starts false.
	 */
	public ScreenshotItem(String name) {
		this.name = name;
	}
	public void setName(String string) {
		name = string;
	}
	public void setEnabled(boolean b) {
		enabled = b;
	}
}
