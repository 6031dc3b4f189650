package ai.cynotro.app.core.lokalise;

public final class R {
    private R() {
        // Ensure R cannot be instantiated
    }

    public static final class string {
        private string() {
            // Ensure string cannot be instantiated
        }

        public static int about_us = 2131755035;

        public static int add_instruction = 2131755036;

        public static int awards_invited_user_award_description = 2131755043;

        public static int awards_inviting_user_award_description = 2131755044;

        public static int bts_back_to_school = 2131755045;

        public static int bts_claim_offer = 2131755046;

        public static int bts_tutor_mode = 2131755047;

        public static int bts_unlimited_messages = 2131755048;

        public static int bts_unlimited_snaps = 2131755049;

        public static int bts_x_discount = 2131755050;

        public static int bts_x_off = 2131755051;

        public static int camera_not_authorized_error = 2131755059;

        public static int camera_permissions_denied_subtitle = 2131755060;

        public static int camera_permissions_denied_title = 2131755061;

        public static int camera_permissions_enable_button = 2131755062;

        public static int camera_setup_error = 2131755063;

        public static int camera_take_a_photo_of = 2131755064;

        public static int capture_photo_error_message = 2131755065;

        public static int capture_photo_error_title = 2131755066;

        public static int change_account = 2131755067;

        public static int chat_ask_me_anything = 2131755068;

        public static int chat_connection_error_description = 2131755069;

        public static int chat_connection_error_title = 2131755070;

        public static int chat_new_conversation = 2131755071;

        public static int chat_older = 2131755072;

        public static int chat_over_character_limit = 2131755073;

        public static int chat_over_message_limit = 2131755074;

        public static int chat_popular_community_topics = 2131755075;

        public static int chat_previous_x_days = 2131755076;

        public static int chat_send_message_error_description = 2131755077;

        public static int chat_send_message_error_title = 2131755078;

        public static int chat_cynotro_can_read_handwriting = 2131755079;

        public static int chat_cynotro_message_author_label = 2131755080;

        public static int chat_today = 2131755081;

        public static int chat_too_much_to_type = 2131755082;

        public static int chat_type_in_your_message = 2131755083;

        public static int chat_user_message_author_label = 2131755084;

        public static int chat_yesterday = 2131755085;

        public static int chat_your_chat_conversations_will_appear_here = 2131755086;

        public static int classroom_disabled_feature_drawer_confirm_cta = 2131755087;

        public static int classroom_disabled_feature_drawer_decline_cta = 2131755088;

        public static int classroom_disabled_feature_drawer_subtitle = 2131755089;

        public static int classroom_disabled_feature_drawer_title = 2131755090;

        public static int classroom_join_cta = 2131755091;

        public static int classroom_join_error = 2131755092;

        public static int classroom_join_error_already_student = 2131755093;

        public static int classroom_join_error_not_found = 2131755094;

        public static int classroom_join_incorrect_code = 2131755095;

        public static int classroom_joined_drawer_cta = 2131755096;

        public static int classroom_joined_drawer_subtitle = 2131755097;

        public static int classroom_joined_drawer_title = 2131755098;

        public static int classroom_joined_subtitle = 2131755099;

        public static int classroom_leave_drawer_confirm_cta = 2131755100;

        public static int classroom_leave_drawer_decline_cta = 2131755101;

        public static int classroom_leave_drawer_subtitle = 2131755102;

        public static int classroom_leave_drawer_title = 2131755103;

        public static int classroom_my_classroom = 2131755104;

        public static int classroom_name_input_drawer_placeholder = 2131755105;

        public static int classroom_name_input_drawer_subtitle = 2131755106;

        public static int classroom_name_input_drawer_title = 2131755107;

        public static int classroom_subtitle = 2131755108;

        public static int classroom_title = 2131755109;

        public static int contact_us = 2131755131;

        public static int continue_with_apple = 2131755132;

        public static int continue_with_google = 2131755133;

        public static int crop_recognizing = 2131755135;

        public static int deep_thinking_for_higher_accuracy = 2131755136;

        public static int deep_thinking_keep_deep_thinking = 2131755137;

        public static int deep_thinking_stop_deep_thinking = 2131755138;

        public static int deep_thinking_takes_longer = 2131755139;

        public static int discord_popup_bullet1 = 2131755143;

        public static int discord_popup_bullet2 = 2131755144;

        public static int discord_popup_bullet3 = 2131755145;

        public static int discord_popup_description = 2131755146;

        public static int discord_popup_title = 2131755147;

        public static int discount_claim_discount = 2131755148;

        public static int discount_claim_discount_description = 2131755149;

        public static int dissatisfaction_done = 2131755150;

        public static int dissatisfaction_input_title = 2131755151;

        public static int dissatisfaction_opiton_0 = 2131755152;

        public static int dissatisfaction_opiton_1 = 2131755153;

        public static int dissatisfaction_opiton_2 = 2131755154;

        public static int dissatisfaction_opiton_3 = 2131755155;

        public static int dissatisfaction_opiton_4 = 2131755156;

        public static int dissatisfaction_opiton_5 = 2131755157;

        public static int dissatisfaction_selection_title = 2131755158;

        public static int dissatisfaction_submit_feedback = 2131755159;

        public static int easier_help_ask_a_question = 2131755161;

        public static int easier_help_common_questions = 2131755162;

        public static int easier_help_help_im_lost = 2131755163;

        public static int easy_help_paywall_subtitle = 2131755164;

        public static int easy_help_paywall_title = 2131755165;

        public static int fs_activate_free_preview = 2131755176;

        public static int fs_easy_help_drawer_blocked_description = 2131755177;

        public static int fs_easy_help_drawer_blocked_description_2 = 2131755178;

        public static int fs_easy_help_drawer_blocked_title = 2131755179;

        public static int fs_go_power_cynotro_for_advanced_help = 2131755180;

        public static int fs_go_power_cynotro_for_unlimited_daily_usage = 2131755181;

        public static int fs_go_power_cynotro_for_unlimited_help = 2131755182;

        public static int fs_home_chat_drawer_blocked_description = 2131755183;

        public static int fs_home_chat_drawer_blocked_description_2 = 2131755184;

