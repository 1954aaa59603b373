package com.solvolor.solvolor;

public final class R {

    private R() {
    }

    public static final class anim {
        public static int activity_fade = 2130771980;
        public static int activity_fade_in = 2130771981;
        public static int activity_fade_out = 2130771982;
        public static int background_light_drift = 2130771983;
        public static int ball_rotate = 2130771984;
        public static int cinematic_zoom = 2130771997;
        public static int fade_in_text = 2130772002;
        public static int fade_in_text_delayed = 2130772003;
        public static int floating_particle = 2130772004;
        public static int glow_pulse = 2130772006;
        public static int light_sweep = 2130772007;
        public static int loader_pulse = 2130772012;
        public static int logo_zoom_in = 2130772013;
        public static int pulse_expand = 2130772027;
        public static int pulse_glow = 2130772028;
        public static int radar_rotate = 2130772029;
        public static int ring_rotate = 2130772030;

        private anim() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131034163;
        public static int colorPrimary = 2131034164;
        public static int colorPrimaryDark = 2131034165;
        public static int splash_blue = 2131035067;
        public static int splash_dark = 2131035068;
        public static int splash_dark_alt = 2131035069;
        public static int splash_muted = 2131035070;
        public static int splash_neon = 2131035071;
        public static int splash_neon_soft = 2131035072;
        public static int splash_text = 2131035073;

        private color() {
        }
    }

    public static final class drawable {
        public static int cpt_logo = 2131165333;
        public static int cricket_ball = 2131165334;
        public static int dual_color_loader = 2131165340;
        public static int fog_layer = 2131165341;
        public static int glass_hud_bg = 2131165342;
        public static int ic_large_cpl = 2131165357;
        public static int ic_launcher_background = 2131165358;
        public static int ic_launcher_foreground = 2131165359;
        public static int ic_stat_notify = 2131165370;
        public static int ic_stat_notify1 = 2131165371;
        public static int loader_bar = 2131165372;
        public static int loader_track = 2131165373;
        public static int logo_glow = 2131165374;
        public static int particle_dot = 2131165448;
        public static int pulse_wave = 2131165449;
        public static int radar_ring = 2131165450;
        public static int ring_energy = 2131165451;
        public static int shine_gradient = 2131165452;
        public static int splash_background = 2131165453;
        public static int splash_screen_image1 = 2131165454;
        public static int splash_screen_image2 = 2131165455;
        public static int splash_window_background = 2131165456;
        public static int stadium_bg = 2131165457;
        public static int stadium_light_beams = 2131165458;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnEnablePermission = 2131230830;
        public static int btnExitApp = 2131230831;
        public static int btnRetry = 2131230832;
        public static int btnUpdate = 2131230833;
        public static int dialogMessage = 2131230885;
        public static int dialogTitle = 2131230886;
        public static int iconGlow = 2131230957;
        public static int imgSplash1 = 2131230964;
        public static int imgSplash2 = 2131230965;
        public static int imgStadium = 2131230966;
        public static int layoutError = 2131230979;
        public static int loaderPulse = 2131230989;
        public static int loadingOverlay = 2131230990;
        public static int logoContainer = 2131230991;
        public static int logoCpt = 2131230992;
        public static int logoGlow = 2131230993;
        public static int logoShine = 2131230994;
        public static int p1 = 2131231103;
        public static int p2 = 2131231104;
        public static int p3 = 2131231105;
        public static int particleContainer = 2131231112;
        public static int permissionCard = 2131231118;
        public static int permissionOverlay = 2131231119;
        public static int progressBar = 2131231124;
        public static int pulseWave = 2131231127;
        public static int radarRing = 2131231128;
        public static int splashRoot = 2131231181;
        public static int stadiumLight = 2131231191;
        public static int titleContainer = 2131231240;
        public static int webView = 2131231275;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_splash = 2131427357;
        public static int dialog_update = 2131427376;
        public static int layout_notification_permission = 2131427379;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int notification_sound = 2131689474;

        private raw() {
        }
    }

    public static final class string {
        public static int app_logo = 2131755036;
        public static int app_name = 2131755037;
        public static int check_connection = 2131755054;
        public static int cricket_ball = 2131755075;
        public static int crr_sample = 2131755076;
        public static int enable_notifications = 2131755077;
        public static int enable_now = 2131755078;
        public static int exit_app = 2131755081;
        public static int gcm_defaultSenderId = 2131755089;
        public static int google_api_key = 2131755090;
        public static int google_app_id = 2131755091;
        public static int google_crash_reporting_api_key = 2131755092;
        public static int google_storage_bucket = 2131755093;
        public static int live_label = 2131755097;
        public static int live_score_sample = 2131755098;
        public static int no_internet = 2131755210;
        public static int notification_msg = 2131755211;
        public static int project_id = 2131755222;
        public static int retry = 2131755223;
        public static int splash_loading = 2131755230;
        public static int splash_subtitle = 2131755231;
        public static int splash_title = 2131755232;
        public static int splash_title_full = 2131755233;
        public static int ticker_sample = 2131755235;
        public static int update_available = 2131755236;
        public static int update_message = 2131755237;
        public static int update_now = 2131755238;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_SOLVOLOR = 2131820632;
        public static int CircleShape = 2131820838;
        public static int Theme_SolvoLor = 2131821164;
        public static int Theme_SolvoLor_Splash = 2131821165;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int file_paths = 2131951618;

        private xml() {
        }
    }
}
