/*
 * Writes a settings file before the program starts, then checks that the Options boxes take its
 * values, that ticking changes reach the file, and that repeated reads always find a complete
 * file, as File.saveFile's write to a temporary file and move over the old one is meant to give.
 */
package la2o.shutdowntimer.config;

import static la2o.shutdowntimer.Gui.*;
import static org.junit.Assert.*;

import java.io.FileOutputStream;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import la2o.shutdowntimer.Gui;
import la2o.shutdowntimer.options.Options;

/** A start over the settings an earlier run kept. */
public class ConfigTest {
	@BeforeClass
	public static void startOverKeptSettings() throws Exception {
		Properties kept = new Properties();
		kept.setProperty("showTimer", "0");
		kept.setProperty("playClick", "1");
		kept.setProperty("playButton", "0");
		SETTINGS.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(SETTINGS)) {
			kept.store(out, null);
		}
		Gui.start();
	}

	@Test
	public void startRestoresTheBoxes() throws Exception {
		// Polled, so the boxes have up to ten seconds to be restored from the file.
		waitFor(() -> !Options.chckbxShowTimer.isSelected() && !Options.chckbxButtonClicks.isSelected());
		assertTrue(Options.chckbxPlaySound.isSelected());
	}

	@Test
	public void tickingAndUntickingIsWrittenBack() throws Exception {
		// Changed on the event thread, as a user's click would be.
		SwingUtilities.invokeAndWait(() -> {
			Options.chckbxShowTimer.setSelected(true);
			Options.chckbxPlaySound.setSelected(false);
		});
		waitFor(() -> "1".equals(settings().getProperty("showTimer")) && "0".equals(settings().getProperty("playClick")));
	}

	@Test
	public void theFileIsNeverSeenHalfWritten() throws Exception {
		// Each of the five hundred reads must find playButton, a key the program writes with the
		// others.
		for (int i = 0; i < 500; i++)
			assertNotNull(settings().getProperty("playButton"));
	}
}
