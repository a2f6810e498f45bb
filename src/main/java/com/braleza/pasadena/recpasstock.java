/*
 * Runs a home-screen widget and its notifications from a broadcast receiver that schedules itself
 * again at fixed hours. Each broadcast enters through onReceive, which builds the process-wide BA
 * once and raises receiver_receive. _receiver_receive sets up views, jobs and bitmaps on the first
 * call of a process, computes the next alarm with _findnexttime and _sethours, and runs
 * _rv_requestupdate. That method draws the cached level, checks saved dates through _vetterminy,
 * and starts three downloads whose results arrive in _jobdone, which redraws and persists state.
 * The methods share static fields and small map files in internal storage.
 */
package com.braleza.pasadena;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

/**
 * Each instance handles one broadcast. All module state is static, so it lasts between broadcasts
 * for the life of the process; anything that must outlive a process restart is written to files in
 * File.getDirInternal.
 */
public class recpasstock extends android.content.BroadcastReceiver {

    /**
     * Set when today's downloaded level is 5. _rv_requestupdate clears it at the start of each
     * refresh, and _jobdone uses it to post the level-5 warning.
     */
    public static boolean _notif;
    /**
     * The last instance that received a broadcast; replaced on every onReceive.
     */
    static recpasstock mostCurrent;
    /**
     * Created by the first onReceive of the process. Every static method passes it to library
     * calls, so none of them may run before that first broadcast.
     */
    public static anywheresoftware.b4a.BA processBA;
    private anywheresoftware.b4a.objects.ReceiverHelper _receiver;
    /**
     * True until the first broadcast of this process has been raised; that call is when
     * _receiver_receive builds the views and loads the bitmaps.
     */
    private static boolean firstTime = true;
    /**
     * The three download jobs are named job1 to job3 in _receiver_receive. _jobdone tells them
     * apart by that name, so renaming one means changing both places.
     */
    public static com.braleza.pasadena.httpjob _job1 = null;
    public static com.braleza.pasadena.httpjob _job2 = null;
    public static com.braleza.pasadena.httpjob _job3 = null;
    /**
     * _init is reused for two files: ticks_init.txt (indikator, tintColor) and fdh_init.txt
     * (stupen, sezona). Each reader reloads it from the right file before use, so its content
     * can't be relied on across calls.
     */
    public static anywheresoftware.b4a.objects.collections.Map _init = null;
    /**
     * _init2 holds ticks_init.txt for the tint check in _rv_requestupdate; _init3 holds
     * new_content.txt while _jobdone handles job3.
     */
    public static anywheresoftware.b4a.objects.collections.Map _init2 = null;
    public static Map _init3 = null;
    /**
     * Picks the display style in _tickstupenrefresh: 0 shows the level over five, 1 the bare level
     * with the tick icon, 2 a percentage. _receiver_receive and _jobdone reread it from
     * ticks_init.txt.
     */
    public static int _indikator = 0;
    /**
     * Raw entries 2 to 9 of the saved list currently being checked, kept by _vetterminy. Each is
     * either the placeholder text or a tick count.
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
     * The list last read from one of the mujpes files; _rv_requestupdate replaces it for each
     * file.
     */
    public static anywheresoftware.b4a.objects.collections.List _mpveterina = null;
    /**
     * Per-kind reminder flags. _rv_requestupdate clears them, _vetterminy sets them when any saved
     * list is due, and each true flag posts one notification in hour 9 or 16.
     */
    public static boolean _mpvzteklinanotif = false;
    public static boolean _mptrojkombinacenotif = false;
    public static boolean _mpinfkaselnotif = false;
    public static boolean _mpboreliozanotif = false;
    public static boolean _mptetanusnotif = false;
    public static boolean _mpodcerveninotif = false;
    public static boolean _mpharaninotif = false;
    public static boolean _mpklistatanotif = false;
    public static anywheresoftware.b4a.objects.collections.Map _wstatus = null;
    /**
     * 1 after job2 succeeded, otherwise 0. _rv_requestupdate resets it to 0 before starting job2,
     * so the message overlay shows only once job2 has answered in the current refresh.
     */
    public static int _messnotif = 0;
    /**
     * Mirrors message.txt, whose exists key is written as 1 or 0 from job2's outcome.
     */
    public static anywheresoftware.b4a.objects.collections.Map _message = null;
    /**
     * True when any saved date in any list has been reached or passed. It selects the N overlay
     * and makes the tint branches show LabelTintNZ.
     */
    public static boolean _mpnotif2 = false;
    /**
     * When false, _tickstupenrefresh shows the snow icon with empty text. It is loaded from
     * fdh_init.txt and rewritten when job1 succeeds.
     */
    public static boolean _sezona = false;
    public static anywheresoftware.b4a.objects.NotificationWrapper _nb1 = null;
    public static anywheresoftware.b4a.objects.Accessibility.Accessibility2 _access = null;
    public static String _aktualni_ikona = "";
    public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _smiley = null;
    public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _largesmiley = null;
    public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tick_bw = null;
    /**
     * One flag per mujpes file index, 0 to 4, set by _vetterminy. Each refresh rebuilds it with
     * five entries, so an index above 4 would throw.
     */
    public static boolean[] _vettermin = null;
    public static NotificationWrapper _n = null;
    /**
     * Result of the latest finished job. _rv_requestupdate draws with it before its own jobs
     * finish, so a refresh first shows the previous online state.
     */
    public static boolean _netok = false;
    /**
     * The last content counter seen, persisted in new_content.txt. job3 notifies only when the
     * server counter is larger.
     */
    public static int _newcontent = 0;
    public static PhoneEvents _pe = null;
    /**
     * _tintoverlayenabled gates all tint handling. A _tintcolor of 1 or 2 picks one of the two
     * tint labels; any other value shows neither.
     */
    public static boolean _tintoverlayenabled = false;
    public static int _tintcolor = 0;
    public Common __c = null;
    public dateutils _dateutils = null;
    public com.braleza.pasadena.main _main = null;
    public com.braleza.pasadena.recpasnova _recpasnova = null;
    public com.braleza.pasadena.httputils2service _httputils2service = null;
    /**
     * Setters on these views only change the pending state, which reaches the screen on
     * UpdateWidget.
     */
    public static anywheresoftware.b4a.objects.RemoteViewsWrapper _rvstock = null;
    public static adr.stringfunctions.stringfunctions _sf = null;
    /**
     * The level, 0 to 5, from job1. It is cached in fdh_init.txt so a refresh can draw it before
     * the download ends, or after the download fails.
     */
    public static int _stupen = 0;

/**
 * The class passed as the target module when jobs are initialized, notifications are built and the
 * next run is scheduled.
 */
public static Class<?> getObject() {
return recpasstock.class;
}
@Override
public void onReceive(Context context, Intent intent) {
mostCurrent = this;
// The BA and the process globals are built once per process. Later broadcasts reuse them, so
// static state carries over until the process dies.
if (processBA == null) {
// Registered as a RECEIVER module under this class's full name.
processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "com.braleza.pasadena.recpasstock");
if (BA.isShellModeRuntimeCheck(processBA)) {
processBA.raiseEvent2(null, true, "SHELL", false);
}
try {
// Runs main's initializeProcessGlobals by reflection, found through the app package name, before
// any event here is raised. Any failure is wrapped in RuntimeException and the broadcast fails.
Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
} catch (Exception e) {
throw new RuntimeException(e);
}
// Registers this class's subs so the events raised by name below can reach them.
processBA.loadHtSubs(this.getClass());
}
// A fresh helper is created for every broadcast, bound to this instance.
_receiver = new ReceiverHelper(this);
if (BA.isShellModeRuntimeCheck(processBA)) {
processBA.raiseEvent2(null, true, "CREATE", true, "com.braleza.pasadena.recpasstock", processBA, _receiver, Common.Density);
}
processBA.setActivityPaused(false);
BA.LogInfo("*** Receiver (recpasstock) Receive " + (firstTime ? "(first time)" : "") + " ***");
IntentWrapper _intentwrapper = new IntentWrapper();
_intentwrapper.setObject(intent);
// The first-time flag is passed before it is cleared, so only the first broadcast of a process
// sees true.
processBA.raiseEvent(null, "receiver_receive", firstTime, _intentwrapper);
firstTime = false;
}
/**
 * On API 26 and higher, creates a notification channel named after the app label, with the id
 * "channel_" plus the importance and badges turned off; importance 3 gives "channel_3". Below API
 * 26 it does nothing. It returns an empty string.
 */
