/*
 * Tests the MAG250 firmware's self-description and resolution table, and the static conversions
 * between video mode names and TV system names in VideoModeTable, including the fallbacks for
 * unknown and null input.
 */
package com.qualevel.stbemu.script.video;

import static org.junit.Assert.assertEquals;

import com.qualevel.stb.emu.free.R;
import com.qualevel.stbemu.App;
import com.qualevel.stbemu.database.Database;
import com.qualevel.stbemu.script.video.firmware.Mag250Firmware;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VideoModeTableTest {

	@Test
	public void firmwareDescribesItselfAndItsTable() {
		// A Database built directly works here because its constructor only needs App's context.
		final Mag250Firmware firmware = new Mag250Firmware(new Database());

		assertEquals("MAG250 0.2.18-r14", Mag250Firmware.getDisplayName());
		assertEquals("0.2.18-r14", firmware.getImageVersion());
		// The image date comes from a string resource, so the test reads that same resource.
		assertEquals(App.getAppContext().getString(R.string.fw_mag250_0_2_18_r14_image_date), firmware.getImageDate());
		assertEquals("MAG250 firmware image 0.2.18-r14", firmware.getImageDescription());
		// Only tvsystem_res maps to a label, Auto select; each other key maps to itself.
		assertEquals(Map.of("tvsystem_res", "Auto select", "720x576", "720x576",
				"1280x720", "1280x720", "1920x1080", "1920x1080"), firmware.getResolutions());
		assertEquals("1280x720", firmware.getDefaultResolution());
		assertEquals("1080p60", firmware.getDefaultVideoMode());
	}

	@Test
	public void convertsVideoModesAndTvSystemsBothWays() {
		assertEquals("720p-60", VideoModeTable.videoModeToTvSystem("720p60"));
		assertEquals("PAL", VideoModeTable.videoModeToTvSystem("576i"));
		// Unknown or null video modes fall back to Auto.
		assertEquals("Auto", VideoModeTable.videoModeToTvSystem("4k"));
		assertEquals("Auto", VideoModeTable.videoModeToTvSystem(null));

		assertEquals("576i", VideoModeTable.tvSystemToVideoMode("PAL"));
		assertEquals("1080i60", VideoModeTable.tvSystemToVideoMode("1080i-60"));
		// Unknown or null TV systems give an empty string.
		assertEquals("", VideoModeTable.tvSystemToVideoMode("SECAM"));
		assertEquals("", VideoModeTable.tvSystemToVideoMode(null));
	}
}
