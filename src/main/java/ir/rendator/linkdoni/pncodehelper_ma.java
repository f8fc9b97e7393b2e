/*
 * Static helper routines for the app's screens. They cover several jobs: converting digits between
 * ASCII and Extended Arabic-Indic forms, scaling text and building styled strings with bundled
 * typefaces, a short shake animation, sharing plain text, and reading device facts (settings id,
 * SDK level, smallest screen width). They also make a random token, decode '#'-separated numbers
 * into characters, check e-mail and user-name input, and keep id lists as files in internal
 * storage. Every routine except getObject and _process_globals first asks Debug.shouldDelegate
 * whether the debugger runs it and, if so, returns the delegated result instead. SetTextSize
 * builds on GetTabletInch, which builds on TabletSize, and SaveEtID and CheckEtsID share the
 * "etsIds" file.
 */
package ir.rendator.linkdoni;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.debug.Debug;
import anywheresoftware.b4a.debug.RDebugUtils;

public class pncodehelper_ma {
/**
 * Single module instance held statically; none of the static routines below reads it.
 */
private static pncodehelper_ma mostCurrent = new pncodehelper_ma();
/**
 * Cached typefaces, null until _process_globals assigns them.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontiransansbold = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontiransanslight = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public ir.rendator.linkdoni.main _main = null;
public ir.rendator.linkdoni.starter _starter = null;
public ir.rendator.linkdoni.main2 _main2 = null;
public ir.rendator.linkdoni.viewallac _viewallac = null;
public ir.rendator.linkdoni.searchac _searchac = null;
public ir.rendator.linkdoni.sendlink _sendlink = null;
/**
 * Always throws: a code module has no wrapped object to hand out.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * Scales a view's text by a factor chosen from GetTabletInch: 1.5 when it reports 7 or 10,
 * otherwise 1 (phones get -1 and so keep 1). Returns an empty string.
 */
public static String _settextsize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _size) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "settextsize", false))
	 {return ((String) Debug.delegate(null, "settextsize", new Object[] {_ba,_view,_size}));}
float _coef = 0f;
anywheresoftware.b4j.object.JavaObject _jo = null;
RDebugUtils.currentLine=6750208;
 //BA.debugLineNum = 6750208;BA.debugLine="Sub SetTextSize(view As View, size As Float)";
RDebugUtils.currentLine=6750210;
 //BA.debugLineNum = 6750210;BA.debugLine="Dim coef As Float = 1";
_coef = (float) (1);
// GetTabletInch may run twice here, and each call re-reads the screen configuration through
// TabletSize.
RDebugUtils.currentLine=6750211;
 //BA.debugLineNum = 6750211;BA.debugLine="If GetTabletInch = 7 Then";
if (_gettabletinch(_ba)==7) { 
RDebugUtils.currentLine=6750212;
 //BA.debugLineNum = 6750212;BA.debugLine="coef = 1.5";
_coef = (float) (1.5);
 }else 
{RDebugUtils.currentLine=6750213;
 //BA.debugLineNum = 6750213;BA.debugLine="Else If GetTabletInch = 10 Then";
if (_gettabletinch(_ba)==10) { 
RDebugUtils.currentLine=6750214;
 //BA.debugLineNum = 6750214;BA.debugLine="coef = 1.5";
_coef = (float) (1.5);
 }};
RDebugUtils.currentLine=6750216;
 //BA.debugLineNum = 6750216;BA.debugLine="Dim jo As JavaObject = view";
_jo = new anywheresoftware.b4j.object.JavaObject();
// The wrapped object must have a setTextSize(int, float) method, as TextView and its subclasses
// do; otherwise the reflective call throws.
_jo.setObject((android.view.View)(_view.getObject()));
// The first argument 1 is Android's TypedValue.COMPLEX_UNIT_DIP. For example, size 14 on a device
// whose smallest width is 650 dp gives 14 * 1.5 = 21 dip.
RDebugUtils.currentLine=6750217;
 //BA.debugLineNum = 6750217;BA.debugLine="jo.RunMethod(\"setTextSize\", Array(1, size * coef))";