public static String  _createnotificationchannel(int _importance) throws Exception{
if (Phone.getSdkVersion()>=26) { 
JavaObject _ctxt = new JavaObject();
_ctxt.InitializeContext(processBA);
String _channelid = "channel_"+BA.NumberToString(_importance);
JavaObject _channel = new JavaObject();
_channel.InitializeNewInstance("android.app.NotificationChannel",new Object[]{_channelid,B4AApplication.getLabelName(),_importance});
_channel.RunMethod("setShowBadge",new Object[]{false});
// The "notification" system service is wrapped in a JavaObject so RunMethod can call
// createNotificationChannel on it.
JavaObject _manager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_ctxt.RunMethod("getSystemService",new Object[]{"notification"}));
_manager.RunMethod("createNotificationChannel",new Object[]{_channel.getObject()});
 };
return "";
}
/**
 * Returns the tick time of the next listed hour after now. Example with the list from
 * _receiver_receive: at 20:10 the first entry still ahead is 20.5, giving 20:30; at 23:30 none is
 * ahead, so the result is 0:05 today plus one day. The list must be non-empty.
 */
public static long  _findnexttime(List _hours) throws Exception{
// Sorts the caller's list in place. Ascending order makes the first match the nearest time and
// puts the earliest hour at index 0 for the fallback.
_hours.Sort(true);
int _size = _hours.getSize();
// first listed hour still ahead today, otherwise the earliest one tomorrow
for (int _i = 0; _i < _size; _i++) {
double _h = BA.ObjectToNumber(_hours.Get(_i));
// Each entry is turned into a time on today's date; fractional hours carry minutes.
long _time = _sethours(_h);
// The comparison is strict, so a broadcast that fires exactly on a listed time schedules the next
// entry rather than itself.
if (_time > DateTime.getNow()) { 
return _sethours(_h);
 };
}
// With an empty list the loop is skipped and Get(0) throws.
return DateTime.Add(_sethours(BA.ObjectToNumber(_hours.Get(0))),0,0,1);
}
/**
 * Handles one finished download. It first refreshes _indikator from ticks_init.txt. On success it
 * sets _netok and acts on the job name; on failure it clears _netok and shows the offline look.
 * After either branch, a shared block reapplies text size, level colours, text and tint,
 * overriding what the case set. The method ends by releasing the job and pushing the views for
 * job1 and job2.
 */
public static String  _jobdone(com.braleza.pasadena.httpjob _job) throws Exception{
// This Initialize matters only for the Put path below; when the file exists, ReadMap replaces the
// map.
if (_init.IsInitialized()==false) { 
_init.Initialize();};
if (File.Exists(File.getDirInternal(),"ticks_init.txt")) { 
_init = File.ReadMap(File.getDirInternal(),"ticks_init.txt");
// The indikator key must hold a number, or the conversion fails.
_indikator = (int) (BA.ObjectToNumber(_init.Get((Object)("indikator"))));
if (_tintoverlayenabled) { 
_tintcolor = (int) (BA.ObjectToNumber(_init.Get((Object)("tintColor"))));};
 }else {
// A missing file is created with indikator 0, plus tintColor 0 when tinting is on, so later
// ReadMap calls on this file succeed.
_init.Put((Object)("indikator"),(Object)(0));
if (_tintoverlayenabled) { 
_init.Put((Object)("tintColor"),(Object)(0));};
File.WriteMap(File.getDirInternal(),"ticks_init.txt",_init);
_indikator = 0;
if (_tintoverlayenabled) { 
_tintcolor = 0;};
 };
// Day number with Sunday as 1, as the mapping below expects.
int _dayofweek = DateTime.GetDayOfWeek(DateTime.getNow());
if (_job._success) { 
_netok = true;
// Names other than the three match no case, so only the shared block after the switch runs.
switch (BA.switchObjectToInt(_job._jobname,"job1","job2","job3")) {
case 0: {
String _s = _job._getstring();
List _parts = _sf._vvvvvv5(_s,":");
// day of week (Sunday = 1) to position in the downloaded list (Monday = 1 ... Sunday = 7)
int _index;
// Example: on a Wednesday GetDayOfWeek gives 4, so the level is read from entry 3.
switch (_dayofweek) {
case 1: _index = 7; break;
case 2: _index = 1; break;
case 3: _index = 2; break;
case 4: _index = 3; break;
case 5: _index = 4; break;
case 6: _index = 5; break;
case 7: _index = 6; break;
default: _index = 0; break;
}
// Only a response exactly 23 characters long updates the level and season. For any other length,
// _stupen and _sezona keep the values _rv_requestupdate loaded from fdh_init.txt, and that cached
// pair is written back unchanged.
if (_s.length()==23) { 
// The selected entry must be numeric, or ObjectToNumber fails.
_stupen = (int) (BA.ObjectToNumber(_parts.Get(_index)));
 };
if (_s.length()==23) { 
_sezona = true;
// The season stays on unless a ninth entry exists and equals "N" exactly.
if (_parts.getSize()>8 && _parts.Get(8).equals("N")) { 
_sezona = false;
 };
 };
if (_init.IsInitialized()==false) { 
_init.Initialize();};
// fdh_init.txt is expected to exist, because _rv_requestupdate creates it before starting job1.
_init = File.ReadMap(File.getDirInternal(),"fdh_init.txt");
_init.Put((Object)("stupen"),(Object)(_stupen));
_init.Put((Object)("sezona"),(Object)(_sezona));
// Persisting level and season lets the next refresh draw them before job1 answers, and keeps them
// through failed downloads.
File.WriteMap(File.getDirInternal(),"fdh_init.txt",_init);
// The four overlay blocks run in order, and each later match overrides the earlier ones. With
// neither flag only LabelOverlay shows; _mpnotif2 alone adds N; _messnotif 1 alone adds Z; with
// both, NZ shows instead of N or Z.
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",false);
_rvstock.SetVisible(processBA,"LabelOverlayZ",false);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",false);
if (_mpnotif2) { 
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",true);
_rvstock.SetVisible(processBA,"LabelOverlayZ",false);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",false);
 };
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",false);
_rvstock.SetVisible(processBA,"LabelOverlayZ",true);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",false);
 };
if (_mpnotif2 && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",false);
_rvstock.SetVisible(processBA,"LabelOverlayZ",false);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",true);
 };
// Draws the level in its online style. The shared block after the switch later reapplies the
// colours for levels 4 and 5.
_tickstupenrefresh(_stupen,true,_sezona);
// Level 5 arms the warning; _notif stays set until the next _rv_requestupdate clears it.
if (_stupen==5) { 
_notif = true;
 };
// The warning is posted only when this job finishes during hour 9 or 16. The scheduled refreshes
// at 9:00 and 16:00 fall inside those hours, and any repeat run within the hour reuses id 2.
if (_notif && (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16)) { 
nb6 _nb = new nb6();
_nb._initialize(processBA,"default1","Klíšťata","DEFAULT")._autocancel(false)._smallicon(_tick_bw)._largeicon(_largesmiley)._color(Colors.RGB(218,165,32));
_nb._build("VAROVÁNÍ: Nejvyšší riziko!","klíšťata - extrémní aktivita","tag2",getObject()).Notify(2);
 };
// Text size follows the system font scale: exactly 1.0 gives 9 and 1.1 or more gives 8. Any other
// scale, such as 0.9 or 1.05, leaves the size unchanged.
if (Accessibility.Accessibility2.GetUserFontScale()==1.0F) { 
_rvstock.SetTextSize(processBA,"lblQuote",9.0F);
 };
if (Accessibility.Accessibility2.GetUserFontScale()>=1.1) { 
_rvstock.SetTextSize(processBA,"lblQuote",8.0F);
 };
// With indikator 1, levels 4 and 5 use their own colour on both labels and swap LabelOverlay for
// the K4 or K5 overlay.
if (_indikator==1) { 
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(222,158,16));
if (_stupen==4) { 
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(255,131,72));
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(255,131,72));
_rvstock.SetVisible(processBA,"LabelOverlayK4",true);
_rvstock.SetVisible(processBA,"LabelOverlayK5",false);
_rvstock.SetVisible(processBA,"LabelOverlay",false);
 };
if (_stupen==5) { 
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(204,0,0));
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(204,0,0));
_rvstock.SetVisible(processBA,"LabelOverlayK4",false);
_rvstock.SetVisible(processBA,"LabelOverlayK5",true);
_rvstock.SetVisible(processBA,"LabelOverlay",false);
 };
 };
