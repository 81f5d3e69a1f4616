/*
 * Runs a timing-arithmetic trainer and a multiple-choice quiz as one Android activity on the B4A
 * runtime. The lifecycle callbacks build a process-wide BA and a per-instance BA, poll until the
 * first layout pass, and then raise named events such as "activity_create", "activity_resume" and
 * the menu and key events, which the BA dispatches to the static underscore-prefixed handlers
 * further down. Those handlers swap between the "apertura", "domande" and "quiz" layouts: one
 * draws two random clock times and checks the user's hours, minutes, seconds and milliseconds for
 * their difference, sum or mean, and the other draws '#'-separated questions from a text file at
 * random without repeats. State that survives between handlers is kept in static fields, such as
 * the expected answer strings and the attempt counters. The view wrappers are instance fields
 * reached through mostCurrent, which is null while the activity is paused.
 */
package lorravel.kasistic;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static handler reaches its views
	 * through it, so the handlers assume an instance is active.
	 */
	public static main mostCurrent;
	/**
	 * Stops WaitForLayout once the first layout has been handled; onCreate resets it to false for
	 * each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process. It decides
	 * whether onCreate builds processBA, and its value is passed to activity_create as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the static process fields are reset once per
     * process, not once per activity instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created only on the first onCreate; later instances and all
	 * static handlers reuse it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Holds the last instance that paused without finishing, so that a later onCreate can finish
     * it and only one instance is left running.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and sets the device scale; later
        // creations instead close any older instance that is still alive.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "lorravel.kasistic", "lorravel.kasistic.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		// Drops the link to the old activity BA until afterFirstLayout builds a new one, so the
		// process BA never refers to a stale instance in the meantime.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The view has no size yet at this point, so the rest of the setup is deferred to
		// WaitForLayout, which polls every 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls the layout on the main handler until it has been measured, then hands over to
	 * afterFirstLayout exactly once per instance.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of zero means the layout has not been measured yet, so the runnable reposts
			// itself and tries again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout parameters to the measured size, so the layouts loaded later are
			// placed against fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Performs the real creation: builds the activity BA, runs the globals subs, raises
	 * activity_create and then the first activity_resume. It returns early if another instance has
	 * become current during the polling delay.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "lorravel.kasistic", "lorravel.kasistic.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before any layout of this instance is loaded.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "lorravel.kasistic.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run first, and only once; _globals then creates fresh view wrappers for
        // this instance before activity_create loads a layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create may have caused another instance to become
		// current; if so, the resume step belongs to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Uses reflection for API 11 and later so that the menu is rebuilt and shows the items
        // that activity_create has just added.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when an activity_actionbarhomeclick handler
            // exists; reflection failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// With no collected items, returning false means no menu is shown at all.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased, and the listener appends "_click" to it. For example,
			// the item "Aggiorna Domande" with event "aggiorna" raises "aggiorna_click", which
			// reaches _aggiorna_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is reported with the platform id android.R.id.home, not through the menu
    // listeners, so it is handled here.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Raised only when a handler exists, which avoids dispatching an event on every focus change.
    if (processBA.subExists("activity_windowfocuschanged"))
        processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
 }
	/**
	 * Gives the class object that CallSubDelayed uses to find _handlebackkey.
	 */
	public static Class<?> getObject() {
        return main.class;
	}
	/**
	 * Cached handler lookups: null means not checked yet, and after the first key event they hold
	 * the answer from subExists.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and the event is posted to run
			// later on the handler; other keys, and back on older versions, are raised right away.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress, either right away or later through run().
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result means the handler consumed the key. A false result for back
			// finishes the activity. Because _activity_keypress always returns True for back,
			// closing is left to the confirmation in _handlebackkey.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same rule as the key-down path: a null or true result consumes the key, otherwise the
        // platform handles it.
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the one the
		// activity started with.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the pause comes before afterFirstLayout has run; no pause event
        // is raised in that case.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent marks the app as not visible; a ResumeMessage that is still pending
        // then does nothing.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first pass the resume event is raised by afterFirstLayout instead, so only later
        // resumes post a message.
        if (activityBA != null) { //will skip first time through
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume on the next handler turn. It holds the instance weakly and does
     * nothing if that instance is no longer the current one when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results from activities started through the BA are passed on to it unchanged.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Runs _globals through the event system, which creates the per-instance view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static boolean isAnyActivityVisible() {
		return mostCurrent != null;
	}
	public static void initializeProcessGlobals() {
		// The flag is set before the call, so a failing _process_globals is not retried; its
		// checked exception is rethrown unchecked.
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
				_process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * Turns a menu click into the "<event>_click" event, passing the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    
/**
 * _ore, _minuti, _secondi and _millesimi hold the expected result as strings. _genera_tempi builds
 * them and _cmd_verifica compares them exactly with the text boxes.
 */
