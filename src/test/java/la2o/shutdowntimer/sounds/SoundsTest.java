/*
 * Routes the program's clips through CountingMixers and checks, by the count of clips opened at
 * each length, that button clicks and the last-seconds beep sound only while their boxes are
 * ticked, and, by the music clip's START events, that unticking the sound box stops the music and
 * ticking it starts it again.
 */
package la2o.shutdowntimer.sounds;

import static la2o.shutdowntimer.Gui.*;
import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicInteger;

import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import la2o.shutdowntimer.Gui;
import la2o.shutdowntimer.Timer;
import la2o.shutdowntimer.options.Options;

/**
 * The placeholders' lengths in frames tell the program's clips apart.
 */
public class SoundsTest {
	static final int CLICK = 800, BEEP = 1600;
	static JFrame core;

	@BeforeClass
	public static void startProgram() throws Exception {
		// Set before the program starts, so AudioSystem hands out the program's clips through the
		// CountingMixers provider.
		System.setProperty(Clip.class.getName(), CountingMixers.class.getName());
		core = Gui.start();
	}

	static void tick(JCheckBox box, boolean ticked) throws Exception {
		SwingUtilities.invokeAndWait(() -> box.setSelected(ticked));
	}

	@Test
	public void buttonsClickOnlyWhileTicked() throws Exception {
		// Counts add up over the whole run, so the checks compare with the count taken before the
		// clicks.
		int before = CountingMixers.opened(CLICK);
		click(core, "Info?");
		assertEquals(before + 1, CountingMixers.opened(CLICK));
		tick(Options.chckbxButtonClicks, false);
		click(core, "Info?");
		assertEquals(before + 1, CountingMixers.opened(CLICK));
		// Ticked again so later tests keep button clicks on.
		tick(Options.chckbxButtonClicks, true);
	}

	@Test
	public void countdownBeepsInTheLastSecondsOnlyWhileTicked() throws Exception {
		tick(Options.chckbxPlaySound, false);
		pressStart(core, "S", "3", "0", "0", "10");
		// The test expects no clip of beep length to open within 2.5 s of a 3-second countdown
		// while the box is unticked.
		Thread.sleep(2500);
		assertEquals(0, CountingMixers.opened(BEEP));
		tick(Options.chckbxPlaySound, true);
		// Frozen, so the first countdown does not count down the new answers while they are typed.
		Timer.start = false;
		pressStart(core, "S", "3", "0", "0", "10");
		waitFor(() -> CountingMixers.opened(BEEP) > 0);
	}

	@Test
	public void musicStopsWhenUntickedAndRunsWhenTicked() throws Exception {
		Clip music = waitFor(() -> MusicPlayer.clip != null && MusicPlayer.clip.isOpen() ? MusicPlayer.clip : null);
		// The null device plays a clip at once: looping keeps it running as a long track would.
		music.setFramePosition(0);
		music.loop(Clip.LOOP_CONTINUOUSLY);
		tick(Options.chckbxPlaySound, false);
		waitFor(() -> !music.isRunning());
		AtomicInteger starts = new AtomicInteger();
		music.addLineListener(e -> {
			if (e.getType() == LineEvent.Type.START)
				starts.incrementAndGet();
		});
		// Rewinding alone must not restart it: no START may arrive in 2.5 s while unticked, but
		// one must after ticking.
		music.setFramePosition(0);
		Thread.sleep(2500);
		assertEquals(0, starts.get());
		tick(Options.chckbxPlaySound, true);
		waitFor(() -> starts.get() > 0);
	}
}
