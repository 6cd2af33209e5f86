/*
 * Plays a background sound on its own thread. run loads and opens the clip once, then every second
 * starts it if the Play Sound option is selected and stops it if not.
 */
package la2o.shutdowntimer.sounds;

import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

import la2o.shutdowntimer.Core;
import la2o.shutdowntimer.options.Options;

public class MusicPlayer implements Runnable {

	/**
	 * Shared by every instance and by the static playMusic, which needs setFile to have run first
	 * because the clip starts null.
	 */
	static Clip clip = null;
	static AudioInputStream audioStream = null;
	private boolean forEver = true;
	private static boolean needsOpen = true;

	@Override
	public void run() {

		setFile();
		// forEver is never cleared in this class, so the loop runs for the life of the thread and
		// checks the option once a second.
		while (forEver) {

			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
			playMusic();
		}

	}

	public static void playMusic() {

		if (Options.chckbxPlaySound.isSelected()) {

			if (!clip.isRunning()) {
				clip.start();
			}
		} else {

			clip.stop();
		}

	}

	public void setFile() {
		try {
			clip = AudioSystem.getClip();
		} catch (LineUnavailableException e) {

			e.printStackTrace();
		}

		try {
			audioStream = AudioSystem.getAudioInputStream(Core.class.getResource("/res/sounds/music.wav"));
		} catch (UnsupportedAudioFileException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		}

		// The clip is opened only once
		if (needsOpen) {
			try {
				clip.open(audioStream);
			} catch (LineUnavailableException | IOException e) {

				e.printStackTrace();
			}
			needsOpen = false;
		}
	}

}
