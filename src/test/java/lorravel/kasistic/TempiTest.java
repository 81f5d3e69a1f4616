/*
 * Checks the time exercise on the same 1000 × 1000 screen as AperturaTest. tempi() opens the
 * screen and lets the layout pass run, and items and ms read the lists and the shown times back.
 * The exercise shows two times and keeps the result of the chosen operation in main's static
 * fields _ore, _minuti, _secondi and _millesimi. Verifica compares the typed answer with those
 * fields, and Risolvi copies them into the boxes.
 */
package lorravel.kasistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.LabelWrapper;

/** The time exercise: open, new exercise, check and solution. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h1056dp")
public class TempiTest {
	private static main tempi() {
		main a = Host.start();
		a._cmd_tempi.getObject().performClick();
		shadowOf(Looper.getMainLooper()).idle(); // the layout pass
		return a;
	}

	private static String items(Adapter adapter) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++)
			s.append(adapter.getItem(i)).append(' ');
		return s.toString().trim();
	}

	private static long ms(LabelWrapper hh, LabelWrapper mm, LabelWrapper ss, LabelWrapper dcm) {
		// Converts hours, minutes, seconds and thousandths to milliseconds: 1, 2, 3 and 450 give
		// ((1 × 60 + 2) × 60 + 3) × 1000 + 450 = 3723450.
		return ((Long.parseLong(hh.getText()) * 60 + Long.parseLong(mm.getText())) * 60 + Long.parseLong(ss.getText())) * 1000
				+ Long.parseLong(dcm.getText());
	}

	@Test
	public void tempiOpensThePlacedScreenWithItsLists() {
		main a = tempi();
		// At this width the four time columns stand 200 apart, with Risolvi at 350.
		assertEquals(0, a._lbl_hh_i.getObject().getLeft());
		assertEquals(200, a._lbl_mm_i.getObject().getLeft());
		assertEquals(400, a._lbl_ss_i.getObject().getLeft());
		assertEquals(600, a._lbl_dcm_i.getObject().getLeft());
		assertEquals(350, a._cmd_risolvi.getObject().getLeft());
		// The items' order gives the indexes used below: operations 0 Differenza, 1 Somma and 2
		// Media; resolutions 0 Decimo, 1 Centesimo and 2 Millesimo.
		assertEquals("Differenza Somma Media", items(a._lst_operazione.getObject().getAdapter()));
		assertEquals("Decimo Centesimo Millesimo", items(a._lst_risoluzione.getObject().getAdapter()));
	}

	@Test
	public void nuovoEmptiesTheBoxesAndShowsTwoTimes() {
		main a = tempi();
		a._txt_hh_r.setText("7");
		a._cmd_nuovo.getObject().performClick();
		// Nuovo empties the typed answer.
		assertEquals("", a._txt_hh_r.getText());
		for (LabelWrapper l : new LabelWrapper[] { a._lbl_hh_s, a._lbl_mm_s, a._lbl_ss_s, a._lbl_hh_i, a._lbl_mm_i, a._lbl_ss_i })
			assertTrue(l.getText(), l.getText().matches("\\d+"));
		// Decimo, the first resolution: the thousandths are whole tenths
		for (LabelWrapper l : new LabelWrapper[] { a._lbl_dcm_s, a._lbl_dcm_i })
			assertTrue(l.getText(), Integer.parseInt(l.getText()) >= 100 && Integer.parseInt(l.getText()) % 100 == 0);
	}

	@Test
	public void theKeptResultIsWhatTheShownTimesGiveForEachOperation() {
		main a = tempi();
		// Millesimo lets the thousandths take any value.
		a._lst_risoluzione.getObject().setSelection(2);
		for (int operation = 0; operation < 3; operation++) {
			a._lst_operazione.getObject().setSelection(operation);
			a._cmd_nuovo.getObject().performClick();
			long first = ms(a._lbl_hh_s, a._lbl_mm_s, a._lbl_ss_s, a._lbl_dcm_s);
			long second = ms(a._lbl_hh_i, a._lbl_mm_i, a._lbl_ss_i, a._lbl_dcm_i);
			// The second time is the one in the _i labels. Media uses integer division, so half a
			// millisecond is dropped: 3001 and 3000 give 3000.
			long result = operation == 0 ? second - first : operation == 1 ? second + first : (second + first) / 2;
			// The kept parts are joined without padding, so 3723450 ms reads "1:2:3.450" and 5 ms
			// reads "0:0:0.5".
			String kept = main._ore + ":" + main._minuti + ":" + main._secondi + "." + main._millesimi;
			assertEquals("operation " + operation, result / 3600000 + ":" + result / 60000 % 60 + ":" + result / 1000 % 60 + "."
					+ result % 1000, kept);
		}
	}

	@Test
	public void verificaNamesTheFirstEmptyBoxThenTheWrongResult() {
		main a = tempi();
		a._cmd_nuovo.getObject().performClick();
		String[] toasts = { "Ore non valorizzate", "Minuti non valorizzati", "Secondi non valorizzati", "Millesimi non valorizzati" };
		anywheresoftware.b4a.objects.EditTextWrapper[] boxes = { a._txt_hh_r, a._txt_mm_r, a._txt_ss_r, a._txt_dcm_r };
		// Each click names only the first box still empty, and filling that box moves the toast on
		// to the next.
		for (int i = 0; i < 4; i++) {
			a._cmd_verifica.getObject().performClick();
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			// An hour of -1 still counts as filled, since the next click names the minutes.
			boxes[i].setText(i == 0 ? "-1" : "0");
		}
		// With all four boxes filled, the values are compared with the kept result, and these do
		// not match it.
		a._cmd_verifica.getObject().performClick();
		assertEquals("Calcolo non corretto", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void risolviFillsTheBoxesAndVerificaAcceptsThem() {
		main a = tempi();
		a._cmd_nuovo.getObject().performClick();
		a._cmd_risolvi.getObject().performClick();
		// Risolvi copies the kept parts into the boxes unchanged.
		assertEquals(main._ore, a._txt_hh_r.getText());
		assertEquals(main._minuti, a._txt_mm_r.getText());
		assertEquals(main._secondi, a._txt_ss_r.getText());
		assertEquals(main._millesimi, a._txt_dcm_r.getText());
		assertFalse(main._ore.isEmpty());
		// Verifica shows a modal box when the answer is right, so its answer is posted first.
		Host.answer(AlertDialog.BUTTON_POSITIVE);
		a._cmd_verifica.getObject().performClick();
		assertEquals("Risultato Corretto", Host.box());
	}
}