        public static int fs_home_chat_drawer_blocked_title = 2131755185;

        public static int fs_no_more_limits_x_off = 2131755186;

        public static int fs_photo_in_chat_drawer_blocked_description = 2131755187;

        public static int fs_power_feature_preview = 2131755188;

        public static int fs_power_cynotro_preview_has_ended = 2131755189;

        public static int fs_power_cynotro_preview_x_days_remaining = 2131755190;

        public static int fs_solution_chat_drawer_blocked_description = 2131755191;

        public static int fs_solution_chat_drawer_blocked_description_2 = 2131755192;

        public static int fs_solution_chat_drawer_blocked_title = 2131755193;

        public static int fs_try_power_for_free = 2131755194;

        public static int fs_tutor_drawer_blocked_description = 2131755195;

        public static int fs_tutor_drawer_blocked_description_2 = 2131755196;

        public static int fs_tutor_drawer_blocked_title = 2131755197;

        public static int fs_upgrade_now = 2131755198;

        public static int fs_upgrade_to_power = 2131755199;

        public static int fs_upgrade_to_power2 = 2131755200;

        public static int fs_upgrade_to_talk_to_cynotro = 2131755201;

        public static int fs_upgrade_to_unlock_easy_help = 2131755202;

        public static int fs_upgrade_to_use_cynotro_tutor = 2131755203;

        public static int fs_you_got_power_cynotro_x_days_free_preview = 2131755204;

        public static int fs_your_daily_usage_will_reset_in = 2131755205;

        public static int fs_your_x_daily_snaps_will_be_refilled_in = 2131755206;

        public static int general_add = 2131755207;

        public static int general_and = 2131755208;

        public static int general_cancel = 2131755209;

        public static int general_continue = 2131755210;

        public static int general_delete = 2131755211;

        public static int general_done = 2131755212;

        public static int general_got_it = 2131755213;

        public static int general_how_can_i_help = 2131755214;

        public static int general_learn_more = 2131755215;

        public static int general_lens_prompt_create_outline = 2131755216;

        public static int general_lens_prompt_explain_it = 2131755217;

        public static int general_lens_prompt_explain_like_im_5 = 2131755218;

        public static int general_lens_prompt_give_hits = 2131755219;

        public static int general_lens_prompt_provide_counterargument = 2131755220;

        public static int general_lens_prompt_reword_simply = 2131755221;

        public static int general_lens_prompt_solve_it = 2131755222;

        public static int general_lens_summarize = 2131755223;

        public static int general_lens_what_to_do_with_this_picture = 2131755224;

        public static int general_more = 2131755225;

        public static int general_new = 2131755226;

        public static int general_no = 2131755227;

        public static int general_no_thanks = 2131755228;

        public static int general_off = 2131755229;

        public static int general_ok = 2131755230;

        public static int general_okay = 2131755231;

        public static int general_okay_exclamation = 2131755232;

        public static int general_other = 2131755233;

        public static int general_overview = 2131755234;

        public static int general_privacy = 2131755235;

        public static int general_processing = 2131755236;

        public static int general_quit = 2131755237;

        public static int general_restore = 2131755238;

        public static int general_return_to_chat = 2131755239;

        public static int general_search = 2131755240;

        public static int general_service_call_error = 2131755241;

        public static int general_start = 2131755242;

        public static int general_submit = 2131755243;

        public static int general_summary = 2131755244;

        public static int general_terms = 2131755245;

        public static int general_view_offer = 2131755246;

        public static int general_x_snaps = 2131755247;

        public static int general_yes = 2131755248;

        public static int generating_graph = 2131755249;

        public static int get_more_snaps = 2131755253;

        public static int get_notification_description = 2131755254;

        public static int get_notification_title = 2131755255;

        public static int go_to_chat = 2131755256;

        public static int guide_me_2 = 2131755257;

        public static int hamburger_get_x_off_power_cynotro = 2131755258;

        public static int hamburger_menu_invite_friends = 2131755259;

        public static int hamburger_menu_item_copy_user_id = 2131755260;

        public static int hamburger_menu_item_discord = 2131755261;

        public static int hamburger_menu_item_get_free_snaps = 2131755262;

        public static int hamburger_menu_item_history = 2131755263;

        public static int hamburger_menu_item_language = 2131755264;

        public static int hamburger_menu_item_paid_user_interviews = 2131755265;

        public static int hamburger_menu_item_plan_free = 2131755266;

        public static int hamburger_menu_item_plan_subscription = 2131755267;

        public static int hamburger_menu_item_cynotro_for_schools = 2131755268;

        public static int hamburger_menu_monthly_snaps_left = 2131755269;

        public static int hamburger_menu_snaps_left = 2131755270;

        public static int hamburger_menu_subtitle_free_snaps = 2131755271;

        public static int hamburger_menu_subtitle_studies_left = 2131755272;

        public static int hamburger_menu_subtitle_subsrciption = 2131755273;

        public static int hamburger_menu_title_free = 2131755274;

        public static int hamburger_menu_title_subsrcibed = 2131755275;

        public static int hamburger_menu_unlimited_snaps = 2131755276;

        public static int help_me_get_started = 2131755277;

        public static int help_me_think_through_it = 2131755278;

        public static int history_empty_label = 2131755279;

        public static int history_empty_label_filtered = 2131755280;

        public static int history_fetch_snap_error_description = 2131755281;

        public static int history_fetch_snap_error_title = 2131755282;

        public static int history_filter_label_all = 2131755283;

        public static int history_filter_label_dismiss = 2131755284;

        public static int history_title = 2131755285;

        public static int history_view_all = 2131755286;

        public static int i_got_an_answer = 2131755287;

        public static int i_kind_of_get_it = 2131755288;

        public static int im_lost = 2131755289;

        public static int import_photo_error_message = 2131755290;

        public static int import_photo_error_title = 2131755291;

        public static int import_photo_not_authorized_error = 2131755292;

        public static int in_app_purchases_buy_snaps = 2131755293;

        public static int in_app_purchases_collect_your_snaps = 2131755294;

        public static int in_app_purchases_collect_your_x_snaps = 2131755295;

        public static int in_app_purchases_daily_snaps_refill_in = 2131755296;

