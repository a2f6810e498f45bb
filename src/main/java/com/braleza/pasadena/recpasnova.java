/*
 * Drives a home-screen widget from a broadcast receiver that schedules its own next run at fixed
 * hours of the day. Each broadcast goes from onReceive to _receiver_receive. On the first run in a
 * process, that method builds the remote views, HTTP jobs, bitmaps and a notification channel. On
 * every run it schedules the next run with _findnexttime and _sethours and then calls
 * _rv_requestupdate. That method restores stored values from internal files, checks five stored
 * date lists through _vetterminy, starts three downloads and pushes the widget at once. _jobdone
 * then handles each finished download, rewrites files and views, and pushes again. All state sits
 * in static fields shared by these methods, and _tickstupenrefresh redraws the icon, text and
 * colours from them.
 */
package com.braleza.pasadena;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

/**
 * A BroadcastReceiver whose static fields hold all widget state for the process; an instance
 * carries only its ReceiverHelper and the module references set by the framework.
 */
public class recpasnova extends BroadcastReceiver {
	/**
	 * Returns the class object that this module passes as the target for scheduling, for its jobs
	 * and for most notification intents.
	 */
	public static Class<?> getObject() {
		return recpasnova.class;
	}
	/**
	 * Stays true until the first broadcast of the process has been handed on, so _receiver_receive
	 * does its one-time setup once per process.
	 */
	private static boolean firstTime = true;
	static recpasnova mostCurrent;
	/**
	 * Created on the first broadcast of a process and reused by every later one; every library
	 * call in the static methods goes through it.
	 */
	public static BA processBA;
	private ReceiverHelper _receiver;
	public Common __c = null;
	/**
	 * Remote views of the widget; SetVisible, SetText, SetTextColor and SetImage change only this
	 * copy until UpdateWidget pushes it to the screen.
	 */
	public static RemoteViewsWrapper _rvnova = null;
	public static NotificationWrapper _n = null;
	/**
	 * A value from 0 to 5 shown by the widget and also stored under "stupen" in fdh_init.txt.
	 * Values 4 and 5 switch to the K4 and K5 overlays and their own colours.
	 */
	public static int _stupen = 0;
	/**
	 * Whether the last finished download succeeded. _jobdone sets it, and the next
	 * _tickstupenrefresh call in _rv_requestupdate reads it.
	 */
	public static boolean _netok = false;
	/**
	 * Cleared at each update request and set when job1 yields 5, which allows the alert
	 * notification at hours 9 and 16.
	 */
	public static boolean _notif = false;
	/**
	 * The three jobs are created in _process_globals, named job1 to job3 when initialized, and
	 * told apart by that name in _jobdone.
	 */
	public static httpjob _job1 = null;
	public static httpjob _job2 = null;
	public static httpjob _job3 = null;
	/**
	 * _init holds whichever of ticks_init.txt or fdh_init.txt was read last, so each method
	 * reloads it before use; _init3 mirrors new_content.txt.
	 */
	public static Map _init = null;
	public static Map _init2 = null;
	public static Map _init3 = null;
	/**
	 * Display mode from key "indikator" in ticks_init.txt, which is created with 0 when missing.
	 * Mode 0 shows n/5, mode 1 shows the bare number with a tick icon, and mode 2 shows the value
	 * times 20 as a percentage.
	 */
	public static int _indikator = 0;
	/**
	 * Raw items 2 to 9 of the list most recently read by _vetterminy; each is either the
	 * placeholder text or a time in ticks as text.
	 */
	public static String _mpvzteklina = "";
	public static String _mptrojkombinace = "";
	public static String _mpinfkasel = "";
	public static String _mpborelioza = "";
	public static String _mptetanus = "";
	public static String _mpodcerveni = "";
	public static String _mpharani = "";
	public static String _mpklistata = "";
	/**
	 * List read from one of the mujpes files; each ReadList in _rv_requestupdate replaces it with
	 * a new list.
	 */
	public static List _mpveterina = null;
	/**
	 * One flag per date item. _vetterminy sets a flag when its date falls due, and
	 * _rv_requestupdate turns it into a notification at hours 9 and 16; all of them are cleared at
	 * the start of each update request.
	 */
	public static boolean _mpvzteklinanotif = false;
	public static boolean _mptrojkombinacenotif = false;
	public static boolean _mpinfkaselnotif = false;
	public static boolean _mpboreliozanotif = false;
	public static boolean _mptetanusnotif = false;
	public static boolean _mpodcerveninotif = false;
	public static boolean _mpharaninotif = false;
	public static boolean _mpklistatanotif = false;
	public static Map _wstatus = null;
	/**
	 * 1 after a successful job2 and 0 after a failed one or while job2 is still pending; drives
	 * the Z and NZ overlays.
	 */
	public static int _messnotif = 0;
	/**
	 * Written to message.txt with key "exists" set to 1 or 0, matching _messnotif.
	 */
	public static Map _message = null;
	/**
	 * True when any date in any list is due or past; drives the N and NZ overlays.
	 */
	public static boolean _mpnotif2 = false;
	/**
	 * Turned false when job1's token carries "N" in item 8, which switches the widget to the snow
	 * icon with an empty number.
	 */
	public static boolean _sezona = false;
	public static anywheresoftware.b4a.objects.NotificationWrapper _nb1 = null;
	/**
	 * Supplies the user's font scale, which picks text size 9 or 8 for lblQuote.
	 */
	public static anywheresoftware.b4a.objects.Accessibility.Accessibility2 _access = null;
	public static String _aktualni_ikona = "";
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _smiley = null;
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _largesmiley = null;
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tick_bw = null;
	/**
	 * One flag per mujpes file, indexes 0 to 4, set when that file had something due or past.
	 */
	public static boolean[] _vettermin = null;
	public static adr.stringfunctions.stringfunctions _sf = null;
	/**
	 * Last content version stored in new_content.txt; a downloaded version above it raises a
	 * notification.
	 */
	public static int _newcontent = 0;
	public static anywheresoftware.b4a.phone.PhoneEvents _pe = null;
	public com.braleza.pasadena.main _main = null;
	public com.braleza.pasadena.recpasstock _recpasstock = null;
	public b4a.example.dateutils _dateutils = null;
	public com.braleza.pasadena.httputils2service _httputils2service = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Keeps the receiving instance reachable from the static code.
		mostCurrent = this;
		// The process-wide BA is built only once, so later broadcasts in the same process reuse it
		// and skip this setup.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "com.braleza.pasadena.recpasnova");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
				// Runs main.initializeProcessGlobals by reflection so every module's process
				// globals exist before an event reaches this one. Any failure is rethrown
				// unchecked and ends the broadcast.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
						.invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Registers this class's subs with the BA so raiseEvent can find receiver_receive and
			// the other handlers by name.
			processBA.loadHtSubs(getClass());
		}
		// A new helper is made for every broadcast and is bound to the instance that received it.
		_receiver = new ReceiverHelper(this);
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.braleza.pasadena.recpasnova", processBA, _receiver,
					Common.Density);
		}
		processBA.setActivityPaused(false);
		BA.LogInfo("*** Receiver (recpasnova) Receive " + (firstTime ? "(first time)" : "") + " ***");
		IntentWrapper wrapper = new IntentWrapper();
		wrapper.setObject(intent);
		// Hands the intent to _receiver_receive with firstTime true only on the first broadcast of
		// the process, then clears it so later calls skip the setup.
		processBA.raiseEvent(null, "receiver_receive", firstTime, wrapper);
		firstTime = false;
	}
