/*
 * Plays short click and beep sounds. Each call gets a new clip, loads the wave resource into it
 * and closes the stream. It then starts the clip with a listener that closes it when playback
 * stops, so nothing is reused between calls.
 */
package la2o.shutdowntimer.sounds;

import java.io.IOException;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.JOptionPane;

import la2o.shutdowntimer.Core;
import la2o.shutdowntimer.options.Options;

public class Sounds {

	/**
	 * Closes each click or beep clip once it has played, so its line is freed.
	 */
	private static final LineListener closeWhenPlayed = new LineListener() {
		public void update(LineEvent event) {
			if (event.getType() == LineEvent.Type.STOP)
				event.getLine().close();
		}
	};

	/**
	 * Does not consult the beep option, unlike playClick, which checks its own option.
	 */
	public static void playBeepingSound() {

		Clip clip = null;
		try {
			clip = AudioSystem.getClip();
		} catch (LineUnavailableException e1) {
			e1.printStackTrace();
			// Without a line there is nothing to play, so the call ends after logging.
			return;
		}

		AudioInputStream audioStream = null;
		try {
			audioStream = AudioSystem.getAudioInputStream(Core.class.getResource("/res/sounds/beep.wav"));
		} catch (UnsupportedAudioFileException | IOException e) {
			// A missing or unreadable resource is reported to the user in a dialog rather than
			// only logged.
			JOptionPane.showMessageDialog(null, e.getMessage());
			return;
		}

		try {
			clip.open(audioStream);
			// The stream can be closed once open returns, because the clip has already loaded the
			// sound data into memory.
			audioStream.close();
		} catch (LineUnavailableException | IOException e) {

			e.printStackTrace();
		}
		clip.addLineListener(closeWhenPlayed);
		clip.start();

	}

	public static void playClick() {
		if (Options.chckbxButtonClicks.isSelected()) {
			Clip clip = null;
			try {
				clip = AudioSystem.getClip();
			} catch (LineUnavailableException e1) {
				e1.printStackTrace();
				return;
			}

			AudioInputStream audioStream = null;
			try {
				audioStream = AudioSystem.getAudioInputStream(Core.class.getResource("/res/sounds/click.wav"));
			} catch (UnsupportedAudioFileException | IOException e) {
				JOptionPane.showMessageDialog(null, e.getMessage());
				return;
			}

			try {
				clip.open(audioStream);
				audioStream.close();
			} catch (LineUnavailableException | IOException e) {

				e.printStackTrace();
			}
			clip.addLineListener(closeWhenPlayed);
			clip.start();
		}

	}

}