        public static int in_app_purchases_free_snaps = 2131755297;

        public static int in_app_purchases_get_free_snaps = 2131755298;

        public static int in_app_purchases_get_more_snaps = 2131755299;

        public static int in_app_purchases_invite_friends = 2131755300;

        public static int in_app_purchases_no_snaps_left_try_an_option = 2131755301;

        public static int in_app_purchases_pack_opened = 2131755302;

        public static int in_app_purchases_plus_x_snaps = 2131755303;

        public static int instructions_proceed = 2131755306;

        public static int instructions_type_in_here = 2131755307;

        public static int invite_friends_add_to_your_contacts = 2131755308;

        public static int invite_friends_after_your_friend_signs_up = 2131755309;

        public static int invite_friends_award_claim = 2131755310;

        public static int invite_friends_award_title = 2131755311;

        public static int invite_friends_bonus_activates_upon = 2131755312;

        public static int invite_friends_button_cta = 2131755313;

        public static int invite_friends_button_cta_paid = 2131755314;

        public static int invite_friends_copied_to_clipboard = 2131755315;

        public static int invite_friends_copy_link = 2131755316;

        public static int invite_friends_cta = 2131755317;

        public static int invite_friends_description = 2131755318;

        public static int invite_friends_description_paid = 2131755319;

        public static int invite_friends_description_variation = 2131755320;

        public static int invite_friends_enable_contacts_permission = 2131755321;

        public static int invite_friends_error_fetching_link = 2131755322;

        public static int invite_friends_first_friend_invited_bonus = 2131755323;

        public static int invite_friends_friend_referral_bonus = 2131755324;

        public static int invite_friends_get_40_free_snaps_on_cynotro = 2131755325;

        public static int invite_friends_get_plusx_free_snaps = 2131755326;

        public static int invite_friends_get_plusx_free_snaps_paid = 2131755327;

        public static int invite_friends_get_plusx_free_snaps_variation = 2131755328;

        public static int invite_friends_get_plusx_snaps_for_each_friend_you_invite = 2131755329;

        public static int invite_friends_get_x_free_snaps_on_cynotro = 2131755330;

        public static int invite_friends_give_plusx_snaps_to_each_friend_you_invite = 2131755331;

        public static int invite_friends_invite = 2131755332;

        public static int invite_friends_invite_friends = 2131755333;

        public static int invite_friends_invited = 2131755334;

        public static int invite_friends_link_copied = 2131755335;

        public static int invite_friends_quickly_invite_friends_from_your_contacts = 2131755336;

        public static int invite_friends_receive_your_x_extra_snaps_after = 2131755337;

        public static int invite_friends_share_your_invite_link = 2131755338;

        public static int invite_friends_subtitle = 2131755339;

        public static int invite_friends_title = 2131755340;

        public static int invite_friends_you_both_get_free_snaps = 2131755341;

        public static int invite_friends_your_friend_has_to_be_new_user = 2131755342;

        public static int invite_friends_your_invite_link = 2131755343;

        public static int language_confirmation_message = 2131755344;

        public static int language_confirmation_title = 2131755345;

        public static int learn_to_identify = 2131755346;

        public static int lens_biology_chat_solution_label = 2131755347;

        public static int lens_biology_crop_label = 2131755348;

        public static int lens_biology_history_filter_label = 2131755349;

        public static int lens_biology_instructions_button_label = 2131755350;

        public static int lens_biology_instructions_prompt = 2131755351;

        public static int lens_biology_name = 2131755352;

        public static int lens_biology_problem_title = 2131755353;

        public static int lens_biology_solve_label = 2131755354;

        public static int lens_biology_solver_title = 2131755355;

        public static int lens_biology_step_label = 2131755356;

        public static int lens_chemistry_chat_solution_label = 2131755357;

        public static int lens_chemistry_crop_label = 2131755358;

        public static int lens_chemistry_history_filter_label = 2131755359;

        public static int lens_chemistry_instructions_button_label = 2131755360;

        public static int lens_chemistry_instructions_prompt = 2131755361;

        public static int lens_chemistry_name = 2131755362;

        public static int lens_chemistry_problem_title = 2131755363;

        public static int lens_chemistry_solve_label = 2131755364;

        public static int lens_chemistry_solver_practice_title = 2131755365;

        public static int lens_chemistry_solver_title = 2131755366;

        public static int lens_chemistry_step_label = 2131755367;

        public static int lens_magic_chat_solution_label = 2131755368;

        public static int lens_magic_crop_label = 2131755369;

        public static int lens_magic_history_filter_label = 2131755370;

        public static int lens_magic_instructions_button_label = 2131755371;

        public static int lens_magic_instructions_prompt = 2131755372;

        public static int lens_magic_name = 2131755373;

        public static int lens_magic_problem_title = 2131755374;

        public static int lens_magic_solve_label = 2131755375;

        public static int lens_magic_solver_title = 2131755376;

        public static int lens_magic_step_label = 2131755377;

        public static int lens_math_chat_solution_label = 2131755378;

        public static int lens_math_crop_label = 2131755379;

        public static int lens_math_history_filter_label = 2131755380;

        public static int lens_math_instructions_button_label = 2131755381;

        public static int lens_math_instructions_prompt = 2131755382;

        public static int lens_math_name = 2131755383;

        public static int lens_math_problem_title = 2131755384;

        public static int lens_math_queston_label = 2131755385;

        public static int lens_math_solve_label = 2131755386;

        public static int lens_math_solver_practice_title = 2131755387;

        public static int lens_math_solver_title = 2131755388;

        public static int lens_math_step_label = 2131755389;

        public static int lens_physics_chat_solution_label = 2131755390;

        public static int lens_physics_crop_label = 2131755391;

        public static int lens_physics_history_filter_label = 2131755392;

        public static int lens_physics_instructions_button_label = 2131755393;

        public static int lens_physics_instructions_prompt = 2131755394;

        public static int lens_physics_name = 2131755395;

        public static int lens_physics_problem_title = 2131755396;

        public static int lens_physics_solve_label = 2131755397;

        public static int lens_physics_solver_practice_title = 2131755398;

        public static int lens_physics_solver_title = 2131755399;

