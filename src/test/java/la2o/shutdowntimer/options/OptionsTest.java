/*
 * Opens the Options window, unticks each of its three boxes that is ticked by clicking it, then
 * presses Defaults Options? and checks that all three are ticked again.
 */
package la2o.shutdowntimer.options;

import static la2o.shutdowntimer.Gui.*;
import static org.junit.Assert.assertTrue;

import javax.swing.JCheckBox;
import javax.swing.JFrame;

import org.junit.Test;

import la2o.shutdowntimer.Gui;

public class OptionsTest {
	@Test
	public void defaultsTicksAllThreeBoxes() throws Exception {
		click(Gui.start(), "Options");
		JFrame options = frame("Options");
		for (String box : new String[] { "Show Timer?", "Play beep sound in the last seconds?", "Play Sounds for buttons?" })
			if (find(options, JCheckBox.class, b -> b.getText().equals(box)).isSelected())
				click(options, box);
		click(options, "Defaults Options?");
		assertTrue(Options.chckbxShowTimer.isSelected() && Options.chckbxPlaySound.isSelected() && Options.chckbxButtonClicks.isSelected());
	}
}