_jo.RunMethod("setTextSize",new Object[]{(Object)(1),(Object)(_size*_coef)});
RDebugUtils.currentLine=6750219;
 //BA.debugLineNum = 6750219;BA.debugLine="End Sub";
return "";
}
/**
 * Replaces each ASCII digit 0–9 with the Extended Arabic-Indic digit U+06F0–U+06F9 of the same
 * value, leaving every other character unchanged; "105 km" becomes "۱۰۵ km".
 */
public static String  _convertenglishtofarsi(anywheresoftware.b4a.BA _ba,String _st) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "convertenglishtofarsi", false))
	 {return ((String) Debug.delegate(null, "convertenglishtofarsi", new Object[] {_ba,_st}));}
RDebugUtils.currentLine=6422528;
 //BA.debugLineNum = 6422528;BA.debugLine="Sub ConvertEnglishToFarsi(st As String) As Strin";
RDebugUtils.currentLine=6422529;
 //BA.debugLineNum = 6422529;BA.debugLine="st = st.Replace(\"0\", \"۰\").Replace(\"1\", \"۱\").";
_st = _st.replace("0","\u06f0").replace("1","\u06f1").replace("2","\u06f2").replace("3","\u06f3").replace("4","\u06f4").replace("5","\u06f5").replace("6","\u06f6").replace("7","\u06f7").replace("8","\u06f8").replace("9","\u06f9");
return _st;
}
/**
 * Starts a horizontal jitter on the view: it moves between -1dip and +1dip of its normal position,
 * with no vertical motion.
 */
public static String  _shakeani(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "shakeani", false))
	 {return ((String) Debug.delegate(null, "shakeani", new Object[] {_ba,_v}));}
anywheresoftware.b4a.objects.AnimationWrapper _ta = null;
RDebugUtils.currentLine=6160384;
 //BA.debugLineNum = 6160384;BA.debugLine="Sub ShakeAni(v As View)";
RDebugUtils.currentLine=6160385;
 //BA.debugLineNum = 6160385;BA.debugLine="Dim ta As Animation";
_ta = new anywheresoftware.b4a.objects.AnimationWrapper();
RDebugUtils.currentLine=6160386;
 //BA.debugLineNum = 6160386;BA.debugLine="ta.InitializeTranslate(\"\", -1dip, 0, 1dip, 0)";
_ta.InitializeTranslate(_ba,"",-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(float) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(float) (0));
// A repeat count of 5 means six passes in total. With reverse mode and 50 ms per pass, the shake
// lasts about 300 ms.
RDebugUtils.currentLine=6160387;
 //BA.debugLineNum = 6160387;BA.debugLine="ta.RepeatCount = 5";
_ta.setRepeatCount((int) (5));
RDebugUtils.currentLine=6160388;
 //BA.debugLineNum = 6160388;BA.debugLine="ta.RepeatMode = ta.REPEAT_REVERSE";
_ta.setRepeatMode(_ta.REPEAT_REVERSE);
RDebugUtils.currentLine=6160389;
 //BA.debugLineNum = 6160389;BA.debugLine="ta.Duration =50";
_ta.setDuration((long) (50));
RDebugUtils.currentLine=6160390;
 //BA.debugLineNum = 6160390;BA.debugLine="ta.Start(v)";
_ta.Start((android.view.View)(_v.getObject()));
RDebugUtils.currentLine=6160391;
 //BA.debugLineNum = 6160391;BA.debugLine="End Sub";
return "";
}
/**
 * Reads the "android_id" entry from the device settings through the Phone wrapper and returns it
 * unchanged.
 */
public static String  _getandroid_id(anywheresoftware.b4a.BA _ba) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "getandroid_id", false))
	 {return ((String) Debug.delegate(null, "getandroid_id", new Object[] {_ba}));}
anywheresoftware.b4a.phone.Phone _p = null;
RDebugUtils.currentLine=6094848;
 //BA.debugLineNum = 6094848;BA.debugLine="Sub getandroid_id As String";