        public static int lens_physics_step_label = 2131755400;

        public static int lens_reading_comprehension = 2131755401;

        public static int lens_reading_summary = 2131755402;

        public static int lens_reading_vocabulary = 2131755403;

        public static int lens_reading_vocabulary_definition = 2131755404;

        public static int lens_reading_vocabulary_in_context = 2131755405;

        public static int lens_reading_vocabulary_synonyms = 2131755406;

        public static int lens_summary_chat_solution_label = 2131755407;

        public static int lens_summary_crop_label = 2131755408;

        public static int lens_summary_history_filter_label = 2131755409;

        public static int lens_summary_name = 2131755410;

        public static int lens_summary_problem_title = 2131755411;

        public static int lens_summary_solve_label = 2131755412;

        public static int lens_summary_solver_title = 2131755413;

        public static int lens_summary_step_label = 2131755414;

        public static int lens_translate_chat_solution_label = 2131755415;

        public static int lens_translate_crop_label = 2131755416;

        public static int lens_translate_history_filter_label = 2131755417;

        public static int lens_translate_name = 2131755418;

        public static int lens_translate_problem_title = 2131755419;

        public static int lens_translate_solve_label = 2131755420;

        public static int lens_translate_solver_title = 2131755421;

        public static int lens_translate_step_label = 2131755422;

        public static int manabie_account_not_found = 2131755489;

        public static int manabie_account_not_found_description = 2131755490;

        public static int manabie_already_have_an_account = 2131755491;

        public static int manabie_an_activation_code_is_required = 2131755492;

        public static int manabie_email = 2131755493;

        public static int manabie_enter_your_activation_code = 2131755494;

        public static int manabie_log_in = 2131755495;

        public static int manabie_network_error = 2131755496;

        public static int manabie_network_error_description = 2131755497;

        public static int manabie_password = 2131755498;

        public static int manabie_signin_agree = 2131755499;

        public static int manabie_the_code_you_entered_was_incorrect = 2131755500;

        public static int manabie_this_account_cannot_be_recognized = 2131755501;

        public static int manabie_this_code_is_already_in_use = 2131755502;

        public static int no_internet_description = 2131755505;

        public static int no_internet_title = 2131755506;

        public static int notify_me = 2131755508;

        public static int onboarding_ace_these_classes = 2131755509;

        public static int onboarding_achieve_your_goals_with_reminders = 2131755510;

        public static int onboarding_age_how_old = 2131755511;

        public static int onboarding_age_note = 2131755512;

        public static int onboarding_answer_grade_college = 2131755513;

        public static int onboarding_answer_grade_graduate_school = 2131755514;

        public static int onboarding_answer_grade_high_school = 2131755515;

        public static int onboarding_answer_grade_middle_school = 2131755516;

        public static int onboarding_answer_grade_primary_school = 2131755517;

        public static int onboarding_answer_grade_vocationa_trade_school = 2131755518;

        public static int onboarding_answer_parent = 2131755519;

        public static int onboarding_answer_student = 2131755520;

        public static int onboarding_ask_questions_when_confused = 2131755521;

        public static int onboarding_awesome_let_me_show = 2131755522;

        public static int onboarding_can_solve_problem = 2131755523;

        public static int onboarding_can_solve_problems = 2131755524;

        public static int onboarding_college_student_count = 2131755525;

        public static int onboarding_commit_to_a_goal = 2131755526;

        public static int onboarding_get_a_and_b = 2131755527;

        public static int onboarding_get_better_with_practice = 2131755528;

        public static int onboarding_get_easy_explanations = 2131755529;

        public static int onboarding_get_the_power_to_solve_anything = 2131755530;

        public static int onboarding_high_school_student_count = 2131755531;

        public static int onboarding_lets_go = 2131755532;

        public static int onboarding_lets_go_snap_and_learn = 2131755533;

        public static int onboarding_lets_personalize = 2131755534;

        public static int onboarding_lets_start = 2131755535;

        public static int onboarding_meet_cynotro = 2131755536;

        public static int onboarding_middle_school_student_count = 2131755537;

        public static int onboarding_never_get_stuck = 2131755538;

        public static int onboarding_never_get_stuck_ask_questions = 2131755539;

        public static int onboarding_next = 2131755540;

        public static int onboarding_other_student_count = 2131755541;

        public static int onboarding_question_student_or_parent = 2131755542;

        public static int onboarding_question_what_grade_parent = 2131755543;

        public static int onboarding_question_what_grade_student = 2131755544;

        public static int onboarding_question_which_subjects_parent = 2131755545;

        public static int onboarding_question_which_subjects_student = 2131755546;

        public static int onboarding_slide_1 = 2131755547;

        public static int onboarding_slide_2 = 2131755548;

        public static int onboarding_slide_3 = 2131755549;

        public static int onboarding_snap_any_problem_when_stuck = 2131755550;

        public static int onboarding_start = 2131755551;

        public static int onboarding_cynotro_has_x_percent_accuracy = 2131755552;

        public static int onboarding_subject_biology = 2131755553;

        public static int onboarding_subject_chemistry = 2131755554;

        public static int onboarding_subject_economy_finance = 2131755555;

        public static int onboarding_subject_english = 2131755556;

        public static int onboarding_subject_history = 2131755557;

        public static int onboarding_subject_language = 2131755558;

        public static int onboarding_subject_math = 2131755559;

        public static int onboarding_subject_physics = 2131755560;

        public static int onboarding_subject_reading = 2131755561;

        public static int onboarding_subject_science = 2131755562;

        public static int onboarding_subject_social_sciences = 2131755563;

        public static int onboarding_subject_writing = 2131755564;

        public static int onboarding_the_most_accurate_app = 2131755565;

        public static int onboarding_the_number1_free_homework_tutor = 2131755566;

        public static int onboarding_top_accuracy = 2131755567;

        public static int onboarding_use_tutoring_for_extra_help = 2131755568;

        public static int paywall_12_months = 2131755569;

        public static int paywall_1_month = 2131755570;

        public static int paywall_age_drawer_description = 2131755571;

        public static int paywall_age_drawer_title = 2131755572;

        public static int paywall_annual = 2131755573;

        public static int paywall_annual_sale_title = 2131755574;

