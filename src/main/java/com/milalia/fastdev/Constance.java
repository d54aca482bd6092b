/*
 * Shared constants: network state keys, log and database file names, the server base address,
 * request codes, notification channel identity, response codes and the list page size.
 */
package com.milalia.fastdev;

public class Constance {


    public static final String NETWORK_STATE_ERROR = "NETWORK_STATE_ERROR";

    public static final String NETWORK_STATE_CHANGE = "NETWORK_STATE_CHANGE";

    public static final String ERROR_LOG_FILE_NAME = "EXCPTION_LOG.txt";

    public static final String DATABASE_DB_NAME = "fastdev.db";
    /******************************** HOST URL **************************************/
    public static final String HOST = "http://203.0.113.10:8012/app/";

    public static final String URL = "http://203.0.113.10:8012/app/";

    /******************************** HOST URL END **************************************/

    public static final int NOTIFICATION_INTENT_CODE = 633;

    /**
     * The photo and crop request codes differ, so a result handler can tell the two requests
     * apart.
     */
    public static final int TAKE_PHOTO_CODE = 7777;

    public static final int PHOTO_CROP_CODE = 7778;

    public static final String NOTIFICATION_CHANNEL = "ZHYAPP";

    public static final String NOTIFICATION_CHANNEL_NAME = "ZHYAPP系统消息";

    public static final int SUCCESS_CODE = 200;

    public static final int BAD_TOKEN = 503;

    /**
     * Number of items per page for paged recycler lists.
     */
    public static final int RECYCLER_PAGE_SIZE = 20;



}
