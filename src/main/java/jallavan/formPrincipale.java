package jallavan;
import java.awt.EventQueue;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Timer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class formPrincipale extends JFrame {

	private JPanel contentPane;
	private String dataLog=null;
	private String oraLog = null;
	private String tmpModo = null;
	private String tmpRicLoca=null;
	private static final long serialVersionUID = 1L;
	private SimpleDateFormat format = new SimpleDateFormat ("dd/MM/yyyy");
	private SimpleDateFormat formatOra = new SimpleDateFormat ("HH:mm:ss");
	private GregorianCalendar dataOggi = new GregorianCalendar();
	public JTextField txtData;
	public JTextField txtOra;
	private JTextField txtFreq;
	private JTextField txtLocatore;
	private JTextField txtProg;
	private JTextField txtRsrx;
	private JTextField txtRstx;
	private JTextField txtCall;
	private JCheckBox chSez;
	
	private JComboBox cbModo;
	private JComboBox cbModo_1;
	private JTable tabella;
	private JTable tbLoca;
	private JLabel lblNomeDb;
	private JLabel lbNominativo;
	private JLabel lbProgressivo;
	private JLabel lbLocatore;
	private JLabel lbAngolo;
	public JLabel lblQso;
	private JLabel lblMolti;
	private JLabel lblQrb;
	private JLabel lblTotale;
	private JLabel lblMedia;
	private JLabel lblCodScambio;
	private JLabel lblEtDxcc;
	private JLabel lblDeclared;

	private JLabel lblCod;

	private JLabel lblFCambiaFrequenza;
	private JLabel lblFSezRm;
	private JLabel lblHelpCall;
	private JLabel lblFPerAngolo;
	private JLabel label_2;
	private JLabel lbInfoAudio;
	private JLabel lbKm;
	private JLabel lblNomeCall;
	private JList listMolti;
	private JList listLog;
	private JList listLocatori;
	private JList listFatti;
	private JLabel label_4;
	public static JLabel lbAudioOff;
	private DefaultListModel modListLoc;
	private DefaultListModel modListMolt;
	private DefaultListModel modListFatti;
	private JButton btnLista;
	private DefaultTableModel mod; 
	private Timer t;
	private JTextField txtCodScambio;
	private JMenuItem importaAdif;
	private JMenuItem importaEdi;
	private JMenuItem esportaEdi;
	private JMenu menuImporta;
	private JMenuItem sendDeclared;
	public JMenuItem iacBonus;
	private JCheckBoxMenuItem noloca;
	private JCheckBoxMenuItem noRicloca;
	private JCheckBoxMenuItem locParziale;
	public static JCheckBoxMenuItem registraQso;
	public static JRadioButtonMenuItem audioSingolo;
	public static JRadioButtonMenuItem audioContinuo;
	public static JRadioButtonMenuItem abilitaJtdx,abilitaWsjt;
	public static JMenu abilitaMenuFt8;
	private JPopupMenu popupMenu;
	private JMenuItem popRichiama;
	private JMenuItem popRimuovi;
	private int idMod;
	public Process proc;
	public int exitVal ;
	private mappaIac fmB;
	private String titolo;
	

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					formPrincipale mainContest = new formPrincipale();
					mainContest.setVisible(true);
					mainContest.setLocationRelativeTo(null); //centra form
					mainContest.txtCall.requestFocus();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public registraQso regi=new registraQso();
	
}