        public static int paywall_back_to_school = 2131755575;

        public static int paywall_best_value = 2131755576;

        public static int paywall_bullet_1 = 2131755577;

        public static int paywall_bullet_1_description = 2131755578;

        public static int paywall_bullet_2 = 2131755579;

        public static int paywall_bullet_2_description = 2131755580;

        public static int paywall_bullet_3 = 2131755581;

        public static int paywall_bullet_3_description = 2131755582;

        public static int paywall_cancel_anytime = 2131755583;

        public static int paywall_chat_images_drawer_description = 2131755584;

        public static int paywall_chat_images_drawer_title = 2131755585;

        public static int paywall_choose_a_plan = 2131755586;

        public static int paywall_choose_a_plan_for_after_x_days_trial = 2131755587;

        public static int paywall_choose_a_plan_title = 2131755588;

        public static int paywall_daily_snaps = 2131755589;

        public static int paywall_drawer_need_more_scans = 2131755590;

        public static int paywall_drawer_need_more_scans_description = 2131755591;

        public static int paywall_fs_cancel_anytime_no_penalties = 2131755592;

        public static int paywall_fs_chat = 2131755593;

        public static int paywall_fs_choose_a_plan_for_after_x_days_trial = 2131755594;

        public static int paywall_fs_choose_a_plan_for_your_power_cynotro_subscription = 2131755595;

        public static int paywall_fs_follow_up_questions = 2131755596;

        public static int paywall_fs_get_unlimited_help_with_power_cynotro = 2131755597;

        public static int paywall_fs_go_power_cynotro = 2131755598;

        public static int paywall_fs_go_power_cynotro_learn_faster_get_a = 2131755599;

        public static int paywall_fs_increased_accuracy = 2131755600;

        public static int paywall_fs_personal_ai_tutor = 2131755601;

        public static int paywall_fs_practice_problems = 2131755602;

        public static int paywall_fs_snaps_per_day = 2131755603;

        public static int paywall_fs_solutions_per_day = 2131755604;

        public static int paywall_fs_super_accuracy = 2131755605;

        public static int paywall_fs_try_for_x = 2131755606;

        public static int paywall_fs_try_power_cynotro = 2131755607;

        public static int paywall_fs_unlimited_chats = 2131755608;

        public static int paywall_fs_unlimited_daily_usage = 2131755609;

        public static int paywall_fs_unlimited_scans = 2131755610;

        public static int paywall_fs_unlimited_snaps = 2131755611;

        public static int paywall_fs_unlimited_solutions = 2131755612;

        public static int paywall_fs_unlimited_solves = 2131755613;

        public static int paywall_fs_unlock_help_with_power_cynotro = 2131755614;

        public static int paywall_fs_video_lessons = 2131755615;

        public static int paywall_fs_welcome_to_power_cynotro = 2131755616;

        public static int paywall_general_chat_drawer_description = 2131755617;

        public static int paywall_general_chat_drawer_title = 2131755618;

        public static int paywall_go_power_cynotro = 2131755619;

        public static int paywall_limited_time_offer = 2131755620;

        public static int paywall_monthly = 2131755621;

        public static int paywall_most_popular = 2131755622;

        public static int paywall_my_usage = 2131755623;

        public static int paywall_off = 2131755624;

        public static int paywall_offer_label = 2131755625;

        public static int paywall_paid_only_description = 2131755626;

        public static int paywall_paid_only_title = 2131755627;

        public static int paywall_per_month = 2131755628;

        public static int paywall_per_per_year = 2131755629;

        public static int paywall_per_week = 2131755630;

        public static int paywall_per_year = 2131755631;

        public static int paywall_personal_ai_tutor_feature = 2131755632;

        public static int paywall_pill_free_snaps = 2131755633;

        public static int paywall_pill_monthly_snaps = 2131755634;

        public static int paywall_plan = 2131755635;

        public static int paywall_power_cynotro = 2131755636;

        public static int paywall_power_cynotro_for_advanced_learning = 2131755637;

        public static int paywall_practice_available_on_x = 2131755638;

        public static int paywall_practice_problems = 2131755639;

        public static int paywall_purchase_error_description = 2131755640;

        public static int paywall_reset_snap_count_to_unlimited = 2131755641;

        public static int paywall_reset_snap_count_to_x = 2131755642;

        public static int paywall_restore_error_description = 2131755643;

        public static int paywall_restore_error_title = 2131755644;

        public static int paywall_restore_not_found_error_description = 2131755645;

        public static int paywall_restore_not_found_error_title = 2131755646;

        public static int paywall_restore_subscription = 2131755647;

        public static int paywall_scans_drawer_description = 2131755648;

        public static int paywall_scans_drawer_title = 2131755649;

        public static int paywall_solution_chat_drawer_description = 2131755650;

        public static int paywall_solution_chat_drawer_title = 2131755651;

        public static int paywall_subscribe = 2131755652;

        public static int paywall_subscribe_cta = 2131755653;

        public static int paywall_subscribe_custom_trial = 2131755654;

        public static int paywall_subscribe_error_description = 2131755655;

        public static int paywall_subscribe_error_title = 2131755656;

        public static int paywall_subscribe_to_power_cynotro = 2131755657;

        public static int paywall_subscribe_to_power_cynotro_button = 2131755658;

        public static int paywall_success_description_limited = 2131755659;

        public static int paywall_success_description_unlimited = 2131755660;

        public static int paywall_success_title = 2131755661;

        public static int paywall_super_accuracy = 2131755662;

        public static int paywall_trial_explanation_annual = 2131755663;

        public static int paywall_trial_explanation_annual_custom_trial_days = 2131755664;

        public static int paywall_trial_explanation_monthly = 2131755665;

        public static int paywall_trial_explanation_monthly_custom_trial_days = 2131755666;

        public static int paywall_trial_explanation_weekly_custom_trial_days = 2131755667;

        public static int paywall_unlimited_chats = 2131755668;

        public static int paywall_unlimited_messages = 2131755669;

        public static int paywall_unlimited_snaps = 2131755670;

        public static int paywall_upgrade = 2131755671;

        public static int paywall_upgrade_title = 2131755672;

        public static int paywall_upgrade_to = 2131755673;

