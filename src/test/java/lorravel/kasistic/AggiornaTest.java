/*
 * Checks the "Aggiorna Domande" download against a local FTP server that each test starts over a
 * fresh temporary folder and stops afterwards. A test writes the list file or leaves it out,
 * starts main and picks the menu item. It then waits for the download's outcome to reach the main
 * looper and answers the box that outcome brings. Last, it opens the quiz and reads from the toast
 * which list the quiz loaded.
 */
package lorravel.kasistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.ftpserver.FtpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInFtpServer;

/** Menu "Aggiorna Domande" downloads the question list from the FTP server (the stand-in here). */
@RunWith(RobolectricTestRunner.class)
public class AggiornaTest {
	/**
	 * The served list is a header line, then one question per line as
	 * question#answer1#answer2#answer3#number of the right answer, counted from 1. In the first
	 * question, 2 picks 6000, the hundredths in 60 seconds. Only the three lines after the header
	 * count as questions.
	 */
	private static final String SERVED = "domanda#r1#r2#r3#esatta\n"
			+ "Quanti centesimi ci sono in un minuto?#600#6000#3600#2\n"
			+ "Quanti secondi durano 2 min 5 s?#125#205#120#1\n"
			+ "Quanto fa 0,750 s più 0,250 s?#0,900 s#1,100 s#1 s#3\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private File list;
	private FtpServer server;

	@Before
	public void startServer() throws Exception {
		// The file sits where the app's download finds it under the server's home folder, and the
		// space is part of its name.
		list = new File(folder.getRoot(), "public_html/app_android/lista domande.txt");
		// The folders are made even where no file is written, so in the second test only the file
		// is absent and the server answers 550.
		list.getParentFile().mkdirs();
		server = StandInFtpServer.start(folder.getRoot());
	}

	@After
	public void stopServer() {
		// Stopping frees port 21, which the next test's server binds again.
		server.stop();
	}

	/** Menu "Aggiorna Domande", then the answer to the box that the download's end shows. */
	private static void aggiorna(main a) throws InterruptedException {
		Host.menu(a, "Aggiorna Domande");
		// The download runs on its own thread and posts its result to the main looper, which stops
		// being idle once that post arrives. The wait ends after 1000 × 10 ms = 10 s at most.
		for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++)
			Thread.sleep(10);
		// The answer is posted before idle() runs the result because the box that result shows is
		// modal. idle() returns only after the posted answer has pressed the box's button.
		Host.answer(AlertDialog.BUTTON_POSITIVE);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void downloadsTheListThatTheQuizThenAsks() throws Exception {
		Files.write(list.toPath(), SERVED.getBytes(StandardCharsets.UTF_8));
		main a = Host.start();
		aggiorna(a);
		assertEquals("Domande aggiornate riavviare il programma per completare l'operazione", Host.box());
		Host.quiz(a);
		assertEquals("Lettura file internet", ShadowToast.getTextOfLatestToast());
		assertEquals("Domande caricate: 3", Host.box());
		// Framing the shown question with "\n" and "#" matches the whole first field of a question
		// line, never the header's.
		assertTrue(SERVED.contains("\n" + a._lbl_domanda.getText() + "#"));
	}

	@Test
	public void aMissingFileShowsTheServersReasonAndKeepsTheBundledList() throws Exception {
		main a = Host.start();
		aggiorna(a);
		assertEquals("Errore download", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The message is the FTP server's reply to the failed download, which starts with its code
		// 550. It is also the assertion's text, so a failure shows it.
		assertTrue(Host.box(), Host.box().startsWith("550 "));
		Host.quiz(a);
		assertEquals("Lettura file standard", ShadowToast.getTextOfLatestToast());
	}
}