_rvstock.SetText(processBA,"lblQuote",BA.ObjectToCharSequence("CANIS"));
break; }
// job2: a successful download means a message exists. The flag is stored in message.txt, and
// _messnotif switches on the Z overlay.
case 1: {
if (_message.IsInitialized()==false) { 
_message.Initialize();};
_message.Put((Object)("exists"),(Object)(1));
File.WriteMap(File.getDirInternal(),"message.txt",_message);
// Set before the overlay blocks below, so the Z or NZ overlay shows in this same pass.
_messnotif = 1;
if (Accessibility.Accessibility2.GetUserFontScale()==1.0F) { 
_rvstock.SetTextSize(processBA,"lblQuote",9.0F);
 };
if (Accessibility.Accessibility2.GetUserFontScale()>=1.1) { 
_rvstock.SetTextSize(processBA,"lblQuote",8.0F);
 };
// Unlike job1, lblDnes is set to White for levels 4 and 5 unless indikator is 1.
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(222,158,16));
if (_stupen==4) { 
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(255,131,72));
_rvstock.SetTextColor(processBA,"lblDnes",Colors.White);
if (_indikator==1) { 
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(255,131,72));
 };
_rvstock.SetVisible(processBA,"LabelOverlayK4",true);
_rvstock.SetVisible(processBA,"LabelOverlayK5",false);
_rvstock.SetVisible(processBA,"LabelOverlay",false);
 };
if (_stupen==5) { 
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(204,0,0));
_rvstock.SetTextColor(processBA,"lblDnes",Colors.White);
if (_indikator==1) { 
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(204,0,0));
 };
_rvstock.SetVisible(processBA,"LabelOverlayK4",false);
_rvstock.SetVisible(processBA,"LabelOverlayK5",true);
_rvstock.SetVisible(processBA,"LabelOverlay",false);
 };
_rvstock.SetText(processBA,"lblQuote",BA.ObjectToCharSequence("CANIS"));
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",false);
_rvstock.SetVisible(processBA,"LabelOverlayZ",false);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",false);
if (_mpnotif2) { 
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",true);
_rvstock.SetVisible(processBA,"LabelOverlayZ",false);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",false);
 };
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",false);
_rvstock.SetVisible(processBA,"LabelOverlayZ",true);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",false);
 };
if (_mpnotif2 && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",false);
_rvstock.SetVisible(processBA,"LabelOverlayZ",false);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",true);
 };
// A new-message notification with id 1 is posted only from runs during hour 9 or 16.
if (_messnotif==1 && (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16)) { 
nb6 _nb = new nb6();
_nb._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(false)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB(218,165,32));
_nb._build("UPOZORNĚNÍ","infoslužba - nová zpráva","tag1",getObject()).Notify(1);
 };
break; }
// job3: compares a content counter from the server with the stored one and notifies once for each
// increase.
case 2: {
String _s = _job._getstring();
// Initialize empties the map. When new_content.txt exists, the map is then replaced by the file's
// contents.
_init3.Initialize();
if (File.Exists(File.getDirInternal(),"new_content.txt")) { 
_init3 = File.ReadMap(File.getDirInternal(),"new_content.txt");
// A file without a newContent key counts as 0.
if (_init3.Get((Object)("newContent"))!= null) { 
_newcontent = (int) (BA.ObjectToNumber(_init3.Get((Object)("newContent"))));
 }else {
_newcontent = 0;
 };
 }else {
// On the first run the file is created with 0, so any positive server counter notifies.
_init3.Put((Object)("newContent"),(Object)(0));
File.WriteMap(File.getDirInternal(),"new_content.txt",_init3);
_newcontent = 0;
 };
// the content counter sits between the first character and the first ';'
String _counttext = _s.substring(1,_s.indexOf(";"));
int _count;
// A non-numeric counter counts as 0, which cannot exceed the stored counter while that is 0 or
// more.
if (Common.IsNumber(_counttext)) { 
// The text is parsed as a double and truncated, so "3.7" gives 3.
_count = (int) Double.parseDouble(_counttext);
 }else {
_count = 0;
 };
// Example: stored 4 and server 5 posts the notification and stores 5; a later run that also gets 5
// stays silent.
if (_count>_newcontent) { 
nb6 _nb = new nb6();
_nb._initialize(processBA,"default3","Aktualizace obsahu","DEFAULT")._autocancel(true)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB(218,165,32));
// This notification targets main rather than this module and uses id 0.
_nb._build("AKTUALIZACE OBSAHU","Byla aktualizována jedna nebo více rubrik!","tag3",main.getObject()).Notify(0);
// The file was created above if it was missing, so this check passes and the new count is saved.
if (File.Exists(File.getDirInternal(),"new_content.txt")) { 
_init3.Put((Object)("newContent"),(Object)(_count));
File.WriteMap(File.getDirInternal(),"new_content.txt",_init3);
_newcontent = _count;
 };
 };
break; }
}
;
// Shared block for every successful job. It repeats the text size and level colours, so for job1
// it overrides what _tickstupenrefresh set; for example, at level 4 lblDnes turns White unless
// indikator is 1.
if (Accessibility.Accessibility2.GetUserFontScale()==1.0F) { 
_rvstock.SetTextSize(processBA,"lblQuote",9.0F);
 };
if (Accessibility.Accessibility2.GetUserFontScale()>=1.1) { 
_rvstock.SetTextSize(processBA,"lblQuote",8.0F);
 };
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(222,158,16));
if (_stupen==4) { 
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(255,131,72));
_rvstock.SetTextColor(processBA,"lblDnes",Colors.White);
if (_indikator==1) { 
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(255,131,72));
 };
_rvstock.SetVisible(processBA,"LabelOverlayK4",true);
_rvstock.SetVisible(processBA,"LabelOverlayK5",false);
_rvstock.SetVisible(processBA,"LabelOverlay",false);
 };
