/*
 * Shows a small fixed-size window with the author credit and the version from Core.getVersion,
 * such as "Version:- 2.5v". It uses a null layout, so each label is placed by its bounds. Core
 * sets DISPOSE_ON_CLOSE on it, so closing it leaves the main window running.
 */
package la2o.shutdowntimer;

import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class Info extends JFrame {
	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	private static final Image icon = Toolkit.getDefaultToolkit().getImage(Core.class.getResource("/res/icons/info.png"));
	/**
	 * Create the frame.
	 */
	public Info() {
		setIconImage(icon);
		setTitle("Info?");
		setBounds(100, 100, 170, 95);
		setLocationRelativeTo(null);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		
		JLabel lblMadeBy = new JLabel("Made By:- Sample Dev");
		lblMadeBy.setBounds(10, 11, 133, 14);
		contentPane.add(lblMadeBy);
		
		JLabel lblVersionv = new JLabel("Version:- " + Core.getVersion());
		lblVersionv.setBounds(10, 36, 133, 14);
		contentPane.add(lblVersionv);
		
	}
}
