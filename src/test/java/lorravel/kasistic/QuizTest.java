/*
 * Checks the quiz on the list bundled with the app. quiz() starts main and presses Quiz, answering
 * the box that counts the questions. reply checks the right or a wrong answer, chosen from the
 * number that _lbl_risposta holds, and presses Continua. The tests trace one question answered
 * over several attempts and the summaries the quiz shows when it ends.
 */
package lorravel.kasistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper;

/** The quiz: start, answers and end. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	private static main quiz() {
		main a = Host.start();
		Host.quiz(a);
		return a;
	}

	private static RadioButtonWrapper answer(main a, boolean right) {
		int n = Integer.parseInt(a._lbl_risposta.getText());
		// The right button is n − 1, since the number counts from 1. n % 3 always gives another
		// button: n = 1 gives r2, 2 gives r3 and 3 gives r1.
		return new RadioButtonWrapper[] { a._r1, a._r2, a._r3 }[(right ? n - 1 : n % 3)];
	}

	private static void reply(main a, boolean right) {
		answer(a, right).setChecked(true);
		a._cmd_continua.getObject().performClick();
	}

	@Test
	public void quizReadsTheBundledListAndAsksOneOfItsQuestions() throws Exception {
		main a = quiz();
		assertEquals("Lettura file standard", ShadowToast.getTextOfLatestToast());
		// The path is relative to the working folder, so the tests must run from the module's
		// root.
		List<String> lines = Files.readAllLines(Paths.get("src/main/assets/lista domande.txt"));
		// The file's first line is a header, not a question.
		assertEquals("Domande caricate: " + (lines.size() - 1), Host.box());
		// The question and answers, rebuilt in the file's form, must equal one of its lines, so
		// the labels show each field unchanged and in order.
		String shown = String.join("#", a._lbl_domanda.getText(), a._r1.getText(), a._r2.getText(), a._r3.getText(),
				a._lbl_risposta.getText());
		assertTrue(shown, lines.subList(1, lines.size()).contains(shown));
	}

	@Test
	public void continuaChecksTheAnswerAndTheQuizEndsWithTwoLeft() {
		main a = quiz();
		String question = a._lbl_domanda.getText();
		// Continua with nothing checked counts as a wrong answer.
		a._cmd_continua.getObject().performClick();
		assertEquals("Risposta errata", ShadowToast.getTextOfLatestToast());
		answer(a, true).setChecked(true);
		reply(a, false);
		assertEquals("Risposta errata", ShadowToast.getTextOfLatestToast());
		// A wrong answer clears the choice and keeps the same question.
		assertFalse(answer(a, true).getChecked());
		assertEquals(question, a._lbl_domanda.getText());
		reply(a, true);
		assertEquals("Risposta esatta", ShadowToast.getTextOfLatestToast());
		assertNotEquals(question, a._lbl_domanda.getText());

		// 8 questions: the summary comes when the 7th is asked, with 2 left; 6 right answers lead there
		for (int asked = 2; asked < 6; asked++)
			reply(a, true);
		// The last reply shows the modal summary, so its answer is posted first.
		Host.answer(AlertDialog.BUTTON_POSITIVE);
		reply(a, true);
		// The first question took three tries, so five of the six questions answered were right at
		// the first attempt.
		assertTrue(Host.box().startsWith("Risposte esatte al 1 tentativo: 5\n"));
		assertSame(a.layout, a._cmd_quiz.getObject().getParent());
	}

	@Test
	public void terminaSumsUpTheAttemptsAndGoesBack() {
		main a = quiz();
		// These replies answer three questions: the first right at once, the second after one
		// wrong answer and the third after two.
		reply(a, true);
		reply(a, false);
		reply(a, true);
		reply(a, false);
		reply(a, false);
		reply(a, true);
		// Termina shows a modal summary before going back, so its answer is posted first.
		Host.answer(AlertDialog.BUTTON_POSITIVE);
		a._cmd_termina.getObject().performClick();
		assertEquals("Risposte esatte al 1 tentativo: 1\nRisposte esatte al 2 tentativo: 1\n"
				+ "Risposte esatte al 3 tentativo: 1\n", Host.box());
		assertSame(a.layout, a._cmd_tempi.getObject().getParent());
	}
}
