package cn.torretia.newmymvpkotlin;

public final class R {
  private R() {}

  public static final class attr {
    public static final int flipTextBackground = 0x7f0301a8;
    public static final int flipTextColor = 0x7f0301a9;
    public static final int flipTextSize = 0x7f0301aa;
    public static final int imageId = 0x7f0301fd;
    public static final int isBold = 0x7f03020b;
    public static final int isBreak = 0x7f03020c;
    public static final int isStatusBarHeight = 0x7f030210;
    public static final int textColor = 0x7f0303fc;
    public static final int textImageId = 0x7f030401;
    public static final int textImageLocationId = 0x7f030402;
    public static final int title = 0x7f030429;
    public static final int titleSize = 0x7f030434;

    private attr() {}
  }

  public static final class color {
    public static final int black = 0x7f050021;
    public static final int nocolor = 0x7f050233;
    public static final int purple_200 = 0x7f05023e;
    public static final int purple_500 = 0x7f05023f;
    public static final int purple_700 = 0x7f050240;
    public static final int teal_200 = 0x7f05024f;
    public static final int teal_700 = 0x7f050250;
    public static final int transparent = 0x7f050256;
    public static final int white = 0x7f05025f;
    public static final int yell = 0x7f050260;

    private color() {}
  }

  public static final class drawable {
    public static final int chbox_choose = 0x7f070060;
    public static final int ic_launcher_background = 0x7f070068;
    public static final int ic_launcher_foreground = 0x7f070069;
    public static final int layaer_white_bg = 0x7f070071;
    public static final int layer_progressbarbg = 0x7f070072;
    public static final int set_shape = 0x7f07009e;
    public static final int shape_exit = 0x7f0700ad;
    public static final int shape_exit1 = 0x7f0700ae;
    public static final int shape_white = 0x7f0700bd;
    public static final int shape_white_lr = 0x7f0700bf;
    public static final int shape_yellow = 0x7f0700c3;

    private drawable() {}
  }

  public static final class id {
    public static final int fhad_dislike_custom = 0x7f0800c7;
    public static final int ivBanner = 0x7f0800fe;
    public static final int ivBreak = 0x7f0800ff;
    public static final int llItemBanner = 0x7f08012f;
    public static final int pbNumber = 0x7f08019b;
    public static final int tvBreak = 0x7f080247;
    public static final int tvContent = 0x7f080252;
    public static final int tvDialogTitle = 0x7f080254;
    public static final int tvOk = 0x7f08027c;
    public static final int tvTitle = 0x7f0802a0;
    public static final int wvAgreement = 0x7f0802cf;

    private id() {}
  }

  public static final class layout {
    public static final int activity_web_view = 0x7f0b002d;
    public static final int dialog_withdraw = 0x7f0b0040;
    public static final int fhad_dialog_dislike = 0x7f0b0041;
    public static final int xbannber_advert = 0x7f0b00b8;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0d0013;
    public static final int ic_launcher_round = 0x7f0d0014;
    public static final int icon_pay_status = 0x7f0d003a;
    public static final int icon_pay_unseleted = 0x7f0d003b;
    public static final int nav_btn_back = 0x7f0d0053;
    public static final int nav_icon_back = 0x7f0d0054;
    public static final int nav_icon_back_black = 0x7f0d0055;
    public static final int setting_icon_enter = 0x7f0d0085;

    private mipmap() {}
  }

