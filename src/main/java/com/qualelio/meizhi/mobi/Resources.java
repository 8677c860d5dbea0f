/*
 * Groups integer identifiers into eleven nested final holder classes by kind: view ids, layouts,
 * animations, drawables, raw media, a menu, strings, styles, an empty colour holder and
 * dimensions. Each member is a public static final int with a literal value. Java treats these as
 * compile-time constants and copies them into every class that reads them, so a changed value only
 * takes effect after those callers are recompiled too. The same simple name can appear in more
 * than one holder with different values, so the holder qualifier is what picks the number. Nothing
 * here holds state or needs calls in any order; the values are only read.
 */
package com.qualelio.meizhi.mobi;

/** @Description 获取资源文件内容类 */
public final class Resources {

    /**
     * Holds 133 view ids whose values are not in declaration order. The lowest is bt_zhentan at
     * 2131361792 and the highest is action_settings at 2131361924. That range is 924 - 792 + 1 =
     * 133 wide, the same as the member count, so as long as the values stay distinct every number
     * in the range is used exactly once. A new id that reuses a value would then collide with an
     * existing one.
     */
    public static final class Id {
        /**
         * Declared first but holds the highest id in this holder. Str.action_settings has the same
         * name and the value 2131165185, so the two are not interchangeable.
         */
        public static final int action_settings = 2131361924;
        public static final int bg_current_item = 2131361912;
        public static final int bg_score = 2131361913;
        public static final int bg_skip = 2131361820;
        public static final int bg_timer = 2131361914;
        public static final int bt_detective_game_quit = 2131361797;
        public static final int bt_detective_game_start = 2131361795;
        public static final int bt_eyes = 2131361794;
        public static final int bt_eyes_game_quit = 2131361879;
        public static final int bt_eyes_game_start = 2131361878;
        public static final int bt_fish = 2131361793;
        public static final int bt_fish_game_quit = 2131361920;
        public static final int bt_fish_game_start = 2131361919;
        public static final int bt_game_quit = 2131361796;
        public static final int bt_game_start = 2131361798;
        public static final int bt_stat_quit = 2131361857;
        public static final int bt_stat_replay = 2131361856;
        /**
         * Holds the lowest value in this holder, 2131361792. It is followed numerically by bt_fish
         * (793), bt_eyes (794) and bt_detective_game_start (795), not by its alphabetical
         * neighbours.
         */
        public static final int bt_zhentan = 2131361792;
        public static final int detective_dialog_logout = 2131361800;
        public static final int detective_dialog_succeed = 2131361799;
        public static final int eyes_dialog_logout = 2131361881;
        public static final int eyes_dialog_succeed = 2131361880;
        /**
         * Declared between eyes_dialog_succeed and fish_choice_1, yet its value 2131361869 falls
         * among the light and score ids, between light_5 (868) and judge_score (870).
         */
        public static final int face = 2131361869;
        /**
         * The four choice ids run in suffix order, so fish_choice_n equals 2131361895 + n. For
         * example, n = 4 gives 2131361899.
         */
        public static final int fish_choice_1 = 2131361896;
        public static final int fish_choice_2 = 2131361897;
        public static final int fish_choice_3 = 2131361898;
        public static final int fish_choice_4 = 2131361899;
        public static final int fish_dialog_logout = 2131361893;
        public static final int fish_dialog_succeed = 2131361892;
        /**
         * Anim.fish_per has the same name and the value 2130968585. Mixing up the two holders
         * would pass a view id where an animation id is expected, or the reverse.
         */
        public static final int fish_per = 2131361901;
        public static final int fish_que_tip = 2131361902;
        public static final int fish_result = 2131361922;
        public static final int fish_result_num = 2131361923;
        public static final int fish_skip = 2131361900;
        /**
         * Spelled fram, unlike frame_fail and frame_pointer. Any lookup by name has to use this
         * exact spelling.
         */
        public static final int fram = 2131361807;
        public static final int frame_fail = 2131361805;
        public static final int frame_pointer = 2131361821;
        public static final int frame_root = 2131361814;
        /**
         * The four imageView ids run in suffix order straight after bg_timer (914), so imageViewN
         * equals 2131361914 + N. For example, imageView3 is 2131361917.
         */
        public static final int imageView1 = 2131361915;
        public static final int imageView2 = 2131361916;
        public static final int imageView3 = 2131361917;
        public static final int imageView4 = 2131361918;
        public static final int img_fail = 2131361806;
        public static final int img_fail1 = 2131361808;
        public static final int img_game_over = 2131361801;
        /**
         * The three judge_4_5 ids come right after judge_left (809) and judge_right (810), at 811
         * to 813. The left, right and wrong variants share one numeric run even though their names
         * sort apart.
         */
        public static final int judge_4_5_left = 2131361811;
        public static final int judge_4_5_right = 2131361812;
        public static final int judge_4_5_wrong = 2131361813;
        public static final int judge_current_item = 2131361858;
        /**
         * Its value 2131361809 is lower than every judge_4_5 id. Sorting the judge ids by name
         * does not give their numeric order.
         */
        public static final int judge_left = 2131361809;
        /**
         * judge_play_again (803) and judge_play_next (804) sit between linear_replace (802) and
         * frame_fail (805), not next to the other judge ids.
         */
        public static final int judge_play_again = 2131361803;
        public static final int judge_play_next = 2131361804;
        public static final int judge_right = 2131361810;
        public static final int judge_score = 2131361870;
        public static final int judge_timer = 2131361874;
        public static final int layout_fish_result = 2131361921;
        public static final int layout_fishs = 2131361894;
        /**
         * Each layout_light_n is followed numerically by light_n, so the two kinds alternate.
         * layout_light_n equals 2131361857 + 2n and light_n is one more. For example, n = 3 gives
         * 2131361863 and 2131361864.
         */
        public static final int layout_light_1 = 2131361859;
        public static final int layout_light_2 = 2131361861;
        public static final int layout_light_3 = 2131361863;
        public static final int layout_light_4 = 2131361865;
        public static final int layout_light_5 = 2131361867;
        public static final int layout_result = 2131361882;
        /**
         * Drawable2.light_1 has the same name and the value 2130837912. The view id and the image
         * id are separate numbers.
         */
        public static final int light_1 = 2131361860;
        public static final int light_2 = 2131361862;
        public static final int light_3 = 2131361864;
        public static final int light_4 = 2131361866;
        public static final int light_5 = 2131361868;
        public static final int linear_choice = 2131361819;
        public static final int linear_flow_fish = 2131361895;
        public static final int linear_options = 2131361887;
        public static final int linear_per = 2131361817;
        public static final int linear_que = 2131361815;
        public static final int linear_replace = 2131361802;
        /**
         * linear_options holds 2131361887, and the four option ids follow it directly, so option_n
         * equals 2131361887 + n. For example, option_4 is 2131361891.
         */
        public static final int option_1 = 2131361888;
        public static final int option_2 = 2131361889;
        public static final int option_3 = 2131361890;
        public static final int option_4 = 2131361891;
        public static final int person_1 = 2131361818;
        /**
         * The values are not in letter order here: a is 835, c is 836, b is 837 and d is 838. Any
         * arithmetic that steps from one answer id to the next must follow these values, not the
         * letters.
         */
        public static final int que_4_a = 2131361835;
        public static final int que_4_b = 2131361837;
        public static final int que_4_c = 2131361836;
        public static final int que_4_d = 2131361838;
        /**
         * Same interleaving as the question 4 ids: a 839, c 840, b 841, d 842. Numeric order is a,
         * c, b, d.
         */
        public static final int que_5_a = 2131361839;
        public static final int que_5_b = 2131361841;
        public static final int que_5_c = 2131361840;
        public static final int que_5_d = 2131361842;
        public static final int question = 2131361816;
        /**
         * The four question_1 ids are numbered grape 823, banana 824, apple 825, pineapple 826.
         * That is the reverse of their declaration order for the first three, so the names give no
         * numeric order.
         */
        public static final int question_1_apple = 2131361825;
        public static final int question_1_banana = 2131361824;
        public static final int question_1_grape = 2131361823;
        public static final int question_1_pineapple = 2131361826;
        /**
         * The question_2 ids run watermelon 827, pear 828, apple 829, cherry 830. They continue
         * directly after question_1_pineapple.
         */
        public static final int question_2_apple = 2131361829;
        public static final int question_2_cherry = 2131361830;
        public static final int question_2_pear = 2131361828;
        public static final int question_2_watermelon = 2131361827;
        /**
         * Numerically first of the question_3 run (pine_apple 831, apple 832, watermelon 833,
         * grape 834). It is spelled with an underscore, unlike question_1_pineapple, so name-based
         * lookups must match each spelling exactly.
         */
        public static final int question_3_apple = 2131361832;
        public static final int question_3_grape = 2131361834;
        public static final int question_3_pine_apple = 2131361831;
        public static final int question_3_watermelon = 2131361833;
        /**
         * Spelled ress. Its value 2131361886 sits between tip_result (885) and linear_options
         * (887).
         */
        public static final int ress = 2131361886;
        /**
         * The nine result_fish ids run in suffix order, so result_fish_n equals 2131361902 + n.
         * For example, n = 9 gives 2131361911, which is directly below bg_current_item at 912.
         */
        public static final int result_fish_1 = 2131361903;
        public static final int result_fish_2 = 2131361904;
        public static final int result_fish_3 = 2131361905;
        public static final int result_fish_4 = 2131361906;
        public static final int result_fish_5 = 2131361907;
        public static final int result_fish_6 = 2131361908;
        public static final int result_fish_7 = 2131361909;
        public static final int result_fish_8 = 2131361910;
        public static final int result_fish_9 = 2131361911;
        /**
         * The name keeps its mixed case, with ORwrong in upper and lower case. Its value
         * 2131361884 comes right after selected (883).
         */
        public static final int rightORwrong = 2131361884;
        public static final int rotate_pointer = 2131361877;
        /**
         * score_1 to score_3 take 871 to 873, directly after judge_score (870) and just before
         * judge_timer (874).
         */
        public static final int score_1 = 2131361871;
        public static final int score_2 = 2131361872;
        public static final int score_3 = 2131361873;
        public static final int select_pointer = 2131361822;
        public static final int selected = 2131361883;
        /**
         * stat_a_n equals 2131361850 + n, one above stat_answer (850). For example, stat_a_5 is
         * 2131361855. The answer run starts right after the stat_q run ends.
         */
        public static final int stat_a_1 = 2131361851;
        public static final int stat_a_2 = 2131361852;
        public static final int stat_a_3 = 2131361853;
        public static final int stat_a_4 = 2131361854;
        public static final int stat_a_5 = 2131361855;
        public static final int stat_all = 2131361844;
        public static final int stat_answer = 2131361850;
        /**
         * stat_q_n equals 2131361844 + n, so it follows stat_all (844). stat_q_5 at 849 sits just
         * below stat_answer (850).
         */
        public static final int stat_q_1 = 2131361845;
        public static final int stat_q_2 = 2131361846;
        public static final int stat_q_3 = 2131361847;
        public static final int stat_q_4 = 2131361848;
        public static final int stat_q_5 = 2131361849;
        public static final int stat_score = 2131361843;
        /**
         * timer_1 (875) and timer_2 (876) follow judge_timer (874). rotate_pointer takes the next
         * value, 877.
         */
        public static final int timer_1 = 2131361875;
        public static final int timer_2 = 2131361876;
        public static final int tip_result = 2131361885;
    }