/**
 * Creates a channel with id "channel_" plus the importance, e.g. "channel_3" for 3, named after
 * the app label and with badges turned off. Both exits return an empty string.
 */
public static String _createnotificationchannel(int _importance) throws Exception{
// notification channels exist only from Android 8.0 (API 26)
if (Phone.getSdkVersion()<26) { 
return "";};
// A context wrapper is needed to fetch the notification manager through
// getSystemService("notification").
JavaObject _ctxt = new JavaObject();
_ctxt.InitializeContext(processBA);
String _channelid = "channel_"+BA.NumberToString(_importance);
JavaObject _channel = new JavaObject();
// NotificationChannel is built by reflection through its constructor that takes id, name and
// importance.
_channel.InitializeNewInstance("android.app.NotificationChannel",new Object[]{_channelid,B4AApplication.getLabelName(),_importance});
_channel.RunMethod("setShowBadge",new Object[]{Common.False});
JavaObject _manager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ctxt.RunMethod("getSystemService",new Object[]{"notification"}));
_manager.RunMethod("createNotificationChannel",new Object[]{_channel.getObject()});
return "";
}
/**
 * Returns the ticks of the next listed hour after now. Sort(true) orders the list ascending, so
 * the loop returns the earliest time today that still lies ahead. Example: at 8:00 the sorted list
 * starts 0.0833, 9, so 0:05 today is passed over and 9:00 today is returned. The list is sorted in
 * place and must not be empty, because the fallback reads item 0.
 */
public static long  _findnexttime(anywheresoftware.b4a.objects.collections.List _intimes) throws Exception{
double _t = 0;
_intimes.Sort(Common.True);
for (int _i = 0; _i < _intimes.getSize(); _i++) {
_t = BA.ObjectToNumber(_intimes.Get(_i));
// For the matching entry, _sethours runs twice, once to compare and once to return; both calls use
// today's date.
if (_sethours(_t)>DateTime.getNow()) { 
return _sethours(_t);}
 }
// every time of today has passed: the first time of tomorrow
return DateTime.Add(_sethours(BA.ObjectToNumber(_intimes.Get(0))),0,0,1);
}
/**
 * Handles one finished download, chosen by job name: job1 brings the token with the day values,
 * job2 tells whether a message exists, and job3 brings the content version. Success and failure
 * each set _netok and restyle the views; only job1 and job2 push them. A name other than the three
 * matches no case and reaches only the shared restyle.
 */
public static String  _jobdone(httpjob _j) throws Exception{
List _parts = null;
int _index = 0;
String _token = "";
String _content = "";
int _count = 0;
String _counttext = "";
int _dnesden = 0;
// ticks_init.txt is reloaded on every call, so a changed display mode takes effect; a missing file
// is created with indikator 0.
if (Common.Not(_init.IsInitialized())) { 
_init.Initialize();};
if (Common.File.Exists(Common.File.getDirInternal(),"ticks_init.txt")) { 
_init = Common.File.ReadMap(Common.File.getDirInternal(),"ticks_init.txt");
_indikator = (int) (BA.ObjectToNumber(_init.Get((Object)("indikator"))));
 }else {
_init.Put((Object)("indikator"),(Object)(0));
Common.File.WriteMap(Common.File.getDirInternal(),"ticks_init.txt",_init);
_indikator = 0;
 };
_dnesden = DateTime.GetDayOfWeek(DateTime.getNow());
if (_j._success) { 
_netok = Common.True;
switch (BA.switchObjectToInt(_j._jobname,"job1","job2","job3")) {
case 0: {
// The response text is split into _parts with ':' as the separator.
_token = _j._getstring();
_parts = _sf._vvvvvv5(_token,":");
_index = 0;
// GetDayOfWeek counts from Sunday (1); the downloaded values start with Monday at index 1
if (_dnesden==1) { 
_index = 7;};
if (_dnesden==2) { 
_index = 1;};
if (_dnesden==3) { 
_index = 2;};
if (_dnesden==4) { 
_index = 3;};
if (_dnesden==5) { 
_index = 4;};
if (_dnesden==6) { 
_index = 5;};
if (_dnesden==7) { 
_index = 6;};
// Only a token of exactly 23 characters is read. Any other length keeps _stupen and _sezona as
// _rv_requestupdate loaded them from fdh_init.txt.
if (_token.length()==23) { 
// ObjectToNumber throws if the selected item is not a number.
_stupen = (int) (BA.ObjectToNumber(_parts.Get(_index)));};
if (_token.length()==23) { 
_sezona = Common.True;
// With no item 8 the season flag stays true; only the exact text "N" turns it off.
if (_parts.getSize()>8) { 
if (_parts.Get(8).equals("N")) { 
_sezona = Common.False;
 };
 };
 };
if (Common.Not(_init.IsInitialized())) { 
_init.Initialize();};
// ReadMap needs fdh_init.txt, and _rv_requestupdate writes that file before it starts job1. The
// new values replace both keys and the map is saved back.
_init = Common.File.ReadMap(Common.File.getDirInternal(),"fdh_init.txt");
_init.Put((Object)("stupen"),(Object)(_stupen));
_init.Put((Object)("sezona"),(Object)(_sezona));
Common.File.WriteMap(Common.File.getDirInternal(),"fdh_init.txt",_init);
// The four overlay blocks run in this order, and each sets all four views, so the last matching
// block wins. With neither flag only LabelOverlay shows, _mpnotif2 adds N, _messnotif 1 adds Z,
// and both together show NZ.
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
 };
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
 };
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
 };
// Redraws as online after the overlays, so its level-4 and level-5 branches can hide LabelOverlay
// again.
_tickstupenrefresh(_stupen,Common.True,_sezona);
// A value of 5 allows the alert; the next _rv_requestupdate clears _notif again.
if (_stupen==5) { 
_notif = Common.True;};
if (_notif) { 
// Alerts go out only when this run falls in hour 9 or 16, and the schedule set in
// _receiver_receive starts a run at both hours.
if (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16) { 
nb6 _nb6 = new nb6();
_nb6._initialize(processBA,"default1","Klíšťata","DEFAULT")._autocancel(Common.False)._smallicon(_tick_bw)._largeicon(_largesmiley)._color(Colors.RGB((int) (218),(int) (165),(int) (32)));
// Notify is called with id 2. The message alert uses 1, the content alert 0 and the date alerts 3
// to 10, so each kind keeps its own id.
_nb6._build("VAROVÁNÍ: Nejvyšší riziko!","klíšťata - extrémní aktivita","tag2",(Object)(getObject())).Notify((int) (2));
 };
 };
// A scale of exactly 1.0 gives size 9 and 1.1 or more gives 8. A scale in between, such as 1.05,
// or below 1.0, leaves the size as it was.
if (_access.GetUserFontScale()==1.0) { 
_rvnova.SetTextSize(processBA,"lblQuote",(float) (9));};
if (_access.GetUserFontScale()>=1.1) { 
_rvnova.SetTextSize(processBA,"lblQuote",(float) (8));};
// These colour changes apply only in mode 1; the other modes keep what _tickstupenrefresh set.
if (_indikator==1) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
if (_stupen==4) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
 };
