/*
 * Shows a fixed-size goodbye window holding the Panel drawing, sets File.stop, then ends the
 * program through a Swing timer three seconds later; closing the window first also exits at once.
 */
package la2o.shutdowntimer.exit;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.Timer;

import la2o.shutdowntimer.Core;
import la2o.shutdowntimer.config.File;

public class Exit extends JFrame {

	
	private static final long serialVersionUID = 1L;
	// Closes the application three seconds after the goodbye window is shown
	Timer t = new Timer(3000, new ActionListener() {

		@Override
		public void actionPerformed(ActionEvent arg0) {

			System.exit(0);

		}
	});

	private final Image icon = Toolkit.getDefaultToolkit().getImage(
			Core.class.getResource("/res/icons/hand.png"));

	private final int width = 325;
	private final int height = 410;

	public Exit() {

		setMinimumSize(new Dimension(width, height));
		setIconImage(icon);
		setTitle("Bye!");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLocationRelativeTo(null);
		add(new Panel());
		pack();
		// pack sizes the frame from its content, so setSize afterwards pins it back to 325 by 410.
		setSize(width, height);
		setVisible(true);
		File.stop = true;
		t.start();
	}

}