if (_stupen==5) { 
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(204,0,0));
_rvstock.SetTextColor(processBA,"lblDnes",Colors.White);
if (_indikator==1) { 
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(204,0,0));
 };
_rvstock.SetVisible(processBA,"LabelOverlayK4",false);
_rvstock.SetVisible(processBA,"LabelOverlayK5",true);
_rvstock.SetVisible(processBA,"LabelOverlay",false);
 };
_rvstock.SetText(processBA,"lblQuote",BA.ObjectToCharSequence("CANIS"));
_rvstock.SetVisible(processBA,"LabelTintNZ",false);
_rvstock.SetVisible(processBA,"LabelTintG",false);
_rvstock.SetVisible(processBA,"LabelTintB",false);
// Tint is applied last, so its colours replace the level colours on both labels. A missing
// tintColor key is added as 0 and written back.
if (_tintoverlayenabled) { 
_tintcolor = 0;
if (_init.IsInitialized()==false) { 
_init.Initialize();};
// ticks_init.txt exists here because the start of this method creates it when it is missing.
_init = File.ReadMap(File.getDirInternal(),"ticks_init.txt");
if (_init.Get((Object)("tintColor"))== null) { 
_tintcolor = 0;
_init.Put((Object)("tintColor"),(Object)(0));
File.WriteMap(File.getDirInternal(),"ticks_init.txt",_init);
 }else {
_tintcolor = (int) (BA.ObjectToNumber(_init.Get((Object)("tintColor"))));
 };
// tintColor 1 shows LabelTintG and 2 shows LabelTintB; LabelTintNZ is added in either case when a
// saved date is due.
if (_tintcolor==1) { 
_rvstock.SetVisible(processBA,"LabelTintG",true);
_rvstock.SetVisible(processBA,"LabelTintB",false);
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(60,94,77));
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(60,94,77));
if (_mpnotif2) { 
_rvstock.SetVisible(processBA,"LabelTintNZ",true);
 };
 };
if (_tintcolor==2) { 
_rvstock.SetVisible(processBA,"LabelTintB",true);
_rvstock.SetVisible(processBA,"LabelTintG",false);
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(91,120,159));
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(91,120,159));
if (_mpnotif2) { 
_rvstock.SetVisible(processBA,"LabelTintNZ",true);
 };
 };
 };
 }else {
// Failure path: a false _netok makes the next _rv_requestupdate draw the offline look until its
// own jobs finish.
_netok = false;
switch (BA.switchObjectToInt(_job._jobname,"job1","job2","job3")) {
// job1 failure redraws the cached level in the offline style, with lblDnes LightGray.
case 0: {
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",false);
_rvstock.SetVisible(processBA,"LabelOverlayZ",false);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",false);
_tickstupenrefresh(_stupen,false,_sezona);
_rvstock.SetTextColor(processBA,"lblDnes",Colors.LightGray);
if (Accessibility.Accessibility2.GetUserFontScale()==1.0F) { 
_rvstock.SetTextSize(processBA,"lblQuote",9.0F);
 };
if (Accessibility.Accessibility2.GetUserFontScale()>=1.1) { 
_rvstock.SetTextSize(processBA,"lblQuote",8.0F);
 };
if (_indikator==1) { 
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(222,158,16));
if (_stupen==4) { 
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(255,131,72));
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(255,131,72));
_rvstock.SetVisible(processBA,"LabelOverlayK4",true);
_rvstock.SetVisible(processBA,"LabelOverlayK5",false);
_rvstock.SetVisible(processBA,"LabelOverlay",false);
 };
if (_stupen==5) { 
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(204,0,0));
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(204,0,0));
_rvstock.SetVisible(processBA,"LabelOverlayK4",false);
_rvstock.SetVisible(processBA,"LabelOverlayK5",true);
_rvstock.SetVisible(processBA,"LabelOverlay",false);
 };
 };
_rvstock.SetText(processBA,"lblQuote",BA.ObjectToCharSequence("CANIS"));
break; }
case 1: {
// Either way, message.txt records no message and _messnotif drops to 0. A "Not Found" error only
// resets the overlays; any other error also redoes the level colours and text.
if (_job._errormessage.equals("Not Found")) { 
if (_message.IsInitialized()==false) { 
_message.Initialize();};
_message.Put((Object)("exists"),(Object)(0));
File.WriteMap(File.getDirInternal(),"message.txt",_message);
_messnotif = 0;
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",false);
_rvstock.SetVisible(processBA,"LabelOverlayZ",false);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",false);
if (_mpnotif2) { 
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",true);
_rvstock.SetVisible(processBA,"LabelOverlayZ",false);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",false);
 };
// With _messnotif just set to 0, this block and the next cannot match, so at most the N overlay
// joins LabelOverlay.
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",false);
_rvstock.SetVisible(processBA,"LabelOverlayZ",true);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",false);
 };
if (_mpnotif2 && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",false);
_rvstock.SetVisible(processBA,"LabelOverlayZ",false);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",true);
 };
 }else {
if (_message.IsInitialized()==false) { 
_message.Initialize();};
_message.Put((Object)("exists"),(Object)(0));
File.WriteMap(File.getDirInternal(),"message.txt",_message);
_messnotif = 0;
if (Accessibility.Accessibility2.GetUserFontScale()==1.0F) { 
_rvstock.SetTextSize(processBA,"lblQuote",9.0F);
 };
if (Accessibility.Accessibility2.GetUserFontScale()>=1.1) { 
_rvstock.SetTextSize(processBA,"lblQuote",8.0F);
 };
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(222,158,16));
if (_stupen==4) { 
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(255,131,72));
// Offline, levels 4 and 5 show lblDnes in LightGray unless indikator is 1.
_rvstock.SetTextColor(processBA,"lblDnes",Colors.LightGray);
if (_indikator==1) { 
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(255,131,72));
 };
_rvstock.SetVisible(processBA,"LabelOverlayK4",true);
_rvstock.SetVisible(processBA,"LabelOverlayK5",false);
_rvstock.SetVisible(processBA,"LabelOverlay",false);
 };
if (_stupen==5) { 
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(204,0,0));
_rvstock.SetTextColor(processBA,"lblDnes",Colors.LightGray);
if (_indikator==1) { 
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(204,0,0));
 };
_rvstock.SetVisible(processBA,"LabelOverlayK4",false);
_rvstock.SetVisible(processBA,"LabelOverlayK5",true);
_rvstock.SetVisible(processBA,"LabelOverlay",false);
 };
_rvstock.SetText(processBA,"lblQuote",BA.ObjectToCharSequence("CANIS"));
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",false);
_rvstock.SetVisible(processBA,"LabelOverlayZ",false);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",false);
if (_mpnotif2) { 
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",true);
_rvstock.SetVisible(processBA,"LabelOverlayZ",false);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",false);
 };
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",false);
_rvstock.SetVisible(processBA,"LabelOverlayZ",true);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",false);
 };
if (_mpnotif2 && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlay",true);
_rvstock.SetVisible(processBA,"LabelOverlayN",false);
_rvstock.SetVisible(processBA,"LabelOverlayZ",false);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",true);
 };
 };
break; }
}
;
// Shared block for every failed job. It matches the success block, except that lblDnes is
// LightGray at levels 4 and 5 unless indikator is 1.
if (Accessibility.Accessibility2.GetUserFontScale()==1.0F) { 
_rvstock.SetTextSize(processBA,"lblQuote",9.0F);
 };