RDebugUtils.currentLine=6094849;
 //BA.debugLineNum = 6094849;BA.debugLine="Dim p As Phone";
_p = new anywheresoftware.b4a.phone.Phone();
RDebugUtils.currentLine=6094850;
 //BA.debugLineNum = 6094850;BA.debugLine="Return p.GetSettings(\"android_id\")";
return _p.GetSettings("android_id");
}
/**
 * Opens the system chooser for sharing s as plain text. The intent uses ACTION_SEND with the text
 * in the standard EXTRA_TEXT extra, and the chooser gets a fixed title.
 */
public static String  _sharetext(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "sharetext", false))
	 {return ((String) Debug.delegate(null, "sharetext", new Object[] {_ba,_s}));}
anywheresoftware.b4a.objects.IntentWrapper _i = null;
RDebugUtils.currentLine=6946816;
 //BA.debugLineNum = 6946816;BA.debugLine="Sub ShareText(s As String)";
RDebugUtils.currentLine=6946817;
 //BA.debugLineNum = 6946817;BA.debugLine="Dim i As Intent";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
RDebugUtils.currentLine=6946818;
 //BA.debugLineNum = 6946818;BA.debugLine="i.Initialize(i.ACTION_SEND, \"\")";
_i.Initialize(_i.ACTION_SEND,"");
RDebugUtils.currentLine=6946819;
 //BA.debugLineNum = 6946819;BA.debugLine="i.SetType(\"text/plain\")";
_i.SetType("text/plain");
RDebugUtils.currentLine=6946820;
 //BA.debugLineNum = 6946820;BA.debugLine="i.PutExtra(\"android.intent.extra.TEXT\", s)";
_i.PutExtra("android.intent.extra.TEXT",(Object)(_s));
RDebugUtils.currentLine=6946821;
 //BA.debugLineNum = 6946821;BA.debugLine="i.WrapAsIntentChooser(\"اشتراک بگذارید\")";
_i.WrapAsIntentChooser("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0628\u06af\u0630\u0627\u0631\u064a\u062f");
// Uses the process-level BA when one exists so the activity can be started from a non-activity
// context.
RDebugUtils.currentLine=6946822;
 //BA.debugLineNum = 6946822;BA.debugLine="StartActivity(i.Object)";
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA ==  null? _ba : _ba.processBA,(Object)(_i.getObject()));
RDebugUtils.currentLine=6946823;
 //BA.debugLineNum = 6946823;BA.debugLine="End Sub";
return "";
}
/**
 * Turns a '#'-separated list of numbers into a string, one character per number; the part before
 * the first '#' is ignored.
 */
public static String  _dc128(anywheresoftware.b4a.BA _ba,String _strscanned) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "dc128", false))
	 {return ((String) Debug.delegate(null, "dc128", new Object[] {_ba,_strscanned}));}
String _str = "";
String[] _dc = null;
int _i = 0;
RDebugUtils.currentLine=7077888;
 //BA.debugLineNum = 7077888;BA.debugLine="Sub DC128(strScanned As String) As String";
RDebugUtils.currentLine=7077889;
 //BA.debugLineNum = 7077889;BA.debugLine="Dim str As String";
_str = "";
RDebugUtils.currentLine=7077890;
 //BA.debugLineNum = 7077890;BA.debugLine="Dim i As Int";
_i = 0;
RDebugUtils.currentLine=7077891;
RDebugUtils.currentLine=7077892;
 //BA.debugLineNum = 7077892;BA.debugLine="dc = Regex.Split(\"#\",strScanned)";
_dc = anywheresoftware.b4a.keywords.Common.Regex.Split("#",_strscanned);
// The loop starts at index 1, so dc[0] is skipped. For "#135#199" the split gives "", "135",
// "199", and the numbers become (135-5)/2 = 65 'A' and (199-5)/2 = 97 'a', so the result is "Aa".
// A string with no '#' gives an empty result.
RDebugUtils.currentLine=7077893;
 //BA.debugLineNum = 7077893;BA.debugLine="For i= 1 To dc.Length-1";
{
final int step6 = 1;
final int limit6 = (int) (_dc.length-1);
// A piece that is not a number throws NumberFormatException. An even value such as 136 gives 65.5,
// and the int cast truncates that to 65.
for (_i = (int) (1); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
RDebugUtils.currentLine=7077894;
 // each '#'-separated value v encodes the character (v - 5) / 2
_str = _str+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) ((Double.parseDouble(_dc[_i])-5)/(double)2)));
 }
};
RDebugUtils.currentLine=7077897;
 //BA.debugLineNum = 7077897;BA.debugLine="Return str";
