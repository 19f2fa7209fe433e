/*
 * Opens a non-modal window that lays out the IAC squares as a grid of labels and paints red those
 * already present in the log database. The constructor first calls creaMaschera, which reads table
 * punti_iac and creates one label per row at index ID-1. It then places those labels into six
 * columns and calls caricaBomusIac, which reads table molti and recolors the labels whose ID_IAC
 * appears there. Both methods open their own SQLite connection to the file named by
 * variabiliGlobali.path plus nomeDbLog.
 */
package jallavan;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class mappaIac extends JFrame{
	
	public JPanel contentPane;
	/**
	 * Slot i holds the label for the square whose ID is i+1, so valid IDs run from 1 to 46.
	 */
	public JLabel[] labels=new JLabel[46];
	JDialog finestra;

	
	public mappaIac(JFrame f)
	{
		super();
		
		finestra = new JDialog(f);
		// Non-modal, so the constructor returns right after showing the window.
		finestra.setModal(false);
		finestra.setTitle("Bonus IAC");
		finestra.setBounds(100, 100, 300, 370);
		contentPane = new JPanel();
		contentPane.setBounds(100, 100, 300, 370);
		setContentPane(contentPane);
		contentPane.setLayout(null);

		
		JButton btnNewButton = new JButton("Chiudi");
		btnNewButton.addActionListener(new ActionListener() 
		{
			public void actionPerformed(ActionEvent ae) {
				// Clears the shared iacB flag before closing.
				variabiliGlobali.iacB=0;
				finestra.dispose();
			}
		});
		btnNewButton.setBounds(95, 310, 89, 23);
		contentPane.add(btnNewButton);
		
		
		finestra.addWindowListener(new WindowAdapter() {
		@Override
		public void windowClosed(WindowEvent e){
			
		}      
		});
		
		// The title-bar close does nothing, so Chiudi is the only way to close the window from the
		// UI, and iacB is always reset when it closes that way.
		finestra.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		
		// Must run before the setBounds calls below because it creates the labels; any index from
		// 0 to 45 without a matching ID row stays null, and those calls then throw
		// NullPointerException.
		creaMaschera();
		
		// x and y shift the grid right and down, and y=20 leaves the top row free for the blue
		// headings; rows are 30 pixels apart, so column 1 sits at x=10 with rows at y=30, 60 and
		// so on up to 210.
		int x=20,y=20;
		
		// Colonna 1
		JLabel lb250 = new JLabel("250");
		lb250.setBounds(20, 10, 46, 14);
		lb250.setForeground(Color.BLUE);
		contentPane.add(lb250);
		labels[0].setBounds(10, 10+y, 46, 14);
	
		labels[1].setBounds(10, 40+y, 46, 14);
		labels[2].setBounds(10, 70+y, 46, 14);
		labels[3].setBounds(10, 100+y, 46, 14);
		labels[4].setBounds(10, 130+y, 46, 14);
		labels[5].setBounds(10, 160+y, 46, 14);
		labels[6].setBounds(10, 190+y, 46, 14);
		
		// Colonna 2
		JLabel lb500 = new JLabel("500");
		lb500.setBounds(95, 10, 46, 14);
		lb500.setForeground(Color.BLUE);
		contentPane.add(lb500);
		// With x=20, column 2 lands at x=70 and column 3 at x=110.
		labels[7].setBounds(50+x, 10+y, 46, 14);
			
		labels[8].setBounds(50+x, 40+y, 46, 14);
		labels[9].setBounds(50+x, 70+y, 46, 14);
		labels[10].setBounds(50+x, 100+y, 46, 14);
		labels[11].setBounds(50+x, 130+y, 46, 14);
		labels[12].setBounds(50+x, 160+y, 46, 14);
		labels[13].setBounds(50+x, 190+y, 46, 14);
		
		// Colonna 3
		labels[14].setBounds(90+x, 10+y, 46, 14);
			
		labels[15].setBounds(90+x, 40+y, 46, 14);
		labels[16].setBounds(90+x, 70+y, 46, 14);
		labels[17].setBounds(90+x, 100+y, 46, 14);
		labels[18].setBounds(90+x, 130+y, 46, 14);
		labels[19].setBounds(90+x, 160+y, 46, 14);
		labels[20].setBounds(90+x, 190+y, 46, 14);
		
		//Colonna 4
		JLabel lb1000 = new JLabel("1000");
		lb1000.setBounds(210, 10, 46, 14);
		lb1000.setForeground(Color.BLUE);
		contentPane.add(lb1000);
		// Adds an extra 20-pixel gap before column 4, so columns 4, 5 and 6 sit at x=170, 210 and
		// 250.
		x+=20;
		labels[21].setBounds(130+x, 10+y, 46, 14);
			
		labels[22].setBounds(130+x, 40+y, 46, 14);
		labels[23].setBounds(130+x, 70+y, 46, 14);
		labels[24].setBounds(130+x, 100+y, 46, 14);
		labels[25].setBounds(130+x, 130+y, 46, 14);
		labels[26].setBounds(130+x, 160+y, 46, 14);
		labels[27].setBounds(130+x, 190+y, 46, 14);
		// Columns 4 and 5 have nine rows, reaching y=270, while the other columns have seven.
		labels[28].setBounds(130+x, 220+y, 46, 14);

		
		labels[29].setBounds(130+x, 250+y, 46, 14);
		
		//Colonna 5
		labels[30].setBounds(170+x, 10+y, 46, 14);
			
		labels[31].setBounds(170+x, 40+y, 46, 14);
		labels[32].setBounds(170+x, 70+y, 46, 14);
		labels[33].setBounds(170+x, 100+y, 46, 14);
		labels[34].setBounds(170+x, 130+y, 46, 14);
		labels[35].setBounds(170+x, 160+y, 46, 14);
		labels[36].setBounds(170+x, 190+y, 46, 14);
		labels[37].setBounds(170+x, 220+y, 46, 14);
		labels[38].setBounds(170+x, 250+y, 46, 14);
		
		//Colonna 6
		labels[39].setBounds(210+x, 10+y, 46, 14);
			
		labels[40].setBounds(210+x, 40+y, 46, 14);
		labels[41].setBounds(210+x, 70+y, 46, 14);
		labels[42].setBounds(210+x, 100+y, 46, 14);
		labels[43].setBounds(210+x, 130+y, 46, 14);
		labels[44].setBounds(210+x, 160+y, 46, 14);
		labels[45].setBounds(210+x, 190+y, 46, 14);
		
		// Runs after the labels exist and are placed, so it only changes their colour.
		caricaBomusIac();
		
		finestra.getContentPane().add(contentPane);
		finestra.setResizable(false);
		finestra.setVisible(true);
		
	}

	// marks in red the IAC squares already present in the log
	public void caricaBomusIac()
	{
		// Opens its own connection each call; calling it again adds red marks but never turns a
		// red label back to black.
		Connection con = null;
		try
		{
			// Loads the SQLite JDBC driver class before connecting.
			Class.forName("org.sqlite.JDBC");
			con= DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
			
			Statement st = con.createStatement();
			
			ResultSet ri = st.executeQuery("select * from molti");
        	while (ri.next())
        	{
        		// An ID_IAC of 0, which getInt also returns for SQL NULL, is skipped; ID_IAC 5
        		// paints labels[4]. An ID_IAC above 46 throws, which ends the loop and lands in
        		// the catch below.
        		if(ri.getInt("ID_IAC")>0 )labels[ri.getInt("ID_IAC")-1].setForeground(Color.RED);
        	}
        	ri.close();
			st.close();
			con.close();
		}
		catch (Exception e)
		{
			// Errors are only reported, in a message box titled with the exception class name, and
			// only when they carry a message; the constructor then carries on.
			if(e.getMessage()!=null)
				msgBox.boxInfo(e.getMessage(),e.getClass().getName());
		}
		finally
		{
			// Runs on both success and failure, after the close already attempted in the try.
			gestione_db.chiudi(con);
		}	
	}

	// builds one label per IAC square, indexed by its ID
	private void creaMaschera()
	{
		Connection con = null;
		try
		{
			Class.forName("org.sqlite.JDBC");
			con= DriverManager.getConnection("jdbc:sqlite:"+variabiliGlobali.path+variabiliGlobali.nomeDbLog);
			
			Statement st = con.createStatement();
			
			// Each row supplies the ID slot and LOC text of one square; a duplicate ID replaces
			// the earlier label in the array, but both labels stay on the panel.
			ResultSet ri = st.executeQuery("select * from punti_iac");
        	while (ri.next())
        	{
              	labels[ri.getInt("ID")-1] = new JLabel(ri.getString("LOC"));
              	labels[ri.getInt("ID")-1].setForeground(Color.BLACK);
              	// Bold 13-point Tahoma, black until caricaBomusIac marks it.
              	labels[ri.getInt("ID")-1].setFont(new Font("Tahoma", Font.BOLD, 13));
              	contentPane.add(labels[ri.getInt("ID")-1]);    		
        	}
        	ri.close();
			st.close();
			con.close();
		}
		catch (Exception e)
		{
			// A failure here is shown, but any slots not yet filled stay null, so the
			// constructor's setBounds calls then fail.
			if(e.getMessage()!=null)
				msgBox.boxInfo(e.getMessage(),e.getClass().getName());
		}
		finally
		{
			gestione_db.chiudi(con);
		}
		
	}
}