if (_stupen==5) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
 };
 };
// Every branch resets the quote label to the same fixed text.
_rvnova.SetText(processBA,"lblQuote",BA.ObjectToCharSequence("NORDA"));
 break; }
case 1: {
// A successful job2 means a message exists. This is saved to message.txt, and _messnotif is set to
// 1 before the overlay blocks below read it.
if (Common.Not(_message.IsInitialized())) { 
_message.Initialize();};
_message.Put((Object)("exists"),(Object)(1));
Common.File.WriteMap(Common.File.getDirInternal(),"message.txt",_message);
_messnotif = 1;
if (_access.GetUserFontScale()==1.0) { 
_rvnova.SetTextSize(processBA,"lblQuote",(float) (9));};
if (_access.GetUserFontScale()>=1.1) { 
_rvnova.SetTextSize(processBA,"lblQuote",(float) (8));};
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
// lblDnes turns white and takes the level colour back only in mode 1.
if (_stupen==4) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.White);
if (_indikator==1) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));};
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
 };
if (_stupen==5) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.White);
if (_indikator==1) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));};
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
 };
_rvnova.SetText(processBA,"lblQuote",BA.ObjectToCharSequence("NORDA"));
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
 };
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
 };
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
 };
// _messnotif is 1 on this path, so only the hour decides whether the message alert is posted.
if (_messnotif==1) { 
if (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16) { 
nb6 _nb6 = new nb6();
_nb6._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(Common.False)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB((int) (218),(int) (165),(int) (32)));
_nb6._build("UPOZORNĚNÍ","infoslužba - nová zpráva","tag1",(Object)(getObject())).Notify((int) (1));
 };
 };
 break; }
case 2: {
// Before the version is compared, new_content.txt is loaded, or created with newContent 0, so
// _newcontent holds the last stored version.
_content = _j._getstring();
_init3.Initialize();
if (Common.File.Exists(Common.File.getDirInternal(),"new_content.txt")) { 
_init3 = Common.File.ReadMap(Common.File.getDirInternal(),"new_content.txt");
// A file without the key counts as version 0.
if (_init3.Get((Object)("newContent"))!= null) { 
_newcontent = (int) (BA.ObjectToNumber(_init3.Get((Object)("newContent"))));
 }else {
_newcontent = 0;
 };
 }else {
_init3.Put((Object)("newContent"),(Object)(0));
Common.File.WriteMap(Common.File.getDirInternal(),"new_content.txt",_init3);
_newcontent = 0;
 };
// the content version is written between the first character and the first ';'
_counttext = _content.substring(1,_content.indexOf(";"));
_count = 0;
// A non-numeric version counts as 0, which never exceeds a stored version of 0 or more, so no
// alert is posted.
if (Common.IsNumber(_counttext)) { 
_count = (int) Double.parseDouble(_counttext);};
// Example: stored 11 and downloaded 12 posts the alert and stores 12, so a later download of 12
// stays quiet.
if (_count>_newcontent) { 
nb6 _nb6 = new nb6();
_nb6._initialize(processBA,"default3","Aktualizace obsahu","DEFAULT")._autocancel(Common.True)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB((int) (218),(int) (165),(int) (32)));
// This alert is given main's class as its target, while the other alerts here get this module's
// class.
_nb6._build("AKTUALIZACE OBSAHU","Byla aktualizována jedna nebo více rubrik!","tag3",(Object)(main.getObject())).Notify((int) (0));
// The file was created above when missing, so unless it was removed in between, the new version is
// saved and kept in _newcontent.
if (Common.File.Exists(Common.File.getDirInternal(),"new_content.txt")) { 
_init3.Put("newContent",_count);
Common.File.WriteMap(Common.File.getDirInternal(),"new_content.txt",_init3);
_newcontent = _count;
 };
 };
 break; }
}
;
// Shared restyle after any successful job, job3 included. lblDnes ends white unless mode 1 gives
// it the colour of level 4 or 5.
if (_access.GetUserFontScale()==1.0) { 
_rvnova.SetTextSize(processBA,"lblQuote",(float) (9));};
if (_access.GetUserFontScale()>=1.1) { 
_rvnova.SetTextSize(processBA,"lblQuote",(float) (8));};
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
if (_stupen==4) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.White);
if (_indikator==1) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));};
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
 };
