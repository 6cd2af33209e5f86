package la2o.shutdowntimer.config;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

/**
 * The settings file Config keeps in sync with the option checkboxes: a properties file in the
 * user's home folder.
 */
public class File {
	/**
	 * Set by Exit; once true, saveFile writes nothing.
	 */
	public static volatile boolean stop = false;
	private static final java.io.File file = new java.io.File(System.getProperty("user.home"), "shutdowntimer.properties");
	private final Properties properties = new Properties();

	public boolean fileExists() {
		return file.exists();
	}

	/**
	 * Stores every value to a temporary file beside the settings file, then moves it over the
	 * settings file, so a reader never meets it half written.
	 */
	public void saveFile() {
		if (stop)
			return;
		java.io.File temp = new java.io.File(file.getPath() + ".tmp");
		try {
			try (FileOutputStream out = new FileOutputStream(temp)) {
				properties.store(out, null);
			}
			Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void loadFile() {
		try (FileInputStream in = new FileInputStream(file)) {
			properties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void setValue(String key, String value) {
		properties.setProperty(key, value);
	}

	public String getValue(String key) {
		return properties.getProperty(key);
	}
}