if (Accessibility.Accessibility2.GetUserFontScale()>=1.1) { 
_rvstock.SetTextSize(processBA,"lblQuote",8.0F);
 };
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(222,158,16));
if (_stupen==4) { 
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(255,131,72));
_rvstock.SetTextColor(processBA,"lblDnes",Colors.LightGray);
if (_indikator==1) { 
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(255,131,72));
 };
_rvstock.SetVisible(processBA,"LabelOverlayK4",true);
_rvstock.SetVisible(processBA,"LabelOverlayK5",false);
_rvstock.SetVisible(processBA,"LabelOverlay",false);
 };
if (_stupen==5) { 
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(204,0,0));
_rvstock.SetTextColor(processBA,"lblDnes",Colors.LightGray);
if (_indikator==1) { 
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(204,0,0));
 };
_rvstock.SetVisible(processBA,"LabelOverlayK4",false);
_rvstock.SetVisible(processBA,"LabelOverlayK5",true);
_rvstock.SetVisible(processBA,"LabelOverlay",false);
 };
_rvstock.SetText(processBA,"lblQuote",BA.ObjectToCharSequence("CANIS"));
_rvstock.SetVisible(processBA,"LabelTintNZ",false);
_rvstock.SetVisible(processBA,"LabelTintG",false);
_rvstock.SetVisible(processBA,"LabelTintB",false);
// Same tint handling as after a success, so a tint chosen in ticks_init.txt also covers the
// offline colours.
if (_tintoverlayenabled) { 
_tintcolor = 0;
if (_init.IsInitialized()==false) { 
_init.Initialize();};
_init = File.ReadMap(File.getDirInternal(),"ticks_init.txt");
if (_init.Get((Object)("tintColor"))== null) { 
_tintcolor = 0;
_init.Put((Object)("tintColor"),(Object)(0));
File.WriteMap(File.getDirInternal(),"ticks_init.txt",_init);
 }else {
_tintcolor = (int) (BA.ObjectToNumber(_init.Get((Object)("tintColor"))));
 };
if (_tintcolor==1) { 
_rvstock.SetVisible(processBA,"LabelTintG",true);
_rvstock.SetVisible(processBA,"LabelTintB",false);
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(60,94,77));
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(60,94,77));
if (_mpnotif2) { 
_rvstock.SetVisible(processBA,"LabelTintNZ",true);
 };
 };
if (_tintcolor==2) { 
_rvstock.SetVisible(processBA,"LabelTintB",true);
_rvstock.SetVisible(processBA,"LabelTintG",false);
_rvstock.SetTextColor(processBA,"lblDnes",Colors.RGB(91,120,159));
_rvstock.SetTextColor(processBA,"lblQuote",Colors.RGB(91,120,159));
if (_mpnotif2) { 
_rvstock.SetVisible(processBA,"LabelTintNZ",true);
 };
 };
 };
 };
// The job is released only after every read of its result. job1 and job2 push the widget, so the
// message overlay shows in whichever order the two finish; job3's view changes appear with the
// next UpdateWidget.
_job._release();
if (_job._jobname.equals("job1") || _job._jobname.equals("job2")) { 
_rvstock.UpdateWidget(processBA);
 };
return "";
}
/**
 * Tapping lblDnes on the widget opens main.
 */
public static String  _lbldnes_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,main.getObject());
 return "";
}
/**
 * Gives every static field its starting value. Fields that are not reloaded from files, such as
 * _netok, _messnotif and _notif, start at false or 0 after each process start.
 */
public static String  _process_globals() throws Exception{
_rvstock = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
_sf = new adr.stringfunctions.stringfunctions();
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_stupen = 0;
_netok = anywheresoftware.b4a.keywords.Common.False;
_notif = anywheresoftware.b4a.keywords.Common.False;
// The jobs are created here but get their names and target only in _receiver_receive.
_job1 = new com.braleza.pasadena.httpjob();
_job2 = new com.braleza.pasadena.httpjob();
_job3 = new com.braleza.pasadena.httpjob();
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
_mpnotif2 = anywheresoftware.b4a.keywords.Common.False;
_sezona = anywheresoftware.b4a.keywords.Common.False;
_nb1 = new anywheresoftware.b4a.objects.NotificationWrapper();
_access = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_aktualni_ikona = "";
_smiley = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_largesmiley = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_tick_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Starts empty; _rv_requestupdate gives it five entries before _vetterminy indexes it.
_vettermin = new boolean[(int) (0)];
_newcontent = 0;
_pe = new PhoneEvents();
_tintoverlayenabled = false;
_tintcolor = 0;
return "";
}
/**
 * Runs for each broadcast. Setup happens only on the first call in a process, while scheduling and
 * the refresh happen every time, so each broadcast both sets the next alarm and redraws.
 */
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if (_firsttime) { 
// The event prefix "rv" routes widget events to _rv_requestupdate and _rv_disabled.
_rvstock = RemoteViewsWrapper.createRemoteViews(processBA,R.layout.recpasstock_layout,"WidgetLayout2","rv");
_sf._initialize(processBA);
_n.Initialize();
_pe.Initialize(processBA,"PE");
_init.Initialize();
_wstatus.Initialize();
_message.Initialize();
_mpveterina.Initialize();
// These job names must match the cases in _jobdone; this module is the target that receives each
// result.
_job1._initialize(processBA,"job1",recpasstock.getObject());
_job2._initialize(processBA,"job2",recpasstock.getObject());
_job3._initialize(processBA,"job3",recpasstock.getObject());
// A missing ticks_init.txt is created with indikator 0. _rv_requestupdate reads this file without
// checking that it exists, so it must be present before the refresh below.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ticks_init.txt")) { 
_init = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ticks_init.txt");
_indikator = (int) (BA.ObjectToNumber(_init.Get((Object)("indikator"))));
 }else {
_init.Put((Object)("indikator"),(Object)(0));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ticks_init.txt",_init);
_indikator = 0;
 };
// The small icons are loaded at 24 dip and the large icon at 256 dip; the False argument means the
// aspect ratio is not kept.
_smiley = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mess_notif.png",(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.False);
_largesmiley = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo_x.png",(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (256))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (256))),anywheresoftware.b4a.keywords.Common.False);
_tick_bw = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tick_bw.png",(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.False);
// The channel is created once per process, before any notification is built.
_createnotificationchannel((int) (3));
_nb1.Initialize2((int) (3));
_nb1.setIcon(BA.ObjectToString("mess_notif"));
_nb1.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_nb1.setLight(anywheresoftware.b4a.keywords.Common.False);
_nb1.setSound(anywheresoftware.b4a.keywords.Common.False);
_nb1.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_nb1.SetInfoNew(processBA,BA.ObjectToCharSequence("CANIS PSÍ STRÁNKY"),BA.ObjectToCharSequence(""),(Object)(main.getObject()));
 };
// widget refresh hours; the last entry is 0:05
final long _nexttime = _findnexttime(anywheresoftware.b4a.keywords.Common.ArrayToList(new double[]{9,10,11,12,13,14,15,16,17,18,19,20,20.5,21,22,23,(double) (1.0/12.0)}));
// Each broadcast sets the next alarm, so the chain continues for as long as broadcasts arrive;
// _rv_disabled cancels it.
anywheresoftware.b4a.keywords.Common.StartReceiverAt(processBA,recpasstock.getObject(),_nexttime,anywheresoftware.b4a.keywords.Common.False);
// Set after scheduling; cleared by _rv_disabled and _service_destroy.
main._widgetstockrunning = anywheresoftware.b4a.keywords.Common.True;
// Widget events carried by the intent are dispatched after the rescheduling, so that a removal's
// cancel stands. After that every broadcast refreshes.
_rvstock.HandleWidgetEvents(processBA,_intent.getObject());
_rv_requestupdate();
return "";
}
/**
 * Runs on the widget's disabled event. It clears the running flag and cancels the pending alarm,
 * which ends the self-scheduling chain.
 */
