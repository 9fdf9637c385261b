package Project;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/** File: viewCable.java
 * This file contains the viewCable class, which is the
 * viewer class for the modelCable class.
 */
public class viewCable extends JPanel implements Observer
{
  // Declare instance variables for cable viewer:
  private modelCable observableModelCable;			//model to be observed.
  private boolean modelCableSet = false;			//true when model is defined.
  private JButton theLeftErrorButton;				//error left to right Pdu
  private JButton theLeftDestroyButton;				//destroy left to right Pdu
  private JButton theRightErrorButton;				//error right to left Pdu
  private JButton theRightDestroyButton;			//destroy right to left Pdu
  private JLabel  theLeftToRightLabel;			 	//label for left to right data
  private JLabel  theRightToLeftLabel;			 	//label for right to left data
  private JTextField theLeftToRightData =			//text field for left to right data
    new JTextField("");
  private JTextField theRightToLeftData;			//text field for right to left data


  /**  Constructor with one parameter:
   **  isWide:  This boolean defines which GUI layout is used. */
  public viewCable(boolean isWide)
  {
    // Obtain an instance of viewCable with no observed model.
    // - Specify Tool tips.
    theLeftToRightData.setToolTipText("Frame Being Sent From Client To Server");
    theLeftToRightData.setHorizontalAlignment(SwingConstants.CENTER);
    theLeftToRightLabel = new JLabel(">>");

    theRightToLeftData = new JTextField("");
    theRightToLeftData.setToolTipText("Frame Being Sent From Server To Client");
    theRightToLeftData.setHorizontalAlignment(SwingConstants.CENTER);
    theRightToLeftLabel = new JLabel("<<");

    theLeftErrorButton = new JButton("Damage");
    theLeftDestroyButton = new JButton("Destroy");

    theRightErrorButton = new JButton("Damage");
    theRightDestroyButton = new JButton("Destroy");

    // Local listener class that handles the cable buttons.
    class localButtonsListener implements ActionListener
    {
      // Specify the action that is performed when this event occurs.
      public void actionPerformed(ActionEvent detectedEvent)
      {
        // Figure out which button was pressed, and tell
        //    the modelCable to take the appropriate action:
        Object source = detectedEvent.getSource();
        if ( modelCableSet )
        {
          if ( source == theLeftErrorButton )
            observableModelCable.errorLeftToRightPdu();
          else if ( source == theLeftDestroyButton )
            observableModelCable.destroyLeftToRightPdu();
          else if ( source == theRightErrorButton )
            observableModelCable.errorRightToLeftPdu();
          else if ( source == theRightDestroyButton )
            observableModelCable.destroyRightToLeftPdu();
        }
      }
    }

    // Create an "instance" of this class to define the connection.
    localButtonsListener theButtonListener;
    theButtonListener = new localButtonsListener();

    // Choose the layout based on the requested width.
    if (!isWide)
    {
      // Define standard dimensions for the narrow cable layout.
      int cableWidth = 464;
      int cableLowDataWidth = 460;
      int cableLowDataHeight = 18;
      int cableTotalHeight = 84;
      setPreferredSize(new Dimension(cableWidth, cableTotalHeight));

      // Specify the layout:
      setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));

      // Establish button size and margin.
      theLeftErrorButton.setPreferredSize( new Dimension(60, cableLowDataHeight));
      theLeftErrorButton.setMargin(new Insets(0, 0, 0, 0));

      theLeftDestroyButton.setPreferredSize( new Dimension(60, cableLowDataHeight));
      theLeftDestroyButton.setMargin(new Insets(0, 0, 0, 0));

      // Establish data field size.
      theLeftToRightData.setPreferredSize( new Dimension(cableLowDataWidth, cableLowDataHeight));
      theLeftToRightData.setEditable(false);

      theRightErrorButton.setPreferredSize( new Dimension(60, cableLowDataHeight));
      theRightErrorButton.setMargin(new Insets(0, 0, 0, 0));

      theRightDestroyButton.setPreferredSize( new Dimension(60, cableLowDataHeight));
      theRightDestroyButton.setMargin(new Insets(0, 0, 0, 0));

      // Establish data field size.
      theRightToLeftData.setPreferredSize( new Dimension(cableLowDataWidth, cableLowDataHeight));
      theRightToLeftData.setEditable(false);
      theRightToLeftLabel.setPreferredSize( new Dimension(335, cableLowDataHeight));
      theRightToLeftLabel.setHorizontalAlignment(SwingConstants.RIGHT);

      // Add listenters for buttons.
      theLeftErrorButton.addActionListener(theButtonListener);
      theLeftDestroyButton.addActionListener(theButtonListener);
      theRightErrorButton.addActionListener(theButtonListener);
      theRightDestroyButton.addActionListener(theButtonListener);

