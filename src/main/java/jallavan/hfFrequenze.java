/*
 * Shows a modal band picker and writes the chosen band into the shared
 * variabiliGlobali.freqContest. The constructor builds fourteen radio buttons, preselects the one
 * whose number equals the current freqContest, wires them all to one shared listener and one
 * ButtonGroup, then shows the dialog. Because the dialog is modal, setVisible(true) blocks, so the
 * constructor returns only after Ok disposes the dialog. By then freqContest holds the last band
 * clicked, which the listener reads back from the number in the button label.
 */
package jallavan;

import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRadioButton;

/**
 * Handles only the Ok button; the band buttons use the inner JRadioButtonListener instead.
 */
public class hfFrequenze implements ActionListener  {

	/**
	 * Action command of the last band button clicked, which is its full label such as "20 Mt"; it
	 * stays null if the user presses Ok without clicking a band.
	 */
	String freqSel;	
	JDialog finestra = new JDialog();
	public hfFrequenze() {
		super();
		// Modal, so setVisible(true) at the end of the constructor blocks the caller until the
		// dialog is disposed.
		finestra.setModal(true);
		finestra.setBounds(200,300,132,450);
		finestra.setTitle("Bande");
     	
		Panel contentPane = new Panel();
		contentPane.setBounds(100,200,100,410);
		// Null layout: every child below is placed only by its own setBounds.
		contentPane.setLayout(null);
		
		
      	JRadioButton rbFreq_1 = new JRadioButton("160 Mt");
		rbFreq_1.setBounds(16,7,82,23);
		// doClick runs before any listener is attached, so it only marks the current band as
		// selected and changes neither freqContest nor freqSel; if freqContest matches no label,
		// no button starts selected.
		if (variabiliGlobali.freqContest==160)rbFreq_1.doClick();
		contentPane.add(rbFreq_1);
		
		JRadioButton rbFreq_2= new JRadioButton("80 Mt");
		rbFreq_2.setBounds(16,33,82,23);
		if (variabiliGlobali.freqContest==80)rbFreq_2.doClick();
		contentPane.add(rbFreq_2);
	
		JRadioButton rbFreq_3 = new JRadioButton("30 Mt");
		rbFreq_3.setBounds(16,59,82,23);
		if (variabiliGlobali.freqContest==30)rbFreq_3.doClick();
		contentPane.add(rbFreq_3);
	
		JRadioButton rbFreq_4 = new JRadioButton("40 Mt");
		rbFreq_4.setBounds(16,85,82,23);
		if (variabiliGlobali.freqContest==40)rbFreq_4.doClick();
		contentPane.add(rbFreq_4);
	
		JRadioButton rbFreq_5 = new JRadioButton("20 Mt");
		rbFreq_5.setBounds(16,111,82,23);
		if (variabiliGlobali.freqContest==20)rbFreq_5.doClick();
		contentPane.add(rbFreq_5);
	
		JRadioButton rbFreq_6= new JRadioButton("17 Mt");
		rbFreq_6.setBounds(16,137,82,23);
		if (variabiliGlobali.freqContest==17)rbFreq_6.doClick();
		contentPane.add(rbFreq_6);
	
		JRadioButton rbFreq_7 = new JRadioButton("15 Mt");
		rbFreq_7.setBounds(16,163,82,23);
		if (variabiliGlobali.freqContest==15)rbFreq_7.doClick();
		contentPane.add(rbFreq_7);
	
		JRadioButton rbFreq_8 = new JRadioButton("12 Mt");
		rbFreq_8.setBounds(16,189,82,23);
		if (variabiliGlobali.freqContest==12)rbFreq_8.doClick();
		contentPane.add(rbFreq_8);
	
		JRadioButton rbFreq_9 = new JRadioButton("10 Mt");
		rbFreq_9.setBounds(16,215,82,23);
		if (variabiliGlobali.freqContest==10)rbFreq_9.doClick();
		contentPane.add(rbFreq_9);
	
		// From here the labels end in MHz, but the listener uses only the leading number, so "50
		// MHz" stores 50.
		JRadioButton rbFreq_10 = new JRadioButton("50 MHz");
		rbFreq_10.setBounds(16,240,82,23);
		if (variabiliGlobali.freqContest==50)rbFreq_10.doClick();
		contentPane.add(rbFreq_10);

		JRadioButton rbFreq_11 = new JRadioButton("70 MHz");
		rbFreq_11.setBounds(16,265,82,23);
		if (variabiliGlobali.freqContest==70)rbFreq_11.doClick();
		contentPane.add(rbFreq_11);

		JRadioButton rbFreq_12= new JRadioButton("144 MHz");
		rbFreq_12.setBounds(16,290,82,23);
		if (variabiliGlobali.freqContest==144)rbFreq_12.doClick();
		contentPane.add(rbFreq_12);

		JRadioButton rbFreq_13 = new JRadioButton("432 MHz");
		rbFreq_13.setBounds(16,315,82,23);
		if (variabiliGlobali.freqContest==432)rbFreq_13.doClick();
		contentPane.add(rbFreq_13);

		JRadioButton rbFreq_14 = new JRadioButton("1296 MHz");
		rbFreq_14.setBounds(16,340,82,23);
		if (variabiliGlobali.freqContest==1296)rbFreq_14.doClick();
		contentPane.add(rbFreq_14);

	
        // One listener instance serves all fourteen buttons and tells them apart by the action
        // command, which defaults to the button text.
        ActionListener list = new JRadioButtonListener();
        rbFreq_1.addActionListener(list);
        rbFreq_2.addActionListener(list);
        rbFreq_3.addActionListener(list);
        rbFreq_4.addActionListener(list);
        rbFreq_5.addActionListener(list);
        rbFreq_6.addActionListener(list);
        rbFreq_7.addActionListener(list);
        rbFreq_8.addActionListener(list);
        rbFreq_9.addActionListener(list);
        rbFreq_10.addActionListener(list);
        rbFreq_11.addActionListener(list);
        rbFreq_12.addActionListener(list);
        rbFreq_13.addActionListener(list);
        rbFreq_14.addActionListener(list);
        
        // Grouping makes the buttons mutually exclusive; filling the group after the preselection
        // clicks still leaves at most one selected, because only one label can equal freqContest.
        ButtonGroup gru = new ButtonGroup();
        gru.add(rbFreq_1);
        gru.add(rbFreq_2);
        gru.add(rbFreq_3);
        gru.add(rbFreq_4);
        gru.add(rbFreq_5);
        gru.add(rbFreq_6);
        gru.add(rbFreq_7);
        gru.add(rbFreq_8);
        gru.add(rbFreq_9);
        gru.add(rbFreq_10);
        gru.add(rbFreq_11);
        gru.add(rbFreq_12);
        gru.add(rbFreq_13);
        gru.add(rbFreq_14);
              
        
        JButton btnOk = new JButton("Ok");
		btnOk.setBounds(29, 380, 69, 23);
		// Ok closes the dialog and nothing else.
		btnOk.addActionListener(this);
		contentPane.add(btnOk);
		
		
		finestra.getContentPane().add(contentPane);
		finestra.setResizable(false);
		finestra.setLocationRelativeTo(null);
        finestra.pack();
        // Blocks here until dispose is called, since the dialog is modal.
        finestra.setVisible(true);
		
	}
		
	
	public void actionPerformed(ActionEvent ae) 
	{
		// Disposing ends the modal wait in the constructor; nothing needs saving here because each
		// band click has already updated freqContest.
		finestra.dispose();
	}
	
	
	/**
	 * Turns a clicked band button into its numeric band in the shared globals.
	 */
	class JRadioButtonListener implements ActionListener {
        @Override
		public void actionPerformed(ActionEvent e) 
        {
        	freqSel=e.getActionCommand();
        	// Echoes the raw label to standard output.
        	System.out.println(freqSel);
        	
        	// the band value is the first word of the button label
        	String tt[]=freqSel.split(" ");
        	// Example: "1296 MHz" splits into "1296" and "MHz", parseInt gives 1296 and case 1296
        	// stores 1296. Every label's number has a case, and each case stores the same number
        	// it matched, so a number without a case would leave freqContest unchanged.
        	switch (Integer.parseInt(tt[0]))
        	{
        		case 160:
        			variabiliGlobali.freqContest=160;
        			break;	
        		case 80:
        			variabiliGlobali.freqContest=80;
        			break;	
            	case 40:
            		variabiliGlobali.freqContest=40;
            		break;	
        		case 30:
        			variabiliGlobali.freqContest=30;
        			break;	
        		case 20:
        			variabiliGlobali.freqContest=20;
        			break;	
        		case 17:
        			variabiliGlobali.freqContest=17;
        			break;	
        		case 15:
        			variabiliGlobali.freqContest=15;
        			break;	
        		case 12:
        			variabiliGlobali.freqContest=12;
        			break;	
        		case 10:
        			variabiliGlobali.freqContest=10;
        			break;	
        		case 50:
        			variabiliGlobali.freqContest=50;
        			break;	
        		case 70:
        			variabiliGlobali.freqContest=70;
        			break;	
        		case 144:
        			variabiliGlobali.freqContest=144;
        			break;	
        		case 432:
        			variabiliGlobali.freqContest=432;
        			break;	
        		case 1296:
        			variabiliGlobali.freqContest=1296;
        			break;	
        			
        	}
        }   
    }
}
