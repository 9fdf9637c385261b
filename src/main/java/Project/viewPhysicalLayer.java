package Project;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Class to represent the physical layer of a host to the user.
 * The physical layer deals with the transmission of bits between two points
 *
 */
public class viewPhysicalLayer extends JPanel implements Observer {
    private modelPhysicalLayer observableModelPhysicalLayer;
    
    private boolean isServer;
    private Color panelColor;
    private Border panelBorder;
    
    private JLabel panelLabel;
    private JLabel outLabel;
    private JLabel inLabel;
    private JTextField inField;
    private JTextField outField;
    
    public viewPhysicalLayer(Color suppliedPanelColor, Border suppliedPanelBorder, boolean suppliedIsServer) {
        //initialise local variables
        panelColor = suppliedPanelColor;
        panelBorder = suppliedPanelBorder;
        isServer = suppliedIsServer;
        
        //Set up this panel
        this.setBackground(suppliedPanelColor);
        this.setBorder(panelBorder);
        this.setPreferredSize(new Dimension(400,64));
        this.setLayout(new FlowLayout(FlowLayout.LEFT,2,1));
        
        //Create main panel title
        panelLabel = new JLabel("L0: Media Access");
        panelLabel.setToolTipText("<html><u><b>PHYSICAL LAYER:</b></u><br>Frames are encoded or decoded into a binary<br>signal and sent along the media.</html>");
        panelLabel.setPreferredSize(new Dimension(400,18));
        
        Dimension fieldSize = new Dimension(185,18);
        Dimension labelSize = new Dimension(203,18);
        
        //initialise and set up the field for the received signal converted back into a frame
        inField = new JTextField("");
        inField.setPreferredSize(fieldSize);
        inField.setToolTipText("<html><u><b>FRAME:</b></u><br>The Binary Signal Received By The Host<br>Is Converted Back Into A Frame.</html>");
        inField.setEditable(false);
        inField.setVisible(false);
        
        //initialise and set up the field for the frame converted to a binary signal
        outField = new JTextField("");
        outField.setPreferredSize(fieldSize);
        outField.setToolTipText("<html><u><b>BINARY SIGNAL:</b></u><br>The Frame Is Converted Into A<br>Binary Signal For Transmission Through The Cable.</html>");
        outField.setEditable(false);
        outField.setVisible(false);
        
        if (isServer) {
            //Create direction in and direction out labels
            inLabel = new JLabel(":Signal In");
            inLabel.setHorizontalAlignment(SwingConstants.LEFT);
            outLabel = new JLabel(":Signal Out");
            outLabel.setHorizontalAlignment(SwingConstants.LEFT);
            
            //add content to panels
            this.add(inField);
            this.add(inLabel);
            this.add(panelLabel);
            this.add(outField);
            this.add(outLabel);
        }
        else {
            
            //Create direction in and direction out labels
            outLabel = new JLabel("Signal Out:");
            outLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            outLabel.setPreferredSize(labelSize);
            inLabel = new JLabel("Signal In:");
            inLabel.setHorizontalAlignment(SwingConstants.RIGHT);
            inLabel.setPreferredSize(labelSize);
            
            //adds content to panel
            this.add(outLabel);
            this.add(outField);
            this.add(panelLabel);
            this.add(inLabel);
            this.add(inField);
        }
        
        
        
        //set the label tooltips and hide the labels until the panel is enabled
        inLabel.setToolTipText("<html><u><b>FRAME:</b></u><br>The Binary Signal Received By The Host<br>Is Converted Back Into A Frame.</html>");
        inLabel.setVisible(false);
        
        outLabel.setToolTipText("<html><u><b>BINARY SIGNAL:</b></u><br>The Frame Is Converted Into A<br>Binary Signal For Transmission Through The Cable.</html>");
        outLabel.setVisible(false);
        
    }
    
    public void setPanelEnabled(boolean isOn) {
        if (isOn) {
            inField.setVisible(true);
            outField.setVisible(true);
            
            inLabel.setVisible(true);
            outLabel.setVisible(true);
            
        }
        else {
            inField.setVisible(false);
            inField.setText("");
            inField.setToolTipText("<html><u><b>FRAME:</b></u><br>The Binary Signal Received By The Host<br>Is Converted Back Into A Frame.</html>");
            outField.setVisible(false);
            outField.setText("");
            outField.setToolTipText("<html><u><b>BINARY SIGNAL:</b></u><br>The Frame Is Converted Into A<br>Binary Signal For Transmission Through The Cable.</html>");
            
            inLabel.setVisible(false);
            outLabel.setVisible(false);
        }
    }
    
    public void defineObservedModelPhysicalLayer(modelPhysicalLayer passedObservableModelPhysicalLayer) {
        observableModelPhysicalLayer = passedObservableModelPhysicalLayer;
    }
    
    public void update(Observable observedModelPhysicalLayer, Object arg) {
        if(observableModelPhysicalLayer == observedModelPhysicalLayer) {
            //Update the pdu sent to the cable
            if(observableModelPhysicalLayer.getPduToCable() != null) { //if there is a pdu to be shown show it
                
                if (observableModelPhysicalLayer.getPduToCable().getPduType() == 1) {
                    pduFrame tempFrame = (pduFrame) observableModelPhysicalLayer.getPduToCable();
                    outField.setText(tempFrame.getBinaryValue());
                    outField.setToolTipText(tempFrame.getBinaryToolTipText());
                }
                else {
                    pduArp tempArp = (pduArp) observableModelPhysicalLayer.getPduToCable();
                    outField.setText(tempArp.getBinaryValue());
                    outField.setToolTipText(tempArp.getBinaryToolTipText());
                }
                
            }
            else {
                outField.setText("");
                outField.setToolTipText("No PDU");
            }
            
            //Update the pdu passed up to the bus
            if(observableModelPhysicalLayer.getPduToBus() != null) { //if there is a pdu to be shown show it
                
                if (observableModelPhysicalLayer.getPduToBus().getPduType() == 1) {
                    pduFrame tempFrame = (pduFrame) observableModelPhysicalLayer.getPduToBus();
                    inField.setText(tempFrame.getBinaryValue());
                    inField.setToolTipText(tempFrame.getBinaryToolTipText());
                }
                else {
                    pduArp tempArp = (pduArp) observableModelPhysicalLayer.getPduToBus();
                    inField.setText(tempArp.getBinaryValue());
                    inField.setToolTipText(tempArp.getBinaryToolTipText());
                }
            }
            else {
                inField.setText("");
                inField.setToolTipText("No PDU");
            }
        }
    }
}
