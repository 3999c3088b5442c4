package com.talratra.guang.adsource.mediatomsource;

/** Constants decoded at class load through {@link StringHelper#fetchValue}. */
public class AdConstants {

    public static final String PREFIX_SHORT = StringHelper.fetchValue(""); 

    public static final String PATH_B = StringHelper.fetchValue("");

    public static final String PATH_J = StringHelper.fetchValue("");

    public static final String PATH_K = StringHelper.fetchValue("");

    public static final String LABEL_K0 = StringHelper.fetchValue("");

    public static final String LABEL_L0 = StringHelper.fetchValue("");

    public static final String LABEL_M0 = StringHelper.fetchValue("");

    public static final String LABEL_N0 = StringHelper.fetchValue("");

    public static final String LABEL_O0 = StringHelper.fetchValue("");

    public static final String LABEL_P0 = StringHelper.fetchValue("");

    public static final String LABEL_Q0 = StringHelper.fetchValue("");

    public static final String LABEL_R0 = StringHelper.fetchValue("");

    public static final String LABEL_S0 = StringHelper.fetchValue("");

    public static final String LABEL_T0 = StringHelper.fetchValue("");

    public static final String LABEL_U0 = StringHelper.fetchValue("");

    public static final String LABEL_V0 = StringHelper.fetchValue("");

    public static final String LABEL_W0 = StringHelper.fetchValue("");

    public static final String LABEL_X0 = StringHelper.fetchValue("");

    public static final String LABEL_Y0 = StringHelper.fetchValue("");

    public static final String LABEL_Z0 = StringHelper.fetchValue("");

    public static final String PATH_A0 = StringHelper.fetchValue("");

    public static final String PATH_B0 = StringHelper.fetchValue("");

    public static final String PATH_C0 = StringHelper.fetchValue("");

    public static final String PATH_D0 = StringHelper.fetchValue("");

    public static final String PATH_E0 = StringHelper.fetchValue("");

    public static final String PATH_F0 = StringHelper.fetchValue("");

    public static final String PATH_G0 = StringHelper.fetchValue("");

    public static final String PATH_H0 = StringHelper.fetchValue("");

    public static final String PATH_I0 = StringHelper.fetchValue("");

    public static final String PATH_J0 = StringHelper.fetchValue("");

    public static final String PATH_K0 = StringHelper.fetchValue("");

    public static final String PATH_L0 = StringHelper.fetchValue("");

    public static final String PATH_M0 = StringHelper.fetchValue("");

    public static final String TOKEN_R = StringHelper.fetchValue("");

    public static final String TOKEN_S = StringHelper.fetchValue("");

    public static final String TOKEN_T = StringHelper.fetchValue("");

    public static final String TOKEN_U = StringHelper.fetchValue("");

    public static final String CODE_Y = StringHelper.fetchValue("");

    public static final String CODE_Z = StringHelper.fetchValue("");

    public static final String CODE_A0 = StringHelper.fetchValue("");

    public static final String CODE_B0 = StringHelper.fetchValue("");

    public static final String CODE_C0 = StringHelper.fetchValue("");

    public static final String LABEL_H0 = StringHelper.fetchValue("");

    public static final String LABEL_I0 = StringHelper.fetchValue("");

    public static final String LABEL_J0 = StringHelper.fetchValue("");

    public static final String LABEL_N0_ALT = StringHelper.fetchValue(""); 

    public static final String LABEL_O0_ALT = StringHelper.fetchValue(""); 

    public static final String BASE_URL_ONE = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");

    public static final String BASE_URL_TWO = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");

    public static final String BASE_URL_THREE = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");

    public static final String BASE_URL_FOUR = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");

    public static final String BASE_URL_FIVE = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");

    public static final String BASE_URL_SIX = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");

    public static final String BASE_URL_SEVEN = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");

    public static final String BASE_URL_EIGHT = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");

    public static final String BASE_URL_NINE = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String BASE_URL_TEN = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String BASE_URL_ELEVEN = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String BASE_URL_TWELVE = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String BASE_URL_THIRTEEN = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String BASE_URL_FOURTEEN = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String BASE_URL_FIFTEEN = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String BASE_URL_SIXTEEN = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");

    public static final String ALT_URL_ONE = getPrimaryUrlPrefix() +
        StringHelper.fetchValue("");
    public static final String ALT_URL_TWO = getPrimaryUrlPrefix() +
        StringHelper.fetchValue("");
    public static final String ALT_URL_THREE = getPrimaryUrlPrefix() +
        StringHelper.fetchValue("");

    public static final String BASE_URL_SEVENTEEN = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String BASE_URL_EIGHTEEN = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String BASE_URL_NINETEEN = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String BASE_URL_TWENTY = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String BASE_URL_TWENTY_ONE = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String BASE_URL_TWENTY_TWO = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String BASE_URL_TWENTY_THREE = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");

    public static final String ALT_URL_FOUR = getPrimaryUrlPrefix() +
        StringHelper.fetchValue("");
    public static final String ALT_URL_FIVE = getPrimaryUrlPrefix() +
        StringHelper.fetchValue("");
    public static final String ALT_URL_SIX = getPrimaryUrlPrefix() +
        StringHelper.fetchValue("");

    public static final String SUB_PAGE_URL = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String SEARCH_PAGE_URL = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String PLANT_PAGE_URL = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String REPORT_PAGE_URL = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String SHARE_PAGE_URL = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String PATH_PAGE_URL = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String NAME_PAGE_URL = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String DATA_PAGE_URL = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String SUB_CATEGORIES_URL = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String DETAIL_PAGE_URL = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String LIST_PAGE_URL = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");
    public static final String TASK_PAGE_URL = getActiveEndpoint() + StringHelper.fetchValue("") +
        StringHelper.fetchValue("");

    public static String getPrimaryUrlPrefix() {
        return AdSdk.isStatusReady()
            ? StringHelper.fetchValue("")
            : StringHelper.fetchValue("");
    }

    public static String getActiveEndpoint() {
        return AdSdk.isStatusReady()
            ? PATH_K
            : PATH_J;
    }

    public static String getSecondaryEndpoint() {
        return AdSdk.isStatusReady()
            ? StringHelper.fetchValue("")
            : StringHelper.fetchValue("");
    }

    public static final int MODE_ZERO = 0;

    public static final int LEVEL_ONE = 1;

    public static final int STATE_FIRST = 1;

    public static final int STATE_SECOND = STATE_FIRST + STATE_FIRST;

    public static final int STATE_THIRD = STATE_FIRST + STATE_FIRST + STATE_FIRST;

    public static final int STATE_FOURTH = STATE_SECOND + STATE_SECOND;

    public static final int CODE_NINETY = 90;

    public static final int CODE_NINETY_ONE = 91;

    public static final int CODE_NINETY_NINE = 99;

    public static final int CODE_NINETY_NINE_G = 99;

    public static final int CODE_NINETY_ONE_I = 91;

    public static final int FLAG_ZERO = 0;

    public static final int FLAG_ONE = 1;

    public static final int FLAG_TWO = 2;

    public static final int KIND_ZERO = 0;

    public static final int KIND_ONE = 1;

    public static final int KIND_TWO = 2;

}
