package la2o.shutdowntimer;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Drives the program as a user does: starts it through Core.main, presses its buttons and answers
 * its dialogs, and reads what the shutdown stand-in logged.
 */
public class Gui {
	public static final java.io.File SETTINGS = new java.io.File(System.getProperty("user.home"), "shutdowntimer.properties");
	private static final Path LOG = Paths.get(System.getenv("SHUTDOWN_LOG"));

	public static JFrame start() throws Exception {
		SETTINGS.getParentFile().mkdirs();
		Core.main(new String[0]);
		return frame("Shutdown Timer 2.5v");
	}

	/** Polls until the call gives something other than null or false, for at most ten seconds. */
	public static <T> T waitFor(Callable<T> call) throws Exception {
		for (int i = 0; i < 200; i++) {
			T value = call.call();
			if (value != null && !Boolean.FALSE.equals(value))
				return value;
			Thread.sleep(50);
		}
		fail("waited in vain");
		return null;
	}

	public static <T extends Component> T find(Container c, Class<T> type, Predicate<T> test) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && test.test(type.cast(child)))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static <T extends Window> T showing(Class<T> type, Predicate<T> test) {
		for (Window w : Window.getWindows())
			if (w.isShowing() && type.isInstance(w) && test.test(type.cast(w)))
				return type.cast(w);
		return null;
	}

	public static JFrame frame(String title) throws Exception {
		return waitFor(() -> showing(JFrame.class, f -> title.equals(((Frame) f).getTitle())));
	}

	/** Presses the button on the event thread, as a mouse click does, and waits until it has acted. */
	public static void click(Container window, String text) throws Exception {
		AbstractButton button = find(window, AbstractButton.class, b -> text.equals(b.getText()));
		SwingUtilities.invokeLater(button::doClick);
		SwingUtilities.invokeAndWait(() -> {
		});
	}

	/** Types the text into the input dialog that is showing and presses its OK, or its Cancel for null. */
	public static void answer(String text) throws Exception {
		JDialog dialog = waitFor(() -> showing(JDialog.class, d -> find(d, JTextField.class, f -> true) != null));
		SwingUtilities.invokeAndWait(() -> {
			find(dialog, JTextField.class, f -> true).setText(text);
			find(dialog, AbstractButton.class, b -> (text == null ? "Cancel" : "OK").equals(b.getText())).doClick();
		});
		waitFor(() -> !dialog.isShowing());
	}

	/** Answers the program's prompts in order: the letter, then seconds, minutes, hours and beep. */
	public static void pressStart(JFrame core, String... answers) throws Exception {
		click(core, "Start!");
		for (String answer : answers)
			answer(answer);
	}

	/** Reads and closes the message dialog that is showing. */
	public static Object message() throws Exception {
		JDialog dialog = waitFor(() -> showing(JDialog.class, d -> find(d, JTextField.class, f -> true) == null));
		JOptionPane pane = find(dialog, JOptionPane.class, p -> true);
		SwingUtilities.invokeAndWait(() -> find(dialog, AbstractButton.class, b -> "OK".equals(b.getText())).doClick());
		return pane.getMessage();
	}

	/** What the settings file holds now; nothing while there is none. */
	public static Properties settings() throws Exception {
		Properties p = new Properties();
		if (SETTINGS.exists())
			try (FileInputStream in = new FileInputStream(SETTINGS)) {
				p.load(in);
			}
		return p;
	}

	/** The arguments of each call of the shutdown stand-in, one a line. */
	public static List<String> log() throws Exception {
		return Files.exists(LOG) ? Files.readAllLines(LOG) : Collections.<String>emptyList();
	}

	public static void clearLog() throws Exception {
		Files.deleteIfExists(LOG);
	}
}