        public static int paywall_upgrade_to_x = 2131755674;

        public static int paywall_view_all_plans = 2131755675;

        public static int paywall_weekly = 2131755676;

        public static int paywall_weekly_billed_annualy = 2131755677;

        public static int paywall_weekly_bullet_1 = 2131755678;

        public static int paywall_weekly_bullet_1_description = 2131755679;

        public static int paywall_weekly_bullet_2 = 2131755680;

        public static int paywall_weekly_bullet_2_description = 2131755681;

        public static int paywall_weekly_bullet_3 = 2131755682;

        public static int paywall_weekly_bullet_3_description = 2131755683;

        public static int paywall_weekly_bullet_faster_speed = 2131755684;

        public static int paywall_weekly_bullet_speed = 2131755685;

        public static int paywall_weekly_bullet_speed_description = 2131755686;

        public static int paywall_weekly_bullet_tutor = 2131755687;

        public static int paywall_weekly_bullet_tutor_description = 2131755688;

        public static int paywall_weekly_free_trial = 2131755689;

        public static int paywall_weekly_save_x = 2131755690;

        public static int paywall_weekly_x_day_free_trial = 2131755691;

        public static int paywall_x_snaps = 2131755692;

        public static int paywall_x_snaps_in_y_days = 2131755693;

        public static int paywall_x_snaps_per_month = 2131755694;

        public static int paywall_you_got_x_monthly_snaps_left = 2131755695;

        public static int paywall_you_will_receive_another = 2131755696;

        public static int paywll_billed_yearly = 2131755697;

        public static int pdf_download_cynotro = 2131755698;

        public static int personal_tutor_paywall_subtitle = 2131755699;

        public static int personal_tutor_paywall_title = 2131755700;

        public static int popovers_because_you_use_cynotro_a_lot = 2131755701;

        public static int popovers_daily_refill = 2131755702;

        public static int popovers_daily_refill_in_x = 2131755703;

        public static int popovers_free_snaps_refill = 2131755704;

        public static int popovers_get_snaps_now = 2131755705;

        public static int popovers_power_cynotro_limited_time_offer = 2131755706;

        public static int popovers_signup_bonus = 2131755707;

        public static int popovers_start_solving = 2131755708;

        public static int popovers_you_get_x_free_snaps_daily = 2131755709;

        public static int power_cynotro_ask_cynotro_unlimited = 2131755710;

        public static int power_cynotro_cta = 2131755711;

        public static int power_cynotro_go_power_cta = 2131755712;

        public static int power_cynotro_talk_to_cynotro_subtitle = 2131755713;

        public static int power_cynotro_try_power_cynotro = 2131755714;

        public static int practice_answer_it = 2131755715;

        public static int practice_are_you_sure_you_want_to_quit = 2131755716;

        public static int practice_challenge_problem = 2131755717;

        public static int practice_challenge_problem_description = 2131755718;

        public static int practice_choose_practice_difficulty = 2131755719;

        public static int practice_continue_practice = 2131755720;

        public static int practice_correct = 2131755721;

        public static int practice_do_one_more = 2131755722;

        public static int practice_generating_answer = 2131755723;

        public static int practice_generating_practice_problem = 2131755724;

        public static int practice_get_help = 2131755725;

        public static int practice_great_job = 2131755726;

        public static int practice_helps_you_get_it = 2131755727;

        public static int practice_incorrect = 2131755728;

        public static int practice_lets_practice = 2131755729;

        public static int practice_loading_bar_label = 2131755730;

        public static int practice_nice_try = 2131755731;

        public static int practice_problem_x = 2131755732;

        public static int practice_recognizing_label = 2131755733;

        public static int practice_see_solution = 2131755734;

        public static int practice_similar_problem = 2131755735;

        public static int practice_similar_problem_description = 2131755736;

        public static int practice_solution = 2131755737;

        public static int practice_submit_label = 2131755738;

        public static int practice_try_again = 2131755739;

        public static int practice_try_practice_problems = 2131755740;

        public static int practice_upgrade_to_use_practice = 2131755741;

        public static int privacy_policy = 2131755742;

        public static int problem_text_type_or_paste_here = 2131755743;

        public static int problem_text_type_or_paste_here_translate = 2131755744;

        public static int problem_text_your_question = 2131755745;

        public static int problem_text_your_question_translate = 2131755746;

        public static int problem_text_your_text = 2131755747;

        public static int promo_codes_button_label = 2131755748;

        public static int promo_codes_depleted_error = 2131755749;

        public static int promo_codes_expired_error = 2131755750;

        public static int promo_codes_invalid_error = 2131755751;

        public static int promo_codes_popup_get_special_prices = 2131755752;

        public static int promo_codes_popup_success_message = 2131755753;

        public static int promo_codes_popup_title = 2131755754;

        public static int promo_codes_request_error = 2131755755;

        public static int promo_codes_used_error = 2131755756;

        public static int referral_received_award_description = 2131755759;

        public static int retry = 2131755760;

        public static int review_it_with_me = 2131755761;

        public static int rocket_mode_tooltip = 2131755762;

        public static int settings = 2131755766;

        public static int share_drawer_button_label = 2131755767;

        public static int share_drawer_description = 2131755768;

        public static int share_drawer_title = 2131755769;

        public static int signin_agree = 2131755770;

        public static int signin_button_cta = 2131755771;

        public static int signin_delete_account = 2131755772;

        public static int signin_delete_account_confirmation_text = 2131755773;

        public static int signin_delete_account_confirmation_text_no_sub = 2131755774;

        public static int signin_description = 2131755775;

        public static int signin_description_forced = 2131755776;

        public static int signin_description_optional_invite = 2131755777;

        public static int signin_description_signed_out = 2131755778;

        public static int signin_signin = 2131755779;

        public static int signin_signout = 2131755780;

        public static int signin_signup = 2131755781;

        public static int solution_mode_activate_label = 2131755783;

        public static int solution_mode_button_label = 2131755784;

        public static int solution_mode_rocket_description = 2131755785;

        public static int solution_mode_rocket_title = 2131755786;

        public static int solution_mode_steps_description = 2131755787;

        public static int solution_mode_steps_title = 2131755788;