  public static final class string {
    public static final int AdClicked = 0x7f100000;
    public static final int BreakAgree = 0x7f100001;
    public static final int CancelLogin = 0x7f100002;
    public static final int LoginFailure = 0x7f100003;
    public static final int LoginSuccessful = 0x7f100004;
    public static final int NoAgree = 0x7f100005;
    public static final int NoSetUpWx = 0x7f100006;
    public static final int WithdrawAllOverAgain = 0x7f10000c;
    public static final int WithdrawContent = 0x7f10000d;
    public static final int WithdrawTitle = 0x7f10000e;
    public static final int WxLogin = 0x7f100011;
    public static final int aboutMine = 0x7f10002d;
    public static final int agContent1 = 0x7f10002e;
    public static final int agContent2 = 0x7f10002f;
    public static final int agContentTip = 0x7f100030;
    public static final int agree = 0x7f100031;
    public static final int agreement = 0x7f100032;
    public static final int and = 0x7f100033;
    public static final int breakQu = 0x7f100039;
    public static final int chooseLogin = 0x7f10003f;
    public static final int cuowu = 0x7f100041;
    public static final int dialogLoginToast = 0x7f100042;
    public static final int exitApp = 0x7f100044;
    public static final int getHttpBodyNull = 0x7f100049;
    public static final int httpLose = 0x7f10004d;
    public static final int iscancelToast = 0x7f10004f;
    public static final int isexitToast = 0x7f100050;
    public static final int moblie = 0x7f100082;
    public static final int mySeeAg = 0x7f1000a7;
    public static final int noKown = 0x7f1000ab;
    public static final int ok = 0x7f1000ac;
    public static final int opinionTitle = 0x7f1000ad;
    public static final int or = 0x7f1000ae;
    public static final int outLogin = 0x7f1000af;
    public static final int payBreak = 0x7f1000b5;
    public static final int payLose = 0x7f1000b6;
    public static final int paySuccessful = 0x7f1000b7;
    public static final int pleaseAg = 0x7f1000b8;
    public static final int pleaseEnterIdea = 0x7f1000b9;
    public static final int pleasePhone = 0x7f1000ba;
    public static final int postOpinion = 0x7f1000bb;
    public static final int privateText1 = 0x7f1000bd;
    public static final int privateText2 = 0x7f1000be;
    public static final int progresscancel = 0x7f1000bf;
    public static final int qqLogin = 0x7f1000c0;
    public static final int repeatGet = 0x7f1000c1;
    public static final int sdToast = 0x7f1000c2;
    public static final int seeHtml = 0x7f1000c6;
    public static final int shareBreak = 0x7f1000c7;
    public static final int shareSuccessful = 0x7f1000c8;
    public static final int systemSet = 0x7f1000ca;
    public static final int tab_mine = 0x7f1000cb;
    public static final int toastTip = 0x7f1000cd;
    public static final int userBreak = 0x7f1000ff;
    public static final int userNoAgree = 0x7f100102;
    public static final int userText = 0x7f100103;
    public static final int userText2 = 0x7f100104;

    private string() {}
  }

  public static final class style {
    public static final int ChooseBox = 0x7f110118;
    public static final int Dialog_Fullscreen = 0x7f11011b;
    public static final int Theme_NewmymvpKotlin = 0x7f110253;

    private style() {}
  }

  public static final class styleable {
    public static final int[] FlipLayout = {
      0x7f0301a8, 0x7f0301a9, 0x7f0301aa
    };
    public static final int FlipLayout_flipTextBackground = 0;
    public static final int FlipLayout_flipTextColor = 1;
    public static final int FlipLayout_flipTextSize = 2;

    public static final int[] MyTitleLinearLayout = {
      0x7f0301fd, 0x7f03020b, 0x7f03020c, 0x7f030210,
      0x7f0303fc, 0x7f030401, 0x7f030402, 0x7f030429,
      0x7f030434
    };
    public static final int MyTitleLinearLayout_imageId = 0;
    public static final int MyTitleLinearLayout_isBold = 1;
    public static final int MyTitleLinearLayout_isBreak = 2;
    public static final int MyTitleLinearLayout_isStatusBarHeight = 3;
    public static final int MyTitleLinearLayout_textColor = 4;
    public static final int MyTitleLinearLayout_textImageId = 5;
    public static final int MyTitleLinearLayout_textImageLocationId = 6;
    public static final int MyTitleLinearLayout_title = 7;
    public static final int MyTitleLinearLayout_titleSize = 8;

    private styleable() {}
  }

  public static final class xml {
    public static final int fhad_download_provider = 0x7f130002;
    public static final int fhad_ttad_provider = 0x7f130003;
    public static final int file_paths = 0x7f130004;
    public static final int network_security_config = 0x7f130005;

    private xml() {}
  }
}
