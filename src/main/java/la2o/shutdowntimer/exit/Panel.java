/*
 * Paints the goodbye picture with a line of text below it for the Exit window.
 */
package la2o.shutdowntimer.exit;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JPanel;

import la2o.shutdowntimer.Core;

public class Panel extends JPanel {

	private static final long serialVersionUID = 1L;

	private Image happyFace = Toolkit.getDefaultToolkit().getImage(
			Core.class.getResource("/res/images/happyface.png"));

	@Override
	public void paintComponent(Graphics g) {

		super.paintComponent(g);

		// Passing this as the image observer repaints the panel once the asynchronously loaded
		// image is ready.
		g.drawImage(happyFace, 5, 30, this);
		g.drawString("Have a nice day!", 10, 360);

	}

}