if (_stupen==5) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.White);
if (_indikator==1) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));};
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
 };
_rvnova.SetText(processBA,"lblQuote",BA.ObjectToCharSequence("NORDA"));
 }else {
// Any failed job marks the widget offline, both for the restyle below and for the next redraw in
// _rv_requestupdate.
_netok = Common.False;
switch (BA.switchObjectToInt(_j._jobname,"job1","job2","job3")) {
case 0: {
// A failed job1 resets the overlays to LabelOverlay only and draws the offline layout of
// _tickstupenrefresh.
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
_tickstupenrefresh(_stupen,Common.False,_sezona);
// lblDnes is greyed after the offline redraw; in mode 1, level 4 or 5 colours it again below.
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.LightGray);
if (_access.GetUserFontScale()==1.0) { 
_rvnova.SetTextSize(processBA,"lblQuote",(float) (9));};
if (_access.GetUserFontScale()>=1.1) { 
_rvnova.SetTextSize(processBA,"lblQuote",(float) (8));};
if (_indikator==1) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
if (_stupen==4) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
 };
if (_stupen==5) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
 };
 };
_rvnova.SetText(processBA,"lblQuote",BA.ObjectToCharSequence("NORDA"));
 break; }
case 1: {
// A "Not Found" job2 error means no message: message.txt, _messnotif and the overlays are updated,
// and the labels are left alone. Any other error also clears the message but restyles the labels
// as well.
if (_j._errormessage.equals("Not Found")) { 
if (Common.Not(_message.IsInitialized())) { 
_message.Initialize();};
_message.Put((Object)("exists"),(Object)(0));
Common.File.WriteMap(Common.File.getDirInternal(),"message.txt",_message);
_messnotif = 0;
// _messnotif was just set to 0, so only the plain or the N overlay state can result.
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
 };
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
 };
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
 };
 }else {
if (Common.Not(_message.IsInitialized())) { 
_message.Initialize();};
_message.Put((Object)("exists"),(Object)(0));
Common.File.WriteMap(Common.File.getDirInternal(),"message.txt",_message);
_messnotif = 0;
if (_access.GetUserFontScale()==1.0) { 
_rvnova.SetTextSize(processBA,"lblQuote",(float) (9));};
if (_access.GetUserFontScale()>=1.1) { 
_rvnova.SetTextSize(processBA,"lblQuote",(float) (8));};
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
if (_stupen==4) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.LightGray);
if (_indikator==1) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));};
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
 };
if (_stupen==5) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.LightGray);
if (_indikator==1) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));};
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
 };
_rvnova.SetText(processBA,"lblQuote",BA.ObjectToCharSequence("NORDA"));
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
 };
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
 };
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
 };
 };
 break; }
}
;
// Shared restyle after any failure. A failed job3 has no case of its own and reaches only this
// block.
if (_access.GetUserFontScale()==1.0) { 
_rvnova.SetTextSize(processBA,"lblQuote",(float) (9));};
if (_access.GetUserFontScale()>=1.1) { 
_rvnova.SetTextSize(processBA,"lblQuote",(float) (8));};
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
if (_stupen==4) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.LightGray);
if (_indikator==1) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));};
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
 };
if (_stupen==5) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.LightGray);
if (_indikator==1) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));};
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
 };
_rvnova.SetText(processBA,"lblQuote",BA.ObjectToCharSequence("NORDA"));
 };
// The job's resources are released once its result has been read; the views themselves live in
// _rvnova.
_j._release();
// job1 and job2 push the views, so the message overlay shows in whichever order the two finish.
// Changes made for job3 reach the screen with the next push.
if (_j._jobname.equals("job1") || _j._jobname.equals("job2")) { 
_rvnova.UpdateWidget(processBA);
 };
return "";
}
/**
 * Opens the main activity and changes no state of this module.
 */
public static String  _lbldnes_click() throws Exception{
Common.StartActivity(processBA,(Object)(main.getObject()));
return "";
}
/**
 * Gives each process-wide field its starting value. The wrappers are only created here; the views,
 * lists, maps and jobs get their Initialize or _initialize calls in _receiver_receive,
 * _rv_requestupdate and _jobdone.
 */