      // Add data fields and buttons.
      add(theLeftErrorButton);
      add(theLeftDestroyButton);
      add(theLeftToRightLabel);
      add(theLeftToRightData);
      add(theRightToLeftLabel);
      add(theRightErrorButton);
      add(theRightDestroyButton);
      add(theRightToLeftData);
    }
    else
    {
      // Define standard dimensions for the wide cable layout.
      int cableWidth = 150 ;
      int cableLowDataWidth = 148;
      int cableLowDataHeight = 18;
      int cableTotalHeight = 84;
      setPreferredSize(new Dimension(cableWidth , cableTotalHeight));
      // Specify the layout:
      setLayout(new FlowLayout(FlowLayout.LEFT, 2, 2));

      // Establish button size and margin.
      theLeftErrorButton.setPreferredSize( new Dimension(60, cableLowDataHeight));
      theLeftErrorButton.setMargin(new Insets(0, 0, 0, 0));

      theLeftDestroyButton.setPreferredSize( new Dimension(60, cableLowDataHeight));
      theLeftDestroyButton.setMargin(new Insets(0, 0, 0, 0));

      // Establish data field size.
      theLeftToRightData.setPreferredSize( new Dimension(cableLowDataWidth, cableLowDataHeight));
      theLeftToRightData.setEditable(false);

      theRightErrorButton.setPreferredSize( new Dimension(60, cableLowDataHeight));
      theRightErrorButton.setMargin(new Insets(0, 0, 0, 0));

      theRightDestroyButton.setPreferredSize( new Dimension(60, cableLowDataHeight));
      theRightDestroyButton.setMargin(new Insets(0, 0, 0, 0));

      // Establish data field size.
      theRightToLeftData.setPreferredSize( new Dimension(cableLowDataWidth, cableLowDataHeight));
      theRightToLeftData.setEditable(false);
      theRightToLeftLabel.setPreferredSize( new Dimension(22, cableLowDataHeight));
      theRightToLeftLabel.setHorizontalAlignment(SwingConstants.RIGHT);

      // Add listenters for buttons.
      theLeftErrorButton.addActionListener(theButtonListener);
      theLeftDestroyButton.addActionListener(theButtonListener);
      theRightErrorButton.addActionListener(theButtonListener);
      theRightDestroyButton.addActionListener(theButtonListener);

      // Add data fields and buttons.
      add(theLeftErrorButton);
      add(theLeftDestroyButton);
      add(theLeftToRightLabel);
      add(theLeftToRightData);
      add(theRightToLeftLabel);
      add(theRightErrorButton);
      add(theRightDestroyButton);
      add(theRightToLeftData);
    }
  }

  /** This method is used to define the observed model for
   **  the current instance of the cable viewer.
   **  passedObservableModelCable: This param points to the model to observe.
   **  Return type:   void  */
  public void defineObservedModelCable ( modelCable passedObservableModelCable)
  {
    observableModelCable = passedObservableModelCable;
    modelCableSet = true;
  }

  /** This method is called whenever the observed object is changed.
   **  An application calls an Observable object's notifyObservers
   **  method to have all the object's observers notified of the change.
   **   observedModelCable:  This param points to the model.
   **   arg:  An argument to be passed to the "update" method.
   **  Return type:  void  */
  public void update(Observable observedModelCable, Object arg)
  {
    // This function should only be called when the cable GUI should
    //                update itself.
    // Insure that the call came from the correct model cable.
    if (observableModelCable == observedModelCable)
    {
      // Check to see left to right bus has a PDU.
      if( observableModelCable.getLeftToRightBusHasData() )
      {
        // Get a temporary copy of PDU on Left to Right bus.
        pdu tempPdu = observableModelCable.viewLeftToRightBusPdu();
        // Check to see what type of Pdu is on bus.
        if ( tempPdu.getPduType() == 1 )
        {
          // Display Frame binary string from Frame Pdu in cable text field.
          pduFrame frameToShow =  (pduFrame)tempPdu;
          theLeftToRightData.setText( frameToShow.getBinaryValue() );
          theLeftToRightData.setToolTipText( frameToShow.getBinaryToolTipText() );
        }
        else
        {
          // Display ARP binary string from ARP Pdu in cable text field.
          pduArp arpToShow =  (pduArp)tempPdu;
          theLeftToRightData.setText( arpToShow.getBinaryValue() );
          theLeftToRightData.setToolTipText( arpToShow.getBinaryToolTipText() );
        }
      }
      else
      {
        theLeftToRightData.setText("");
        theLeftToRightData.setToolTipText( "No PDU" );
      }

      // Check to see right to left bus has a PDU.
      if( observableModelCable.getRightToLeftBusHasData() )
      {
        // Get a temporary copy of PDU on Right to Left bus.
        pdu tempPdu = observableModelCable.viewRightToLeftBusPdu();
        // Check to see what type of Pdu is on bus.
        if ( tempPdu.getPduType() == 1 )
        {
          // Display Frame binary string from Frame Pdu in cable text field.
          pduFrame frameToShow =  (pduFrame)tempPdu;
          theRightToLeftData.setText( frameToShow.getBinaryValue() );
          theRightToLeftData.setToolTipText( frameToShow.getBinaryToolTipText() );
        }
        else
        {
          // Display ARP binary string from ARP Pdu in cable text field.
          pduArp arpToShow =  (pduArp)tempPdu;
          theRightToLeftData.setText( arpToShow.getBinaryValue() );
          theRightToLeftData.setToolTipText( arpToShow.getBinaryToolTipText() );
        }
      }
      else
      {
        theRightToLeftData.setText("");
        theRightToLeftData.setToolTipText( "No PDU" );
      }
    }
  }
}
// end Class and File.