        public static int solution_mode_title = 2131755789;

        public static int solve_button_error_description = 2131755790;

        public static int solve_button_error_title = 2131755791;

        public static int solve_step_chat_tooltip = 2131755792;

        public static int solve_step_chat_tooltip_v2 = 2131755793;

        public static int solverTargetedPracticeCtaTitle = 2131755794;

        public static int solver_analyzing_problem = 2131755795;

        public static int solver_answer = 2131755796;

        public static int solver_answer_analyzing = 2131755797;

        public static int solver_answer_calculating = 2131755798;

        public static int solver_answer_double_checking = 2131755799;

        public static int solver_answer_final_check = 2131755800;

        public static int solver_answer_steps = 2131755801;

        public static int solver_answer_uppercased = 2131755802;

        public static int solver_chat_paywall_subtitle = 2131755803;

        public static int solver_chat_paywall_title = 2131755804;

        public static int solver_check_your_understanding = 2131755805;

        public static int solver_connection_error_description = 2131755806;

        public static int solver_connection_error_title = 2131755807;

        public static int solver_deep_thinking = 2131755808;

        public static int solver_deep_thinking_activated = 2131755809;

        public static int solver_every_step_explained = 2131755810;

        public static int solver_feedback_prompt = 2131755811;

        public static int solver_feedback_thanks = 2131755812;

        public static int solver_follow_ups = 2131755813;

        public static int solver_math_context_needed = 2131755814;

        public static int solver_next_step = 2131755815;

        public static int solver_next_step_practice = 2131755816;

        public static int solver_no_extracted_text_error_description = 2131755817;

        public static int solver_no_extracted_text_error_title = 2131755818;

        public static int solver_note = 2131755819;

        public static int solver_personalized_guidance_with_cynotro = 2131755820;

        public static int solver_profanity_error_description = 2131755821;

        public static int solver_profanity_error_title = 2131755822;

        public static int solver_regenerate = 2131755823;

        public static int solver_s3upload_error_description = 2131755824;

        public static int solver_s3upload_error_title = 2131755825;

        public static int solver_share = 2131755826;

        public static int solver_share_solution = 2131755827;

        public static int solver_share_subject = 2131755828;

        public static int solver_show_steps = 2131755829;

        public static int solver_solution = 2131755830;

        public static int solver_solution_error_description = 2131755831;

        public static int solver_solution_error_title = 2131755832;

        public static int solver_solution_overview = 2131755833;

        public static int solver_solving_error_description = 2131755834;

        public static int solver_solving_error_title = 2131755835;

        public static int solver_strategy_steps = 2131755836;

        public static int solver_cynotro_quiz = 2131755837;

        public static int solver_thinking = 2131755838;

        public static int solver_tutor_me = 2131755839;

        public static int solver_understand_the_problem = 2131755840;

        public static int solver_watch_video = 2131755841;

        public static int streak_check_in = 2131755846;

        public static int streak_check_in_and_collect = 2131755847;

        public static int streak_check_in_everyday_for_reward = 2131755848;

        public static int streak_collect_your_plus_x_snaps = 2131755849;

        public static int streak_collected_return_tomorrow = 2131755850;

        public static int streak_daily_streak_bonus = 2131755851;

        public static int streak_day_x = 2131755852;

        public static int switch_lens_do_you_want_to_switch_to_x_lens = 2131755853;

        public static int switch_lens_no_continue = 2131755854;

        public static int switch_lens_will_give_you_more_accurate_solution = 2131755855;

        public static int switch_lens_yes_switch_to_x = 2131755856;

        public static int take_photo = 2131755859;

        public static int targeted_practice_correcting_mistake_label = 2131755860;

        public static int targeted_practice_correction_intro_title = 2131755861;

        public static int targeted_practice_ended_done_button = 2131755862;

        public static int targeted_practice_ended_title = 2131755863;

        public static int targeted_practice_error_alert_close_action = 2131755864;

        public static int targeted_practice_feedback_continue = 2131755865;

        public static int targeted_practice_feedback_correct = 2131755866;

        public static int targeted_practice_feedback_incorrect = 2131755867;

        public static int targeted_practice_feedback_matching_done = 2131755868;

        public static int targeted_practice_feedback_oops = 2131755869;

        public static int targeted_practice_feedback_oops_incorrect = 2131755870;

        public static int targeted_practice_feedback_select_all_done = 2131755871;

        public static int targeted_practice_feedback_true_false_done = 2131755872;

        public static int targeted_practice_feedback_try_again = 2131755873;

        public static int targeted_practice_generating_practice = 2131755874;

        public static int targeted_practice_load_error_message = 2131755875;

        public static int targeted_practice_quit_confirmation_message = 2131755876;

        public static int targeted_practice_quit_confirmation_title = 2131755877;

        public static int targeted_practice_title_matching = 2131755878;

        public static int targeted_practice_title_multiple_choice = 2131755879;

        public static int targeted_practice_title_select_all = 2131755880;

        public static int targeted_practice_title_true_false = 2131755881;

        public static int terms_of_service = 2131755883;

        public static int test_key = 2131755884;

        public static int tomorrow_drawer_description = 2131755885;

        public static int tomorrow_drawer_title = 2131755886;

        public static int translate_choose = 2131755889;

        public static int translate_in_language = 2131755890;

        public static int translate_into = 2131755891;

        public static int translate_select_language = 2131755892;

        public static int try_free = 2131755893;

        public static int try_x_days_for_free = 2131755894;

        public static int tutor = 2131755895;

        public static int tutor_1on1_tutor_lesson = 2131755896;

        public static int tutor_continue_solving = 2131755897;

        public static int tutor_drawer_description_3 = 2131755898;

        public static int tutor_drawer_description_personal_tutor = 2131755899;

        public static int tutor_drawer_title_2 = 2131755900;

        public static int tutor_drawer_title_personal_tutor = 2131755901;

        public static int tutor_empty_end_summary_description = 2131755902;

        public static int tutor_empty_end_summary_description_history = 2131755903;

        public static int tutor_get_personal_1on1_guidance = 2131755904;

        public static int tutor_given = 2131755905;

        public static int tutor_go_to_summary = 2131755906;