public static String  _process_globals() throws Exception{
_rvnova = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
_sf = new adr.stringfunctions.stringfunctions();
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_stupen = 0;
_netok = false;
_notif = false;
_job1 = new httpjob();
_job2 = new httpjob();
_job3 = new httpjob();
_init = new anywheresoftware.b4a.objects.collections.Map();
_init2 = new anywheresoftware.b4a.objects.collections.Map();
_init3 = new anywheresoftware.b4a.objects.collections.Map();
_indikator = 0;
_mpvzteklina = "";
_mptrojkombinace = "";
_mpinfkasel = "";
_mpborelioza = "";
_mptetanus = "";
_mpodcerveni = "";
_mpharani = "";
_mpklistata = "";
_mpveterina = new anywheresoftware.b4a.objects.collections.List();
_mpvzteklinanotif = false;
_mptrojkombinacenotif = false;
_mpinfkaselnotif = false;
_mpboreliozanotif = false;
_mptetanusnotif = false;
_mpodcerveninotif = false;
_mpharaninotif = false;
_mpklistatanotif = false;
_wstatus = new anywheresoftware.b4a.objects.collections.Map();
_messnotif = 0;
_message = new anywheresoftware.b4a.objects.collections.Map();
_mpnotif2 = false;
_sezona = false;
_nb1 = new anywheresoftware.b4a.objects.NotificationWrapper();
_access = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_aktualni_ikona = "";
_smiley = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_largesmiley = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_tick_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Empty until _rv_requestupdate creates the five slots that _vetterminy writes to.
_vettermin = new boolean[0];
_newcontent = 0;
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
return "";
}
/**
 * The first run in a process sets up the views, jobs, bitmaps and notification channel. Every run
 * then schedules the next run, dispatches widget events and starts an update.
 */
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
long _nexttime = 0L;
if (_firsttime) { 
// Builds the remote views from the widget layout. The event prefix "rv" matches the names of
// _rv_requestupdate and _rv_disabled.
_rvnova = anywheresoftware.b4a.objects.RemoteViewsWrapper.createRemoteViews(processBA,R.layout.recpasnova_layout,"WidgetLayout","rv");
_sf._initialize(processBA);
_n.Initialize();
_pe.Initialize(processBA,"PE");
_init.Initialize();
_wstatus.Initialize();
_message.Initialize();
_mpveterina.Initialize();
// Each job is named after its field and reports back to this module, where _jobdone tells them
// apart by that name.
_job1._initialize(processBA,"job1",getObject());
_job2._initialize(processBA,"job2",getObject());
_job3._initialize(processBA,"job3",getObject());
// Reads or creates ticks_init.txt the same way _jobdone does, so _indikator is set before the
// first redraw.
if (Common.File.Exists(Common.File.getDirInternal(),"ticks_init.txt")) { 
_init = Common.File.ReadMap(Common.File.getDirInternal(),"ticks_init.txt");
_indikator = (int) (BA.ObjectToNumber(_init.Get((Object)("indikator"))));
 }else {
_init.Put((Object)("indikator"),(Object)(0));
Common.File.WriteMap(Common.File.getDirInternal(),"ticks_init.txt",_init);
_indikator = 0;
 };
// The bitmaps are loaded once per process, at 24 dip for the small icons and 256 dip for the large
// one, and every alert reuses them.
_smiley = Common.LoadBitmapResize(Common.File.getDirAssets(),"mess_notif.png",Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),Common.False);
_largesmiley = Common.LoadBitmapResize(Common.File.getDirAssets(),"logo_x.png",Common.DipToCurrent((int) (256)),Common.DipToCurrent((int) (256)),Common.False);
_tick_bw = Common.LoadBitmapResize(Common.File.getDirAssets(),"tick_bw.png",Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (24)),Common.False);
// The channel with importance 3 is created before _nb1 is set up with the same importance.
_createnotificationchannel((int) (3));
_nb1.Initialize2((int) (3));
_nb1.setIcon("mess_notif");
_nb1.setAutoCancel(Common.False);
_nb1.setLight(Common.False);
_nb1.setSound(Common.False);
_nb1.setVibrate(Common.False);
// _nb1 gets its title and main's class here; this method does not post it.
_nb1.SetInfoNew(processBA,BA.ObjectToCharSequence("NORDA INFO"),BA.ObjectToCharSequence(""),(Object)(main.getObject()));
 };
// update hours of the day; 0.0833... is 0:05
_nexttime = _findnexttime(Common.ArrayToList(new double[]{9,10,11,12,13,14,15,16,17,18,19,20,20.5,21,22,23,0.08333333333333333}));
// The next broadcast is scheduled before the widget events and the update run, so the chain of
// runs continues even if those throw.
Common.StartReceiverAt(processBA,getObject(),_nexttime,Common.False);
// Tells main the widget is active; _rv_disabled and _service_destroy clear this flag.
main._widgetnovarunning = Common.True;
// Lets the RemoteViews wrapper raise its widget events for this intent, after the scheduling so
// that a removal's cancel stands.
_rvnova.HandleWidgetEvents(processBA,(android.content.Intent)(_intent.getObject()));
// Starts the downloads and pushes the current state on every broadcast, not only on update
// requests.
_rv_requestupdate();
return "";
}
/**
 * Clears the running flag and cancels the scheduled start, which ends the chain set up in
 * _receiver_receive.
 */
public static String  _rv_disabled() throws Exception{
main._widgetnovarunning = Common.False;
Common.CancelScheduledService(processBA,getObject());
Common.StopService(processBA,getObject());
return "";
}
/**
 * Starts a full refresh. It restores _stupen and _sezona from fdh_init.txt, checks the date lists
 * and starts job1, job2 and job3 in that order. It then pushes the widget with the values known
 * now, and _jobdone updates them as each job finishes.
 */
public static String  _rv_requestupdate() throws Exception{
_notif = Common.False;
if (Common.Not(_init.IsInitialized())) { 
_init.Initialize();};
// A missing fdh_init.txt is created from the current _init map, so job1's result can later be
// merged into it; the file is then read again.
if (Common.File.Exists(Common.File.getDirInternal(),"fdh_init.txt")) { 
_init = Common.File.ReadMap(Common.File.getDirInternal(),"fdh_init.txt");
 }else {
Common.File.WriteMap(Common.File.getDirInternal(),"fdh_init.txt",_init);
 };
_init = Common.File.ReadMap(Common.File.getDirInternal(),"fdh_init.txt");
// Missing keys leave the level at 0 and the season flag false.
_stupen = 0;
_sezona = Common.False;
if (_init.Get((Object)("stupen"))!= null) { 
_stupen = (int) (BA.ObjectToNumber(_init.Get((Object)("stupen"))));};
if (_init.Get((Object)("sezona"))!= null) { 
_sezona = BA.ObjectToBoolean(_init.Get((Object)("sezona")));};
// A job is initialized only if it is not yet initialized; each round reuses the same job object
// for its download.
if (Common.Not(_job1.IsInitialized())) { 
_job1._initialize(processBA,"job1",getObject());};
_job1._download("http://www.widgetsource.example/ka.txt");
// All alert flags are cleared before the lists are read, so each flag reflects only this round.
_mpnotif2 = Common.False;
_mpvzteklinanotif = Common.False;
_mptrojkombinacenotif = Common.False;
_mpinfkaselnotif = Common.False;
_mpboreliozanotif = Common.False;
_mptetanusnotif = Common.False;
_mpodcerveninotif = Common.False;
_mpharaninotif = Common.False;
_mpklistatanotif = Common.False;
if (Common.Not(_mpveterina.IsInitialized())) { 
_mpveterina.Initialize();};
// Five slots, one per mujpes file, all false before _vetterminy sets any of them.
_vettermin = new boolean[]{Common.False,Common.False,Common.False,Common.False,Common.False};
// The five files are read in turn into _mpveterina, and each goes to _vetterminy with its own
// slot. Flags are only ever set, so a date due in two files still gives a single alert per item.
if (Common.File.Exists(Common.File.getDirInternal(),"mujpes2.txt")) { 
_mpveterina.Clear();
_mpveterina = Common.File.ReadList(Common.File.getDirInternal(),"mujpes2.txt");
_vetterminy(0);
 };
if (Common.File.Exists(Common.File.getDirInternal(),"mujpes4.txt")) { 
_mpveterina.Clear();
_mpveterina = Common.File.ReadList(Common.File.getDirInternal(),"mujpes4.txt");
_vetterminy(1);
 };
if (Common.File.Exists(Common.File.getDirInternal(),"mujpes6.txt")) { 
_mpveterina.Clear();
_mpveterina = Common.File.ReadList(Common.File.getDirInternal(),"mujpes6.txt");
_vetterminy(2);
 };
if (Common.File.Exists(Common.File.getDirInternal(),"mujpes8.txt")) { 
_mpveterina.Clear();
_mpveterina = Common.File.ReadList(Common.File.getDirInternal(),"mujpes8.txt");
_vetterminy(3);
 };
if (Common.File.Exists(Common.File.getDirInternal(),"mujpes10.txt")) { 
_mpveterina.Clear();
_mpveterina = Common.File.ReadList(Common.File.getDirInternal(),"mujpes10.txt");
_vetterminy(4);
 };
// Each due item posts its own alert at hour 9 or 16, with ids 3 to 10 in item order.
if (_mpvzteklinanotif) { 
if (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16) { 
nb6 _nb6 = new nb6();
_nb6._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(Common.False)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB((int) (218),(int) (165),(int) (32)));
_nb6._build("UPOZORNĚNÍ","vzteklina - termín vakcinace","tag1",(Object)(getObject())).Notify((int) (3));
 };
 };
