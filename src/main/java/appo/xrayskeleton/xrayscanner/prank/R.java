package appo.xrayskeleton.xrayscanner.prank;

public final class R
{
  public static final class array
  {
    public static final int CountryCodes = 2131165184;
  }

  public static final class attr
  {
  }

  public static final class dimen
  {
    public static final int activity_horizontal_margin = 2131034112;
    public static final int activity_vertical_margin = 2131034113;
  }

  public static final class drawable
  {
    public static final int app144 = 2130837504;
    public static final int appobg = 2130837505;
    public static final int body2 = 2130837506;
    public static final int clear = 2130837507;
    public static final int dialogno = 2130837508;
    public static final int dialograteus = 2130837509;
    public static final int dialogyes = 2130837510;
    public static final int help = 2130837511;
    public static final int homeheader = 2130837512;
    public static final int homescanbutton = 2130837513;
    public static final int homeshare = 2130837514;
    public static final int privacy_button = 2130837515;
    public static final int tileraw = 2130837516;
    public static final int xrayback = 2130837517;
    public static final int xraybody = 2130837518;
    public static final int xraygirl = 2130837519;
    public static final int xrayhead = 2130837520;
    public static final int xrayhip = 2130837521;
    public static final int xrayleftknee = 2130837522;
    public static final int xraylegs = 2130837523;
    public static final int xrayrightknee = 2130837524;
    public static final int xrayshoulder = 2130837525;
    public static final int xrayteeth = 2130837526;
    public static final int xscreenshots_1 = 2130837527;
  }

  public static final class id
  {
    public static final int LLayout_top = 2131296257;
    public static final int LLayout_upper = 2131296258;
    public static final int Layout_bottom = 2131296262;
    public static final int Layout_lower = 2131296263;
    public static final int Linear_Layout_app = 2131296266;
    public static final int RelativeL02 = 2131296256;
    public static final int adViewContainer = 2131296264;
    public static final int appofrag1 = 2131296277;
    public static final int appoimgview7 = 2131296285;
    public static final int appolinearlayout = 2131296298;
    public static final int appoprankcancle = 2131296279;
    public static final int appopranktv = 2131296280;
    public static final int appopranktv2 = 2131296281;
    public static final int appopranktv3 = 2131296283;
    public static final int appopranktv4 = 2131296284;
    public static final int apporightknee = 2131296287;
    public static final int apposcrollview1 = 2131296282;
    public static final int apposelect_bbody = 2131296295;
    public static final int apposelect_bbody2 = 2131296296;
    public static final int apposelect_bodybck = 2131296291;
    public static final int apposelect_bodygirl = 2131296297;
    public static final int apposelect_bodyhead = 2131296294;
    public static final int apposelect_bodyhips = 2131296290;
    public static final int apposelect_bodyshoulder = 2131296292;
    public static final int apposelect_bodyteeth = 2131296293;
    public static final int apposelectleftknee = 2131296288;
    public static final int apposelectpairlegs = 2131296289;
    public static final int apposlideimg = 2131296278;
    public static final int apposplashlayout1 = 2131296307;
    public static final int appotextView1 = 2131296286;
    public static final int appoview1 = 2131296299;
    public static final int clearbutton = 2131296302;
    public static final int exit_dialog_cancel = 2131296276;
    public static final int exit_dialog_rate_us = 2131296275;
    public static final int exitbackg = 2131296272;
    public static final int exitdialog_body = 2131296273;
    public static final int exitdialog_btn_exit = 2131296274;
    public static final int fulladWebView_intertital = 2131296301;
    public static final int homehelpbutton = 2131296269;
    public static final int homescanbuttons = 2131296267;
    public static final int homesharebutton = 2131296268;
    public static final int inter_webView_internal = 2131296261;
    public static final int interstital_fl = 2131296300;
    public static final int privacy_scroll = 2131296304;
    public static final int privacyaccept = 2131296306;
    public static final int privacyframe = 2131296270;
    public static final int privacyweb = 2131296305;
    public static final int textView1 = 2131296303;
    public static final int textView21 = 2131296271;
    public static final int wv_internal = 2131296260;
    public static final int wv_lower = 2131296265;
    public static final int wv_upper = 2131296259;
  }

  public static final class layout
  {
    public static final int appoact_main = 2130903040;
    public static final int appoexitdialog = 2130903041;
    public static final int appomain = 2130903042;
    public static final int appoprankpro = 2130903043;
    public static final int apposelectxray = 2130903044;
    public static final int appoxrayscanner = 2130903045;
    public static final int interstitalappolayout = 2130903046;
    public static final int privacy_dialog = 2130903047;
    public static final int splashscreen = 2130903048;
  }

  public static final class string
  {
    public static final int action_settings = 2131099650;
    public static final int app_name = 2131099648;
    public static final int hello_world = 2131099649;
  }

  public static final class style
  {
    public static final int AppBaseTheme = 2131230720;
    public static final int AppTheme = 2131230721;
    public static final int Animation_Dialog = 2131230722;
    public static final int custom_dlg = 2131230723;
  }

  public static final class anim
  {
    public static final int appoinfromleft = 2130968576;
    public static final int appoutleft = 2130968577;
    public static final int appouttoright = 2130968578;
    public static final int appsplashanim = 2130968579;
  }
}
