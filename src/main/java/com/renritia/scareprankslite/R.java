package com.renritia.scareprankslite;

public final class R {
    public static final class anim {
        public static final int animation=0x7f040000;
    }
    public static final class array {
        public static final int custom_score=0x7f070003;
        public static final int custom_sound=0x7f070001;
        public static final int custom_time=0x7f070002;
        public static final int intents=0x7f070000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f090000;
        public static final int white=0x7f090001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int about_bg=0x7f020001;
        public static final int bar=0x7f020002;
        public static final int renritia=0x7f020003;
        public static final int br=0x7f020004;
        public static final int classic_btn=0x7f020005;
        public static final int color_blindness=0x7f020006;
        public static final int eye=0x7f020007;
        public static final int eye_btn=0x7f020008;
        public static final int facebook=0x7f020009;
        public static final int fake_btn=0x7f02000a;
        public static final int game_btn=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int info=0x7f02000d;
        public static final int info_button=0x7f02000e;
        public static final int infop=0x7f02000f;
        public static final int lock_btn=0x7f020010;
        public static final int logo=0x7f020011;
        public static final int main_bg=0x7f020012;
        public static final int main_snake=0x7f020013;
        public static final int motion=0x7f020014;
        public static final int motion_btn=0x7f020015;
        public static final int pause=0x7f020016;
        public static final int play=0x7f020017;
        public static final int question=0x7f020018;
        public static final int question_button=0x7f020019;
        public static final int questionp=0x7f02001a;
        public static final int scare_classic=0x7f02001b;
        public static final int scare_clown=0x7f02001c;
        public static final int scare_demon=0x7f02001d;
        public static final int scare_vampire=0x7f02001e;
        public static final int scare_zombie=0x7f02001f;
        public static final int select_btn=0x7f020020;
        public static final int select_btnp=0x7f020021;
        public static final int select_button=0x7f020022;
        public static final int select_buttonp=0x7f020023;
        public static final int share=0x7f020024;
        public static final int share_button=0x7f020025;
        public static final int sharep=0x7f020026;
        public static final int snake_block=0x7f020027;
        public static final int snake_footer=0x7f020028;
        public static final int snake_head=0x7f020029;
        public static final int star=0x7f02002a;
        public static final int start_btn=0x7f02002b;
        public static final int start_btnp=0x7f02002c;
        public static final int start_button=0x7f02002d;
        public static final int twitter=0x7f02002e;
    }
    public static final class id {
        public static final int action_settings=0x7f0c0056;
        public static final int b1=0x7f0c0045;
        public static final int b2=0x7f0c0046;
        public static final int b3=0x7f0c0047;
        public static final int renritia=0x7f0c0033;
        public static final int btnThread=0x7f0c004b;
        public static final int classic_about=0x7f0c000a;
        public static final int classic_custom_start=0x7f0c0008;
        public static final int classic_image_spinner=0x7f0c0003;
        public static final int classic_sound_spinner=0x7f0c0005;
        public static final int classic_test_sound=0x7f0c0009;
        public static final int classic_time_spinner=0x7f0c0007;
        public static final int custom_classic=0x7f0c0002;
        public static final int custom_classic_layout=0x7f0c0000;
        public static final int custom_eye=0x7f0c000b;
        public static final int custom_fake=0x7f0c0012;
        public static final int custom_game=0x7f0c0019;
        public static final int custom_img=0x7f0c0053;
        public static final int custom_lock=0x7f0c0020;
        public static final int custom_motion=0x7f0c0027;
        public static final int custom_textview=0x7f0c0054;
        public static final int eye_about=0x7f0c0011;
        public static final int eye_custom_start=0x7f0c000f;
        public static final int eye_edittext=0x7f0c003c;
        public static final int eye_header=0x7f0c003d;
        public static final int eye_image_spinner=0x7f0c000c;
        public static final int eye_plate=0x7f0c003e;
        public static final int eye_result=0x7f0c003b;
        public static final int eye_sound_spinner=0x7f0c000d;
        public static final int eye_test_sound=0x7f0c0010;
        public static final int eye_time_spinner=0x7f0c000e;
        public static final int facebook=0x7f0c0035;
        public static final int fake_about=0x7f0c0018;
        public static final int fake_custom_start=0x7f0c0016;
        public static final int fake_image_spinner=0x7f0c0013;
        public static final int fake_sound_spinner=0x7f0c0014;
        public static final int fake_test_sound=0x7f0c0017;
        public static final int fake_time_spinner=0x7f0c0015;
        public static final int game_about=0x7f0c001f;
        public static final int game_custom_start=0x7f0c001d;
        public static final int game_image_spinner=0x7f0c001a;
        public static final int game_score_spinner=0x7f0c001c;
        public static final int game_sound_spinner=0x7f0c001b;
        public static final int game_test_sound=0x7f0c001e;
        public static final int header=0x7f0c002f;
        public static final int imageView1=0x7f0c0032;
        public static final int image_fake1=0x7f0c003f;
        public static final int ll1=0x7f0c0048;
        public static final int ll2=0x7f0c0049;
        public static final int ll3=0x7f0c004c;
        public static final int lock_about=0x7f0c0026;
        public static final int lock_custom_start=0x7f0c0024;
        public static final int lock_image_spinner=0x7f0c0021;
        public static final int lock_sound_spinner=0x7f0c0022;
        public static final int lock_test_sound=0x7f0c0025;
        public static final int lock_time_spinner=0x7f0c0023;
        public static final int main_about=0x7f0c0051;
        public static final int main_about_fake=0x7f0c0041;
        public static final int main_adview=0x7f0c002e;
        public static final int main_header=0x7f0c004f;
        public static final int main_pranksbtn=0x7f0c0030;
        public static final int main_pranksbtn_fake=0x7f0c0042;
        public static final int main_row=0x7f0c0052;
        public static final int main_row_fake=0x7f0c0055;
        public static final int main_spinner=0x7f0c0031;
        public static final int main_spinner_fake=0x7f0c0043;
        public static final int motion=0x7f0c0044;
        public static final int motion_about=0x7f0c002d;
        public static final int motion_custom_start=0x7f0c002b;
        public static final int motion_image_spinner=0x7f0c0028;
        public static final int motion_sound_spinner=0x7f0c0029;
        public static final int motion_test_sound=0x7f0c002c;
        public static final int motion_time_spinner=0x7f0c002a;
        public static final int rl1=0x7f0c004e;
        public static final int scareClassic=0x7f0c0036;
        public static final int scareClown=0x7f0c0037;
        public static final int scareDemon=0x7f0c0038;
        public static final int scareVampire=0x7f0c0039;
        public static final int scareZombie=0x7f0c003a;
        public static final int score=0x7f0c004a;
        public static final int share=0x7f0c0050;
        public static final int share_fake=0x7f0c0040;
        public static final int snake_surface=0x7f0c004d;
        public static final int textView1=0x7f0c0001;
        public static final int textView2=0x7f0c0004;
        public static final int textView3=0x7f0c0006;
        public static final int twitter=0x7f0c0034;
    }
    public static final class layout {
        public static final int activity_custom_classic=0x7f030000;
        public static final int activity_custom_eye=0x7f030001;
        public static final int activity_custom_fake=0x7f030002;
        public static final int activity_custom_game=0x7f030003;
        public static final int activity_custom_lock=0x7f030004;
        public static final int activity_custom_motion=0x7f030005;
        public static final int activity_main=0x7f030006;
        public static final int activity_main_about=0x7f030007;
        public static final int activity_scare_classic=0x7f030008;
        public static final int activity_scare_eye=0x7f030009;
        public static final int activity_scare_fake=0x7f03000a;
        public static final int activity_scare_game=0x7f03000b;
        public static final int activity_scare_lock=0x7f03000c;
        public static final int activity_scare_motion=0x7f03000d;
        public static final int ll=0x7f03000e;
        public static final int main=0x7f03000f;
        public static final int main_header=0x7f030010;
        public static final int main_row=0x7f030011;
        public static final int main_row_fake=0x7f030012;
        public static final int row=0x7f030013;
    }
    public static final class menu {
        public static final int custom_classic=0x7f0b0000;
        public static final int custom_eye=0x7f0b0001;
        public static final int custom_fake=0x7f0b0002;
        public static final int custom_game=0x7f0b0003;
        public static final int custom_lock=0x7f0b0004;
        public static final int custom_motion=0x7f0b0005;
        public static final int main=0x7f0b0006;
        public static final int main_about=0x7f0b0007;
        public static final int scare_classic=0x7f0b0008;
        public static final int scare_eye=0x7f0b0009;
        public static final int scare_fake=0x7f0b000a;
        public static final int scare_game=0x7f0b000b;
        public static final int scare_lock=0x7f0b000c;
        public static final int scare_motion=0x7f0b000d;
    }
    public static final class raw {
        public static final int boom=0x7f050000;
        public static final int kitten=0x7f050001;
        public static final int snake=0x7f050002;
        public static final int sound1=0x7f050003;
        public static final int sound2=0x7f050004;
        public static final int sound3=0x7f050005;
    }
    public static final class string {
        public static final int action_settings=0x7f080001;
        public static final int app_name=0x7f080000;
        public static final int renritia_mail=0x7f080011;
        public static final int custom_image=0x7f080002;
        public static final int custom_score=0x7f080005;
        public static final int custom_sound=0x7f080004;
        public static final int custom_time=0x7f080003;
        public static final int eye_result=0x7f080012;
        public static final int hello_world=0x7f080010;
        public static final int play=0x7f08000e;
        public static final int share=0x7f08000f;
        public static final int title_activity_custom_classic=0x7f080006;
        public static final int title_activity_custom_eye=0x7f080008;
        public static final int title_activity_custom_fake=0x7f080014;
        public static final int title_activity_custom_game=0x7f080009;
        public static final int title_activity_custom_lock=0x7f080007;
        public static final int title_activity_custom_motion=0x7f080013;
        public static final int title_activity_main_about=0x7f080019;
        public static final int title_activity_prank_fake=0x7f080016;
        public static final int title_activity_prank_motion=0x7f080015;
        public static final int title_activity_scare_classic=0x7f08000a;
        public static final int title_activity_scare_eye=0x7f08000b;
        public static final int title_activity_scare_fake=0x7f080018;
        public static final int title_activity_scare_game=0x7f08000c;
        public static final int title_activity_scare_lock=0x7f08000d;
        public static final int title_activity_scare_motion=0x7f080017;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
    }
}