if (_mptrojkombinacenotif) { 
if (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16) { 
nb6 _nb6 = new nb6();
_nb6._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(Common.False)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB((int) (218),(int) (165),(int) (32)));
_nb6._build("UPOZORNĚNÍ","trojkombinace - termín vakcinace","tag1",(Object)(getObject())).Notify((int) (4));
 };
 };
if (_mpinfkaselnotif) { 
if (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16) { 
nb6 _nb6 = new nb6();
_nb6._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(Common.False)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB((int) (218),(int) (165),(int) (32)));
_nb6._build("UPOZORNĚNÍ","infekční kašel - termín vakcinace","tag1",(Object)(getObject())).Notify((int) (5));
 };
 };
if (_mpboreliozanotif) { 
if (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16) { 
nb6 _nb6 = new nb6();
_nb6._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(Common.False)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB((int) (218),(int) (165),(int) (32)));
_nb6._build("UPOZORNĚNÍ","borelióza - termín vakcinace","tag1",(Object)(getObject())).Notify((int) (6));
 };
 };
if (_mptetanusnotif) { 
if (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16) { 
nb6 _nb6 = new nb6();
_nb6._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(Common.False)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB((int) (218),(int) (165),(int) (32)));
_nb6._build("UPOZORNĚNÍ","tetanus - termín vakcinace","tag1",(Object)(getObject())).Notify((int) (7));
 };
 };
if (_mpodcerveninotif) { 
if (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16) { 
nb6 _nb6 = new nb6();
_nb6._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(Common.False)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB((int) (218),(int) (165),(int) (32)));
_nb6._build("UPOZORNĚNÍ","odčervení - vhodný termín","tag1",(Object)(getObject())).Notify((int) (8));
 };
 };
if (_mpharaninotif) { 
if (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16) { 
nb6 _nb6 = new nb6();
_nb6._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(Common.False)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB((int) (218),(int) (165),(int) (32)));
_nb6._build("UPOZORNĚNÍ","hárání - blíží se termín","tag1",(Object)(getObject())).Notify((int) (9));
 };
 };
if (_mpklistatanotif) { 
if (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16) { 
nb6 _nb6 = new nb6();
_nb6._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(Common.False)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB((int) (218),(int) (165),(int) (32)));
_nb6._build("UPOZORNĚNÍ","končí účinnost protiklíšťového přípravku","tag1",(Object)(getObject())).Notify((int) (10));
 };
 };
// Reset before job2 starts, so the push below shows no message overlay until job2 confirms one.
_messnotif = 0;
if (Common.Not(_job2.IsInitialized())) { 
_job2._initialize(processBA,"job2",getObject());};
_job2._download("http://www.widgetsource.example/Android/message_pasadena.html");
_init2.Initialize();
if (Common.File.Exists(Common.File.getDirInternal(),"ticks_init.txt")) { 
_init2 = Common.File.ReadMap(Common.File.getDirInternal(),"ticks_init.txt");
 };
// _messnotif is 0 here, so only the plain or the N overlay state can result.
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
 };
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.False);
 };
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
 };
if (Common.Not(_job3.IsInitialized())) { 
_job3._initialize(processBA,"job3",getObject());};
_job3._download("http://www.widgetsource.example/Android/pasadena_newcontent.txt");
// Redraws with _netok from the last job finished before this round, because the new downloads are
// still running; in a fresh process it is false.
_tickstupenrefresh(_stupen,_netok,_sezona);
// Pushes this interim state; job1 and job2 push again when they finish.
_rvnova.UpdateWidget(processBA);
return "";
}
/**
 * Only clears the running flag; the scheduled start stays in place.
 */
public static String  _service_destroy() throws Exception{
main._widgetnovarunning = Common.False;
return "";
}
/**
 * Turns an hour-of-day number into ticks for today at that time, with seconds 0. Example: 20.5
 * gives hour 20 and minute round(0.5*60) = 30, and 0.08333 gives hour 0 and minute 5, because
 * 4.99998 rounds to 5.
 */
public static long  _sethours(double _num) throws Exception{
double _h = 0;
double _m = 0;
// num is an hour of the day with its fraction as minutes
_h = Common.Floor(_num);
_m = Common.Round((_num-_h)*60);
return dateutils._setdateandtime(processBA,DateTime.GetYear(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()),(int) (_h),(int) (_m),(int) (0));
}
/**
 * Redraws the icon, lblDnes and lblQuote from the passed values and from the static _indikator,
 * _mpnotif2 and _messnotif. The parameters shadow the static fields of the same names, and code
 * written as recpasnova._stupen reads the field. The steps run in order: a base colour by level,
 * then the online or offline block for the display mode, then the off-season override, so later
 * steps win.
 */
