/*
 * Shows the countdown to the scheduled shutdown or restart. A single static Swing timer fires once
 * a second. While the static `start` flag is true, it decrements Helper's hours, minutes and
 * seconds and calls writeTime. writeTime zero-pads the parts into the label and may play a beep.
 * Core sets `start` from the show-timer checkbox, and both Stop buttons clear it. Because the
 * timer and both labels are static, every window built from this class shares them.
 */
package la2o.shutdowntimer;

import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import la2o.shutdowntimer.helpers.Helper;
import la2o.shutdowntimer.options.Options;
import la2o.shutdowntimer.sounds.Sounds;

public class Timer extends JFrame {
	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	public static String timeLeft = "00:00:00";
	/**
	 * This is one timer for the whole class, started by each constructor. Its ticks do nothing
	 * while `start` is false.
	 */
	private static javax.swing.Timer t = new javax.swing.Timer(1000, new ActionListener() {
		public void actionPerformed(ActionEvent arg0) {
				if (start) {
					// A tick that finds zero seconds borrows from minutes, or from hours when minutes
					// are zero, and at 00:00:00 the count stays. For example, 00:01:00 ticks to 00:00:59.
					if (Helper.seconds != 0) {
						Helper.seconds--;
						writeTime();
					} else if (Helper.minutes != 0 || Helper.hours != 0) {
						if (Helper.minutes == 0) {
							Helper.hours--;
							Helper.minutes = 59;
							Helper.seconds = 59;
							writeTime();
						} else {
							Helper.minutes--;
							Helper.seconds = 59;
							writeTime();
						}
					}
				}
		}
	});
	static JLabel labelTime;
	/**
	 * This text is computed once, when the class is first initialised, not each time a window
	 * opens.
	 */
	public static JLabel labelTimeStarted = new JLabel("Time Start:- " + getTimeStarted());
	public static boolean start = false;
	public static boolean playSound = true;
	private static final Image icon = Toolkit.getDefaultToolkit().getImage(Core.class.getResource("/res/icons/timer.png"));
	/**
	 * The beep plays when at most this many seconds remain with hours and minutes both zero; at 0,
	 * only the final second beeps.
	 */
	public static int soundTime = 0;
	/**
	 * Create the frame.
	 */
	public Timer() {
		setIconImage(icon);
		setTitle("Timer");
		setLocationRelativeTo(null);
		// Core later replaces this with DISPOSE_ON_CLOSE, so closing the countdown does not end
		// the program.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 304, 205);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);

		// Reassigning the static label here makes writeTime update the newest window.
		labelTime = new JLabel(timeLeft);
		labelTime.setToolTipText("Shows how much time is left before shutdown or restart.");
		labelTime.setFont(new Font("Tahoma", Font.BOLD | Font.ITALIC, 50));
		labelTime.setBounds(10, 0, 268, 61);
		contentPane.add(labelTime);

		JButton btnStop = new JButton("Stop!");
		btnStop.setToolTipText("Press stop to stop the timer!");
		btnStop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Sounds.playClick();
				try {
					// This matches Core's Stop button: it cancels the system shutdown and stops
					// the countdown ticks.
					Core.process = Core.runtime.exec("shutdown -a");
					start = false;
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});
		btnStop.setBounds(10, 68, 268, 23);
		contentPane.add(btnStop);

		labelTimeStarted.setToolTipText("The time you started!");
		labelTimeStarted.setBounds(10, 102, 268, 14);
		contentPane.add(labelTimeStarted);
		t.start();
	}
	private static void playSound() {
		// The checkbox is read on every tick, so toggling it in Options takes effect immediately.
		playSound = Options.chckbxPlaySound.isSelected();
		// With soundTime 5, beeps play from 00:00:05 down to 00:00:00, which is six ticks.
		if (Helper.seconds <= soundTime && playSound && Helper.minutes == 0 && Helper.hours == 0)
			Sounds.playBeepingSound();
	}

	public static void writeTime() {
		String min = String.valueOf(Helper.minutes);
		String sec = String.valueOf(Helper.seconds);
		String hour = String.valueOf(Helper.hours);
		// Only values below 10 are padded. Hours 1, minutes 5 and seconds 9 give "01:05:09".
		if (Helper.seconds < 10)
			sec = "0" + Helper.seconds;
		if (Helper.minutes < 10)
			min = "0" + Helper.minutes;
		if (Helper.hours < 10)
			hour = "0" + Helper.hours;
		timeLeft = hour + ":" + min + ":" + sec;
		labelTime.setText(timeLeft);
		playSound();
	}

	private static String getTimeStarted() {
		// This uses Date's default toString format in the local time zone.
		return new Date().toString();
	}
}
