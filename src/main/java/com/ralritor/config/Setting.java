package com.ralritor.config;

/**
 * Plain mutable holder; the no-argument constructor leaves name null and enabled false.
 */
public class Setting {
	public String name;
	public boolean enabled ;
	public Setting() {
	}
	public String getName() {
		return name;
	}
	public boolean getEnabled() {
		return enabled;
	}
	public Setting(String name) {
		this.name = name;
	}
	public void setName(String string) {
		name = string;
	}
	public void setEnabled(boolean b) {
		enabled = b;
	}
}