public static String  _tickstupenrefresh(int _stupen,boolean _netok,boolean _sezona) throws Exception{
// Base lblDnes colour per level; a level outside 0 to 5 keeps the current colour. Modes 0 to 2
// overwrite it below, so it stays only for any other mode.
switch (_stupen) {
case 0:
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.White);
 break;
case 1:
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.DarkGray);
 break;
case 2:
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (0),(int) (121),(int) (0)));
 break;
case 3:
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
 break;
case 4:
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
 break;
case 5:
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
 break;
}
;
if (_netok) { 
if (_indikator==0) { 
// Mode 0 online: the plain icon and text such as "3/5" for level 3.
_aktualni_ikona = "ikona_init.png";
_rvnova.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvnova.SetTextSize(processBA,"lblDnes",(float) (15));
_rvnova.SetText(processBA,"lblDnes",BA.ObjectToCharSequence(BA.NumberToString(_stupen)+"/5"));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.White);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
if (_stupen==0) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));};
if (_stupen==1) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));};
if (_stupen==2) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));};
if (_stupen==3) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));};
if (_stupen==4) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
 };
if (_stupen==5) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.True);
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
 };
 };
// Mode 1 online: the tick icon and the bare number. Levels 0 to 3 share one colour, and the
// message overlays are only turned on here, never off.
if (_indikator==1) { 
_aktualni_ikona = "tick.png";
_rvnova.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvnova.SetTextSize(processBA,"lblDnes",(float) (15));
_rvnova.SetText(processBA,"lblDnes",BA.ObjectToCharSequence(_stupen));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.DarkGray);
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
if (_stupen==0) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
};
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
};
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
};
 };
if (_stupen==1) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
};
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
};
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
};
 };
if (_stupen==2) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
};
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
};
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
};
 };
if (_stupen==3) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
};
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
};
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
};
 };
if (_stupen==4) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
};
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
};
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
};
 };
if (_stupen==5) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
};
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
};
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
};
 };
 };
if (_indikator==2) { 
_aktualni_ikona = "ikona_init.png";
_rvnova.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvnova.SetTextSize(processBA,"lblDnes",(float) (15));
// Mode 2 shows the level as a percentage, e.g. 3 gives "60%".
_rvnova.SetText(processBA,"lblDnes",BA.ObjectToCharSequence(BA.NumberToString(_stupen*20)+"%"));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.White);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
if (_stupen==0) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
 };
if (_stupen==1) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
 };
if (_stupen==2) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
 };
if (_stupen==3) { 
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
 };
if (_stupen==4) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
 };
if (_stupen==5) { 
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.True);
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
 };
 };
 };
// offline: the text shows the stored level of the module, the colours follow the passed level
if (Common.Not(_netok)) { 
// Mode 0 offline: grey text and a fixed grey quote colour, whatever the level.
if (_indikator==0) { 
_aktualni_ikona = "ikona_init.png";
_rvnova.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvnova.SetTextSize(processBA,"lblDnes",(float) (15));
_rvnova.SetText(processBA,"lblDnes",BA.ObjectToCharSequence(BA.NumberToString(recpasnova._stupen)+"/5"));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.LightGray);
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.ARGB((int) (255),(int) (77),(int) (77),(int) (77)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
};
if (_indikator==1) { 
// Mode 1 offline uses the tick_n icon with white text, then recolours by level as the online
// branch does.
_aktualni_ikona = "tick_n.png";
_rvnova.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvnova.SetTextSize(processBA,"lblDnes",(float) (15));
_rvnova.SetText(processBA,"lblDnes",BA.ObjectToCharSequence(recpasnova._stupen));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.White);
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
if (_stupen==0) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
};
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
};
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
};
 };
if (_stupen==1) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
};
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
};
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
};
 };
if (_stupen==2) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
};
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
};
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
};
 };
if (_stupen==3) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.True);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
};
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
};
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
};
 };
if (_stupen==4) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
};
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
};
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
};
 };
if (recpasnova._stupen==5) { 
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.True);
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlay",Common.False);
if (_mpnotif2) { 
_rvnova.SetVisible(processBA,"LabelOverlayN",Common.True);
};
if (_messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayZ",Common.True);
};
if (_mpnotif2 && _messnotif==1) { 
_rvnova.SetVisible(processBA,"LabelOverlayNZ",Common.True);
};
 };
};
if (_indikator==2) { 
_aktualni_ikona = "ikona_init.png";
_rvnova.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvnova.SetTextSize(processBA,"lblDnes",(float) (15));
// Offline percentage, e.g. a stored 5 gives "100%".
_rvnova.SetText(processBA,"lblDnes",BA.ObjectToCharSequence(BA.NumberToString(recpasnova._stupen*20)+"%"));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.LightGray);
_rvnova.SetTextColor(processBA,"lblQuote",Common.Colors.ARGB((int) (255),(int) (77),(int) (77),(int) (77)));
_rvnova.SetVisible(processBA,"LabelOverlayK4",Common.False);
_rvnova.SetVisible(processBA,"LabelOverlayK5",Common.False);
 };
 };
// Off season overrides every mode: the snow icon and an empty lblDnes at size 8, with white text
// online or grey text offline. This step runs last, so it replaces the icon set above.
if (Common.Not(_sezona)) { 
if (_netok) { 
_aktualni_ikona = "tick_snow.png";
_rvnova.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.White);
 }else {
_aktualni_ikona = "tick_snow_n.png";
_rvnova.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvnova.SetTextColor(processBA,"lblDnes",Common.Colors.Gray);
 };
