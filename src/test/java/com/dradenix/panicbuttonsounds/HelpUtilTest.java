/*
 * Checks that HelpUtil.getAirHornList gives six horns in a fixed order, each name (via toString)
 * paired with its raw sound id.
 */
package com.dradenix.panicbuttonsounds;

import static org.junit.Assert.assertEquals;

import com.dradenix.panicbuttonsounds.util.HelpUtil;

import java.util.List;

import org.junit.Test;

public class HelpUtilTest {

	@Test
	public void hornsComeInOrderEachWithItsOwnSound() {
		List<Airhorn> horns = HelpUtil.getAirHornList();
		String[] names = {"Air Horn", "Alarm", "Beep", "Evacuate", "Fire Bell", "Police"};
		int[] sounds = {R.raw.airhorn_sound, R.raw.alarm_sound, R.raw.beep_sound,
				R.raw.evacuate_sound, R.raw.firebell_sound, R.raw.police_sound};
		// Size first, so a missing or extra horn fails here rather than with an index error.
		assertEquals(names.length, horns.size());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], horns.get(i).toString());
			assertEquals(sounds[i], horns.get(i).getHorn());
		}
	}
}
