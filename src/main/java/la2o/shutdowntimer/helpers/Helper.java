/*
 * Asks the user through input dialogs what to do and how long to wait. getChoice turns a letter
 * into 1 for shutdown, 2 for restart, or 0 with Core.stop set for cancel. getTime reads seconds,
 * minutes, hours and the beep lead time into static fields and returns the total in seconds. Both
 * methods only set Core.stop to true and never clear it, so a cancel stays in force for what runs
 * next.
 */
package la2o.shutdowntimer.helpers;

import javax.swing.JOptionPane;

import la2o.shutdowntimer.Core;
import la2o.shutdowntimer.Timer;

public class Helper {

	/**
	 * Last answers are kept across calls: a prompt skipped by a cancel value or cut short by an
	 * exception leaves the old value in place, and that old value then feeds the cancel check and
	 * the total.
	 */
	public static int seconds = 0;
	public static int minutes = 0;
	public static int hours = 0;
	public static boolean isFirstTime = true;

	public static int getChoice() {

		int choice = 0;
		String x = JOptionPane.showInputDialog("Please write S for shutdown or R for restart!(C for cancel)", "S");

		boolean isValid = false;
		// Only the six letters end the loop; any other text prompts again with S filled in.
		while (!isValid) {

			// The dialog's Cancel button, or closing it, gives null and cancels as C does.
			if (x == null)
				x = "C";
			if (x.equals("S") || x.equals("R") || x.equals("C") || x.equals("s") || x.equals("r") || x.equals("c")) {
				if (x.equals("S") || x.equals("s")) {
					choice = 1;
				} else if (x.equals("R") || x.equals("r")) {
					choice = 2;
				} else if (x.equals("C") || x.equals("c")) {
					choice = 3;
				}

				isValid = true;
			} else {

				x = JOptionPane.showInputDialog("Please write S for shutdown or R for restart!(C for cancel)", "S");

			}

		}

		// Cancel is reported as 0 while Core.stop carries the stop, so callers never see 3.
		if (choice == 3) {

			Core.stop = true;
			choice = 0;
		}

		return choice;
	}

	public static int getTime() {

		String def = "(Default is 0, write 60 to cancel! DONT PRESS THE CANCEL BUTTON!, Dont write more than 60 min)";

		try {

			// Non-numeric input or the Cancel button throws here; the catch shows the message and
			// cancels this start, as later fields still hold their previous values.
			seconds = Integer
					.parseInt(JOptionPane
							.showInputDialog(
									"How Many Seconds?(Default is 20, write 60 to cancel!, DONT PRESS THE CANCEL BUTTON!, Dont write more than 59 sec)",
									"20"));
			if (seconds > 60) {

				boolean isValid = false;
				// Each pass may prompt twice; either answer ends the loop once it is valid.
				while (!isValid) {
					seconds = Integer
							.parseInt(JOptionPane
									.showInputDialog(
											"How Many Seconds?(Default is 20, write 60 to cancel!, DONT PRESS THE CANCEL BUTTON!, Dont write more than 59 sec)",
											"20"));
					if (seconds <= 60) {
						isValid = true;
					} else {

						seconds = Integer
								.parseInt(JOptionPane
										.showInputDialog(
												"How Many Seconds?(Default is 20, write 60 to cancel!, DONT PRESS THE CANCEL BUTTON!, Dont write more than 59 sec)",
												"20"));
						isValid = seconds <= 60;
					}

				}
			}

			// A seconds answer of 60 skips every later prompt, including the beep time.
			if (seconds != 60) {
				minutes = Integer.parseInt(JOptionPane.showInputDialog("How Many Minutes?" + def, "0"));
				if (minutes > 60) {

					boolean isValid = false;
					while (!isValid) {
						minutes = Integer.parseInt(JOptionPane.showInputDialog("How Many Minutes?" + def, "0"));
						if (minutes <= 60) {
							isValid = true;
						} else {

							minutes = Integer.parseInt(JOptionPane.showInputDialog("How Many Minutes?" + def, "0"));
							isValid = minutes <= 60;
						}

					}
				}

				if (minutes != 60) {
					hours = Integer
							.parseInt(JOptionPane
									.showInputDialog(
											"How Many Hours?(Default is 0, write 24 to cancel! DONT PRESS THE CANCEL BUTTON!, Dont write more than 24 hours)",
											"0"));
					if (hours > 24) {

						boolean isValid = false;
						while (!isValid) {
							hours = Integer
									.parseInt(JOptionPane
											.showInputDialog(
													"How Many Hours?(Default is 0, write 24 to cancel! DONT PRESS THE CANCEL BUTTON!, Dont write more than 24 hours)",
													"0"));
							if (hours <= 24) {
								isValid = true;
							} else {

								hours = Integer
										.parseInt(JOptionPane
												.showInputDialog(
														"How Many Hours?(Default is 0, write 24 to cancel! DONT PRESS THE CANCEL BUTTON!, Dont write more than 24 hours)",
														"0"));
								isValid = hours <= 24;
							}

						}
					}
				}

				// Asked even when minutes or hours hold a cancel value, and stored straight into
				// Timer.soundTime.
				Timer.soundTime = Integer
						.parseInt(JOptionPane
								.showInputDialog(
										"When do you want to play the beep sound, example in the last ten seconds, a beeping sound will be heard(Sorry if you dont understand difficult to explain)",
										"10"));

			}

		} catch (Exception e) {
			// Shows the exception's own message; for text that is not a number this is the
			// NumberFormatException message.
			JOptionPane.showMessageDialog(null, e.getMessage());
			Core.stop = true;
		}

		// 60 seconds, 60 minutes or 24 hours means the user cancelled
		if (seconds == 60 || minutes == 60 || hours == 24) {

			Core.stop = true;
		}

		// Example: 30 seconds, 2 minutes and 1 hour give 30 + 120 + 3600 = 3750; once Core.stop is
		// set, by whichever code set it, the result is 20.
		return !Core.stop ? seconds + (minutes * 60) + (hours * 3600) : 20;

	}

}