    /**
     * Holds 43 layout ids whose values rise by one in declaration order, starting at 2130903040.
     * The value at zero-based index k is 2130903040 + k. For example, fish_top at index 42 is
     * 2130903082. Inserting a member mid-list without renumbering would break that pattern.
     */
    public static final class Layout {
        public static final int activity_main = 2130903040;
        public static final int detective_activity_start = 2130903041;
        public static final int detective_dialog = 2130903042;
        public static final int detective_game_over = 2130903043;
        public static final int detective_judge = 2130903044;
        public static final int detective_judge_1_2_3 = 2130903045;
        public static final int detective_judge_4_5_correct = 2130903046;
        public static final int detective_judge_4_5_incorrect = 2130903047;
        public static final int detective_main_bg_1 = 2130903048;
        /**
         * detective_question_n equals 2130903048 + n, so detective_question_1 is 2130903049 and
         * detective_question_5 is 2130903053.
         */
        public static final int detective_question_1 = 2130903049;
        public static final int detective_question_2 = 2130903050;
        public static final int detective_question_3 = 2130903051;
        public static final int detective_question_4 = 2130903052;
        public static final int detective_question_5 = 2130903053;
        public static final int detective_stat = 2130903054;
        public static final int detective_top = 2130903055;
        public static final int eyes_activity_start = 2130903056;
        public static final int eyes_dialog = 2130903057;
        public static final int eyes_game_over = 2130903058;
        public static final int eyes_judge = 2130903059;
        public static final int eyes_main_bg = 2130903060;
        public static final int eyes_options_1_2 = 2130903061;
        public static final int eyes_options_2_2 = 2130903062;
        public static final int eyes_stat = 2130903063;
        public static final int eyes_top = 2130903064;
        public static final int fish_dialog = 2130903065;
        public static final int fish_game_over = 2130903066;
        public static final int fish_judge = 2130903067;
        public static final int fish_main_bg = 2130903068;
        /**
         * fish_result_n equals 2130903068 + n. For example, fish_result_9 is 2130903077, and
         * fish_result_right and fish_result_wrong follow at 078 and 079.
         */
        public static final int fish_result_1 = 2130903069;
        public static final int fish_result_2 = 2130903070;
        public static final int fish_result_3 = 2130903071;
        public static final int fish_result_4 = 2130903072;
        public static final int fish_result_5 = 2130903073;
        public static final int fish_result_6 = 2130903074;
        public static final int fish_result_7 = 2130903075;
        public static final int fish_result_8 = 2130903076;
        public static final int fish_result_9 = 2130903077;
        public static final int fish_result_right = 2130903078;
        public static final int fish_result_wrong = 2130903079;
        /**
         * The names fish_start1 and fish_stat2 are kept as spelled, and their values are
         * 2130903080 and 2130903081. They differ from the detective_stat and eyes_stat pattern, so
         * callers must use these exact names.
         */
        public static final int fish_start1 = 2130903080;
        public static final int fish_stat2 = 2130903081;
        public static final int fish_top = 2130903082;
    }