return _str;
}
/**
 * Inverse of ConvertEnglishToFarsi: maps Extended Arabic-Indic digits back to ASCII 0–9. Other
 * characters, including other digit scripts, pass through.
 */
public static String  _fa2en(anywheresoftware.b4a.BA _ba,String _val) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "fa2en", false))
	 {return ((String) Debug.delegate(null, "fa2en", new Object[] {_ba,_val}));}
int _i = 0;
RDebugUtils.currentLine=7012352;
 //BA.debugLineNum = 7012352;BA.debugLine="Sub Fa2En(val As String) As String";
RDebugUtils.currentLine=7012353;
 //BA.debugLineNum = 7012353;BA.debugLine="Dim i As Int";
_i = 0;
RDebugUtils.currentLine=7012354;
 //BA.debugLineNum = 7012354;BA.debugLine="For i=0 To 9";
{
final int step3 = 1;
final int limit3 = (int) (9);
// For each i, the i-th character of the Persian digit string is replaced by the text of i. The
// order of the passes does not matter, because the output digits are never in the search set.
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
RDebugUtils.currentLine=7012355;
 //BA.debugLineNum = 7012355;BA.debugLine="val=val.Replace(\"۰۱۲۳۴۵۶۷۸۹\".SubString2(i,i+1),NumberToString(i))";
_val = _val.replace("\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9".substring(_i,_i+1),BA.NumberToString(_i));
 }
};
RDebugUtils.currentLine=7012357;
 //BA.debugLineNum = 7012357;BA.debugLine="Return val";
return _val;
}
/**
 * Returns the platform API level reported by the Phone wrapper.
 */
public static int  _getsdkversion(anywheresoftware.b4a.BA _ba) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "getsdkversion", false))
	 {return ((Integer) Debug.delegate(null, "getsdkversion", new Object[] {_ba}));}
anywheresoftware.b4a.phone.Phone _p = null;
RDebugUtils.currentLine=6029312;
 //BA.debugLineNum = 6029312;BA.debugLine="Sub GetSDKVersion As Int";
RDebugUtils.currentLine=6029313;
 //BA.debugLineNum = 6029313;BA.debugLine="Dim p As Phone";
_p = new anywheresoftware.b4a.phone.Phone();
RDebugUtils.currentLine=6029314;
 //BA.debugLineNum = 6029314;BA.debugLine="Return p.SdkVersion";
return _p.getSdkVersion();
}
/**
 * Classifies the screen by its smallest width in dp: 720 or more gives 10, 600 to 719 gives 7, and
 * anything smaller gives -1. For example, 800 → 10, 600 → 7, 411 → -1.
 */
public static int  _gettabletinch(anywheresoftware.b4a.BA _ba) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "gettabletinch", false))
	 {return ((Integer) Debug.delegate(null, "gettabletinch", new Object[] {_ba}));}
RDebugUtils.currentLine=6815744;
 //BA.debugLineNum = 6815744;BA.debugLine="Public Sub GetTabletInch As Int";
RDebugUtils.currentLine=6815745;
 //BA.debugLineNum = 6815745;BA.debugLine="If TabletSize >= 720 Then";
