package jallavan;

import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRadioButton;

public class sezFrequenze implements ActionListener {
	String freqSel;
	JDialog finestra = new JDialog();

	public sezFrequenze() {
		finestra.setModal(true);
		finestra.setBounds(200, 200, 120, 230);
		finestra.setTitle("Frequenze");
		
		Panel contentPane = new Panel();
		contentPane.setBounds(200, 200, 120, 230);
		contentPane.setLayout(null);
		
		JRadioButton rbFreq_1 = new JRadioButton("1296 MHz");
		rbFreq_1.setBounds(16, 20, 100, 23);
		if(variabiliGlobali.freqContest==1296) rbFreq_1.doClick();
		contentPane.add(rbFreq_1);
		
		JRadioButton rbFreq_2 = new JRadioButton("2320 MHz");
		rbFreq_2.setBounds(16, 46, 100, 23);
		if(variabiliGlobali.freqContest==2320) rbFreq_2.doClick();
		contentPane.add(rbFreq_2);
		
		JRadioButton rbFreq_3 = new JRadioButton("5760 MHz");
		rbFreq_3.setBounds(16, 72, 100, 23);
		if(variabiliGlobali.freqContest==5760) rbFreq_3.doClick();
		contentPane.add(rbFreq_3);
		
		JRadioButton rbFreq_4 = new JRadioButton("10 GHz");
		rbFreq_4.setBounds(16, 98, 100, 23);
		if(variabiliGlobali.freqContest==10000) rbFreq_4.doClick();
		contentPane.add(rbFreq_4);
		
		JRadioButton rbFreq_5 = new JRadioButton("24 GHz");
		rbFreq_5.setBounds(16, 124, 100, 23);
		if(variabiliGlobali.freqContest==24000) rbFreq_5.doClick();
		contentPane.add(rbFreq_5);
		
		JRadioButton rbFreq_6 = new JRadioButton("47 GHz");
		rbFreq_6.setBounds(16, 150, 100, 23);
		if(variabiliGlobali.freqContest==47000) rbFreq_6.doClick();
		contentPane.add(rbFreq_6);

// CREA LISTENER PER I BOTTONI
		ActionListener list = new JRadioButtonListener();
		rbFreq_1.addActionListener(list);
		rbFreq_2.addActionListener(list);
		rbFreq_3.addActionListener(list);
		rbFreq_4.addActionListener(list);
		rbFreq_5.addActionListener(list);
		rbFreq_6.addActionListener(list);

	// definisco il ButtonGroup e aggiungo tutti i bottoni
		ButtonGroup gru = new ButtonGroup();
		gru.add(rbFreq_1);
		gru.add(rbFreq_2);
		gru.add(rbFreq_3);
		gru.add(rbFreq_4);
		gru.add(rbFreq_5);
		gru.add(rbFreq_6);

	
		JButton btnOk = new JButton("Ok");
		btnOk.setBounds(16, 189, 69, 23);
		btnOk.addActionListener(this);
		contentPane.add(btnOk);
		
	
		finestra.getContentPane().add(contentPane);
		finestra.setResizable(false);
		finestra.setLocationRelativeTo(null);
		finestra.pack();
		finestra.setVisible(true);
		
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		finestra.dispose();
	}
	
	class JRadioButtonListener implements ActionListener{
		@Override
		public void actionPerformed(ActionEvent e){
			freqSel= e.getActionCommand();
			 String []tt=freqSel.split(" ");
			 switch (Integer.parseInt(tt[0])){
			 case 1296: variabiliGlobali.freqContest=1296;break;
			 case 2320: variabiliGlobali.freqContest=2320;break;
			 case 5760: variabiliGlobali.freqContest=5760;break;
			 case 10: variabiliGlobali.freqContest=10000;break;
			 case 24: variabiliGlobali.freqContest=24000;break;
			 case 47: variabiliGlobali.freqContest=47000;break;
			 }

		}
	}
	
}
