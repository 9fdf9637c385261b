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

/** File: viewDataBus.java
 * This file contains the viewDataBus class, which
 * is the GUI class for the modelDataBus class.
 */
public class viewDataBus extends JPanel implements Observer
{
  // Declare instance variables for bus viewer:
  private modelDataBus observableModelDataBus;	 //model to be observed.
  private JLabel  busLabel;						 //bus label.
  private String upperLayerName;				 //upper layer name for given bus.
  private String lowerLayerName;				 //lower layer name for given bus.
  private JLabel theUpLabel;					 //label for Up text field.
  private JLabel theDownLabel;					 //label for Down text field.
  private JTextField theUpData;					 //text field for Up data.
  private JTextField theDownData;				 //text field for Down data.
  private int busPosition;						 //bus position between layers.

  // Define layer names and PDU names for reference.
  private final String LAYER_ZERO_NAME = "Physical";
  private final String LAYER_ONE_NAME = "Data-Link";
  private final String LAYER_TWO_NAME = "Network";
  private final String LAYER_THREE_NAME = "Transport";
  private final String LAYER_FOUR_NAME = "Application";
  private final String LAYER_FIVE_NAME = "Software";
  private final String NO_PDU = "No PDU";
  private final String LAYER_ZERO_PDU = "Frame";
  private final String LAYER_ONE_PDU = "Packet";
  private final String LAYER_TWO_PDU = "Segment";
  private final String LAYER_THREE_PDU = "AppPdu";
  private final String LAYER_FOUR_PDU = "Data";

  /**  Constructor:
  **  The constructor for the viewDataBus takes one
  **  parameter that defines its position between layers.  */
  public viewDataBus( int suppliedBusPosition )
  {
    observableModelDataBus = null;
    busPosition = suppliedBusPosition;
    // GUI: Assign bus labels based on the bus position.
    switch ( busPosition )
    {
    case 0:
      upperLayerName = LAYER_ONE_NAME;
      lowerLayerName = LAYER_ZERO_NAME;
      busLabel = new JLabel(" Bus (" + LAYER_ZERO_PDU + ")");
      break;
    case 1:
      upperLayerName = LAYER_TWO_NAME;
      lowerLayerName = LAYER_ONE_NAME;
      busLabel = new JLabel(" Bus (" + LAYER_ONE_PDU + ")");
      break;
    case 2:
      upperLayerName = LAYER_THREE_NAME;
      lowerLayerName = LAYER_TWO_NAME;
      busLabel = new JLabel(" Bus (" + LAYER_TWO_PDU + ")");
      break;
    case 3:
      upperLayerName = LAYER_FOUR_NAME;
      lowerLayerName = LAYER_THREE_NAME;
      busLabel = new JLabel(" Bus (" + LAYER_THREE_PDU + ")");
      break;
    case 4:
      upperLayerName = LAYER_FIVE_NAME;
      lowerLayerName = LAYER_FOUR_NAME;
      busLabel = new JLabel(" Bus (" + LAYER_FOUR_PDU + ")");
      break;
    default:
      upperLayerName = "ERROR";
      lowerLayerName = "ERROR";
      busLabel = new JLabel(" Bus (ERROR)");
      break;
    }

    busLabel.setPreferredSize( new Dimension(90, 18));

    // Define standard dimensions for the bus.
    int busWidth = 385;
    int busHeight = 20;
    int busLowDataWidth = 115;
    int busLowDataHeight = 18;

    setPreferredSize(new Dimension(busWidth, busHeight));
    setBorder(BorderFactory.createLineBorder(Color.black));
    // Specify the layout:
    // FlowLayout(alignment, hgap, vgap)
    setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
    //Specify Tool tips.
    setToolTipText("Communication Bus Between " + upperLayerName + " Layer & " + lowerLayerName + " Layer.");
    // Add labels and data fields.

    busLabel.setHorizontalAlignment(SwingConstants.LEFT);

    theUpLabel = new JLabel("Up:");
    theUpLabel.setHorizontalAlignment(SwingConstants.RIGHT);

    theDownLabel = new JLabel("Down:");
    theDownLabel.setHorizontalAlignment(SwingConstants.RIGHT);

    theUpData = new JTextField("");
    theUpData.setPreferredSize( new Dimension(busLowDataWidth, busLowDataHeight));
    theUpData.setToolTipText("No PDU");
    theUpData.setEditable(false);
    theUpData.setHorizontalAlignment(SwingConstants.CENTER);

    theDownData = new JTextField("");
    theDownData.setPreferredSize(new Dimension(busLowDataWidth, busLowDataHeight));
    theDownData.setToolTipText("No PDU");
    theDownData.setEditable(false);
    theDownData.setHorizontalAlignment(SwingConstants.CENTER);

    add(busLabel);
    add(theUpLabel);
    add(theUpData);
    add(theDownLabel);
    add(theDownData);
  }

  /**  This method is used to define the observed model for
  **   the current instance of the bus viewer.
  **   passedObservableModelDataBus:  This points to model to observe.
  **   Return type:  void-- No return value  */
  public void defineObservedModelDataBus(
    modelDataBus passedObservableModelDataBus)
  {
    observableModelDataBus = passedObservableModelDataBus;
  }

  /** This method is called whenever the observed object is changed. An
  **   application calls an Observable object's notifyObservers method to
  **   have all the object's observers notified of the change.
  **   observedModelDataBus:  This param points to the model to observe.
  **   arg:  This extra argument is not currently used in this program.
  **   Return type:  void
  */
  public void update( Observable observedModelDataBus, Object arg)
  {
    // This function should only be called when the bus GUI should
    //                update itself.
    // Insure that the call came from the correct model bus and type.
    if ( observableModelDataBus == observedModelDataBus)
    {
      // When receiving an Observable object update check both buses
      //    for the data they were given.
      pdu theUpPdu = observableModelDataBus.viewUpBusData();
      pdu theDownPdu = observableModelDataBus.viewDownBusData();

      // Update upper data field.
      if ( theUpPdu != null)
      {
        theUpData.setText( theUpPdu.toString() );
        theUpData.setToolTipText( theUpPdu.getToolTipText() );
      }
      else
      {
        theUpData.setText("");
        theUpData.setToolTipText( NO_PDU );
      }

      // Update lower data field.
      if ( theDownPdu != null)
      {
        theDownData.setText( theDownPdu.toString() );
        theDownData.setToolTipText( theDownPdu.getToolTipText() );
      }
      else
      {
        theDownData.setText("");
        theDownData.setToolTipText( NO_PDU );
      }
    }
  }
}
// end Class and File.