    /**
     * Holds twelve animation ids running from 2130968576 to 2130968587 in declaration order.
     * detective_fail_n equals 2130968575 + n, and detective_success_n equals 2130968578 + n.
     */
    public static final class Anim {
        public static final int detective_fail_1 = 2130968576;
        public static final int detective_fail_2 = 2130968577;
        public static final int detective_fail_3 = 2130968578;
        public static final int detective_success_1 = 2130968579;
        public static final int detective_success_2 = 2130968580;
        public static final int detective_success_3 = 2130968581;
        public static final int fireworks = 2130968582;
        /**
         * Raw.fish_blue shares the name and holds 2131034123. The Anim and Raw fish_blue,
         * fish_green, fish_purple and fish_red members are four pairs of distinct numbers.
         */
        public static final int fish_blue = 2130968583;
        public static final int fish_green = 2130968584;
        public static final int fish_per = 2130968585;
        public static final int fish_purple = 2130968586;
        public static final int fish_red = 2130968587;
    }

    /**
     * Holds 460 image ids whose values rise by one in declaration order from 2130837504 to
     * 2130837963, so the value at zero-based index k is 2130837504 + k. For example, ic_launcher
     * at index 407 is 2130837911.
     */
    public static final class Drawable2 {
        public static final int bt_eyes_bg = 2130837504;
        public static final int bt_eyes_nor = 2130837505;
        public static final int bt_eyes_sel = 2130837506;
        public static final int bt_fish_bg = 2130837507;
        public static final int bt_fish_nor = 2130837508;
        public static final int bt_fish_sel = 2130837509;
        /**
         * The three zhentan images sit beside the bt_eyes and bt_fish sets. Like them, they come
         * in bg, nor and sel variants.
         */
        public static final int bt_zhentan_bg = 2130837510;
        public static final int bt_zhentan_nor = 2130837511;
        public static final int bt_zhentan_sel = 2130837512;
        public static final int detective_apple = 2130837513;
        public static final int detective_banana = 2130837514;
        public static final int detective_bg_current = 2130837515;
        public static final int detective_bg_current_box = 2130837516;
        public static final int detective_bg_current_item = 2130837517;
        public static final int detective_bg_game_detective = 2130837518;
        public static final int detective_bg_result = 2130837519;
        public static final int detective_bg_score = 2130837520;
        public static final int detective_bg_score_box = 2130837521;
        public static final int detective_bg_skip_down = 2130837522;
        public static final int detective_bg_skip_up = 2130837523;
        public static final int detective_bg_start_detective = 2130837524;
        public static final int detective_bg_timer = 2130837525;
        public static final int detective_bt_next = 2130837526;
        public static final int detective_bt_next_down = 2130837527;
        public static final int detective_bt_next_focus = 2130837528;
        public static final int detective_bt_next_up = 2130837529;
        public static final int detective_bt_quit = 2130837530;
        public static final int detective_bt_quit_down = 2130837531;
        public static final int detective_bt_quit_focus = 2130837532;
        public static final int detective_bt_quit_up = 2130837533;
        /**
         * Two spellings exist side by side: detective_bt_repaly_down and detective_bt_repaly_up
         * (2130837534 and 535), and detective_bt_replay, with its down, focus and up variants (536
         * to 539). They are different ids, so switching a caller from one spelling to the other
         * changes which image it gets.
         */
        public static final int detective_bt_repaly_down = 2130837534;
        public static final int detective_bt_repaly_up = 2130837535;
        public static final int detective_bt_replay = 2130837536;
        public static final int detective_bt_replay_down = 2130837537;
        public static final int detective_bt_replay_focus = 2130837538;
        public static final int detective_bt_replay_up = 2130837539;
        public static final int detective_bt_skip = 2130837540;
        public static final int detective_bt_skip_down = 2130837541;
        public static final int detective_bt_skip_focus = 2130837542;
        public static final int detective_bt_skip_up = 2130837543;
        public static final int detective_bt_start = 2130837544;
        public static final int detective_bt_start_down = 2130837545;
        public static final int detective_bt_start_focus = 2130837546;
        public static final int detective_bt_start_up = 2130837547;
        public static final int detective_bt_tab0_sel = 2130837548;
        public static final int detective_bt_tab1_sel = 2130837549;
        public static final int detective_bt_tab2_sel = 2130837550;
        public static final int detective_bt_tab3_sel = 2130837551;
        public static final int detective_bt_tab4_sel = 2130837552;
        public static final int detective_bt_tab5_sel = 2130837553;
        public static final int detective_cherry = 2130837554;
        public static final int detective_dialog_bg = 2130837555;
        public static final int detective_game_over = 2130837556;
        public static final int detective_grape = 2130837557;
        /**
         * detective_light_1 to detective_light_5 take 2130837558 to 562. The green, red and yellow
         * variants follow at 563 to 565.
         */
        public static final int detective_light_1 = 2130837558;
        public static final int detective_light_2 = 2130837559;
        public static final int detective_light_3 = 2130837560;
        public static final int detective_light_4 = 2130837561;
        public static final int detective_light_5 = 2130837562;
        public static final int detective_light_green = 2130837563;
        public static final int detective_light_red = 2130837564;
        public static final int detective_light_yellow = 2130837565;
        public static final int detective_logout_down = 2130837566;
        public static final int detective_logout_selected = 2130837567;
        public static final int detective_logout_up = 2130837568;
        /**
         * The ten digit images run in digit order, so digit d sits at 2130837569 + d. For example,
         * 7 gives 2130837576, the value of detective_n_7.
         */
        public static final int detective_n_0 = 2130837569;
        public static final int detective_n_1 = 2130837570;
        public static final int detective_n_2 = 2130837571;
        public static final int detective_n_3 = 2130837572;
        public static final int detective_n_4 = 2130837573;
        public static final int detective_n_5 = 2130837574;
        public static final int detective_n_6 = 2130837575;
        public static final int detective_n_7 = 2130837576;
        public static final int detective_n_8 = 2130837577;
        public static final int detective_n_9 = 2130837578;
        public static final int detective_pear = 2130837579;
        public static final int detective_per_1 = 2130837580;
        public static final int detective_per_2 = 2130837581;
        public static final int detective_per_3 = 2130837582;
        public static final int detective_pineapple = 2130837583;
        /**
         * Each question image set holds the question itself, then a run of fail images and then a
         * run of win images. The counts differ: question 1 has 4 fail and 5 win images, question 2
         * has 5 and 9, and question 3 has 6 and 5.
         */
        public static final int detective_que_1 = 2130837584;
        public static final int detective_que_1_fail_1 = 2130837585;
        public static final int detective_que_1_fail_2 = 2130837586;
        public static final int detective_que_1_fail_3 = 2130837587;
        public static final int detective_que_1_fail_4 = 2130837588;
        public static final int detective_que_1_win_1 = 2130837589;
        public static final int detective_que_1_win_2 = 2130837590;
        public static final int detective_que_1_win_3 = 2130837591;
        public static final int detective_que_1_win_4 = 2130837592;
        public static final int detective_que_1_win_5 = 2130837593;
        public static final int detective_que_2 = 2130837594;
        public static final int detective_que_2_fail_1 = 2130837595;
        public static final int detective_que_2_fail_2 = 2130837596;
        public static final int detective_que_2_fail_3 = 2130837597;
        public static final int detective_que_2_fail_4 = 2130837598;
        public static final int detective_que_2_fail_5 = 2130837599;
        public static final int detective_que_2_win_1 = 2130837600;
        public static final int detective_que_2_win_2 = 2130837601;
        public static final int detective_que_2_win_3 = 2130837602;
        public static final int detective_que_2_win_4 = 2130837603;
        public static final int detective_que_2_win_5 = 2130837604;
        public static final int detective_que_2_win_6 = 2130837605;
        public static final int detective_que_2_win_7 = 2130837606;
        public static final int detective_que_2_win_8 = 2130837607;
        public static final int detective_que_2_win_9 = 2130837608;
        public static final int detective_que_3 = 2130837609;
        public static final int detective_que_3_fail_1 = 2130837610;
        public static final int detective_que_3_fail_2 = 2130837611;
        public static final int detective_que_3_fail_3 = 2130837612;
        public static final int detective_que_3_fail_4 = 2130837613;
        public static final int detective_que_3_fail_5 = 2130837614;
        public static final int detective_que_3_fail_6 = 2130837615;
        public static final int detective_que_3_win_1 = 2130837616;
        public static final int detective_que_3_win_2 = 2130837617;
        public static final int detective_que_3_win_3 = 2130837618;
        public static final int detective_que_3_win_4 = 2130837619;
        public static final int detective_que_3_win_5 = 2130837620;
        /**
         * Question 4 has a to d images, a _null image and a _select image. Question 5, from
         * 2130837628, has a to d and _select but no _null entry.
         */
        public static final int detective_que_4 = 2130837621;
        public static final int detective_que_4_a = 2130837622;
        public static final int detective_que_4_b = 2130837623;
        public static final int detective_que_4_c = 2130837624;
        public static final int detective_que_4_d = 2130837625;
        public static final int detective_que_4_null = 2130837626;
        public static final int detective_que_4_select = 2130837627;
        public static final int detective_que_5 = 2130837628;
        public static final int detective_que_5_a = 2130837629;
        public static final int detective_que_5_b = 2130837630;
        public static final int detective_que_5_c = 2130837631;
        public static final int detective_que_5_d = 2130837632;
        public static final int detective_que_5_select = 2130837633;
        public static final int detective_que_select = 2130837634;
        /**
         * detective_right_1 to detective_right_5 take 2130837635 to 639. Only question numbers 4
         * and 5 have a detective_wrong image, at 667 and 668.
         */
        public static final int detective_right_1 = 2130837635;
        public static final int detective_right_2 = 2130837636;
        public static final int detective_right_3 = 2130837637;
        public static final int detective_right_4 = 2130837638;
        public static final int detective_right_5 = 2130837639;
        /**
         * detective_scoresK equals 2130837640 + K for K from 0 to 5. For example,
         * detective_scores5 is 2130837645.
         */
        public static final int detective_scores0 = 2130837640;
        public static final int detective_scores1 = 2130837641;
        public static final int detective_scores2 = 2130837642;
        public static final int detective_scores3 = 2130837643;
        public static final int detective_scores4 = 2130837644;
        public static final int detective_scores5 = 2130837645;
        /**
         * The seleted spelling is kept as declared. The same spelling appears in eyes_seleted and
         * seleted, so lookups must match it.
         */
        public static final int detective_seleted = 2130837646;
        public static final int detective_succeed_down = 2130837647;
        public static final int detective_succeed_selected = 2130837648;
        public static final int detective_succeed_up = 2130837649;
        public static final int detective_success1 = 2130837650;
        public static final int detective_success_txt = 2130837651;
        /**
         * Plain and _sel tab images alternate. detective_tabK equals 2130837652 + 2K, and
         * detective_tabK_sel is one more. For example, K = 3 gives 2130837658 and 2130837659.
         */
        public static final int detective_tab0 = 2130837652;
        public static final int detective_tab0_sel = 2130837653;
        public static final int detective_tab1 = 2130837654;
        public static final int detective_tab1_sel = 2130837655;
        public static final int detective_tab2 = 2130837656;
        public static final int detective_tab2_sel = 2130837657;
        public static final int detective_tab3 = 2130837658;
        public static final int detective_tab3_sel = 2130837659;
        public static final int detective_tab4 = 2130837660;
        public static final int detective_tab4_sel = 2130837661;
        public static final int detective_tab5 = 2130837662;
        public static final int detective_tab5_sel = 2130837663;
        public static final int detective_time_out = 2130837664;
        public static final int detective_watermelon = 2130837665;
        public static final int detective_wh = 2130837666;
        public static final int detective_wrong_4 = 2130837667;
        public static final int detective_wrong_5 = 2130837668;
        public static final int detective_z1 = 2130837669;
        public static final int detective_z2 = 2130837670;
        public static final int eyes_bg_current = 2130837671;
        public static final int eyes_bg_current_box = 2130837672;
        public static final int eyes_bg_game_eyes = 2130837673;
        public static final int eyes_bg_result = 2130837674;
        public static final int eyes_bg_score = 2130837675;
        public static final int eyes_bg_score_box = 2130837676;
        public static final int eyes_bg_start_eyes = 2130837677;
        public static final int eyes_bg_timer = 2130837678;
        public static final int eyes_bt_next = 2130837679;
        public static final int eyes_bt_next_down = 2130837680;
        public static final int eyes_bt_next_focus = 2130837681;
        public static final int eyes_bt_next_up = 2130837682;
        public static final int eyes_bt_quit = 2130837683;
        public static final int eyes_bt_quit_down = 2130837684;
        public static final int eyes_bt_quit_focus = 2130837685;
        public static final int eyes_bt_quit_up = 2130837686;
        public static final int eyes_bt_replay = 2130837687;
        public static final int eyes_bt_replay_down = 2130837688;
        public static final int eyes_bt_replay_focus = 2130837689;
        public static final int eyes_bt_replay_up = 2130837690;
        public static final int eyes_bt_skip = 2130837691;
        public static final int eyes_bt_skip_down = 2130837692;
        public static final int eyes_bt_skip_focus = 2130837693;
        public static final int eyes_bt_skip_up = 2130837694;
        public static final int eyes_bt_start = 2130837695;
        public static final int eyes_bt_start_down = 2130837696;
        public static final int eyes_bt_start_focus = 2130837697;
        public static final int eyes_bt_start_up = 2130837698;
        public static final int eyes_dialog_bg = 2130837699;
        public static final int eyes_game_over = 2130837700;
        public static final int eyes_light_1 = 2130837701;
        public static final int eyes_light_2 = 2130837702;
        public static final int eyes_light_3 = 2130837703;
        public static final int eyes_light_4 = 2130837704;
        public static final int eyes_light_5 = 2130837705;
        public static final int eyes_light_green = 2130837706;
        public static final int eyes_light_red = 2130837707;
        public static final int eyes_light_yellow = 2130837708;
        public static final int eyes_logout_down = 2130837709;
        public static final int eyes_logout_selected = 2130837710;
        public static final int eyes_logout_up = 2130837711;
        /**
         * eyes digit images follow the same scheme as the detective ones: digit d is 2130837712 +
         * d. For example, 9 gives 2130837721.
         */
        public static final int eyes_n_0 = 2130837712;
        public static final int eyes_n_1 = 2130837713;
        public static final int eyes_n_2 = 2130837714;
        public static final int eyes_n_3 = 2130837715;
        public static final int eyes_n_4 = 2130837716;
        public static final int eyes_n_5 = 2130837717;
        public static final int eyes_n_6 = 2130837718;
        public static final int eyes_n_7 = 2130837719;
        public static final int eyes_n_8 = 2130837720;
        public static final int eyes_n_9 = 2130837721;
        /**
         * Questions 1 and 2 each have 18 images: the question, four parts, an answer, four option
         * and _act pairs, and four values. Questions 3, 4 and 5 each have 8 images: the question,
         * two parts, an answer and two option and _act pairs, with no value images.
         */
        public static final int eyes_q1 = 2130837722;
        public static final int eyes_q1_1 = 2130837723;
        public static final int eyes_q1_2 = 2130837724;
        public static final int eyes_q1_3 = 2130837725;
        public static final int eyes_q1_4 = 2130837726;
        public static final int eyes_q1_answer = 2130837727;
        /**
         * Options and their _act images alternate. eyes_q1_optionN equals 2130837726 + 2N, and the
         * _act image is one more. For example, N = 4 gives 2130837734 and 2130837735.
         */
        public static final int eyes_q1_option1 = 2130837728;
        public static final int eyes_q1_option1_act = 2130837729;
        public static final int eyes_q1_option2 = 2130837730;
        public static final int eyes_q1_option2_act = 2130837731;
        public static final int eyes_q1_option3 = 2130837732;
        public static final int eyes_q1_option3_act = 2130837733;
        public static final int eyes_q1_option4 = 2130837734;
        public static final int eyes_q1_option4_act = 2130837735;
        /**
         * eyes_q1_valueN equals 2130837735 + N, so eyes_q1_value4 is 2130837739. eyes_q2 follows
         * at 740.
         */
        public static final int eyes_q1_value1 = 2130837736;
        public static final int eyes_q1_value2 = 2130837737;
        public static final int eyes_q1_value3 = 2130837738;
        public static final int eyes_q1_value4 = 2130837739;
        public static final int eyes_q2 = 2130837740;
        public static final int eyes_q2_1 = 2130837741;
        public static final int eyes_q2_2 = 2130837742;
        public static final int eyes_q2_3 = 2130837743;
        public static final int eyes_q2_4 = 2130837744;
        public static final int eyes_q2_answer = 2130837745;
        /**
         * eyes_q2_optionN equals 2130837744 + 2N, and the _act image is one more. For example, N =
         * 1 gives 2130837746 and 2130837747.
         */
        public static final int eyes_q2_option1 = 2130837746;
        public static final int eyes_q2_option1_act = 2130837747;
        public static final int eyes_q2_option2 = 2130837748;
        public static final int eyes_q2_option2_act = 2130837749;
        public static final int eyes_q2_option3 = 2130837750;
        public static final int eyes_q2_option3_act = 2130837751;
        public static final int eyes_q2_option4 = 2130837752;
        public static final int eyes_q2_option4_act = 2130837753;
        public static final int eyes_q2_value1 = 2130837754;
        public static final int eyes_q2_value2 = 2130837755;
        public static final int eyes_q2_value3 = 2130837756;
        public static final int eyes_q2_value4 = 2130837757;
        public static final int eyes_q3 = 2130837758;
        public static final int eyes_q3_1 = 2130837759;
        public static final int eyes_q3_2 = 2130837760;
        public static final int eyes_q3_answer = 2130837761;
        public static final int eyes_q3_option1 = 2130837762;
        public static final int eyes_q3_option1_act = 2130837763;
        public static final int eyes_q3_option2 = 2130837764;
        public static final int eyes_q3_option2_act = 2130837765;
        public static final int eyes_q4 = 2130837766;
        public static final int eyes_q4_1 = 2130837767;
        public static final int eyes_q4_2 = 2130837768;
        public static final int eyes_q4_answer = 2130837769;
        public static final int eyes_q4_option1 = 2130837770;
        public static final int eyes_q4_option1_act = 2130837771;
        public static final int eyes_q4_option2 = 2130837772;
        public static final int eyes_q4_option2_act = 2130837773;
        public static final int eyes_q5 = 2130837774;
        public static final int eyes_q5_1 = 2130837775;
        public static final int eyes_q5_2 = 2130837776;
        public static final int eyes_q5_answer = 2130837777;
        public static final int eyes_q5_option1 = 2130837778;
        public static final int eyes_q5_option1_act = 2130837779;
        public static final int eyes_q5_option2 = 2130837780;
        public static final int eyes_q5_option2_act = 2130837781;
        public static final int eyes_right = 2130837782;
        /**
         * eyes_scoresK equals 2130837783 + K for K from 0 to 5. eyes_stat_1 to eyes_stat_5 then
         * follow two places later at 790 to 794, after eyes_seleted at 789.
         */
        public static final int eyes_scores0 = 2130837783;
        public static final int eyes_scores1 = 2130837784;
        public static final int eyes_scores2 = 2130837785;
        public static final int eyes_scores3 = 2130837786;
        public static final int eyes_scores4 = 2130837787;
        public static final int eyes_scores5 = 2130837788;
        public static final int eyes_seleted = 2130837789;
        public static final int eyes_stat_1 = 2130837790;
        public static final int eyes_stat_2 = 2130837791;
        public static final int eyes_stat_3 = 2130837792;
        public static final int eyes_stat_4 = 2130837793;
        public static final int eyes_stat_5 = 2130837794;
        public static final int eyes_succeed_down = 2130837795;
        public static final int eyes_succeed_selected = 2130837796;
        public static final int eyes_succeed_up = 2130837797;
        public static final int eyes_success1 = 2130837798;
        public static final int eyes_success_txt = 2130837799;
        /**
         * eyes_tabK equals 2130837800 + 2K, and eyes_tabK_sel is one more. For example, K = 5
         * gives 2130837810 and 2130837811.
         */
        public static final int eyes_tab0 = 2130837800;
        public static final int eyes_tab0_sel = 2130837801;
        public static final int eyes_tab1 = 2130837802;
        public static final int eyes_tab1_sel = 2130837803;
        public static final int eyes_tab2 = 2130837804;
        public static final int eyes_tab2_sel = 2130837805;
        public static final int eyes_tab3 = 2130837806;
        public static final int eyes_tab3_sel = 2130837807;
        public static final int eyes_tab4 = 2130837808;
        public static final int eyes_tab4_sel = 2130837809;
        public static final int eyes_tab5 = 2130837810;
        public static final int eyes_tab5_sel = 2130837811;
        public static final int eyes_time_out = 2130837812;
        public static final int eyes_tip_ask = 2130837813;
        public static final int eyes_wrong = 2130837814;
        public static final int eyes_z1 = 2130837815;
        public static final int eyes_z2 = 2130837816;
        /**
         * The f_ suffixes skip 12, 14 and 15, but the values do not. f_11 is 2130837827, f_13 is
         * 828, f_16 is 829 and f_17 is 830, so a suffix cannot be turned into a value by adding an
         * offset past f_11.
         */
        public static final int f_01 = 2130837817;
        public static final int f_02 = 2130837818;
        public static final int f_03 = 2130837819;
        public static final int f_04 = 2130837820;
        public static final int f_05 = 2130837821;
        public static final int f_06 = 2130837822;
        public static final int f_07 = 2130837823;
        public static final int f_08 = 2130837824;
        public static final int f_09 = 2130837825;
        public static final int f_10 = 2130837826;
        public static final int f_11 = 2130837827;
        public static final int f_13 = 2130837828;
        public static final int f_16 = 2130837829;
        public static final int f_17 = 2130837830;
        /**
         * face1 to face3 are followed by fail_face4 and fail_txt. The fourth face image has a
         * different prefix, so code that builds these names from a number would not reach it.
         */
        public static final int face1 = 2130837831;
        public static final int face2 = 2130837832;
        public static final int face3 = 2130837833;
        public static final int fail_face4 = 2130837834;
        public static final int fail_txt = 2130837835;
        public static final int fish_bg_current = 2130837836;
        public static final int fish_bg_current_box = 2130837837;
        public static final int fish_bg_current_item = 2130837838;
        public static final int fish_bg_result = 2130837839;
        public static final int fish_bg_score = 2130837840;
        public static final int fish_bg_score_box = 2130837841;
        public static final int fish_bg_skip = 2130837842;
        public static final int fish_bg_skip_cover = 2130837843;
        public static final int fish_bg_timer = 2130837844;
        /**
         * Each colour has three fish images in suffix order: blue from 2130837845, green from 870,
         * purple from 897 and red from 904. The runs are not adjacent, so there is no single
         * offset between colours.
         */
        public static final int fish_blue_1 = 2130837845;
        public static final int fish_blue_2 = 2130837846;
        public static final int fish_blue_3 = 2130837847;
        public static final int fish_boat = 2130837848;
        public static final int fish_bt_next = 2130837849;
        public static final int fish_bt_next_down = 2130837850;
        public static final int fish_bt_next_focus = 2130837851;
        public static final int fish_bt_next_up = 2130837852;
        public static final int fish_bt_quit = 2130837853;
        public static final int fish_bt_quit_down = 2130837854;
        public static final int fish_bt_quit_focus = 2130837855;
        public static final int fish_bt_quit_up = 2130837856;
        public static final int fish_bt_replay = 2130837857;
        public static final int fish_bt_replay_down = 2130837858;
        public static final int fish_bt_replay_focus = 2130837859;
        public static final int fish_bt_replay_up = 2130837860;
        public static final int fish_bt_skip = 2130837861;
        public static final int fish_bt_skip_down = 2130837862;
        public static final int fish_bt_skip_focus = 2130837863;
        public static final int fish_bt_skip_up = 2130837864;
        public static final int fish_bt_start = 2130837865;
        public static final int fish_bt_start_down = 2130837866;
        public static final int fish_bt_start_focus = 2130837867;
        public static final int fish_bt_start_up = 2130837868;
        public static final int fish_dialog_bg = 2130837869;
        public static final int fish_green_1 = 2130837870;
        public static final int fish_green_2 = 2130837871;
        public static final int fish_green_3 = 2130837872;
        public static final int fish_main_bg = 2130837873;
        public static final int fish_main_bg2 = 2130837874;
        public static final int fish_main_bg3 = 2130837875;
        /**
         * Plain and _act number images alternate. fish_no_N equals 2130837874 + 2N, and
         * fish_no_N_act is one more. For example, N = 9 gives 2130837892 and 2130837893.
         */
        public static final int fish_no_1 = 2130837876;
        public static final int fish_no_1_act = 2130837877;
        public static final int fish_no_2 = 2130837878;
        public static final int fish_no_2_act = 2130837879;
        public static final int fish_no_3 = 2130837880;
        public static final int fish_no_3_act = 2130837881;
        public static final int fish_no_4 = 2130837882;
        public static final int fish_no_4_act = 2130837883;
        public static final int fish_no_5 = 2130837884;
        public static final int fish_no_5_act = 2130837885;
        public static final int fish_no_6 = 2130837886;
        public static final int fish_no_6_act = 2130837887;
        public static final int fish_no_7 = 2130837888;
        public static final int fish_no_7_act = 2130837889;
        public static final int fish_no_8 = 2130837890;
        public static final int fish_no_8_act = 2130837891;
        public static final int fish_no_9 = 2130837892;
        public static final int fish_no_9_act = 2130837893;
        public static final int fish_per_1 = 2130837894;
        public static final int fish_per_2 = 2130837895;
        public static final int fish_per_3 = 2130837896;
        public static final int fish_purple_1 = 2130837897;
        public static final int fish_purple_2 = 2130837898;
        public static final int fish_purple_3 = 2130837899;
        /**
         * fish_que_tip_1 to fish_que_tip_4 take 2130837900 to 903, so fish_que_tip_n equals
         * 2130837899 + n.
         */
        public static final int fish_que_tip_1 = 2130837900;
        public static final int fish_que_tip_2 = 2130837901;
        public static final int fish_que_tip_3 = 2130837902;
        public static final int fish_que_tip_4 = 2130837903;
        public static final int fish_red_1 = 2130837904;
        public static final int fish_red_2 = 2130837905;
        public static final int fish_red_3 = 2130837906;
        public static final int fish_result_bg = 2130837907;
        public static final int fish_start_bg = 2130837908;
        public static final int fish_stat_bg = 2130837909;
        public static final int game_over = 2130837910;
        public static final int ic_launcher = 2130837911;
        public static final int light_1 = 2130837912;
        public static final int light_2 = 2130837913;
        public static final int light_3 = 2130837914;
        public static final int light_4 = 2130837915;
        public static final int light_5 = 2130837916;
        public static final int light_green = 2130837917;
        public static final int light_red = 2130837918;
        public static final int light_yellow = 2130837919;
        public static final int logo_icon = 2130837920;
        public static final int logout_down = 2130837921;
        public static final int logout_selected = 2130837922;
        public static final int logout_up = 2130837923;
        public static final int mobi_main_bg = 2130837924;
        /**
         * The unprefixed digit images follow the same pattern as the detective and eyes sets.
         * Digit d is 2130837925 + d, so n_9 is 2130837934.
         */
        public static final int n_0 = 2130837925;
        public static final int n_1 = 2130837926;
        public static final int n_2 = 2130837927;
        public static final int n_3 = 2130837928;
        public static final int n_4 = 2130837929;
        public static final int n_5 = 2130837930;
        public static final int n_6 = 2130837931;
        public static final int n_7 = 2130837932;
        public static final int n_8 = 2130837933;
        public static final int n_9 = 2130837934;
        /**
         * Raw.right has the same name and holds 2131034128. The drawable and the raw entry are
         * separate ids.
         */
        public static final int right = 2130837935;
        /**
         * scoresK equals 2130837936 + K for K from 0 to 5. For example, scores5 is 2130837941.
         */
        public static final int scores0 = 2130837936;
        public static final int scores1 = 2130837937;
        public static final int scores2 = 2130837938;
        public static final int scores3 = 2130837939;
        public static final int scores4 = 2130837940;
        public static final int scores5 = 2130837941;
        public static final int seleted = 2130837942;
        public static final int startup = 2130837943;
        public static final int succeed_down = 2130837944;
        public static final int succeed_selected = 2130837945;
        public static final int succeed_up = 2130837946;
        public static final int success1 = 2130837947;
        public static final int success_txt = 2130837948;
        /**
         * tabK equals 2130837949 + 2K, and tabK_sel is one more. For example, K = 5 gives
         * 2130837959 and 2130837960. tab5_sel is followed by time_out, z1 and z2, the last
         * drawable at 2130837963.
         */
        public static final int tab0 = 2130837949;
        public static final int tab0_sel = 2130837950;
        public static final int tab1 = 2130837951;
        public static final int tab1_sel = 2130837952;
        public static final int tab2 = 2130837953;
        public static final int tab2_sel = 2130837954;
        public static final int tab3 = 2130837955;
        public static final int tab3_sel = 2130837956;
        public static final int tab4 = 2130837957;
        public static final int tab4_sel = 2130837958;
        public static final int tab5 = 2130837959;
        public static final int tab5_sel = 2130837960;
        public static final int time_out = 2130837961;
        public static final int z1 = 2130837962;
        public static final int z2 = 2130837963;
    }

