/*
 * Runs the whole program once for the class through Gui.start and checks, by its dialogs, its
 * countdown window and the lines Gui.log reads, that answers to the Start! prompts become the
 * expected command arguments, that cancelled answers and answers at 60 seconds, 60 minutes or 24
 * hours log nothing, and that Stop! logs -a and freezes the countdown. Each test begins with the
 * countdown frozen and the log empty.
 */
package la2o.shutdowntimer;

import static la2o.shutdowntimer.Gui.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import la2o.shutdowntimer.options.Options;

public class CoreTest {
	static JFrame core;

	@BeforeClass
	public static void startProgram() throws Exception {
		// Deleted first so the program starts with no settings file and the checks see the
		// defaults it writes.
		SETTINGS.delete();
		core = Gui.start();
	}

	/** The countdown of an earlier test would count down the new answers while they are typed. */
	@Before
	public void freezeCountdownAndEmptyLog() throws Exception {
		Timer.start = false;
		// Emptying the log lets each test compare the log only with its own commands.
		clearLog();
	}

	@Test
	public void startOpensMainWindowTicksOptionsAndWritesSettings() throws Exception {
		for (String text : Arrays.asList("Start!", "Stop!", "Options", "Info?", "Exit?"))
			assertNotNull(text, find(core, JButton.class, b -> text.equals(b.getText())));
		assertTrue(Options.chckbxShowTimer.isSelected() && Options.chckbxPlaySound.isSelected() && Options.chckbxButtonClicks.isSelected());
		// Polled until the settings file holds exactly three keys, then that set is checked key by
		// key.
		Properties settings = waitFor(() -> settings().size() == 3 ? settings() : null);
		for (String key : Arrays.asList("showTimer", "playClick", "playButton"))
			assertEquals(key, "1", settings.getProperty(key));
	}

	@Test
	public void shutdownRunsTheCommandAndTheCountdownTicks() throws Exception {
		// Answers go letter, seconds, minutes, hours, beep: 1 s plus 1 min plus 0 h gives 1 + 60 =
		// 61 seconds after -s.
		pressStart(core, "S", "1", "1", "0", "10");
		waitFor(() -> log().equals(Collections.singletonList("-s -t 61")));
		frame("Timer");
		// One tick a second: the last second of the minute shows before a minute is borrowed.
		waitFor(() -> Timer.labelTime.getText().equals("00:01:00"));
		waitFor(() -> Timer.labelTime.getText().equals("00:00:59"));
		assertTrue(Timer.labelTimeStarted.getText().startsWith("Time Start:- "));
	}

	@Test
	public void restartRunsTheRestartCommand() throws Exception {
		pressStart(core, "R", "5", "2", "1", "10");
		// 5 s + 2 min + 1 h = 5 + 120 + 3600 = 3725 seconds, logged after -r.
		waitFor(() -> log().equals(Collections.singletonList("-r -t 3725")));
	}

	@Test
	public void cancelRunsNoCommand() throws Exception {
		pressStart(core, "C");
		pressStart(core, (String) null);
		waitFor(() -> Core.stop);
		// The test expects none of these answer sets, with 60 seconds, 60 minutes or 24 hours, to
		// log a command in the second of waiting below.
		pressStart(core, "S", "60");
		pressStart(core, "S", "5", "60", "10");
		pressStart(core, "S", "5", "0", "24", "10");
		Thread.sleep(1000);
		assertEquals(Collections.emptyList(), log());
	}

	@Test
	public void mistakesAreAskedAgainOrReported() throws Exception {
		// A wrong letter, then more than 60 seconds: each prompt is asked once more.
		pressStart(core, "x", "r", "61", "7", "0", "0", "10");
		// x is asked again, lowercase r is taken, 61 seconds is asked again, then 7 + 0 + 0 gives
		// -r -t 7.
		waitFor(() -> log().equals(Collections.singletonList("-r -t 7")));
		pressStart(core, "S", "soon");
		// Text where a number is wanted shows the parse failure's message, and the unchanged log
		// shows no command followed.
		assertEquals("For input string: \"soon\"", message());
		Thread.sleep(1000);
		assertEquals(Collections.singletonList("-r -t 7"), log());
	}

	@Test
	public void stopAbortsAndFreezesTheCount() throws Exception {
		// One round stops from the main window, the next from the countdown window, and each step
		// adds one log line: -s -t 30 to start, -a to stop.
		countdown(1);
		click(core, "Stop!");
		assertFrozen(2);
		countdown(3);
		click(SwingUtilities.getWindowAncestor(Timer.labelTime), "Stop!");
		assertFrozen(4);
		assertEquals(Arrays.asList("-s -t 30", "-a", "-s -t 30", "-a"), log());
	}

	/** Starts a 30 second shutdown and waits for its command and its new countdown window. */
	private static void countdown(int calls) throws Exception {
		// The old label is kept so the wait can tell the new countdown window's label from it.
		JLabel before = Timer.labelTime;
		pressStart(core, "S", "30", "0", "0", "1");
		waitFor(() -> Timer.labelTime != before && log().size() == calls);
	}

	private static void assertFrozen(int calls) throws Exception {
		waitFor(() -> log().size() == calls);
		String shown = Timer.labelTime.getText();
		// Longer than one tick, so a countdown still running would have changed the text.
		Thread.sleep(1500);
		assertEquals(shown, Timer.labelTime.getText());
	}

	@Test
	public void infoShowsAuthorAndVersion() throws Exception {
		click(core, "Info?");
		JFrame info = frame("Info?");
		assertNotNull(find(info, JLabel.class, l -> l.getText().equals("Made By:- Sample Dev")));
		assertNotNull(find(info, JLabel.class, l -> l.getText().equals("Version:- 2.5v")));
	}
}