public static String  _rv_disabled() throws Exception{
main._widgetstockrunning = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,recpasstock.getObject());
anywheresoftware.b4a.keywords.Common.StopService(processBA,recpasstock.getObject());
return "";
}
/**
 * Redraws from cached state and starts the three downloads. Order: load tint, the cached level and
 * season; start job1; check saved dates and post reminders; start job2; reset overlays; start
 * job3; draw the level with the last _netok; apply tint; push the views. The downloads finish
 * later in _jobdone, which redraws again.
 */
public static String  _rv_requestupdate() throws Exception{
// Cleared so the level-5 warning needs a fresh level 5 from this refresh's job1.
_notif = anywheresoftware.b4a.keywords.Common.False;
if (_init2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_init2.Initialize();};
// Assumes ticks_init.txt exists; _receiver_receive creates it on the first broadcast of the
// process.
_init2 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ticks_init.txt");
if (_tintoverlayenabled) { 
if (_init2.Get((Object)("tintColor"))== null) { 
_tintcolor = 0;
_init2.Put((Object)("tintColor"),(Object)(0));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ticks_init.txt",_init2);
 }else {
_tintcolor = (int) (BA.ObjectToNumber(_init2.Get((Object)("tintColor"))));
 };
 };
if (_init.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_init.Initialize();};
// A missing fdh_init.txt is created from whatever _init holds at this point and then read back.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fdh_init.txt")) { 
_init = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fdh_init.txt");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fdh_init.txt",_init);
 };
_init = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"fdh_init.txt");
// Missing stupen or sezona keys fall back to 0 and false.
_stupen = 0;
_sezona = anywheresoftware.b4a.keywords.Common.False;
if (_init.Get((Object)("stupen"))!= null) { 
_stupen = (int) (BA.ObjectToNumber(_init.Get((Object)("stupen"))));
 };
if (_init.Get((Object)("sezona"))!= null) { 
_sezona = BA.ObjectToBoolean(_init.Get((Object)("sezona")));
 };
if (_job1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_job1._initialize(processBA,"job1",recpasstock.getObject());};
// The download runs asynchronously; its result arrives in _jobdone after this method has returned.
_job1._download("http://www.canis.example/ka.txt");
// The reminder flags start false on each refresh and are then set by _vetterminy, so a date that
// is no longer due stops its reminder.
_mpnotif2 = anywheresoftware.b4a.keywords.Common.False;
_mpvzteklinanotif = anywheresoftware.b4a.keywords.Common.False;
_mptrojkombinacenotif = anywheresoftware.b4a.keywords.Common.False;
_mpinfkaselnotif = anywheresoftware.b4a.keywords.Common.False;
_mpboreliozanotif = anywheresoftware.b4a.keywords.Common.False;
_mptetanusnotif = anywheresoftware.b4a.keywords.Common.False;
_mpodcerveninotif = anywheresoftware.b4a.keywords.Common.False;
_mpharaninotif = anywheresoftware.b4a.keywords.Common.False;
_mpklistatanotif = anywheresoftware.b4a.keywords.Common.False;
if (_mpveterina.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_mpveterina.Initialize();};
// Five slots match the five files mujpes2 to mujpes10, checked as indices 0 to 4.
_vettermin = new boolean[]{anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False};
// Each file that is present replaces _mpveterina and is checked. Flags accumulate across files, so
// a date due in any file sets the shared flag.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mujpes2.txt")==anywheresoftware.b4a.keywords.Common.True) { 
_mpveterina.Clear();
_mpveterina = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mujpes2.txt");
_vetterminy(0);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mujpes4.txt")==anywheresoftware.b4a.keywords.Common.True) { 
_mpveterina.Clear();
_mpveterina = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mujpes4.txt");
_vetterminy(1);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mujpes6.txt")==anywheresoftware.b4a.keywords.Common.True) { 
_mpveterina.Clear();
_mpveterina = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mujpes6.txt");
_vetterminy(2);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mujpes8.txt")==anywheresoftware.b4a.keywords.Common.True) { 
_mpveterina.Clear();
_mpveterina = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mujpes8.txt");
_vetterminy(3);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mujpes10.txt")==anywheresoftware.b4a.keywords.Common.True) { 
_mpveterina.Clear();
_mpveterina = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mujpes10.txt");
_vetterminy(4);
 };
// reminders are only posted by the 9 and 16 o'clock runs
if (_mpvzteklinanotif && (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16)) { 
// Each reminder kind posts once, with its own id from 3 to 10, even when several files have it
// due.
nb6 _nb = new nb6();
_nb._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(false)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB(218,165,32));
_nb._build("UPOZORNĚNÍ","vzteklina - termín vakcinace","tag1",recpasstock.getObject()).Notify(3);
 };
if (_mptrojkombinacenotif && (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16)) { 
nb6 _nb = new nb6();
_nb._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(false)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB(218,165,32));
_nb._build("UPOZORNĚNÍ","trojkombinace - termín vakcinace","tag1",recpasstock.getObject()).Notify(4);
 };
if (_mpinfkaselnotif && (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16)) { 
nb6 _nb = new nb6();
_nb._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(false)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB(218,165,32));
_nb._build("UPOZORNĚNÍ","infekční kašel - termín vakcinace","tag1",recpasstock.getObject()).Notify(5);
 };
if (_mpboreliozanotif && (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16)) { 
nb6 _nb = new nb6();
_nb._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(false)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB(218,165,32));
_nb._build("UPOZORNĚNÍ","borelióza - termín vakcinace","tag1",recpasstock.getObject()).Notify(6);
 };
if (_mptetanusnotif && (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16)) { 
nb6 _nb = new nb6();
_nb._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(false)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB(218,165,32));
_nb._build("UPOZORNĚNÍ","tetanus - termín vakcinace","tag1",recpasstock.getObject()).Notify(7);
 };
if (_mpodcerveninotif && (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16)) { 
nb6 _nb = new nb6();
_nb._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(false)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB(218,165,32));
_nb._build("UPOZORNĚNÍ","odčervení - vhodný termín","tag1",recpasstock.getObject()).Notify(8);
 };
if (_mpharaninotif && (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16)) { 
nb6 _nb = new nb6();
_nb._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(false)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB(218,165,32));
_nb._build("UPOZORNĚNÍ","hárání - blíží se termín","tag1",recpasstock.getObject()).Notify(9);
 };
if (_mpklistatanotif && (DateTime.GetHour(DateTime.getNow())==9 || DateTime.GetHour(DateTime.getNow())==16)) { 
nb6 _nb = new nb6();
_nb._initialize(processBA,"default2","Termíny","DEFAULT")._autocancel(false)._smallicon(_smiley)._largeicon(_largesmiley)._color(Colors.RGB(218,165,32));
_nb._build("UPOZORNĚNÍ","končí účinnost protiklíšťového přípravku","tag1",recpasstock.getObject()).Notify(10);
 };
// Cleared before job2 starts, so the Z and NZ blocks below cannot match in this method.
_messnotif = 0;
if (_job2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_job2._initialize(processBA,"job2",recpasstock.getObject());};
// job2's answer arrives in _jobdone, which sets the message state and pushes the views again.
_job2._download("http://www.canis.example/Android/message_pasadena.html");
_init2.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ticks_init.txt")) { 
_init2 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ticks_init.txt");
 };
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.False);
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True) { 
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.False);
 };
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.False);
 };
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.True);
 };