    /**
     * Holds 23 raw ids running from 2131034112 to 2131034134 in declaration order. detective_q_n
     * equals 2131034114 + n, so detective_q_3 is 2131034117.
     */
    public static final class Raw {
        public static final int clever = 2131034112;
        public static final int congratulation = 2131034113;
        public static final int detective_background = 2131034114;
        public static final int detective_q_1 = 2131034115;
        public static final int detective_q_2 = 2131034116;
        public static final int detective_q_3 = 2131034117;
        public static final int detective_xiaozhentan = 2131034118;
        public static final int eyes_background = 2131034119;
        public static final int eyes_huoyanjinjing = 2131034120;
        public static final int eyes_tip = 2131034121;
        public static final int fish_background = 2131034122;
        public static final int fish_blue = 2131034123;
        public static final int fish_green = 2131034124;
        public static final int fish_haidizhilv = 2131034125;
        public static final int fish_purple = 2131034126;
        public static final int fish_red = 2131034127;
        /**
         * right and right2, timeout and timeout2, and wrong and wrong2 are separate entries with
         * consecutive values. Each suffixed name is one above its plain partner.
         */
        public static final int right = 2131034128;
        public static final int right2 = 2131034129;
        public static final int set_1 = 2131034130;
        public static final int timeout = 2131034131;
        public static final int timeout2 = 2131034132;
        public static final int wrong = 2131034133;
        public static final int wrong2 = 2131034134;
    }

