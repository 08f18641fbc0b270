/*
 * Collects the app's server addresses as static strings built by plain concatenation, plus three
 * mutable sound addresses. The base comes from a system property read once at class load, request
 * and page paths are appended to it, and image file names are appended to imageBaseUrl.
 */
package com.example.administrator.game.config;

/**
 * Every address the app reads. All are built from one base address, the "api.base" setting,
 * which defaults to the API server on this machine.
 */
public class ApiUrls {
    /**
     * Every path below is appended with no separator, so a base set through api.base must end in a
     * slash: base B plus "api/user/info" is used exactly as joined.
     */
    public static final String BASE_URL = System.getProperty("api.base", "http://127.0.0.1:18090/");

    public static final String imageBaseUrl = BASE_URL + "img/";
    /**
     * Several upper-case names repeat a lower-case field's value, so either name can be used and
     * both always hold the same string.
     */
    public static final String IMAGE_BASE_URL = imageBaseUrl;

    // Sound addresses, set from the home config at run time
    public static String bgVoice;
    /**
     * These start as null; MyApplication.startSound skips playback while bgVoice is null or empty.
     */
    public static String gameVoice;
    public static String clickVoice;

    // Requests
    public static final String homeConfigUrl = BASE_URL + "api/home/config";
    /**
     * Request addresses; being final and built at class load, they follow api.base only as it was
     * when ApiUrls was first used.
     */
    public static final String dakaInfoUrl = BASE_URL + "api/daka/info";
    public static final String dakaTaskUrl = BASE_URL + "api/daka/task";
    public static final String createOrderUrl = BASE_URL + "api/order/create";
    public static final String orderStatusUrl = BASE_URL + "api/order/status";
    public static final String USER_INFO_URL = BASE_URL + "api/user/info";
    public static final String TROPHY_LIST_URL = BASE_URL + "api/user/trophies";
    public static final String REPORT_URL = BASE_URL + "api/user/report";
    public static final String saveUserInfoUrl = BASE_URL + "api/user/save";

    // Pages
    public static final String serviceAgreementUrl = BASE_URL + "page/agreement";
    public static final String SERVICE_AGREEMENT_URL = serviceAgreementUrl;
    public static final String privacyPolicyUrl = BASE_URL + "page/privacy";
    public static final String PRIVACY_POLICY_URL = privacyPolicyUrl;
    /**
     * Ends in "id=" so the lesson id is appended directly: MZYLActivity with id 7 loads this
     * address followed by 7.
     */
    public static final String weeklyPracticeUrl = BASE_URL + "page/practice?id=";

    // Images
    public static final String focusImage = imageBaseUrl + "focus.png";
    public static final String FOCUS_IMG = focusImage;
    public static final String itemFocusImage = imageBaseUrl + "item_focus.png";
    public static final String URL_ITEM_FOCUS = itemFocusImage;
    /**
     * HomeActivity shows URL_TOO_LEFT_UN on the user item at start, and QrFocusImageListener loads
     * URL_TOO_LEFT into the pay detail on focus.
     */
    public static final String URL_TOO_LEFT = imageBaseUrl + "item_detail_focus.png";
    public static final String URL_TOO_LEFT_UN = imageBaseUrl + "item.png";
    /**
     * The pay item starts on URL_QRCODE_UN, and QrFocusImageListener switches between these two on
     * focus changes.
     */
    public static final String URL_QRCODE = imageBaseUrl + "qrcode_focus.png";
    public static final String URL_QRCODE_UN = imageBaseUrl + "qrcode.png";
    public static final String welcomeImage = imageBaseUrl + "welcome.png";
    public static final String welcomePayImage = imageBaseUrl + "welcome_pay.png";
    public static final String privacyDialogBgImage = imageBaseUrl + "privacy_bg.png";
    public static final String payBgImage = imageBaseUrl + "pay_bg.png";
    public static final String payBg1Image = imageBaseUrl + "pay_bg1.png";
    public static final String payPic2Image = imageBaseUrl + "pay_stay.png";
    public static final String payPic2FocusImage = imageBaseUrl + "pay_stay_focus.png";
    public static final String payPic3Image = imageBaseUrl + "pay_leave.png";
    public static final String payPic3FocusImage = imageBaseUrl + "pay_leave_focus.png";
    public static final String SOUND_ON_IMG = imageBaseUrl + "sound_on.png";
    public static final String SOUND_OFF_IMG = imageBaseUrl + "sound_off.png";
    public static final String BASIC_INFO_BG = imageBaseUrl + "basic_info_bg.png";
    public static final String TROPHY_BG = imageBaseUrl + "trophy_bg.png";
    public static final String REPORT_BG = imageBaseUrl + "report_bg.png";
    public static final String SETTINGS_BG = imageBaseUrl + "settings_bg.png";
    public static final String MALE_IMG = imageBaseUrl + "male.png";
    public static final String FEMALE_IMG = imageBaseUrl + "female.png";
    public static final String EDIT_INFO_IMG = imageBaseUrl + "edit_info.png";
    public static final String ARROW_LEFT_IMG = imageBaseUrl + "arrow_left.png";
    public static final String ARROW_RIGHT_IMG = imageBaseUrl + "arrow_right.png";
    public static final String REPORT_ITEM_IMG = imageBaseUrl + "report_item.png";
    public static final String REPORT_ITEM_FOCUS_IMG = imageBaseUrl + "report_item_focus.png";
}