        public static int tutor_guided_lesson = 2131755907;

        public static int tutor_i_loved_it = 2131755908;

        public static int tutor_it_was_ok = 2131755909;

        public static int tutor_keep_going = 2131755910;

        public static int tutor_learn_it_together = 2131755911;

        public static int tutor_mid_summary_tooltip = 2131755912;

        public static int tutor_notes = 2131755913;

        public static int tutor_problem_solved = 2131755914;

        public static int tutor_problem_solved_description = 2131755915;

        public static int tutor_problem_type = 2131755916;

        public static int tutor_remember = 2131755917;

        public static int tutor_still_feeling_stuck = 2131755918;

        public static int tutor_cynotro_notes_for_you = 2131755919;

        public static int tutor_tell_us_why = 2131755920;

        public static int tutor_tell_us_why_you_picked_x = 2131755921;

        public static int tutor_try_guided_lesson = 2131755922;

        public static int tutor_try_me = 2131755923;

        public static int tutor_try_tutor = 2131755924;

        public static int tutor_tutor_lesson = 2131755925;

        public static int tutor_tutor_me = 2131755926;

        public static int tutor_view_summary = 2131755927;

        public static int tutor_was_the_1on1_tutor_lesson_helpful = 2131755928;

        public static int tutor_was_the_guided_lesson_helpful = 2131755929;

        public static int usage_view_get_more_description = 2131755930;

        public static int usage_view_get_x_free_snaps = 2131755931;

        public static int usage_view_have_unlimited_snaps_per_month = 2131755932;

        public static int usage_view_have_x_snaps_per_month = 2131755933;

        public static int usage_view_invite_friends = 2131755934;

        public static int usage_view_monthly_usage = 2131755935;

        public static int usage_view_of_unlimited_snaps = 2131755936;

        public static int usage_view_of_x_snaps = 2131755937;

        public static int usage_view_of_x_snaps_left = 2131755938;

        public static int usage_view_refreshes = 2131755939;

        public static int usage_view_snaps_done = 2131755940;

        public static int usage_view_upgrade_to_title = 2131755941;

        public static int usage_view_upgrade_your_cynotro_plan = 2131755942;

        public static int usage_view_usage = 2131755943;

        public static int usage_view_x_snaps = 2131755944;

        public static int user_feedback_dissatisfaction_input_title = 2131755945;

        public static int user_feedback_dissatisfaction_opiton_0 = 2131755946;

        public static int user_feedback_dissatisfaction_opiton_1 = 2131755947;

        public static int user_feedback_dissatisfaction_opiton_2 = 2131755948;

        public static int user_feedback_dissatisfaction_opiton_3 = 2131755949;

        public static int user_feedback_dissatisfaction_opiton_4 = 2131755950;

        public static int user_feedback_dissatisfaction_selection_title = 2131755951;

        public static int user_feedback_drawer_description = 2131755952;

        public static int user_feedback_drawer_title = 2131755953;

        public static int user_feedback_give_rating = 2131755954;

        public static int user_feedback_leave_us_a_review_on_app_store = 2131755955;

        public static int user_feedback_not_really = 2131755956;

        public static int user_feedback_was_the_solution_helpful = 2131755957;

        public static int user_feedback_yes_helpful = 2131755958;

        public static int user_interviews_popup_button_label = 2131755959;

        public static int user_interviews_popup_description = 2131755960;

        public static int user_interviews_popup_description_v2 = 2131755961;

        public static int user_interviews_popup_link_title = 2131755962;

        public static int user_interviews_popup_reserve_no_thanks = 2131755963;

        public static int user_interviews_popup_reserve_slot = 2131755964;

        public static int user_interviews_popup_title = 2131755965;

        public static int user_interviews_popup_title_v2 = 2131755966;

        public static int user_interviews_popup_x_slots_remaining = 2131755967;

        public static int video_lessons_are_you_sure_you_want_to_quit = 2131755968;

        public static int video_lessons_buffering = 2131755969;

        public static int video_lessons_continue_lesson = 2131755970;

        public static int video_lessons_could_you_tell_us_more = 2131755971;

        public static int video_lessons_feedback_negative = 2131755972;

        public static int video_lessons_feedback_positivie = 2131755973;

        public static int video_lessons_finished = 2131755974;

        public static int video_lessons_generating_video = 2131755975;

        public static int video_lessons_how_did_you_like_the_video = 2131755976;

        public static int video_lessons_how_helpful_was_this = 2131755977;

        public static int video_lessons_incorrect_answer = 2131755978;

        public static int video_lessons_loved_it = 2131755979;

        public static int video_lessons_other = 2131755980;

        public static int video_lessons_play_video = 2131755981;

        public static int video_lessons_preview_ended = 2131755982;

        public static int video_lessons_send = 2131755983;

        public static int video_lessons_share_video = 2131755984;

        public static int video_lessons_cynotro_shorts_title = 2131755985;

        public static int video_lessons_tell_me_what_went_wrong = 2131755986;

        public static int video_lessons_too_fast_paced = 2131755987;

        public static int video_lessons_too_slow_paced = 2131755988;

        public static int video_lessons_unclear_explaanation = 2131755989;

        public static int video_lessons_upgrade_to_keep_watching = 2131755990;

        public static int video_lessons_upgrade_to_unlock_unlimited_videos = 2131755991;

        public static int video_lessons_upgrade_to_watch = 2131755992;

        public static int video_lessons_video_lesson = 2131755993;

        public static int video_lessons_video_preview_ended = 2131755994;

        public static int video_lessons_watch_again = 2131755995;

        public static int video_lessons_your_problems_solved_on_video = 2131755996;

        public static int watch_out = 2131755997;

        public static int website_link = 2131755998;

        public static int welcome_to_power_cynotro = 2131755999;

        public static int what_is_this_asking = 2131756000;

        public static int where_should_we_start = 2131756001;

        public static int your_daily_x_free_snaps_are_here = 2131756002;
        public static int chat_tutorial_completed_label = 2131756003;
        public static int classroom_name_input_drawer_hint = 2131756004;
        public static int close = 2131756005;
        public static int general_error = 2131756006;
        public static int tutor_notes_tooltip = 2131756007;
    }
}