    /**
     * Holds one menu id, so Menu.main is the only value a caller can take from this holder.
     */
    public static final class Menu {
        public static final int main = 2131296256;
    }

    /**
     * app_name holds the lowest value, 2131165184, though it is declared second. action_settings
     * (185) and hello_world (186) follow, so declaration order is not value order.
     */
    public static final class Str {
        public static final int action_settings = 2131165185;
        public static final int app_name = 2131165184;
        public static final int hello_world = 2131165186;
    }

    /**
     * The values run opposite to the order of the last three names. fishi_MyDialog is 2131230722,
     * eyes_MyDialog is 723 and detective_MyDialog is 724. The fishi_ prefix is kept as spelled and
     * differs from the fish_ prefix used elsewhere.
     */
    public static final class Style {
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;
        public static final int detective_MyDialog = 2131230724;
        public static final int eyes_MyDialog = 2131230723;
        public static final int fishi_MyDialog = 2131230722;
    }

    /**
     * Declares no members, so any reference such as Resources.Color.x fails to compile until a
     * field is added here.
     */
    public static final class Color {
    }

    /**
     * Seven dimension ids span 2131099648 to 2131099654. start_margin_bottom is declared fifth but
     * holds 650, between activity_vertical_margin (649) and bt_start_margin_left (651).
     */
    public static final class Dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
        public static final int bt_start_margin_left = 2131099651;
        public static final int option_margin_left = 2131099652;
        public static final int start_margin_bottom = 2131099650;
        public static final int top_bg_margin_left = 2131099653;
        public static final int top_item_margin_left = 2131099654;
    }
}