if (_tabletsize(_ba)>=720) { 
RDebugUtils.currentLine=6815746;
 //BA.debugLineNum = 6815746;BA.debugLine="Return 10";
return (int) (10);
 }else {
// The second test calls TabletSize again instead of reusing the first reading.
RDebugUtils.currentLine=6815747;
 //BA.debugLineNum = 6815747;BA.debugLine="Else If TabletSize >= 600 Then";
if(_tabletsize(_ba)>=600) { 
RDebugUtils.currentLine=6815748;
 //BA.debugLineNum = 6815748;BA.debugLine="Return 7";
return (int) (7);
 }else {
RDebugUtils.currentLine=6815750;
 //BA.debugLineNum = 6815750;BA.debugLine="Return -1";
return (int) (-1);
 }
 }
}
/**
 * Returns Configuration.smallestScreenWidthDp of the app context. This is the shorter screen side
 * in dp, so it stays the same when the device rotates.
 */
public static int  _tabletsize(anywheresoftware.b4a.BA _ba) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "tabletsize", false))
	 {return ((Integer) Debug.delegate(null, "tabletsize", new Object[] {_ba}));}
anywheresoftware.b4j.object.JavaObject _vo = null;
int _size = 0;
RDebugUtils.currentLine=6881280;
 //BA.debugLineNum = 6881280;BA.debugLine="Private Sub TabletSize As Int";
RDebugUtils.currentLine=6881281;
 //BA.debugLineNum = 6881281;BA.debugLine="Dim vo As JavaObject 'ignore";
_vo = new anywheresoftware.b4j.object.JavaObject();
RDebugUtils.currentLine=6881282;
 //BA.debugLineNum = 6881282;BA.debugLine="vo.InitializeContext";
_vo.InitializeContext(_ba.processBA ==  null? _ba : _ba.processBA);
// Reaches getResources().getConfiguration() by reflection and converts the int field to a number
// through BA.ObjectToNumber.
RDebugUtils.currentLine=6881283;
 //BA.debugLineNum = 6881283;BA.debugLine="Return	vo.RunMethod(\"getResources\", Null).RunMethod(\"";
_size = (int) (BA.ObjectToNumber(_vo.RunMethodJO("getResources",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getConfiguration",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).GetField("smallestScreenWidthDp")));
RDebugUtils.currentLine=6881284;
 //BA.debugLineNum = 6881284;BA.debugLine="End Sub";
return _size;
}
/**
 * Builds a 10-character token; each character is drawn with SecureRandom from the alphabet string
 * literal.
 */
public static String  _maketoken(anywheresoftware.b4a.BA _ba) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "maketoken", false))
	 {return ((String) Debug.delegate(null, "maketoken", new Object[] {_ba}));}
anywheresoftware.b4a.keywords.StringBuilderWrapper _t = null;
int _i = 0;
java.security.SecureRandom _rnd = new java.security.SecureRandom();
RDebugUtils.currentLine=6553600;
 //BA.debugLineNum = 6553600;BA.debugLine="Sub MakeToken As String";
RDebugUtils.currentLine=6553601;
 //BA.debugLineNum = 6553601;BA.debugLine="Dim t As StringBuilder";
_t = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
RDebugUtils.currentLine=6553602;
 //BA.debugLineNum = 6553602;BA.debugLine="t.Initialize";
_t.Initialize();
RDebugUtils.currentLine=6553603;
 //BA.debugLineNum = 6553603;BA.debugLine="Dim i As Int";
_i = 0;
RDebugUtils.currentLine=6553604;
 //BA.debugLineNum = 6553604;BA.debugLine="For i = 0 To 9";
{
final int step4 = 1;
final int limit4 = (int) (9);
// The bound for nextInt is the alphabet's own length, so every index from 0 to length-1 can be
// drawn and the alphabet can be edited without changing anything else.
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
RDebugUtils.currentLine=6553605;
 //BA.debugLineNum = 6553605;BA.debugLine="t.Append(\"ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789ab";
_t.Append(BA.ObjectToString("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuwxyz".charAt(_rnd.nextInt("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuwxyz".length()))));
 }
};
RDebugUtils.currentLine=6553607;
 //BA.debugLineNum = 6553607;BA.debugLine="Return t.ToString";
return _t.ToString();
}
/**
 * Loads the two typefaces of the module from the font assets that SetFont and SetFont2 use.
 */
