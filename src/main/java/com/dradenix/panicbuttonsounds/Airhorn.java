package com.dradenix.panicbuttonsounds;

/**
 * One horn of the list: the name shown on screen and its raw sound resource.
 */
public class Airhorn {

	private String name;
	private int horn;

	public void setName(String name) {
		this.name = name;
	}

	public int getHorn() {
		return horn;
	}

	public void setHorn(int horn) {
		this.horn = horn;
	}

	@Override
	public String toString() {
		return name;
	}
}
