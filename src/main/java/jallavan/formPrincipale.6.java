package jallavan;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class formPrincipale extends JFrame {

	public JLabel lblQso;
	private JLabel lblMolti;
	private JLabel lblQrb;
	private JLabel lblTotale;
	private JLabel lblMedia;
	private JLabel lblDeclared;
	private DefaultListModel modListMolt;

	public void nuovoContest() {
		gestione_db.caricaDefault();
		gestione_db.leggiSeriale();
		gestXml.salvaXml();
		gestione_db.leggiRegSoftware();
		// se il software e' registrato prova ad inviare la versione al sito
		if (variabiliGlobali.regOnLine > 0) {
			try {
				URLConnectionReader.inviaSoftware();
				gestione_db.aggVersSoftware();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void aggiornaMaschera() {
		inizializzaMaschera();
		// imposta i totali a 0
		variabiliGlobali.totQrb = 0;
		variabiliGlobali.totFatti = 0;
		variabiliGlobali.totMolt = 0;
		configuraMaschera();
		gestione_db.mostraMolti(modListMolt);
		aggiornaRiepilogo();

	}

	// aggiorna le stringhe dei totali in base al tipo di contest
	public void aggiornaRiepilogo() {

		switch (variabiliGlobali.tipoContest) {
		case 1:
		case 13:
		case 20:
		case 12:
		case 54:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));

			break;

		case 2:
		case 51:

			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblTotale.setVisible(false);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));

			break;

		case 53:

		case 3:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}
			if (variabiliGlobali.totMolt == 0)
				variabiliGlobali.totMolt = 1;
			int yy = variabiliGlobali.totPunti * variabiliGlobali.totMolt;
			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(yy));

			break;

		case 8:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt_12));
			lblTotale.setVisible(true);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}
			if (variabiliGlobali.totMolt == 0)
				variabiliGlobali.totMolt = 1;

			int yx;
			if (variabiliGlobali.totMolt_12 == 0)
				yx = variabiliGlobali.totQrb_12;
			else
				yx = variabiliGlobali.totMolt_12 * variabiliGlobali.totQrb_12;
			yx = yx + variabiliGlobali.totPunti;

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(yx));

			break;

		case 4:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(false);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("Punti: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setVisible(false);
			lblTotale.setVisible(false);

			// declared
			int trecord = variabiliGlobali.serialeContest;
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));
			break;

		case 5:
		case 18:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText("");
			lblTotale.setVisible(true);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));

			break;

		case 6:

			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));

			if (variabiliGlobali.freqContest != 1296) {
				lblMolti.setText(Integer.toString(variabiliGlobali.totMolt_432));

				lblTotale.setVisible(true);

				if (variabiliGlobali.serialeContest > 1) {
					int xx = Math.round(variabiliGlobali.totQrb_432 / (variabiliGlobali.serialeContest - 1));
					lblMedia.setText("Med: " + Integer.toString(xx));
				}

				lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb_432));
				lblDeclared.setText(
						"DECLARED: " + Integer.toString(variabiliGlobali.totPunti_432 * variabiliGlobali.totMolt_432));
			} else {
				lblMolti.setText(Integer.toString(variabiliGlobali.totMolt_12));

				lblTotale.setVisible(true);

				if (variabiliGlobali.serialeContest > 1) {
					int xx = Math.round(variabiliGlobali.totQrb_12 / (variabiliGlobali.serialeContest - 1));
					lblMedia.setText("Med: " + Integer.toString(xx));
				}

				lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb_12));
				lblDeclared
						.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti_12 * variabiliGlobali.totMolt_12));
			}
			break;

		case 7:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));

			lblTotale.setVisible(false);
			lblMedia.setText("Molti: " + Integer.toString(variabiliGlobali.totMolt));
			lblMolti.setText(Integer.toString(variabiliGlobali.totDxcc));

			lblQrb.setText("Punti: " + Integer.toString(variabiliGlobali.totPunti));
			lblDeclared.setText("DECLARED: "
					+ Integer.toString(variabiliGlobali.totPunti * variabiliGlobali.totMolt * variabiliGlobali.totDxcc));
			break;

		case 10:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));

			lblTotale.setVisible(false);
			lblMedia.setText("Molti: " + Integer.toString(variabiliGlobali.totMolt));

			lblQrb.setText("Punti: " + Integer.toString(variabiliGlobali.totPunti));
			lblDeclared
					.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti * variabiliGlobali.totMolt));
			break;

		case 11:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			lblMedia.setText("Molti: " + Integer.toString(variabiliGlobali.totMolt));
			lblMolti.setText(Integer.toString(variabiliGlobali.totDxcc));

			lblQrb.setText("Punti: " + Integer.toString(variabiliGlobali.totPunti));
			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared
					.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti * variabiliGlobali.totMolt));
			break;

		case 14:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));

			lblTotale.setVisible(false);
			lblMedia.setText("Molti: " + Integer.toString(variabiliGlobali.totMolt));

			lblQrb.setText("Punti: " + Integer.toString(variabiliGlobali.totPunti));
			lblDeclared
					.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti * variabiliGlobali.totMolt));
			break;

		case 15:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText(
					"DECLARED: " + Integer.toString(variabiliGlobali.totPunti * variabiliGlobali.totMolt));

			break;

		case 16:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));

			break;
			
		case 17:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);
			
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblTotale.setVisible(true);
			
			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}
			
			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));
			
			break;

		case 30:
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(false);
			lblDeclared.setVisible(false);
			lblMedia.setVisible(false);
			lblQrb.setVisible(false);
			break;

		case 52:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));

			break;

		case 55:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			lblMedia.setText("Molti: " + Integer.toString(variabiliGlobali.totMolt));
			lblMolti.setText(Integer.toString(variabiliGlobali.totDxcc));

			lblQrb.setText("Punti: " + Integer.toString(variabiliGlobali.totPunti));
			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared
					.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti * variabiliGlobali.totMolt));
			break;

		case 70:
			lblDeclared.setVisible(true);
			lblMedia.setVisible(true);
			lblQrb.setVisible(true);

			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblQrb.setText("QRB: " + Integer.toString(variabiliGlobali.Qrb));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(true);

			if (variabiliGlobali.serialeContest > 1) {
				int xx = Math.round(variabiliGlobali.totQrb / (variabiliGlobali.serialeContest - 1));
				lblMedia.setText("Med: " + Integer.toString(xx));
			}

			lblTotale.setText("Tot QRB: " + Integer.toString(variabiliGlobali.totQrb));
			lblDeclared.setText("DECLARED: " + Integer.toString(variabiliGlobali.totPunti));

			break;

		case 100:
			lblQso.setText("QSO: " + Integer.toString(variabiliGlobali.serialeContest - 1));
			lblMolti.setText(Integer.toString(variabiliGlobali.totMolt));
			lblTotale.setVisible(false);
			lblDeclared.setVisible(false);
			lblMedia.setVisible(false);
			lblQrb.setVisible(false);
			break;

		}

	}

}