if (_job3.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_job3._initialize(processBA,"job3",recpasstock.getObject());};
// job3 changes only pending view state and notifications; its view changes show with the next
// UpdateWidget.
_job3._download("http://www.canis.example/Android/pasadena_newcontent.txt");
// Draws with the last known online state, so the widget shows the previous outcome until the new
// jobs finish.
_tickstupenrefresh(_stupen,_netok,_sezona);
_rvstock.SetVisible(processBA,"LabelTintNZ",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelTintG",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelTintB",anywheresoftware.b4a.keywords.Common.False);
// Tint is applied after the level, so its colours replace the level colours on lblDnes and
// lblQuote.
if (_tintoverlayenabled==anywheresoftware.b4a.keywords.Common.True) { 
_tintcolor = 0;
if (_init.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_init.Initialize();};
_init = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ticks_init.txt");
if (_init.Get((Object)("tintColor"))== null) { 
_tintcolor = 0;
_init.Put((Object)("tintColor"),(Object)(0));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ticks_init.txt",_init);
 }else {
_tintcolor = (int) (BA.ObjectToNumber(_init.Get((Object)("tintColor"))));
 };
// green tint
if (_tintcolor==1) { 
_rvstock.SetVisible(processBA,"LabelTintG",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelTintB",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (94),(int) (77)));
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (94),(int) (77)));
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True) { 
_rvstock.SetVisible(processBA,"LabelTintNZ",anywheresoftware.b4a.keywords.Common.True);
 };
 };
// blue tint
if (_tintcolor==2) { 
_rvstock.SetVisible(processBA,"LabelTintB",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelTintG",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (91),(int) (120),(int) (159)));
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (91),(int) (120),(int) (159)));
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True) { 
_rvstock.SetVisible(processBA,"LabelTintNZ",anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
// Pushes everything set above. Later changes made in _jobdone need their own UpdateWidget.
_rvstock.UpdateWidget(processBA);
return "";
}
/**
 * Sets the icon, text and colours for a level and mode. The opening switch gives lblDnes a colour
 * per level, but each branch for indikator 0, 1 and 2 sets lblDnes again, so that colour survives
 * only for other indikator values. It only turns the N, Z and NZ overlays on, so callers reset all
 * four message overlays first. The season check runs last.
 */
public static String  _tickstupenrefresh(int _level,boolean _online,boolean _season) throws Exception{
// Levels outside 0 to 5 match no case here.
switch (BA.switchObjectToInt(_level,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
 break; }
case 1: {
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 break; }
case 2: {
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (121),(int) (0)));
 break; }
case 3: {
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
 break; }
case 4: {
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
 break; }
case 5: {
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
 break; }
}
;
if (_online==anywheresoftware.b4a.keywords.Common.True) { 
// indikator 0 shows the level over five; for example, 3 gives "3/5".
if (_indikator==0) { 
_aktualni_ikona = "ikona_init.png";
_rvstock.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvstock.SetTextSize(processBA,"lblDnes",(float) (15));
_rvstock.SetText(processBA,"lblDnes",BA.ObjectToCharSequence(BA.NumberToString(_level)+"/5"));
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
// Levels 0 to 3 share one lblQuote colour; levels 4 and 5 swap LabelOverlay for their own overlay.
if (_level==0) { 
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));};
if (_level==1) { 
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));};
if (_level==2) { 
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));};
if (_level==3) { 
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));};
if (_level==4) { 
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
 };
if (_level==5) { 
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
 };
 };
// indikator 1 shows the tick icon with the bare level. lblDnes starts DarkGray, and each level
// from 0 to 5 then recolours it.
if (_indikator==1) { 
_aktualni_ikona = "tick.png";
_rvstock.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvstock.SetTextSize(processBA,"lblDnes",(float) (15));
_rvstock.SetText(processBA,"lblDnes",BA.ObjectToCharSequence(_level));
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
if (_level==0) { 
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.True);
// The three flag checks don't clear each other, so with both flags set, N, Z and NZ all end up
// visible in this mode.
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True) { 
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.True);};
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.True);};
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.True);};
 };
if (_level==1) { 
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.True);
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True) { 
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.True);};
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.True);};
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.True);};
 };
if (_level==2) { 
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.True);
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True) { 
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.True);};
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.True);};
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.True);};
 };
if (_level==3) { 
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.True);
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True) { 
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.True);};
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.True);};
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.True);};
 };
if (_level==4) { 
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.False);
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True) { 
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.True);};
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.True);};
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.True);};
 };
if (_level==5) { 
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.False);
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True) { 
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.True);};
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.True);};
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.True);};
 };
 };
// indikator 2 shows the level times 20 as a percentage; for example, 4 gives "80%".
if (_indikator==2) { 
_aktualni_ikona = "ikona_init.png";
_rvstock.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvstock.SetTextSize(processBA,"lblDnes",(float) (15));
_rvstock.SetText(processBA,"lblDnes",BA.ObjectToCharSequence(BA.NumberToString(_level*20)+"%"));
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
if (_level==0) { 
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));};
if (_level==1) { 
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));};
if (_level==2) { 
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));};
if (_level==3) { 
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));};
if (_level==4) { 
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
 };
if (_level==5) { 
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
 };
 };
 };
// Offline, the text and the level-5 check use _stupen. Every call in this file passes _stupen as
// _level, so both hold the same value.
if (_online==anywheresoftware.b4a.keywords.Common.False) { 
// indikator 0 offline: LightGray level text and a fixed grey lblQuote, with no K overlays.
if (_indikator==0) { 
_aktualni_ikona = "ikona_init.png";
_rvstock.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvstock.SetTextSize(processBA,"lblDnes",(float) (15));
_rvstock.SetText(processBA,"lblDnes",BA.ObjectToCharSequence(BA.NumberToString(_stupen)+"/5"));
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (77),(int) (77),(int) (77)));
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
 };
// indikator 1 offline uses the tick_n icon and otherwise the same per-level colours as online.
if (_indikator==1) { 
_aktualni_ikona = "tick_n.png";
_rvstock.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvstock.SetTextSize(processBA,"lblDnes",(float) (15));
_rvstock.SetText(processBA,"lblDnes",BA.ObjectToCharSequence(_stupen));
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255)));
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
if (_level==0) { 
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.True);
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True) { 
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.True);};
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.True);};
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.True);};
 };
if (_level==1) { 
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.True);
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True) { 
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.True);};
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.True);};
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.True);};
 };
if (_level==2) { 
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.True);
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True) { 
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.True);};
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.True);};
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.True);};
 };
if (_level==3) { 
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (222),(int) (158),(int) (16)));
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.True);
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True) { 
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.True);};
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.True);};
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.True);};
 };
if (_level==4) { 
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (131),(int) (72)));
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.False);
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True) { 
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.True);};
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.True);};
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.True);};
 };
if (_stupen==5) { 
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (204),(int) (0),(int) (0)));
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.True);
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlay",anywheresoftware.b4a.keywords.Common.False);
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True) { 
_rvstock.SetVisible(processBA,"LabelOverlayN",anywheresoftware.b4a.keywords.Common.True);};
if (_messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayZ",anywheresoftware.b4a.keywords.Common.True);};
if (_mpnotif2==anywheresoftware.b4a.keywords.Common.True && _messnotif==1) { 
_rvstock.SetVisible(processBA,"LabelOverlayNZ",anywheresoftware.b4a.keywords.Common.True);};
 };
 };
