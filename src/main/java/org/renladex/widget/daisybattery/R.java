package org.renladex.widget.daisybattery;

public final class R {
    public static final class anim {
        public static final int anima=0x7f040000;
    }
    public static final class animator {
        public static final int fadein=0x7f050000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int a0=0x7f020000;
        public static final int a1=0x7f020001;
        public static final int a10=0x7f020002;
        public static final int a11=0x7f020003;
        public static final int a12=0x7f020004;
        public static final int a13=0x7f020005;
        public static final int a14=0x7f020006;
        public static final int a15=0x7f020007;
        public static final int a16=0x7f020008;
        public static final int a17=0x7f020009;
        public static final int a18=0x7f02000a;
        public static final int a19=0x7f02000b;
        public static final int a2=0x7f02000c;
        public static final int a20=0x7f02000d;
        public static final int a21=0x7f02000e;
        public static final int a22=0x7f02000f;
        public static final int a23=0x7f020010;
        public static final int a24=0x7f020011;
        public static final int a25=0x7f020012;
        public static final int a26=0x7f020013;
        public static final int a27=0x7f020014;
        public static final int a28=0x7f020015;
        public static final int a29=0x7f020016;
        public static final int a3=0x7f020017;
        public static final int a30=0x7f020018;
        public static final int a31=0x7f020019;
        public static final int a32=0x7f02001a;
        public static final int a33=0x7f02001b;
        public static final int a34=0x7f02001c;
        public static final int a35=0x7f02001d;
        public static final int a36=0x7f02001e;
        public static final int a37=0x7f02001f;
        public static final int a38=0x7f020020;
        public static final int a39=0x7f020021;
        public static final int a4=0x7f020022;
        public static final int a40=0x7f020023;
        public static final int a41=0x7f020024;
        public static final int a42=0x7f020025;
        public static final int a43=0x7f020026;
        public static final int a44=0x7f020027;
        public static final int a45=0x7f020028;
        public static final int a46=0x7f020029;
        public static final int a47=0x7f02002a;
        public static final int a48=0x7f02002b;
        public static final int a49=0x7f02002c;
        public static final int a5=0x7f02002d;
        public static final int a50=0x7f02002e;
        public static final int a6=0x7f02002f;
        public static final int a7=0x7f020030;
        public static final int a8=0x7f020031;
        public static final int a9=0x7f020032;
        public static final int icon=0x7f020033;
    }
    public static final class id {
        public static final int animaid=0x7f080004;
        public static final int batteryLevel=0x7f080001;
        public static final int charge=0x7f080003;
        public static final int chargingAnimation=0x7f080002;
        public static final int fadeinid=0x7f080005;
        public static final int layout=0x7f080000;
    }
    public static final class layout {
        public static final int widget_layout=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
    }
    public static final class xml {
        public static final int widget_info=0x7f060000;
    }
}
