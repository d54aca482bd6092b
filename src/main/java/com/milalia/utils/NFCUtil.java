/*
 * Reads NFC tag IDs through foreground dispatch. init caches the default adapter. onResume routes
 * any tag found while the activity is in front back to that same activity as a new intent, and
 * onPause turns the routing off. getNFCResult converts the tag ID in such an intent to uppercase
 * hex. The adapter lives in shared static state, so onResume fetches it again if it is null.
 * Dispatch must be enabled only while the activity is resumed.
 */
package com.milalia.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;

public class NFCUtil {
    static Context mContext;
    static NfcAdapter nfcAdapter;

    public static void init(Context context) {
        mContext=context;
        nfcAdapter = NfcAdapter.getDefaultAdapter(context);
    }
    public static void onResume(Activity activity) {
        if (nfcAdapter == null) {
            nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        }
        if (nfcAdapter == null) return;
        // Using the activity's own class with FLAG_ACTIVITY_SINGLE_TOP delivers the tag through
        // onNewIntent to the running instance, instead of starting a new one.
        Intent intent = new Intent(activity, activity.getClass());
        intent.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
        // Android 12 and later require a mutability flag; mutable, so the tag can be added to it.
        PendingIntent mPendingIntent = PendingIntent.getActivity(activity, 0, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        IntentFilter mNdefFilter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        try {
            mNdefFilter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            e.printStackTrace();
        }
        // Null filters and tech lists make every tag type dispatch to this activity.
        nfcAdapter.enableForegroundDispatch(activity, mPendingIntent, null, null);
    }

    public static void onPause(Activity activity) {
        if (nfcAdapter == null) return;
        // This must run before the activity leaves the foreground, undoing the enable done in
        // onResume.
        nfcAdapter.disableForegroundDispatch(activity);
    }

    public static void onDestroy() {
        if (nfcAdapter != null) {
            // Clearing the shared adapter makes the next onResume fetch it again.
            nfcAdapter = null;
        }
    }
    public static String getNFCResult(Intent intent) {
        //从Tag对象里拿ID
        Tag tag=intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            LogUtil.e("NFC","Tag为空");
            return "";
        }
        tag.getTechList();
        // The result is the tag's ID bytes in hex; for example, bytes {0x04, 0xA2} give "04A2".
        return byteArrayToHexString(tag.getId());
    }
    public static String byteArrayToHexString(byte[] b) {
        String ret = "";
        String hex[] = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
        for (int n = 0; n < b.length; n++) {
            int va;
            // Adding 256 and masking with 0xff give the same 0–255 value. For example, byte -94
            // becomes 162 (0xA2), which splits into the digits A and 2.
            if(b[n]<0)//负数
            {
                va=b[n]+256;
            }else{
                va=b[n];
            }

            int d = va & 0xff;//获取b[i]低8位


            int d1 = (d >> 4) & 0xf;//向右移动4位
            ret = ret + hex[d1];
            int d2 = (d & 0xf);//保留d 的后4位（同理前面抹零）
            ret = ret + hex[d2];
        }
        return ret;
    }
}
