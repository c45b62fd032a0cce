/*
 * Builds the app's catalogue of six named sounds, pairing each display name from IConstants with
 * its raw resource ID. getHornsList creates a fresh list on every call, while getAirHornList hands
 * out one list built once when the class loads.
 */
package com.dradenix.panicbuttonsounds.util;

import com.dradenix.panicbuttonsounds.Airhorn;

import java.util.ArrayList;
import java.util.List;

public class HelpUtil {

	/**
	 * Filled once during class initialisation. Every caller of getAirHornList shares this same
	 * mutable list, so any change to it is seen everywhere.
	 */
	private static List<Airhorn> airHornList = getHornsList();
	/**
	 * List order follows the add calls, not the order the objects are created: Air Horn, Alarm,
	 * Beep, Evacuate, Fire Bell, Police.
	 */
	public static List<Airhorn> getHornsList() {

		List<Airhorn> airhornList = new ArrayList<Airhorn>();

		Airhorn airhorn = new Airhorn();
		airhorn.setName(IConstants.AIR_HORN_NAME);
		airhorn.setHorn(IConstants.AIR_HORN);

		Airhorn airhorn1 = new Airhorn();
		airhorn1.setName(IConstants.ALARM_NAME);
		airhorn1.setHorn(IConstants.ALARM);

		Airhorn airhorn2 = new Airhorn();
		airhorn2.setName(IConstants.BEEP_NAME);
		airhorn2.setHorn(IConstants.BEEP);

		Airhorn airhorn3 = new Airhorn();
		airhorn3.setName(IConstants.EVACUATE_NAME);
		airhorn3.setHorn(IConstants.EVACUATE);

		Airhorn airhorn4 = new Airhorn();
		airhorn4.setName(IConstants.FIRE_BELL_NAME);
		airhorn4.setHorn(IConstants.FIRE_BELL);

		Airhorn airhorn5 = new Airhorn();
		airhorn5.setName(IConstants.POLICE_NAME);
		airhorn5.setHorn(IConstants.POLICE);

		airhornList.add(airhorn);
		airhornList.add(airhorn1);
		airhornList.add(airhorn2);
		airhornList.add(airhorn3);
		airhornList.add(airhorn4);
		airhornList.add(airhorn5);

		return airhornList;
	}

	public static List<Airhorn> getAirHornList(){
		return airHornList;
	}
}
