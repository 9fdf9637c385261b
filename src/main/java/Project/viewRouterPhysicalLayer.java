/*
 * Shows the binary form of the PDUs that a router model holds at its physical layer, in a small
 * panel of four read-only fields: one in field and one out field for each direction of travel. The
 * constructor builds and lays out the labels and fields. defineObservedModelRouter must then be
 * given the router model, so that update, run as an Observer callback, has a model to match
 * against. On each matching notification every field is rewritten from the model's current PDUs. A
 * field shows a frame's or ARP packet's binary value and tooltip, or goes blank when the model
 * holds none.
 */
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
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class viewRouterPhysicalLayer extends JPanel implements Observer {
    /**
     * The model whose notifications this panel reacts to. It is null until
     * defineObservedModelRouter is called, and while it is null update does nothing, because no
     * notifying Observable equals null.
     */
    private modelRouter observableModelRouter;
    private JLabel routerLabel;
    
    private JLabel leftToRightLabelIn;
    private JLabel leftToRightLabelOut;
    private JLabel rightToLeftLabelIn;
    private JLabel rightToLeftLabelOut;
    
    /**
     * Read-only fields for binary PDU text. They start empty with the tooltip NO PDU, and update
     * later replaces both the text and the tooltip.
     */
    private JTextField leftToRightFieldIn;
    private JTextField leftToRightFieldOut;
    private JTextField rightToLeftFieldIn;
    private JTextField rightToLeftFieldOut;
    
    
    public viewRouterPhysicalLayer() {
        //set up
        this.setPreferredSize(new Dimension(164,84));
        this.setBackground(new Color(205,205,255));
        this.setLayout(new FlowLayout(FlowLayout.LEFT, 5,1));
        this.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        this.setToolTipText("<html><u><b>Layer 0:</b></u><br>Reads Signals off the cable & converts them to Frames to be processed by the Router.</html>");
        
        
        // FlowLayout leaves 164 minus 4 for the etched border insets minus two 5-pixel edge gaps,
        // which is 150 pixels per row. Two 72-wide fields plus one 5-pixel gap take 149, so each
        // pair of fields fits side by side on one row.
        Dimension fieldSize = new Dimension(72,18);
        
        routerLabel = new JLabel("L0");
        
        leftToRightLabelIn = new JLabel(">> IN");
        leftToRightLabelIn.setPreferredSize(new Dimension(63,18));
        leftToRightLabelOut = new JLabel("OUT >>");
        leftToRightLabelOut.setHorizontalAlignment(SwingConstants.RIGHT);
        leftToRightLabelOut.setPreferredSize(new Dimension(63,18));
        
        leftToRightFieldIn = new JTextField();
        leftToRightFieldIn.setHorizontalAlignment(SwingConstants.CENTER);
        leftToRightFieldIn.setPreferredSize(fieldSize);
        leftToRightFieldIn.setToolTipText("NO PDU");
        leftToRightFieldIn.setEditable(false);
        leftToRightFieldOut = new JTextField();
        leftToRightFieldOut.setHorizontalAlignment(SwingConstants.CENTER);
        leftToRightFieldOut.setPreferredSize(fieldSize);
        leftToRightFieldOut.setToolTipText("NO PDU");
        leftToRightFieldOut.setEditable(false);
        
        // These labels reuse the 72-pixel field size rather than 63, so each label lines up with
        // the field added below it.
        rightToLeftLabelIn = new JLabel("IN <<");
        rightToLeftLabelIn.setHorizontalAlignment(SwingConstants.RIGHT);
        rightToLeftLabelIn.setPreferredSize(fieldSize);
        rightToLeftLabelOut = new JLabel("<< OUT");
        rightToLeftLabelOut.setPreferredSize(fieldSize);
        
        rightToLeftFieldIn = new JTextField();
        rightToLeftFieldIn.setHorizontalAlignment(SwingConstants.CENTER);
        rightToLeftFieldIn.setPreferredSize(fieldSize);
        rightToLeftFieldIn.setToolTipText("NO PDU");
        rightToLeftFieldIn.setEditable(false);
        rightToLeftFieldOut = new JTextField();
        rightToLeftFieldOut.setHorizontalAlignment(SwingConstants.CENTER);
        rightToLeftFieldOut.setPreferredSize(fieldSize);
        rightToLeftFieldOut.setToolTipText("NO PDU");
        rightToLeftFieldOut.setEditable(false);
        
        
        // Under FlowLayout the add order sets the reading order. On the right-to-left side, out is
        // added before in so that it sits on the left, matching the << arrows.
        this.add(leftToRightLabelIn);
        this.add(routerLabel);
        this.add(leftToRightLabelOut);
        this.add(leftToRightFieldIn);
        this.add(leftToRightFieldOut);
        
        this.add(rightToLeftLabelOut);
        this.add(rightToLeftLabelIn);
        this.add(rightToLeftFieldOut);
        this.add(rightToLeftFieldIn);
    }
    
    /**
     * Replacing the model makes update follow only the new instance, because update matches by
     * identity.
     */
    public void defineObservedModelRouter(modelRouter passedObservableModelRouter) {
        observableModelRouter = passedObservableModelRouter;
    }
    
    public void update(Observable observedModelRouter, Object arg) {
        // This is an identity check, not equals, so notifications from any other Observable that
        // this panel observes are ignored.
        if(observableModelRouter == observedModelRouter) {
            //Update the incoming left-to-right pdu
            if(observableModelRouter.getLeftToRightPduIn() != null) { //if there is a pdu to be shown show it
                
                // The PDU is fetched once so that the type test and the cast act on the same
                // object. Type 1 is shown as a frame, and any other type is cast to pduArp.
                pdu tempPdu = observableModelRouter.getLeftToRightPduIn();
                
                if (tempPdu.getPduType() == 1) {
                    pduFrame tempFrame = (pduFrame) tempPdu;
                    leftToRightFieldIn.setText(tempFrame.getBinaryValue());
                    leftToRightFieldIn.setToolTipText(tempFrame.getBinaryToolTipText());
                }
                else {
                    pduArp tempArp = (pduArp) tempPdu;
                    leftToRightFieldIn.setText(tempArp.getBinaryValue());
                    leftToRightFieldIn.setToolTipText(tempArp.getBinaryToolTipText());
                }
            }
            else {
                // A null PDU blanks the field and sets the tooltip to No PDU, so binary text from
                // the previous step does not stay on screen.
                leftToRightFieldIn.setText("");
                leftToRightFieldIn.setToolTipText("No PDU");
            }
            
            //Update the incoming right-to-left pdu
            if(observableModelRouter.getRightToLeftPduIn() != null) { //if there is a pdu to be shown show it
                
                pdu tempPdu = observableModelRouter.getRightToLeftPduIn();
                
                if (tempPdu.getPduType() == 1) {
                    pduFrame tempFrame = (pduFrame) tempPdu;
                    rightToLeftFieldIn.setText(tempFrame.getBinaryValue());
                    rightToLeftFieldIn.setToolTipText(tempFrame.getBinaryToolTipText());
                }
                else {
                    pduArp tempArp = (pduArp) tempPdu;
                    rightToLeftFieldIn.setText(tempArp.getBinaryValue());
                    rightToLeftFieldIn.setToolTipText(tempArp.getBinaryToolTipText());
                }
                
            }
            else {
                rightToLeftFieldIn.setText("");
                rightToLeftFieldIn.setToolTipText("No PDU");
            }
            
            //Update the left-to-right out field
            pdu tempPdu = observableModelRouter.getRightToLeftPduOut();
            if(tempPdu != null) { //if there is a pdu to be shown show it
                
                if (tempPdu.getPduType() == 1) {
                    pduFrame tempFrame = (pduFrame) tempPdu;
                    leftToRightFieldOut.setText(tempFrame.getBinaryValue());
                    leftToRightFieldOut.setToolTipText(tempFrame.getBinaryToolTipText());
                }
                else {
                    pduArp tempArp = (pduArp) tempPdu;
                    leftToRightFieldOut.setText(tempArp.getBinaryValue());
                    leftToRightFieldOut.setToolTipText(tempArp.getBinaryToolTipText());
                }
            }
            else {
                leftToRightFieldOut.setText("");
                leftToRightFieldOut.setToolTipText("No PDU");
            }
            
            //Update the right-to-left out field
            tempPdu = observableModelRouter.getLeftToRightPduOut();
            // The same null and type handling as the other three fields, so all four fields are
            // refreshed on every matching notification.
            if(tempPdu != null) { //if there is a pdu to be shown show it
                
                if (tempPdu.getPduType() == 1) {
                    pduFrame tempFrame = (pduFrame) tempPdu;
                    rightToLeftFieldOut.setText(tempFrame.getBinaryValue());
                    rightToLeftFieldOut.setToolTipText(tempFrame.getBinaryToolTipText());
                }
                else {
                    pduArp tempArp = (pduArp) tempPdu;
                    rightToLeftFieldOut.setText(tempArp.getBinaryValue());
                    rightToLeftFieldOut.setToolTipText(tempArp.getBinaryToolTipText());
                }
            }
            else {
                rightToLeftFieldOut.setText("");
                rightToLeftFieldOut.setToolTipText("No PDU");
            }
        }
    }
}
