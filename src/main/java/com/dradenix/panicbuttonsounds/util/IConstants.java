/*
 * Holds compile-time settings and the name-to-sound pairs that HelpUtil turns into Airhorn
 * entries, plus the UI font colour.
 */
package com.dradenix.panicbuttonsounds.util;

import android.graphics.Color;

import com.dradenix.panicbuttonsounds.R;

public class IConstants {

	/**
	 * Exactly one of these five store flags is true in this build.
	 */
	public static final boolean FROM_GOOGLEPLAY = true;
	public static final boolean FROM_AMAZON = false;
	public static final boolean FROM_LG = false;
	public static final boolean FROM_OPERA = false;
	public static final boolean FROM_SAMSUNG = false;

	public static final boolean ISADMOB = true;
	public static final String GOOGLE_SHAREURL = "https://play.google.com/store/apps/details?id=com.dradenix.panicbuttonsounds";

	/**
	 * Each *_NAME string goes with the int just below it, an Android R.raw resource ID for the
	 * audio clip. Adding a sound means adding both constants and a matching entry in HelpUtil.
	 */
	public static final String AIR_HORN_NAME = "Air Horn";
	public static final int AIR_HORN = R.raw.airhorn_sound;
	public static final String ALARM_NAME = "Alarm";
	public static final int ALARM = R.raw.alarm_sound;
	public static final String BEEP_NAME = "Beep";
	public static final int BEEP = R.raw.beep_sound;
	public static final String EVACUATE_NAME = "Evacuate";
	public static final int EVACUATE = R.raw.evacuate_sound;
	public static final String FIRE_BELL_NAME = "Fire Bell";
	public static final int FIRE_BELL = R.raw.firebell_sound;
	public static final String POLICE_NAME = "Police";
	public static final int POLICE = R.raw.police_sound;

	/**
	 * An ARGB colour int, opaque white.
	 */
	public static final int FONTCOLOR = Color.WHITE;

}
