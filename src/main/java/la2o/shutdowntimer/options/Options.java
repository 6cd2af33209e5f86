/*
 * Builds the options window: three check boxes and a button placed at fixed pixel positions on a
 * panel with no layout manager. The boxes are static, so Sounds and MusicPlayer read their
 * selection directly without a reference to any Options window.
 */
package la2o.shutdowntimer.options;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import la2o.shutdowntimer.Core;

public class Options extends JFrame {


	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	/**
	 * Check boxes start unselected; Core ticks them at start, then the settings file and the reset
	 * button set them.
	 */
	public static JCheckBox chckbxShowTimer = new JCheckBox("Show Timer?");
	public static JCheckBox chckbxPlaySound = new JCheckBox("Play beep sound in the last seconds?");
	public static JCheckBox chckbxButtonClicks = new JCheckBox("Play Sounds for buttons?");

	private static final Image icon = Toolkit.getDefaultToolkit().getImage(
			Core.class.getResource("/res/icons/options.png"));

	public Options() {

		setIconImage(icon);
		setTitle("Options");
		// Closing this window ends the whole program, not just the window.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 281, 182);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		// Centring after setBounds keeps the 281 by 182 size but replaces the 100, 100 position.
		setLocationRelativeTo(null);
		setContentPane(contentPane);
		contentPane.setLayout(null);
		chckbxShowTimer.setToolTipText("Show Timer allows you to see how much time is left before shutdown or restart!");
		chckbxShowTimer.setBounds(6, 7, 149, 23);
		// A Swing component has one parent, so a second Options window takes the shared boxes away
		// from the first.
		contentPane.add(chckbxShowTimer);
		chckbxPlaySound.setToolTipText("Plays a beep sound in the last seconds that you entered!");
		chckbxPlaySound.setBounds(6, 33, 252, 23);
		contentPane.add(chckbxPlaySound);
		chckbxButtonClicks.setBounds(6, 61, 234, 23);
		chckbxButtonClicks.setToolTipText("Play Sound for buttons plays a click sound after pressing a button.");
		contentPane.add(chckbxButtonClicks);
		
		JButton btnReset = new JButton("Defaults Options?");
		// Resetting selects all three boxes, which is the default set.
		btnReset.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				chckbxButtonClicks.setSelected(true);
				chckbxPlaySound.setSelected(true);
				chckbxShowTimer.setSelected(true);
			}
		});
		btnReset.setToolTipText("Reset the options to default?");
		btnReset.setBounds(10, 117, 230, 23);
		contentPane.add(btnReset);
	}
}