public static String _ore = "";
public static String _minuti = "";
public static String _secondi = "";
public static String _millesimi = "";
/**
 * Questions not yet proposed; _crea_domande fills it, and _proponi_domanda removes each question
 * it shows.
 */
public static anywheresoftware.b4a.objects.collections.List _lista_domande = null;
/**
 * Counts correctly answered questions; at 15 the summary is shown.
 */
public static int _n_domanda = 0;
public static int _q_list = 0;
public static anywheresoftware.b4a.net.FTPWrapper _ftp = null;
/**
 * _colpo1, _colpo2 and _oltre count correct answers on the first attempt, the second attempt, and
 * the third or later attempt.
 */
public static int _colpo1 = 0;
public static int _colpo2 = 0;
public static int _oltre = 0;
/**
 * Presses of the continue button for the current question, including wrong ones; _proponi_domanda
 * resets it to 0.
 */
public static int _tentativo = 0;
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The _s labels show the first generated time, the _i labels show the second, and the _r text
 * boxes hold the user's answer.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbl_dcm_i = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_dcm_s = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_hh_i = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_hh_s = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_mm_i = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_mm_s = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_ss_i = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_ss_s = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_dcm_r = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_hh_r = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_mm_r = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txt_ss_r = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_nuovo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_verifica = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_risolvi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_esci = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_quiz = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_tempi = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_domanda = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _r1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _r2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _r3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_continua = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_risposta = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _lst_operazione = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmd_termina = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _logo = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _lst_risoluzione = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Starts on the "apertura" layout; the three menu items raise scelta_click, aggiorna_click and
