package com.dranevan.android.mehndidressdesigns;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 0x7f050020;

    public static final int mehndi_color = 0x7f050050;

    public static final int purple_200 = 0x7f05005c;

    public static final int purple_500 = 0x7f05005d;

    public static final int purple_700 = 0x7f05005e;

    public static final int teal_200 = 0x7f05006b;

    public static final int teal_700 = 0x7f05006c;

    public static final int white = 0x7f050071;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_archive = 0x7f070075;

    public static final int ic_camera = 0x7f07007d;

    public static final int ic_download = 0x7f07007e;

    public static final int ic_error = 0x7f07007f;

    public static final int ic_foot = 0x7f070080;

    public static final int ic_hand = 0x7f070081;

    public static final int ic_launcher_background = 0x7f070082;

    public static final int ic_more_horizontal = 0x7f070083;

    public static final int ic_save = 0x7f070084;

    public static final int ic_theme = 0x7f070085;

    public static final int md1 = 0x7f070086;

    public static final int md10 = 0x7f070087;

    public static final int md11 = 0x7f070088;

    public static final int md12 = 0x7f070089;

    public static final int md13 = 0x7f07008a;

    public static final int md14 = 0x7f07008b;

    public static final int md15 = 0x7f07008c;

    public static final int md16 = 0x7f07008d;

    public static final int md17 = 0x7f07008e;

    public static final int md18 = 0x7f07008f;

    public static final int md19 = 0x7f070090;

    public static final int md2 = 0x7f070091;

    public static final int md20 = 0x7f070092;

    public static final int md21 = 0x7f070093;

    public static final int md22 = 0x7f070094;

    public static final int md23 = 0x7f070095;

    public static final int md24 = 0x7f070096;

    public static final int md25 = 0x7f070097;

    public static final int md26 = 0x7f070098;

    public static final int md27 = 0x7f070099;

    public static final int md28 = 0x7f07009a;

    public static final int md29 = 0x7f07009b;

    public static final int md3 = 0x7f07009c;

    public static final int md30 = 0x7f07009d;

    public static final int md31 = 0x7f07009e;

    public static final int md32 = 0x7f07009f;

    public static final int md33 = 0x7f0700a0;

    public static final int md34 = 0x7f0700a1;

    public static final int md35 = 0x7f0700a2;

    public static final int md36 = 0x7f0700a3;

    public static final int md37 = 0x7f0700a4;

    public static final int md38 = 0x7f0700a5;

    public static final int md39 = 0x7f0700a6;

    public static final int md4 = 0x7f0700a7;

    public static final int md40 = 0x7f0700a8;

    public static final int md41 = 0x7f0700a9;

    public static final int md42 = 0x7f0700aa;

    public static final int md43 = 0x7f0700ab;

    public static final int md44 = 0x7f0700ac;

    public static final int md45 = 0x7f0700ad;

    public static final int md46 = 0x7f0700ae;

    public static final int md47 = 0x7f0700af;

    public static final int md48 = 0x7f0700b0;

    public static final int md49 = 0x7f0700b1;

    public static final int md5 = 0x7f0700b2;

    public static final int md50 = 0x7f0700b3;

    public static final int md51 = 0x7f0700b4;

    public static final int md52 = 0x7f0700b5;

    public static final int md53 = 0x7f0700b6;

    public static final int md54 = 0x7f0700b7;

    public static final int md55 = 0x7f0700b8;

    public static final int md56 = 0x7f0700b9;

    public static final int md57 = 0x7f0700ba;

    public static final int md58 = 0x7f0700bb;

    public static final int md59 = 0x7f0700bc;

    public static final int md6 = 0x7f0700bd;

    public static final int md60 = 0x7f0700be;

    public static final int md61 = 0x7f0700bf;

    public static final int md62 = 0x7f0700c0;

    public static final int md63 = 0x7f0700c1;

    public static final int md64 = 0x7f0700c2;

    public static final int md65 = 0x7f0700c3;

    public static final int md66 = 0x7f0700c4;

    public static final int md67 = 0x7f0700c5;

    public static final int md68 = 0x7f0700c6;

    public static final int md69 = 0x7f0700c7;

    public static final int md7 = 0x7f0700c8;

    public static final int md70 = 0x7f0700c9;

    public static final int md71 = 0x7f0700ca;

    public static final int md72 = 0x7f0700cb;

    public static final int md73 = 0x7f0700cc;

    public static final int md74 = 0x7f0700cd;

    public static final int md75 = 0x7f0700ce;

    public static final int md76 = 0x7f0700cf;

    public static final int md77 = 0x7f0700d0;

    public static final int md78 = 0x7f0700d1;

    public static final int md79 = 0x7f0700d2;

    public static final int md8 = 0x7f0700d3;

    public static final int md80 = 0x7f0700d4;

    public static final int md81 = 0x7f0700d5;

    public static final int md82 = 0x7f0700d6;

    public static final int md83 = 0x7f0700d7;

    public static final int md84 = 0x7f0700d8;

    public static final int md85 = 0x7f0700d9;

    public static final int md86 = 0x7f0700da;

    public static final int md87 = 0x7f0700db;

    public static final int md9 = 0x7f0700dc;

    public static final int smmd1 = 0x7f0700eb;

    public static final int smmd10 = 0x7f0700ec;

    public static final int smmd11 = 0x7f0700ed;

    public static final int smmd12 = 0x7f0700ee;

    public static final int smmd13 = 0x7f0700ef;

    public static final int smmd14 = 0x7f0700f0;

    public static final int smmd15 = 0x7f0700f1;

    public static final int smmd16 = 0x7f0700f2;

    public static final int smmd17 = 0x7f0700f3;

    public static final int smmd18 = 0x7f0700f4;

    public static final int smmd19 = 0x7f0700f5;

    public static final int smmd2 = 0x7f0700f6;

    public static final int smmd20 = 0x7f0700f7;

    public static final int smmd21 = 0x7f0700f8;

    public static final int smmd22 = 0x7f0700f9;

    public static final int smmd23 = 0x7f0700fa;

    public static final int smmd24 = 0x7f0700fb;

    public static final int smmd25 = 0x7f0700fc;

    public static final int smmd26 = 0x7f0700fd;

    public static final int smmd27 = 0x7f0700fe;

    public static final int smmd28 = 0x7f0700ff;

    public static final int smmd29 = 0x7f070100;

    public static final int smmd3 = 0x7f070101;

    public static final int smmd30 = 0x7f070102;

    public static final int smmd31 = 0x7f070103;

    public static final int smmd32 = 0x7f070104;

    public static final int smmd33 = 0x7f070105;

    public static final int smmd34 = 0x7f070106;

    public static final int smmd35 = 0x7f070107;

    public static final int smmd36 = 0x7f070108;

    public static final int smmd37 = 0x7f070109;

    public static final int smmd38 = 0x7f07010a;

    public static final int smmd39 = 0x7f07010b;

    public static final int smmd4 = 0x7f07010c;

    public static final int smmd40 = 0x7f07010d;

    public static final int smmd41 = 0x7f07010e;

    public static final int smmd42 = 0x7f07010f;

    public static final int smmd43 = 0x7f070110;

    public static final int smmd44 = 0x7f070111;

    public static final int smmd45 = 0x7f070112;

    public static final int smmd46 = 0x7f070113;

    public static final int smmd47 = 0x7f070114;

    public static final int smmd48 = 0x7f070115;

    public static final int smmd49 = 0x7f070116;

    public static final int smmd5 = 0x7f070117;

    public static final int smmd50 = 0x7f070118;

    public static final int smmd51 = 0x7f070119;

    public static final int smmd52 = 0x7f07011a;

    public static final int smmd53 = 0x7f07011b;

    public static final int smmd54 = 0x7f07011c;

    public static final int smmd55 = 0x7f07011d;

    public static final int smmd56 = 0x7f07011e;

    public static final int smmd57 = 0x7f07011f;

    public static final int smmd58 = 0x7f070120;

    public static final int smmd59 = 0x7f070121;

    public static final int smmd6 = 0x7f070122;

    public static final int smmd60 = 0x7f070123;

    public static final int smmd61 = 0x7f070124;

    public static final int smmd62 = 0x7f070125;

    public static final int smmd63 = 0x7f070126;

    public static final int smmd64 = 0x7f070127;

    public static final int smmd65 = 0x7f070128;

    public static final int smmd66 = 0x7f070129;

    public static final int smmd67 = 0x7f07012a;

    public static final int smmd68 = 0x7f07012b;

    public static final int smmd69 = 0x7f07012c;

    public static final int smmd7 = 0x7f07012d;

    public static final int smmd70 = 0x7f07012e;

    public static final int smmd71 = 0x7f07012f;

    public static final int smmd72 = 0x7f070130;

    public static final int smmd73 = 0x7f070131;

    public static final int smmd74 = 0x7f070132;

    public static final int smmd75 = 0x7f070133;

    public static final int smmd76 = 0x7f070134;

    public static final int smmd77 = 0x7f070135;

    public static final int smmd78 = 0x7f070136;

    public static final int smmd79 = 0x7f070137;

    public static final int smmd8 = 0x7f070138;

    public static final int smmd80 = 0x7f070139;

    public static final int smmd81 = 0x7f07013a;

    public static final int smmd82 = 0x7f07013b;

    public static final int smmd83 = 0x7f07013c;

    public static final int smmd84 = 0x7f07013d;

    public static final int smmd85 = 0x7f07013e;

    public static final int smmd86 = 0x7f07013f;

    public static final int smmd87 = 0x7f070140;

    public static final int smmd9 = 0x7f070141;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0c0000;
  }

  public static final class string {
    private string() {}

    public static final int ad_id_banner = 0x7f0d001b;

    public static final int ad_id_custom = 0x7f0d001c;

    public static final int ad_id_interstitial = 0x7f0d001d;

    public static final int ad_id_rewarded = 0x7f0d001e;

    public static final int app_full_name = 0x7f0d0020;

    public static final int app_id = 0x7f0d0021;

    public static final int app_name = 0x7f0d0022;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f100000;

    public static final int data_extraction_rules = 0x7f100001;

    public static final int root_paths = 0x7f100003;
  }
}
