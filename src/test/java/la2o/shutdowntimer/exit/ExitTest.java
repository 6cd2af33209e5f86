/*
 * Runs main in a child JVM with the same class path and home folder: it clicks Exit?, expects a
 * Bye! frame holding a Panel, notes the settings file's modification time, and after 1.5 s prints
 * whether File.stop is set and whether the file was written since. The parent expects the child to
 * end within ten seconds with code 0 and to print exactly stop=true written=false.
 */
package la2o.shutdowntimer.exit;

import static la2o.shutdowntimer.Gui.*;
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import la2o.shutdowntimer.Gui;
import la2o.shutdowntimer.config.File;

/** Exit ends the process, so the program runs in a child JVM: main below. */
public class ExitTest {
	public static void main(String[] args) throws Exception {
		click(Gui.start(), "Exit?");
		assertNotNull(find(frame("Bye!"), Panel.class, p -> true));
		Thread.sleep(300);
		long written = SETTINGS.lastModified();
		Thread.sleep(1500);
		System.out.println("stop=" + File.stop + " written=" + (SETTINGS.lastModified() != written));
	}

	@Test
	public void exitStopsTheSettingsAndEndsTheProcess() throws Exception {
		SETTINGS.delete();
		String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
		Process child = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
				"-Duser.home=" + System.getProperty("user.home"), ExitTest.class.getName()).redirectErrorStream(true).start();
		StringBuilder out = new StringBuilder();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(child.getInputStream()))) {
			for (String line; (line = in.readLine()) != null;)
				out.append(line).append('\n');
		}
		assertTrue(child.waitFor(10, TimeUnit.SECONDS));
		assertEquals(0, child.exitValue());
		// Error output is merged in, so any stack trace from the child fails this check.
		assertEquals("stop=true written=false\n", out.toString());
	}
}