_rvnova.SetTextSize(processBA,"lblDnes",(float) (8));
_rvnova.SetText(processBA,"lblDnes",BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Reads one pet's dates into the alert flags; _fileindex (0 to 4) marks which file had something
 * due. Items 2 to 9 hold either the placeholder text or a time in ticks as text. Any other text
 * makes parseDouble throw.
 */
public static String  _vetterminy(int _fileindex) throws Exception{
// Item 2 is checked twice. Its alert flag needs today's date string to equal that of the stored
// time, while _mpnotif2 is set from the stored time onward. Example: a stored time of today 14:00
// sets the alert flag all day, but _mpnotif2 only from 14:00.
_mpvzteklina = BA.ObjectToString(_mpveterina.Get(2));
if (Common.Not(_mpvzteklina.equals("--- termín není zadán ---"))) { 
if (DateTime.Date(DateTime.getNow()).equals(DateTime.Date((long) (Double.parseDouble(_mpvzteklina))))) { 
_mpvzteklinanotif = Common.True;
_vettermin[_fileindex] = Common.True;
 };
if (DateTime.getNow()>=Double.parseDouble(_mpvzteklina)) { 
_mpnotif2 = Common.True;
_vettermin[_fileindex] = Common.True;
 };
 };
// Items 3 to 6 go through the same two checks as item 2: same calendar day for the alert, stored
// time reached for _mpnotif2.
_mptrojkombinace = BA.ObjectToString(_mpveterina.Get(3));
if (Common.Not(_mptrojkombinace.equals("--- termín není zadán ---"))) { 
if (DateTime.Date(DateTime.getNow()).equals(DateTime.Date((long) (Double.parseDouble(_mptrojkombinace))))) { 
_mptrojkombinacenotif = Common.True;
_vettermin[_fileindex] = Common.True;
 };
if (DateTime.getNow()>=Double.parseDouble(_mptrojkombinace)) { 
_mpnotif2 = Common.True;
_vettermin[_fileindex] = Common.True;
 };
 };
_mpinfkasel = BA.ObjectToString(_mpveterina.Get(4));
if (Common.Not(_mpinfkasel.equals("--- termín není zadán ---"))) { 
if (DateTime.Date(DateTime.getNow()).equals(DateTime.Date((long) (Double.parseDouble(_mpinfkasel))))) { 
_mpinfkaselnotif = Common.True;
_vettermin[_fileindex] = Common.True;
 };
if (DateTime.getNow()>=Double.parseDouble(_mpinfkasel)) { 
_mpnotif2 = Common.True;
_vettermin[_fileindex] = Common.True;
 };
 };
_mpborelioza = BA.ObjectToString(_mpveterina.Get(5));
if (Common.Not(_mpborelioza.equals("--- termín není zadán ---"))) { 
if (DateTime.Date(DateTime.getNow()).equals(DateTime.Date((long) (Double.parseDouble(_mpborelioza))))) { 
_mpboreliozanotif = Common.True;
_vettermin[_fileindex] = Common.True;
 };
if (DateTime.getNow()>=Double.parseDouble(_mpborelioza)) { 
_mpnotif2 = Common.True;
_vettermin[_fileindex] = Common.True;
 };
 };
_mptetanus = BA.ObjectToString(_mpveterina.Get(6));
if (Common.Not(_mptetanus.equals("--- termín není zadán ---"))) { 
if (DateTime.Date(DateTime.getNow()).equals(DateTime.Date((long) (Double.parseDouble(_mptetanus))))) { 
_mptetanusnotif = Common.True;
_vettermin[_fileindex] = Common.True;
 };
if (DateTime.getNow()>=Double.parseDouble(_mptetanus)) { 
_mpnotif2 = Common.True;
_vettermin[_fileindex] = Common.True;
 };
 };
_mpodcerveni = BA.ObjectToString(_mpveterina.Get(7));
if (Common.Not(_mpodcerveni.equals("--- termín není zadán ---"))) { 
// notify between 90 and 91 days after the stored date
if (DateTime.getNow()>(Double.parseDouble(_mpodcerveni)+DateTime.TicksPerDay*90)) {
 // Both bounds are strict, so at exactly 90 or 91 days after the stored time no alert is flagged.
 if (DateTime.getNow()<(Double.parseDouble(_mpodcerveni)+DateTime.TicksPerDay*91)) {
_mpodcerveninotif = Common.True;
_vettermin[_fileindex] = Common.True;
 };};
// _mpnotif2 stays on for the whole time after 90 days, beyond the one-day alert window.
if (DateTime.getNow()>(Double.parseDouble(_mpodcerveni)+DateTime.TicksPerDay*90)) {
_mpnotif2 = Common.True;
_vettermin[_fileindex] = Common.True;
 };
 };
_mpharani = BA.ObjectToString(_mpveterina.Get(8));
if (Common.Not(_mpharani.equals("--- termín není zadán ---"))) { 
// notify between 180 and 181 days after the stored date
if (DateTime.getNow()>(Double.parseDouble(_mpharani)+DateTime.TicksPerDay*180)) {
 if (DateTime.getNow()<(Double.parseDouble(_mpharani)+DateTime.TicksPerDay*181)) {
_mpharaninotif = Common.True;
_vettermin[_fileindex] = Common.True;
 };};
// As with item 7, _mpnotif2 stays on for the whole time after 180 days, beyond the alert window.
if (DateTime.getNow()>(Double.parseDouble(_mpharani)+DateTime.TicksPerDay*180)) {
_mpnotif2 = Common.True;
_vettermin[_fileindex] = Common.True;
 };
 };
// Item 9 is read only from lists with at least ten items; a shorter list leaves _mpklistata as it
// was and skips its checks.
if (_mpveterina.getSize()>9) { 
_mpklistata = BA.ObjectToString(_mpveterina.Get(9));
if (Common.Not(_mpklistata.equals("--- termín není zadán ---"))) { 
// notify between 30 and 31 days after the stored date
if (DateTime.getNow()>(Double.parseDouble(_mpklistata)+DateTime.TicksPerDay*30)) {
 if (DateTime.getNow()<(Double.parseDouble(_mpklistata)+DateTime.TicksPerDay*31)) {
_mpklistatanotif = Common.True;
_vettermin[_fileindex] = Common.True;
 };};
// _mpnotif2 stays on for the whole time after 30 days, beyond the one-day alert window.
if (DateTime.getNow()>(Double.parseDouble(_mpklistata)+DateTime.TicksPerDay*30)) {
_mpnotif2 = Common.True;
_vettermin[_fileindex] = Common.True;
 };
 };
 };
return "";
}
}