public static String  _process_globals() throws Exception{
// LoadFromAssets throws if the named asset file is absent, so both font files must ship in the
// assets folder.
_fontiransanslight = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iran sans light.ttf"));
_fontiransansbold = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf"));
return "";
}
/**
 * Adds a confirmed announcement id to the internal file "etsIds", one id per line.
 */
public static String  _saveetid(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "saveetid", false))
	 {return ((String) Debug.delegate(null, "saveetid", new Object[] {_ba,_id}));}
anywheresoftware.b4a.objects.collections.List _l = null;
_l = new anywheresoftware.b4a.objects.collections.List();
// ReadList loads the whole file, and WriteList below rewrites it in full, one item per line.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etsIds")) {
_l = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etsIds");
 }else {
_l.Initialize();
 };
// No duplicate check: saving the same id twice stores it twice. This does not change the result of
// CheckEtsID.
_l.Add((Object)(_id));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etsIds",_l);
return "";
}
/**
 * True when the announcement id was confirmed before, that is, when SaveEtID stored it.
 */
public static boolean  _checketsid(anywheresoftware.b4a.BA _ba,String _id) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "checketsid", false))
	 {return ((Boolean) Debug.delegate(null, "checketsid", new Object[] {_ba,_id}));}
// A missing file means no id was ever saved, so the method answers false without reading anything.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etsIds") == false) {
return false;
 };
// IndexOf uses exact string equality, so "12" does not match a stored " 12" or "012".
return anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etsIds").IndexOf((Object)(_id)) > -1;
}
/**
 * Replaces the whole "notifsIds" file in internal storage with the given list, one item per line,
 * and discards any earlier contents.
 */
public static String  _savenoftisids(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _l) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "savenoftisids", false))
	 {return ((String) Debug.delegate(null, "savenoftisids", new Object[] {_ba,_l}));}
RDebugUtils.currentLine=6356992;
 //BA.debugLineNum = 6356992;BA.debugLine="Sub SaveNoftisIDs(l As List)";
RDebugUtils.currentLine=6356993;
 //BA.debugLineNum = 6356993;BA.debugLine="File.WriteList(File.DirInternal,\"notifsIds\",l)";
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"notifsIds",_l);
RDebugUtils.currentLine=6356994;
 //BA.debugLineNum = 6356994;BA.debugLine="End Sub";
return "";
}
/**
 * Returns a styled char sequence of t in the light typeface at size csize. The typeface is loaded
 * from assets on each call rather than taken from _fontiransanslight.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _setfont(anywheresoftware.b4a.BA _ba,String _csize,String _t) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "setfont", false))
	 {return ((anywheresoftware.b4a.objects.CSBuilder) Debug.delegate(null, "setfont", new Object[] {_ba,_csize,_t}));}
anywheresoftware.b4a.objects.CSBuilder _b = null;
RDebugUtils.currentLine=6225920;
 //BA.debugLineNum = 6225920;BA.debugLine="Private Sub SetFont(csize As String,t As String) As";
RDebugUtils.currentLine=6225921;
 //BA.debugLineNum = 6225921;BA.debugLine="Dim b As CSBuilder";
_b = new anywheresoftware.b4a.objects.CSBuilder();
// csize is parsed as a double and truncated, so "14.8" gives size 14; a non-numeric csize throws
// NumberFormatException. PopAll closes the typeface and size spans together.
RDebugUtils.currentLine=6225922;
 //BA.debugLineNum = 6225922;BA.debugLine="b.Initialize.Typeface(Typeface.LoadFromAssets(\"iran";
return _b.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iran sans light.ttf")).Size((int)(Double.parseDouble(_csize))).Append(BA.ObjectToCharSequence(_t)).PopAll();
}
/**
 * Same as SetFont but with the bold typeface file.
 */
public static anywheresoftware.b4a.objects.CSBuilder  _setfont2(anywheresoftware.b4a.BA _ba,String _csize,String _t) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "setfont2", false))
	 {return ((anywheresoftware.b4a.objects.CSBuilder) Debug.delegate(null, "setfont2", new Object[] {_ba,_csize,_t}));}
