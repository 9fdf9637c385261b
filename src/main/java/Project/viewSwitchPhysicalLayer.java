package Project;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

// This view class refers to the Physical Layer of the Network Switch
public class viewSwitchPhysicalLayer extends JPanel implements Observer {
	
	
	// We declare an observed model that is defined through defineObservedModelSwitch().
	private modelSwitch observableModelSwitch;

	// We declare what JComponents we will need in this view
	private JLabel switchLabel;
	private JLabel leftToRightLabelIn;
	private JLabel leftToRightLabelOut;
	private JLabel rightToLeftLabelIn;
	private JLabel rightToLeftLabelOut;
	private JTextField leftToRightFieldIn;
	private JTextField leftToRightFieldOut;
	private JTextField rightToLeftFieldIn;
	private JTextField rightToLeftFieldOut;
	
	public viewSwitchPhysicalLayer() {
		// We define the preferred size of this panel.
		this.setPreferredSize(new Dimension(164,84));
		// We set a background color the panel.
		this.setBackground(new Color(205,205,255));
		// We set a left-aligned flow layout with 5 pixels of horizontal and 1 pixel of vertical gap between components.
		this.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 1));
		// We set a border.
		this.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		// We set a tooltip text.
		this.setToolTipText("<html><u><b>Layer 0:</b></u><br>Reads Signals off the cable & converts them to Frames to be processed.<BR>Processes Frames into Signals to be sent.</html>");
		
		// We declare a reusable JComponent size.
		Dimension fieldSize = new Dimension(72,18);
		
		// We instanciate all JComponents and place them.
		// switchLabel
		this.switchLabel = new JLabel("L0");
		// leftToRightLabelIn
		this.leftToRightLabelIn = new JLabel(">> IN");
		this.leftToRightLabelIn.setPreferredSize(new Dimension(63,18));
		// leftToRightLabelOut
		this.leftToRightLabelOut = new JLabel("OUT >>");
		this.leftToRightLabelOut.setHorizontalAlignment(JLabel.RIGHT);
		this.leftToRightLabelOut.setPreferredSize(new Dimension(63,18));
		// leftToRightFieldIn
		this.leftToRightFieldIn = new JTextField();
		this.leftToRightFieldIn.setHorizontalAlignment(JTextField.CENTER);
		this.leftToRightFieldIn.setPreferredSize(fieldSize);
		this.leftToRightFieldIn.setToolTipText("NO PDU");
		this.leftToRightFieldIn.setEditable(false);
		// leftToRightFieldOut
		this.leftToRightFieldOut = new JTextField();
		this.leftToRightFieldOut.setHorizontalAlignment(JTextField.CENTER);
		this.leftToRightFieldOut.setPreferredSize(fieldSize);
		this.leftToRightFieldOut.setToolTipText("NO PDU");
		this.leftToRightFieldOut.setEditable(false);
		// rightToLeftLabelIn
		this.rightToLeftLabelIn = new JLabel("IN <<");
		this.rightToLeftLabelIn.setHorizontalAlignment(JLabel.RIGHT);
		this.rightToLeftLabelIn.setPreferredSize(fieldSize);
		// rightToLeftLabelOut
		this.rightToLeftLabelOut = new JLabel("<< OUT");
		this.rightToLeftLabelOut.setPreferredSize(fieldSize);
		// rightToLeftFieldIn
		this.rightToLeftFieldIn = new JTextField();
		this.rightToLeftFieldIn.setHorizontalAlignment(JTextField.CENTER);
		this.rightToLeftFieldIn.setPreferredSize(fieldSize);
		this.rightToLeftFieldIn.setToolTipText("NO PDU");
		this.rightToLeftFieldIn.setEditable(false);
		// rightToLeftFieldOut
		this.rightToLeftFieldOut = new JTextField();
		this.rightToLeftFieldOut.setHorizontalAlignment(JTextField.CENTER);
		this.rightToLeftFieldOut.setPreferredSize(fieldSize);
		this.rightToLeftFieldOut.setToolTipText("NO PDU");
		this.rightToLeftFieldOut.setEditable(false);
		
		// We place all JComponents in this JPanel in the desired order.
		this.add(leftToRightLabelIn);
		this.add(switchLabel);
		this.add(leftToRightLabelOut);
		this.add(leftToRightFieldIn);
		this.add(leftToRightFieldOut);
		this.add(rightToLeftLabelOut);
		this.add(rightToLeftLabelIn);
		this.add(rightToLeftFieldOut);
		this.add(rightToLeftFieldIn);
		
	}
	
	
	// Here we define that observableModelSwitch is listened to by this view and can therefore be updated when observableModelSwitch notifies its observers.
	public void defineObservedModelSwitch(modelSwitch passedObservableModelSwitch) {
		this.observableModelSwitch = passedObservableModelSwitch;
	}
	
	
	// We implement the Observer update() method which is called when the connected model issues a notifyObservers() on itself.
	public void update(Observable observedModelSwitch, Object arg) {
		// Testing if the model notifying this view is the model we wish to observed.
		if (this.observableModelSwitch == observedModelSwitch) {
			// Checking state of references in ModelSwitch.leftToRightPduIn and ModelSwitch.rightToLeftPduIn
			if (observableModelSwitch.getLeftToRightInHasData()) {
				// Making a reference to the contained PDU
				pdu tempPdu = observableModelSwitch.getLeftToRightPduIn();
				if (tempPdu.getPduType() == 1) {
					// Making the references point to the tempFrame.
					pduFrame tempFrame = (pduFrame) tempPdu;
					this.leftToRightFieldIn.setText(tempFrame.getBinaryValue());
					this.leftToRightFieldIn.setToolTipText(tempFrame.getBinaryToolTipText());
				}
				// Otherwise its an ARP PDU
				else {
					// Making the references point to the tempArp.
					pduArp tempArp = (pduArp) tempPdu;
					this.leftToRightFieldIn.setText(tempArp.getBinaryValue());
					this.leftToRightFieldIn.setToolTipText(tempArp.getBinaryToolTipText());
				}
				
			}
			else {
				this.leftToRightFieldIn.setText("");
				this.leftToRightFieldIn.setToolTipText("No PDU");
			}
			
			if (observableModelSwitch.getRightToLeftInHasData()) {
				// Making a reference to the contained PDU
				pdu tempPdu = observableModelSwitch.getRightToLeftPduIn();
				if (tempPdu.getPduType() == 1) {
					// Making the references point to the tempFrame.
					pduFrame tempFrame = (pduFrame) tempPdu;
					this.rightToLeftFieldIn.setText(tempFrame.getBinaryValue());
					this.rightToLeftFieldIn.setToolTipText(tempFrame.getBinaryToolTipText());
				}
				// Otherwise its an ARP PDU
				else {
					// Making the references point to the tempArp.
					pduArp tempArp = (pduArp) tempPdu;
					this.rightToLeftFieldIn.setText(tempArp.getBinaryValue());
					this.rightToLeftFieldIn.setToolTipText(tempArp.getBinaryToolTipText());
				}
			}
			else {
				this.rightToLeftFieldIn.setText("");
				this.rightToLeftFieldIn.setToolTipText("No PDU");
			}

			// Checking state of references in ModelSwitch.leftToRightPduOut and ModelSwitch.rightToLeftPduOut
			pdu tempPdu;
			tempPdu = observableModelSwitch.getLeftToRightPduOut();
			if (tempPdu != null) {
				if (tempPdu.getPduType() == 1) {
					// Making the references point to the tempFrame.
					pduFrame tempFrame = (pduFrame) tempPdu;
					this.leftToRightFieldOut.setText(tempFrame.getBinaryValue());
					this.leftToRightFieldOut.setToolTipText(tempFrame.getBinaryToolTipText());
				}
				else {
					// Making the references point to the tempArp.
					pduArp tempArp = (pduArp) tempPdu;
					this.leftToRightFieldOut.setText(tempArp.getBinaryValue());
					this.leftToRightFieldOut.setToolTipText(tempArp.getBinaryToolTipText());
				}
			}
			else {
				this.leftToRightFieldOut.setText("");
				this.leftToRightFieldOut.setToolTipText("No PDU");
			}
			
			tempPdu = observableModelSwitch.getRightToLeftPduOut();
			if (tempPdu != null) {
				if (tempPdu.getPduType() == 1) {
					// Making the references point to the tempFrame.
					pduFrame tempFrame = (pduFrame) tempPdu;
					this.rightToLeftFieldOut.setText(tempFrame.getBinaryValue());
					this.rightToLeftFieldOut.setToolTipText(tempFrame.getBinaryToolTipText());
				}
				else {
					// Making the references point to the tempArp.
					pduArp tempArp = (pduArp) tempPdu;
					this.rightToLeftFieldOut.setText(tempArp.getBinaryValue());
					this.rightToLeftFieldOut.setToolTipText(tempArp.getBinaryToolTipText());
				}
			}
			else {
				this.rightToLeftFieldOut.setText("");
				this.rightToLeftFieldOut.setToolTipText("No PDU");
			}
			
		}
	}
	
	
}
