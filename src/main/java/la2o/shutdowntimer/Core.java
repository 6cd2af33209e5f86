/*
 * Builds the main window, whose Start button schedules a system shutdown or restart and whose Stop
 * button cancels it. Start resets the shared `stop` and `time` fields and asks Helper for a choice
 * and a delay. Unless `stop` is true after those calls, it runs Windows `shutdown` with `-s` or
 * `-r` and `-t` set to the delay in seconds. If the show-timer option is ticked, it also opens a
 * countdown Timer window. Stop runs `shutdown -a` and clears `Timer.start`, which freezes any
 * countdown. The other buttons open the Info, Exit and Options windows, each on its own thread.
 */
package la2o.shutdowntimer;

import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import la2o.shutdowntimer.config.Config;
import la2o.shutdowntimer.exit.Exit;
import la2o.shutdowntimer.helpers.Helper;
import la2o.shutdowntimer.options.Options;
import la2o.shutdowntimer.sounds.MusicPlayer;
import la2o.shutdowntimer.sounds.Sounds;

public class Core extends JFrame {
	private static final long serialVersionUID = 1L;
	private JPanel contentPane;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The frame is built on the event dispatch thread, so Swing components are created there.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Core frame = new Core();
					frame.setVisible(true);
					// Started after the frame has ticked its defaults, so the settings file overrides them.
					new Thread(new Config()).start();
					new Thread(new MusicPlayer()).start();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
/**
 * This is the delay in seconds passed to `shutdown -t`. Start resets it to 120 on each press
 * before Helper supplies the real value.
 */
public static int time = 120;
/**
 * Start resets this flag and then checks it after each Helper call. A true value skips the
 * shutdown command.
 */
public static boolean stop = false;
static Runtime runtime = Runtime.getRuntime();
/**
 * This holds the most recently launched shutdown command, and each button press replaces it.
 * Timer's Stop button writes here too.
 */
static Process process;
private static final String version = "2.5";
private static final Image icon = Toolkit.getDefaultToolkit().getImage(Core.class.getResource("/res/icons/shutdown.png"));
	/**
	 * Create the frame.
	 */
	public Core() {
		// All three option checkboxes are ticked before the window exists, so the defaults are on
		// until Config applies the saved file.
		presetup();
		setIconImage(icon);
		setTitle("Shutdown Timer " + getVersion());
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 308, 225);
		setLocationRelativeTo(null);
		contentPane = new JPanel();
		contentPane
				.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout, each button's setBounds call fixes its position and size.
		contentPane.setLayout(null);

		JButton btnstart = new JButton("Start!");
		btnstart.setToolTipText("Press start to begin!");
		btnstart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Sounds.playClick();
				try {
					// Without this reset, a stop flag or delay left from an earlier press would
					// carry into this one.
					stop = false;
					time = 120;
					int choice = Helper.getChoice();
					if (!Core.stop)
						Core.time = Helper.getTime();
					// Choice 1 shuts down and choice 2 restarts; any other value does nothing. For
					// example, choice 1 with time 300 runs "shutdown -s -t 300".
					if (choice == 1) {
						if (!Core.stop) {
							process = runtime.exec("shutdown -s -t " + time);
							Thread t = new Thread(new Runnable() {
								@Override
								public void run() {
									Timer t = new Timer();
									t.setVisible(true);
									t.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
								}
							});
							// This flag both decides whether the window opens and lets its ticks
							// count down. With the box unticked, no window opens and an existing
							// one stays frozen.
							Timer.start = Options.chckbxShowTimer.isSelected();
							if (Timer.start)
								t.start();
						}
					} else if (choice == 2 && !Core.stop) {
						process = runtime.exec("shutdown -r -t " + time);
						Thread t = new Thread(new Runnable() {
							@Override
							public void run() {
								Timer t = new Timer();
								t.setVisible(true);
								t.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
							}
						});
						Timer.start = Options.chckbxShowTimer.isSelected();
						if (Timer.start)
							t.start();
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
			}

		});
		btnstart.setBounds(10, 11, 263, 23);
		contentPane.add(btnstart);

		JButton btnStop = new JButton("Stop!");
		btnStop.setToolTipText("Press stop to stop the timer!");
		btnStop.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Sounds.playClick();
				try {
					process = runtime.exec("shutdown -a");
					// Cancelling the system shutdown alone would leave an open countdown running,
					// so the tick flag is cleared too.
					Timer.start = false;
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});
		btnStop.setBounds(10, 45, 263, 23);
		contentPane.add(btnStop);

		JButton btnInfo = new JButton("Info?");
		btnInfo.setToolTipText("Press info to see info about this program!");
		btnInfo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Sounds.playClick();
				Thread t = new Thread(new Runnable() {
					public void run() {
						try {
							Info frame = new Info();
							frame.setVisible(true);
							frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				t.start();
			}
		});
		btnInfo.setBounds(10, 116, 263, 23);
		contentPane.add(btnInfo);

		JButton btnExit = new JButton("Exit?");
		btnExit.setToolTipText("Press exit to exit the program!");
		btnExit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Sounds.playClick();
				Thread exitThread = new Thread(new Runnable() {
					@Override
					public void run() {
						Exit e = new Exit();
						e.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
						e.setVisible(true);
					}
				});
				exitThread.start();
			}
		});
		btnExit.setBounds(10, 150, 263, 23);
		contentPane.add(btnExit);

		JButton btnOptions = new JButton("Options");
		btnOptions.setToolTipText("Press options to change certain options for this program!");
		btnOptions.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Sounds.playClick();
				Thread optionsThread = new Thread(new Runnable() {
					public void run() {
						try {
							Options optionsFrame = new Options();
							optionsFrame.setVisible(true);
							optionsFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
						} catch (Exception e) {

						}
					}
				});
				optionsThread.start();
			}
		});
		btnOptions.setBounds(10, 79, 263, 23);
		contentPane.add(btnOptions);
	}

	private void presetup() {
		Options.chckbxButtonClicks.setSelected(true);
		Options.chckbxShowTimer.setSelected(true);
		Options.chckbxPlaySound.setSelected(true);
	}

	public static String getVersion() {
		// With version "2.5" this returns "2.5v", which appears in both the title and the Info
		// window.
		return version + "v";
	}
}