// chiudi_click.
mostCurrent._activity.LoadLayout("apertura",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem("Scelta","scelta");
mostCurrent._activity.AddMenuItem("Aggiorna Domande","aggiorna");
mostCurrent._activity.AddMenuItem("Chiudi","chiudi");
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// the back key asks for confirmation before closing
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// CallSubDelayed runs _handlebackkey later through the message queue, after this key event has
// returned. Returning True marks the key as consumed, so HandleKeyDelayed does not finish the
// activity.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,main.getObject(),"HandleBackKey");
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _aggiorna_click() throws Exception{
// The event prefix "FTP" routes the completion to _ftp_downloadcompleted; the download runs in the
// background, so this handler returns before it ends.
_ftp.Initialize(processBA,"FTP","ftp.gruppo-esempio.example",21,"FTP_USER","FTP_PASSWORD");
// Saves into the internal folder under the same name that _crea_domande checks first, so the next
// quiz reads the downloaded list.
_ftp.DownloadFile(processBA,"/public_html/app_android/lista domande.txt",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lista domande.txt");
return "";
}
public static String  _chiudi_click() throws Exception{
int _conf = 0;
_conf = anywheresoftware.b4a.keywords.Common.Msgbox2("Vuoi davvero uscire dal programma?","ATTENZIONE","S\u00ec","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// switchObjectToInt gives 0 only for the positive button; the negative button and a dismissed
// dialog both fall through and nothing happens.
switch (BA.switchObjectToInt(_conf,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
_closeapp();
 break; }
}
;
return "";
}
public static String  _closeapp() throws Exception{
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _cmd_continua_click() throws Exception{
// The attempt is counted before the check, so a wrong press still counts toward the attempts for
// this question.
_tentativo = _tentativo+1;
// the label holds the number of the correct answer
switch (BA.switchObjectToInt(mostCurrent._lbl_risposta.getText(),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3))) {
case 0: {
if (mostCurrent._r1.getChecked()) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Risposta esatta",anywheresoftware.b4a.keywords.Common.False);
 }else {
// A wrong answer returns here, leaving the radio selection, the question and _tentativo in place
// so that the user can try again.
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Risposta errata",anywheresoftware.b4a.keywords.Common.True);
return "";
 };
 break; }
case 1: {
if (mostCurrent._r2.getChecked()) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Risposta esatta",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Risposta errata",anywheresoftware.b4a.keywords.Common.True);
return "";
 };
 break; }
case 2: {
if (mostCurrent._r3.getChecked()) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Risposta esatta",anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Risposta errata",anywheresoftware.b4a.keywords.Common.True);
return "";
 };
 break; }
}
;
// The selections are cleared only after a correct answer, ready for the next question.
mostCurrent._r1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._r2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._r3.setChecked(anywheresoftware.b4a.keywords.Common.False);
// The attempt count picks the counter. For example, a wrong press and then a right one leaves
// _tentativo at 2 and adds one to _colpo2; a fourth press adds to _oltre.
switch (BA.switchObjectToInt(_tentativo,1,2)) {
case 0: {
_colpo1 = _colpo1+1;
 break; }
case 1: {
_colpo2 = _colpo2+1;
 break; }
default: {
_oltre = _oltre+1;
 break; }
}
;
_n_domanda = _n_domanda+1;
// The fifteenth correct answer shows the summary; a new question is drawn right after it.
if (_n_domanda==15) { 
_fine_domande();};
_proponi_domanda();
return "";
}
public static String  _cmd_esci_click() throws Exception{
int _conf = 0;
_conf = anywheresoftware.b4a.keywords.Common.Msgbox2("Vuoi davvero uscire dal programma?","ATTENZIONE","S\u00ec","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_conf,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
_closeapp();
 break; }
}
;
return "";
}
public static String  _cmd_nuovo_click() throws Exception{
// Draws a new pair of times using the operation and resolution chosen in the spinners of the
// "domande" layout.
_genera_tempi();
return "";
}
public static String  _cmd_quiz_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("quiz",mostCurrent.activityBA);
// The list has to be loaded before the first question is drawn, because _proponi_domanda reads
// from it.
_crea_domande();
_proponi_domanda();
return "";
}
public static String  _cmd_risolvi_click() throws Exception{
// Fills the answer boxes with the expected strings, which also makes a following _cmd_verifica
// report a correct result.
mostCurrent._txt_hh_r.setText(BA.ObjectToCharSequence(_ore));
mostCurrent._txt_mm_r.setText(BA.ObjectToCharSequence(_minuti));
mostCurrent._txt_ss_r.setText(BA.ObjectToCharSequence(_secondi));
mostCurrent._txt_dcm_r.setText(BA.ObjectToCharSequence(_millesimi));
return "";
}
public static String  _cmd_tempi_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("domande",mostCurrent.activityBA);
// These texts must match the strings that _genera_tempi switches on; any other selection leaves
// the operation result at 0.
mostCurrent._lst_operazione.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Differenza","Somma","Media"}));
mostCurrent._lst_risoluzione.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Decimo","Centesimo","Millesimo"}));
return "";
}
public static String  _cmd_termina_click() throws Exception{
_fine_domande();
return "";
}
public static String  _cmd_verifica_click() throws Exception{
// Empty boxes are checked in order, hours, minutes, seconds and then milliseconds, and only the
// first empty one is reported.
if ((mostCurrent._txt_hh_r.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Ore non valorizzate",anywheresoftware.b4a.keywords.Common.True);
 }else 
{ if ((mostCurrent._txt_mm_r.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Minuti non valorizzati",anywheresoftware.b4a.keywords.Common.True);
 }else 
{ if ((mostCurrent._txt_ss_r.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Secondi non valorizzati",anywheresoftware.b4a.keywords.Common.True);
 }else 
{ if ((mostCurrent._txt_dcm_r.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Millesimi non valorizzati",anywheresoftware.b4a.keywords.Common.True);
 }else {
// set to true as soon as one field differs from the computed result
boolean _ris_errato = anywheresoftware.b4a.keywords.Common.False;
// The comparison is exact string equality with the NumberToString output, so "07" does not match
// an expected "7".
if ((mostCurrent._txt_hh_r.getText()).equals(_ore)==anywheresoftware.b4a.keywords.Common.False) { 
_ris_errato = anywheresoftware.b4a.keywords.Common.True;};
if ((mostCurrent._txt_mm_r.getText()).equals(_minuti)==anywheresoftware.b4a.keywords.Common.False) { 
_ris_errato = anywheresoftware.b4a.keywords.Common.True;};
if ((mostCurrent._txt_ss_r.getText()).equals(_secondi)==anywheresoftware.b4a.keywords.Common.False) { 
_ris_errato = anywheresoftware.b4a.keywords.Common.True;};
if ((mostCurrent._txt_dcm_r.getText()).equals(_millesimi)==anywheresoftware.b4a.keywords.Common.False) { 
_ris_errato = anywheresoftware.b4a.keywords.Common.True;};
if (_ris_errato==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Calcolo non corretto",anywheresoftware.b4a.keywords.Common.True);}
else {
anywheresoftware.b4a.keywords.Common.Msgbox("Risultato Corretto","Kasistic",mostCurrent.activityBA);
 };
 }}}}
;
return "";
}
public static String  _crea_domande() throws Exception{
String _p = "";
String[] _value = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _trw1 = null;
main._domande _l = null;
// Initialize empties the list, so a second quiz starts from a full, fresh list and not from what
// is left of the last one.
_lista_domande.Initialize();
_trw1 = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// prefer the downloaded question list over the bundled one
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lista domande.txt")) { 
// The downloaded copy in the internal folder takes precedence; otherwise the copy in the assets is
// read.
_trw1.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lista domande.txt").getObject());
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Lettura file internet",anywheresoftware.b4a.keywords.Common.False);
 }else {
_trw1.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lista domande.txt").getObject());
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Lettura file standard",anywheresoftware.b4a.keywords.Common.False);
 };
// skip the first line
_p = _trw1.ReadLine();
// Reads until ReadLine returns null at the end of the file; each line becomes one question record.
_p = _trw1.ReadLine();
while (_p != null) {
// fields: question#answer1#answer2#answer3#correct answer number
_value = anywheresoftware.b4a.keywords.Regex.Split("#",_p);
_l = new main._domande();
_l.domanda = _value[0];
_l.ri1 = _value[1];
_l.ri2 = _value[2];
_l.ri3 = _value[3];
// The answer number is parsed as a double and truncated, so "2" gives 2. A line with fewer than
// five fields throws an index exception here.
_l.ri = (int) (Double.parseDouble(_value[4]));
_lista_domande.Add(_l);
_p = _trw1.ReadLine();
 }
;
_trw1.Close();
// Loading a list restarts the question count and all three attempt counters.
_n_domanda = 0;
_q_list = _lista_domande.getSize();
anywheresoftware.b4a.keywords.Common.Msgbox("Domande caricate: "+BA.NumberToString(_q_list),"Kasistic",mostCurrent.activityBA);
_colpo1 = 0;
_colpo2 = 0;
_oltre = 0;
return "";
}
public static String  _fine_domande() throws Exception{
String _f1 = "";
String _f2 = "";
String _f3 = "";
// Clears the question texts before the summary is shown and the view goes back to the "apertura"
// layout.
mostCurrent._lbl_domanda.setText(BA.ObjectToCharSequence(""));
mostCurrent._r1.setText(BA.ObjectToCharSequence(""));
mostCurrent._r2.setText(BA.ObjectToCharSequence(""));
mostCurrent._r3.setText(BA.ObjectToCharSequence(""));
_f1 = "Risposte esatte al 1 tentativo: "+BA.NumberToString(_colpo1)+"\n";
_f2 = "Risposte esatte al 2 tentativo: "+BA.NumberToString(_colpo2)+"\n";
// _oltre counts every answer that was right on the third attempt or later, not only the third.
_f3 = "Risposte esatte al 3 tentativo: "+BA.NumberToString(_oltre)+"\n";
anywheresoftware.b4a.keywords.Common.Msgbox(_f1+_f2+_f3,"Riepilogo Quiz:"+anywheresoftware.b4a.keywords.Common.CRLF,mostCurrent.activityBA);
// Removing all views and reloading "apertura" returns the user to the start buttons.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("apertura",mostCurrent.activityBA);
return "";
}
public static String  _ftp_downloadcompleted(String _serverpath,boolean _success) throws Exception{
// The success flag comes from the FTP wrapper. On failure the message from the last exception is
// shown; on success the user is asked to restart before the new list is used.
anywheresoftware.b4a.keywords.Common.Log(_serverpath+", Success="+BA.ObjectToString(_success));
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),"Errore download",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Domande aggiornate riavviare il programma per completare l'operazione","Kasistic",mostCurrent.activityBA);
 };
return "";
}
public static String  _genera_tempi() throws Exception{
int _o1 = 0;
int _m1 = 0;
int _s1 = 0;
int _c1 = 0;
double _t1 = 0;
int _o2 = 0;
int _m2 = 0;
int _s2 = 0;
int _c2 = 0;
double _t2 = 0;
double _t3 = 0;
mostCurrent._txt_hh_r.setText(BA.ObjectToCharSequence(""));
mostCurrent._txt_mm_r.setText(BA.ObjectToCharSequence(""));
mostCurrent._txt_ss_r.setText(BA.ObjectToCharSequence(""));
mostCurrent._txt_dcm_r.setText(BA.ObjectToCharSequence(""));
// Hours are drawn from 1 upward, and minutes and seconds also start at 1, so no part of the first
// time is zero.
_o1 = anywheresoftware.b4a.keywords.Common.Rnd(1,24);
_m1 = anywheresoftware.b4a.keywords.Common.Rnd(1,59);
_s1 = anywheresoftware.b4a.keywords.Common.Rnd(1,59);
_c1 = 0;
// The resolution decides the millisecond part: Decimo gives a multiple of 100, Centesimo a
// multiple of 10 from 100 upward, and Millesimo a value from 100 upward. With no matching
// selection the part stays 0.
switch (BA.switchObjectToInt(mostCurrent._lst_risoluzione.getSelectedItem(),"Decimo","Centesimo","Millesimo")) {
case 0: {
_c1 = anywheresoftware.b4a.keywords.Common.Rnd(1,9)*100;
 break; }
case 1: {
_c1 = anywheresoftware.b4a.keywords.Common.Rnd(10,99)*10;
 break; }
case 2: {
_c1 = anywheresoftware.b4a.keywords.Common.Rnd(100,999);
 break; }
}
;
mostCurrent._lbl_hh_s.setText(BA.ObjectToCharSequence(_o1));
mostCurrent._lbl_mm_s.setText(BA.ObjectToCharSequence(_m1));
mostCurrent._lbl_ss_s.setText(BA.ObjectToCharSequence(_s1));
mostCurrent._lbl_dcm_s.setText(BA.ObjectToCharSequence(_c1));
// start time in milliseconds
_t1 = (_o1*3600*1000)+_m1*60*1000+_s1*1000+_c1;
// The second hour is drawn starting from the first hour, so it is never earlier. A negative
// difference can only occur when both hours are equal and the rest of the second time is smaller.
_o2 = anywheresoftware.b4a.keywords.Common.Rnd(_o1,24);
_m2 = anywheresoftware.b4a.keywords.Common.Rnd(1,59);
_s2 = anywheresoftware.b4a.keywords.Common.Rnd(1,59);
_c2 = 0;
switch (BA.switchObjectToInt(mostCurrent._lst_risoluzione.getSelectedItem(),"Decimo","Centesimo","Millesimo")) {
case 0: {
_c2 = anywheresoftware.b4a.keywords.Common.Rnd(1,9)*100;
 break; }
case 1: {
_c2 = anywheresoftware.b4a.keywords.Common.Rnd(10,99)*10;
 break; }
case 2: {
_c2 = anywheresoftware.b4a.keywords.Common.Rnd(100,999);
 break; }
}
;
mostCurrent._lbl_hh_i.setText(BA.ObjectToCharSequence(_o2));
mostCurrent._lbl_mm_i.setText(BA.ObjectToCharSequence(_m2));
mostCurrent._lbl_ss_i.setText(BA.ObjectToCharSequence(_s2));
mostCurrent._lbl_dcm_i.setText(BA.ObjectToCharSequence(_c2));
// second time in milliseconds
_t2 = (_o2*3600*1000)+_m2*60*1000+_s2*1000+_c2;
// The operation spinner picks the result: Differenza gives t2 minus t1, Somma gives the total, and
// Media gives the halved total, which can leave a half millisecond.
_t3 = 0;
switch (BA.switchObjectToInt(mostCurrent._lst_operazione.getSelectedItem(),"Differenza","Somma","Media")) {
case 0: {
_t3 = _t2-_t1;
 break; }
case 1: {
_t3 = _t2+_t1;
 break; }
case 2: {
_t3 = (_t2+_t1)/2;
 break; }
}
;
// split the result back into hours, minutes, seconds and milliseconds
_ore = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(_t3/(1000*3600)));
// Worked example: t1 = 1h 2m 3s 400 = 3723400 ms and t2 = 2h 30m 10s 500 = 9010500 ms. The
// difference is 5287100, so the hours are floor(5287100/3600000) = 1, which leaves 1687100 ms and
// floor(1687100/60000) = 28 minutes.
_minuti = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Floor(_t3-anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_ore))*60*60*1000)/(1000*60)));
_secondi = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Floor(_t3-(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_ore))*60*60*1000)-(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_minuti))*60*1000))/1000));
// Continuing the example, the seconds are floor(7100/1000) = 7, and the milliseconds are what
// remains, 100, so the expected strings are "1", "28", "7" and "100".
_millesimi = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Floor(_t3-(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_ore))*60*60*1000)-(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_minuti))*60*1000)-(anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_secondi))*1000))));
// a negative result gives a new pair of times
if (Double.parseDouble(_ore)<0) { 
// A negative difference gives negative hours, such as floor(-500/3600000) = -1. Each recursive
// call clears the boxes and draws both times again until the result is not negative.
_genera_tempi();};
return "";
}
public static String  _globals() throws Exception{
// Each new activity instance gets fresh wrappers, which the layouts loaded later are bound to.
mostCurrent._lbl_dcm_i = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_dcm_s = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_hh_i = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_hh_s = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_mm_i = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_mm_s = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_ss_i = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_ss_s = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txt_dcm_r = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txt_hh_r = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txt_mm_r = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txt_ss_r = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cmd_nuovo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmd_verifica = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmd_risolvi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmd_esci = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmd_quiz = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmd_tempi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl_domanda = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._r1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._r2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._r3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._cmd_continua = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl_risposta = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lst_operazione = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._cmd_termina = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lst_risoluzione = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
public static String  _handlebackkey() throws Exception{
int _conf = 0;
// The same yes/no confirmation as the menu and button exits; only the positive answer closes the
// app.
_conf = anywheresoftware.b4a.keywords.Common.Msgbox2("Vuoi davvero uscire dal programma?","ATTENZIONE","S\u00ec","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_conf,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
_closeapp();
 break; }
}
;
return "";
}
public static String  _logo_click() throws Exception{
// Shows a fixed credits message box.
anywheresoftware.b4a.keywords.Common.Msgbox("Programma realizzato da: "+anywheresoftware.b4a.keywords.Common.CRLF+"Gruppo Esempio - L. Bianchi "+anywheresoftware.b4a.keywords.Common.CRLF+"Via Roma 1 "+anywheresoftware.b4a.keywords.Common.CRLF+"00000 Esempio "+anywheresoftware.b4a.keywords.Common.CRLF+"www.gruppo-esempio.example"+anywheresoftware.b4a.keywords.Common.CRLF+"Programma distribuito in uso gratuito"+anywheresoftware.b4a.keywords.Common.CRLF+"Sviluppo by Autore","Kasistic"+anywheresoftware.b4a.keywords.Common.CRLF,mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process through initializeProcessGlobals, so these values survive when the
// activity is recreated.
_ore = "";
_minuti = "";
_secondi = "";
_millesimi = "";
_lista_domande = new anywheresoftware.b4a.objects.collections.List();
_n_domanda = 0;
_q_list = 0;
_ftp = new anywheresoftware.b4a.net.FTPWrapper();
_colpo1 = 0;
_colpo2 = 0;
_oltre = 0;
_tentativo = 0;
return "";
}
public static String  _proponi_domanda() throws Exception{
int _n = 0;
main._domande _l = null;
_q_list = _lista_domande.getSize();
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_q_list));
// A random index within the remaining list; the chosen question is removed further down, so no
// question is shown twice in one quiz.
_n = anywheresoftware.b4a.keywords.Common.Rnd(0,_q_list);
_l = (main._domande)(_lista_domande.Get(_n));
mostCurrent._lbl_domanda.setText(BA.ObjectToCharSequence(_l.domanda));
mostCurrent._r1.setText(BA.ObjectToCharSequence(_l.ri1));
mostCurrent._r2.setText(BA.ObjectToCharSequence(_l.ri2));
mostCurrent._r3.setText(BA.ObjectToCharSequence(_l.ri3));
// The int becomes text such as "2", which is the same form that _cmd_continua_click compares with
// NumberToString(2).
mostCurrent._lbl_risposta.setText(BA.ObjectToCharSequence(_l.ri));
// The size is read before the removal, so the summary is shown when two questions remain before
// this draw.
if (_q_list==2) { 
_fine_domande();};
// Removal comes after the texts are set, because it uses the same index that was just read.
_lista_domande.RemoveAt(_n);
// Each new question starts with no attempts counted.
_tentativo = 0;
return "";
}
public static String  _scelta_click() throws Exception{
// Returns to the start layout without touching the quiz state or the time state.
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.LoadLayout("apertura",mostCurrent.activityBA);
return "";
}
/**
 * One quiz question: the text, the three answer texts and ri, the number of the correct answer as
 * read from the fifth field of a line.
 */
public static class _domande{
public boolean IsInitialized;
public String domanda;
public String ri1;
public String ri2;
public String ri3;
public int ri;
/**
 * Sets IsInitialized and gives every field a default; _crea_domande sets the fields directly and
 * does not call this.
 */
public void Initialize() {
IsInitialized = true;
domanda = "";
ri1 = "";
ri2 = "";
ri3 = "";
ri = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * A record holding a single id, with the same Initialize and toString pattern as _domande.
 */
public static class _proposte{
public boolean IsInitialized;
public int id;
public void Initialize() {
IsInitialized = true;
id = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
