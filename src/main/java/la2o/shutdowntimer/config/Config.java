/*
 * Runs on its own thread, started by Core, and links the three option checkboxes to a key/value
 * settings file. If no file exists, it creates one, writes "1" for every key and ticks every box.
 * Otherwise it loads the file and applies it. It then rewrites the file from the checkboxes
 * without end. When File.stop is true, it does nothing.
 */
package la2o.shutdowntimer.config;

import la2o.shutdowntimer.options.Options;

public class Config implements Runnable {
	/**
	 * This one static instance serves both the load and save paths.
	 */
	public static final File f = new File();
	@Override
	public void run() {
		if (!File.stop) {
			if (!f.fileExists()) {
				f.saveFile();
				f.loadFile();
				f.setValue("showTimer", "1");
				f.setValue("playClick", "1");
				f.setValue("playButton", "1");
				Options.chckbxPlaySound.setSelected(true);
				Options.chckbxShowTimer.setSelected(true);
				Options.chckbxButtonClicks.setSelected(true);
			} else {
				f.loadFile();
				updateCheckboxes();
			}

			// Keeps the settings file in sync with the option checkboxes.
			boolean running = true;
			while (running) {
				saveCheckboxes();
			}
		}
	}

	public void updateCheckboxes() {
		// Only "1" ticks a box; any other value unticks it. Note that "playClick" drives
		// chckbxPlaySound and "playButton" drives chckbxButtonClicks.
		if (f.getValue("showTimer").equals("1"))
			Options.chckbxShowTimer.setSelected(true);
		else
			Options.chckbxShowTimer.setSelected(false);
		if (f.getValue("playClick").equals("1"))
			Options.chckbxPlaySound.setSelected(true);
		else
			Options.chckbxPlaySound.setSelected(false);
		if (f.getValue("playButton").equals("1"))
			Options.chckbxButtonClicks.setSelected(true);
		else
			Options.chckbxButtonClicks.setSelected(false);

	}

	/**
	 * Writes the current checkbox states back as "1" or "0" under the same keys that
	 * updateCheckboxes reads.
	 */
	public void saveCheckboxes() {
		// This runs once per iteration of the loop in run.
		f.loadFile();

		if (Options.chckbxShowTimer.isSelected())
			f.setValue("showTimer", "1");
		else
			f.setValue("showTimer", "0");

		if (Options.chckbxPlaySound.isSelected())
			f.setValue("playClick", "1");
		else
			f.setValue("playClick", "0");

		if (Options.chckbxButtonClicks.isSelected())
			f.setValue("playButton", "1");
		else
			f.setValue("playButton", "0");

		f.saveFile();
	}
}