// indikator 2 offline shows the same percentage in LightGray.
if (_indikator==2) { 
_aktualni_ikona = "ikona_init.png";
_rvstock.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvstock.SetTextSize(processBA,"lblDnes",(float) (15));
_rvstock.SetText(processBA,"lblDnes",BA.ObjectToCharSequence(BA.NumberToString(_stupen*20)+"%"));
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_rvstock.SetTextColor(processBA,"lblQuote",anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (77),(int) (77),(int) (77)));
_rvstock.SetVisible(processBA,"LabelOverlayK4",anywheresoftware.b4a.keywords.Common.False);
_rvstock.SetVisible(processBA,"LabelOverlayK5",anywheresoftware.b4a.keywords.Common.False);
 };
 };
// out of season: snow icon and no level text
if (_season==anywheresoftware.b4a.keywords.Common.False) { 
// This runs after every branch above, so the snow icon and empty text replace whatever they drew;
// only the colour depends on _online.
if (_online==anywheresoftware.b4a.keywords.Common.True) { 
_aktualni_ikona = "tick_snow.png";
_rvstock.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_aktualni_ikona = "tick_snow_n.png";
_rvstock.SetImage(processBA,"ImageView2",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_aktualni_ikona).getObject()));
_rvstock.SetTextColor(processBA,"lblDnes",anywheresoftware.b4a.keywords.Common.Colors.Gray);
 };
_rvstock.SetTextSize(processBA,"lblDnes",(float) (8));
_rvstock.SetText(processBA,"lblDnes",BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Converts a fractional hour into a tick time on today's date. Whole hours come from Floor and
 * minutes from the rounded remainder times 60, with seconds 0. For example, 20.5 gives 20:30 and
 * 1/12 gives 0:05.
 */
public static long  _sethours(double _hours) throws Exception{
int _h = 0;
int _m = 0;
_h = (int) (anywheresoftware.b4a.keywords.Common.Floor(_hours));
// Rounding makes 1/12 give exactly 5 minutes despite floating-point error in the remainder.
_m = (int) (anywheresoftware.b4a.keywords.Common.Round((_hours-_h)*60));
return dateutils._setdateandtime(processBA,DateTime.GetYear(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()),_h,_m,(int) (0));
}
/**
 * Clears the running flag that _receiver_receive sets.
 */
public static String  _service_destroy() throws Exception{
main._widgetstockrunning = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Checks one saved list for due dates. Index 2 to 6 are vaccination dates, 7 deworming, 8 heat and
 * 9 the optional tick protection. Each non-placeholder entry must be a tick count that
 * Double.parseDouble accepts, or this throws. _fileindex must be 0 to 4, and the list needs at
 * least nine entries.
 */
public static String  _vetterminy(int _fileindex) throws Exception{
// Vaccination entries: a date on today's calendar day sets the reminder, and a date at or before
// now sets _mpnotif2, so the due day sets both.
_mpvzteklina = BA.ObjectToString(_mpveterina.Get(2));
if ((_mpvzteklina).equals("--- termín není zadán ---") == false) { 
// Comparing DateTime.Date strings matches the same calendar day whatever the time; for example, a
// date at 18:00 today matches a run at 9:00.
if ((DateTime.Date(DateTime.getNow())).equals(DateTime.Date((long) (Double.parseDouble(_mpvzteklina))))) { 
_mpvzteklinanotif = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
// This stays true on every day after the date, so an overdue vaccination keeps the N overlay until
// the saved date changes.
if (DateTime.getNow()>=Double.parseDouble(_mpvzteklina)) { 
_mpnotif2 = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
 };
// Entries 3 to 6 follow the same two checks, each with its own reminder flag.
_mptrojkombinace = BA.ObjectToString(_mpveterina.Get(3));
if ((_mptrojkombinace).equals("--- termín není zadán ---") == false) { 
if ((DateTime.Date(DateTime.getNow())).equals(DateTime.Date((long) (Double.parseDouble(_mptrojkombinace))))) { 
_mptrojkombinacenotif = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
if (DateTime.getNow()>=Double.parseDouble(_mptrojkombinace)) { 
_mpnotif2 = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
 };
_mpinfkasel = BA.ObjectToString(_mpveterina.Get(4));
if ((_mpinfkasel).equals("--- termín není zadán ---") == false) { 
if ((DateTime.Date(DateTime.getNow())).equals(DateTime.Date((long) (Double.parseDouble(_mpinfkasel))))) { 
_mpinfkaselnotif = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
if (DateTime.getNow()>=Double.parseDouble(_mpinfkasel)) { 
_mpnotif2 = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
 };
_mpborelioza = BA.ObjectToString(_mpveterina.Get(5));
if ((_mpborelioza).equals("--- termín není zadán ---") == false) { 
if ((DateTime.Date(DateTime.getNow())).equals(DateTime.Date((long) (Double.parseDouble(_mpborelioza))))) {
_mpboreliozanotif = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
if (DateTime.getNow()>=Double.parseDouble(_mpborelioza)) {
_mpnotif2 = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
 };
_mptetanus = BA.ObjectToString(_mpveterina.Get(6));
if ((_mptetanus).equals("--- termín není zadán ---") == false) { 
if ((DateTime.Date(DateTime.getNow())).equals(DateTime.Date((long) (Double.parseDouble(_mptetanus))))) {
_mptetanusnotif = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
if (DateTime.getNow()>=Double.parseDouble(_mptetanus)) {
_mpnotif2 = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
 };
// deworming: reminder on day 90 after the last date, overdue from then on
_mpodcerveni = BA.ObjectToString(_mpveterina.Get(7));
if ((_mpodcerveni).equals("--- termín není zadán ---") == false) { 
// The reminder window is the day after day 90, with strict bounds. For a date D, a run at D plus
// 90.5 days sets both flags; at D plus 92 days only _mpnotif2 is set.
if (DateTime.getNow()>Double.parseDouble(_mpodcerveni)+DateTime.TicksPerDay*90) {
if (DateTime.getNow()<Double.parseDouble(_mpodcerveni)+DateTime.TicksPerDay*91) {
_mpodcerveninotif = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
 };
if (DateTime.getNow()>Double.parseDouble(_mpodcerveni)+DateTime.TicksPerDay*90) {
_mpnotif2 = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
 };
// heat: reminder on day 180 after the last date
_mpharani = BA.ObjectToString(_mpveterina.Get(8));
if ((_mpharani).equals("--- termín není zadán ---") == false) { 
// The same window shape at 180 to 181 days; a run 180.5 days after the date sets both flags.
if (DateTime.getNow()>Double.parseDouble(_mpharani)+DateTime.TicksPerDay*180) {
if (DateTime.getNow()<Double.parseDouble(_mpharani)+DateTime.TicksPerDay*181) {
_mpharaninotif = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
 };
if (DateTime.getNow()>Double.parseDouble(_mpharani)+DateTime.TicksPerDay*180) {
_mpnotif2 = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
 };
// tick protection: reminder on day 30 after application; older lists have no such entry
if (_mpveterina.getSize()>9) { 
_mpklistata = BA.ObjectToString(_mpveterina.Get(9));
if ((_mpklistata).equals("--- termín není zadán ---") == false) { 
// Window from 30 to 31 days after the date; any later run sets only _mpnotif2.
if (DateTime.getNow()>Double.parseDouble(_mpklistata)+DateTime.TicksPerDay*30) {
if (DateTime.getNow()<Double.parseDouble(_mpklistata)+DateTime.TicksPerDay*31) {
_mpklistatanotif = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
 };
if (DateTime.getNow()>Double.parseDouble(_mpklistata)+DateTime.TicksPerDay*30) {
_mpnotif2 = anywheresoftware.b4a.keywords.Common.True;
_vettermin[_fileindex] = true;
 };
 };
 };
return "";
}
}