anywheresoftware.b4a.objects.CSBuilder _b = null;
RDebugUtils.currentLine=6291456;
 //BA.debugLineNum = 6291456;BA.debugLine="Private Sub SetFont2(csize As String,t As String) A";
RDebugUtils.currentLine=6291457;
 //BA.debugLineNum = 6291457;BA.debugLine="Dim b As CSBuilder";
_b = new anywheresoftware.b4a.objects.CSBuilder();
RDebugUtils.currentLine=6291458;
 //BA.debugLineNum = 6291458;BA.debugLine="b.Initialize.Typeface(Typeface.LoadFromAssets(\"iran";
return _b.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransans.ttf")).Size((int)(Double.parseDouble(_csize))).Append(BA.ObjectToCharSequence(_t)).PopAll();
}
/**
 * Formats c with at least one integer digit, at most three fraction digits, no required fraction
 * digits, and digit grouping. Every '.' in the result is then replaced by ','.
 */
public static String  _tocurrencyformat(anywheresoftware.b4a.BA _ba,double _c) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "tocurrencyformat", false))
	 {return ((String) Debug.delegate(null, "tocurrencyformat", new Object[] {_ba,_c}));}
String _st = "";
RDebugUtils.currentLine=6488064;
 //BA.debugLineNum = 6488064;BA.debugLine="Private Sub ToCurrencyFormat(c As Double) As String";
RDebugUtils.currentLine=6488065;
 //BA.debugLineNum = 6488065;BA.debugLine="Dim st As String = Common.NumberFormat2(c, 1, 3, 0";
_st = anywheresoftware.b4a.keywords.Common.NumberFormat2(_c,(int) (1),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.True);
RDebugUtils.currentLine=6488066;
 //BA.debugLineNum = 6488066;BA.debugLine="st = st.Replace(\".\", \",\")";
_st = _st.replace(".",",");
return _st;
}
public static boolean  _verify_email(anywheresoftware.b4a.BA _ba,String _email) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "verify_email", false))
	 {return ((Boolean) Debug.delegate(null, "verify_email", new Object[] {_ba,_email}));}
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
RDebugUtils.currentLine=6619136;
 //BA.debugLineNum = 6619136;BA.debugLine="Public Sub Verify_Email(email As String) As Boolean";
RDebugUtils.currentLine=6619137;
 //BA.debugLineNum = 6619137;BA.debugLine="Dim m As Matcher";
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
RDebugUtils.currentLine=6619138;
 //BA.debugLineNum = 6619138;BA.debugLine="m = Regex.Matcher(\"\\w+@\\w+\\.\\w+\", email) 'email val";
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("\\w+@\\w+\\.\\w+",_email);
RDebugUtils.currentLine=6619139;
 //BA.debugLineNum = 6619139;BA.debugLine="Return m.Find";
return _m.Find();
}
/**
 * Anchored with ^ and $, so Find must match the whole string: three or more characters, each a
 * letter, digit, '.', '_' or '-'. "a_b" passes; "ab" and "a b" fail.
 */
public static boolean  _verify_username(anywheresoftware.b4a.BA _ba,String _username) throws Exception{
RDebugUtils.currentModule="pncodehelper_ma";
if (Debug.shouldDelegate(null, "verify_username", false))
	 {return ((Boolean) Debug.delegate(null, "verify_username", new Object[] {_ba,_username}));}
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
RDebugUtils.currentLine=6684672;
 //BA.debugLineNum = 6684672;BA.debugLine="Public Sub Verify_UserName(username As String) As B";
RDebugUtils.currentLine=6684673;
 //BA.debugLineNum = 6684673;BA.debugLine="Dim m As Matcher";
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
RDebugUtils.currentLine=6684674;
 //BA.debugLineNum = 6684674;BA.debugLine="m = Regex.Matcher(\"^[a-zA-Z0-9._-]{3,}$\", username";
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^[a-zA-Z0-9._-]{3,}$",_username);
RDebugUtils.currentLine=6684675;
 //BA.debugLineNum = 6684675;BA.debugLine="Return m.Find";
return _m.Find();
}
}
