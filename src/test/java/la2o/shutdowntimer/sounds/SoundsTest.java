package la2o.shutdowntimer.sounds;

import static la2o.shutdowntimer.Gui.*;
import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicInteger;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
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
 * Every clip the program opens stays open on the default mixer; the placeholders' lengths in
 * frames tell them apart.
 */
public class SoundsTest {
	static final int CLICK = 800, BEEP = 1600;
	static JFrame core;

	@BeforeClass
	public static void startProgram() throws Exception {
		core = Gui.start();
	}

	static int clips(int frames) {
		int n = 0;
		for (Line line : AudioSystem.getMixer(null).getSourceLines())
			if (line instanceof Clip && ((Clip) line).getFrameLength() == frames)
				n++;
		return n;
	}

	static void tick(JCheckBox box, boolean ticked) throws Exception {
		SwingUtilities.invokeAndWait(() -> box.setSelected(ticked));
	}

	@Test
	public void buttonsClickOnlyWhileTicked() throws Exception {
		int before = clips(CLICK);
		click(core, "Info?");
		assertEquals(before + 1, clips(CLICK));
		tick(Options.chckbxButtonClicks, false);
		click(core, "Info?");
		assertEquals(before + 1, clips(CLICK));
		tick(Options.chckbxButtonClicks, true);
	}

	@Test
	public void countdownBeepsInTheLastSecondsOnlyWhileTicked() throws Exception {
		tick(Options.chckbxPlaySound, false);
		pressStart(core, "S", "3", "0", "0", "10");
		Thread.sleep(2500);
		assertEquals(0, clips(BEEP));
		tick(Options.chckbxPlaySound, true);
		// Frozen, so the first countdown does not count down the new answers while they are typed.
		Timer.start = false;
		pressStart(core, "S", "3", "0", "0", "10");
		waitFor(() -> clips(BEEP) > 0);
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
		music.setFramePosition(0);
		Thread.sleep(2500);
		assertEquals(0, starts.get());
		tick(Options.chckbxPlaySound, true);
		waitFor(() -> starts.get() > 0);
	}
}
