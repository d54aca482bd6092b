/*
 * Exercises the helpers of the utils package under Robolectric: preference storage, hashing and
 * RSA, date and number formatting, chunked logging, device id and IP lookup, NFC, scanning and tab
 * setup. Most tests call a static helper and compare against a value worked out by hand. Tests
 * that touch hardware set up Robolectric shadows first, for Wi-Fi, NFC and the package manager.
 * The scanner test runs the scan screen itself through UiDriver, and the tab test inflates a
 * layout from the widget module.
 */
package com.milalia.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.huawei.hms.hmsscankit.ScanActivity;
import com.huawei.hms.ml.scan.HmsScan;
import com.project.zhyapplication.UiDriver;

import java.io.File;
import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import cn.hutool.crypto.asymmetric.RSA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The utils compute what their names say. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void spUtilStoresValuesAndReadsListsBackByIndex() {
        SPUtil.put("name", "张三");
        SPUtil.put("count", 5);
        SPUtil.put("on", true);
        SPUtil.put("rate", 2.5f);
        SPUtil.put("time", 123L);
        // A value with no typed overload reads back through getString as "x", the StringBuilder's
        // text.
        SPUtil.put("other", new StringBuilder("x"));
        assertEquals("张三", SPUtil.getString("name"));
        assertEquals(Integer.valueOf(5), SPUtil.getInt("count"));
        assertTrue(SPUtil.getBoolean("on"));
        // A float put reads back through getDouble; 2.5 is exact in both float and double, so a
        // zero tolerance holds.
        assertEquals(2.5, SPUtil.getDouble("rate"), 0);
        SPUtil.put("price", 0.1d);
        // 0.1 has no exact float form, so reading the double 0.1 back with zero tolerance shows it
        // was not narrowed to float on the way.
        assertEquals(0.1, SPUtil.getDouble("price"), 0);
        assertEquals(123L, SPUtil.getLong("time"));
        assertEquals("x", SPUtil.getString("other"));
        // a list is key_size plus key0..; a missing entry reads as ""
        SPUtil.put("tags_size", 3);
        SPUtil.put("tags0", "a");
        SPUtil.put("tags1", "b");
        // The size entry says 3 but only indexes 0 and 1 exist, so the third element comes back as
        // "".
        assertEquals(Arrays.asList("a", "b", ""), SPUtil.getList("tags"));
        // With no size entry the result is an empty list, not null.
        assertEquals(new ArrayList<String>(), SPUtil.getList("none"));
        SPUtil.removeKey("name");
        assertFalse(SPUtil.contains("name"));
        assertEquals("", SPUtil.getString("name"));
        SPUtil.clear();
        // After clear, a missing int reads as 0.
        assertEquals(0, (int) SPUtil.getInt("count"));
        assertTrue(SPUtil.getAll(RuntimeEnvironment.getApplication()).isEmpty());
    }

    @Test
    public void md5OfTextAndFileIsLowerHexWithLeadingZerosKept() throws Exception {
        // The digest of "abc" is 32 lowercase hex digits, and its second byte 0x01 must print as
        // 01 for the length to hold.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.md5("abc"));
        // Empty and null input both give "", not the digest of zero bytes.
        assertEquals("", MD5.md5(""));
        assertEquals("", MD5.md5(null));
        File file = File.createTempFile("md5", ".txt");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        // The file digest equals the text digest for the same UTF-8 bytes.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.md5ForFile(file));
        file.delete();
        // Once the file is deleted, md5ForFile returns null rather than throwing.
        assertNull(MD5.md5ForFile(file));
    }

    @Test
    public void rsaPublicEncryptGivesOneBlockUnderItsKeysModulusPaddedAfreshEachTime() {
        String first = RsaUtil.publicEncrypt("123456");
        String second = RsaUtil.publicEncrypt("123456");
        // Two encryptions of the same text differ because the padding is random on each call.
        assertNotEquals(first, second);
        byte[] block = Base64.getDecoder().decode(first);
        // One block of 128 bytes, the size of a 1024-bit modulus.
        assertEquals(128, block.length);
        // The public key is read from RsaUtil's private static field by reflection and parsed with
        // Hutool's RSA, with null for the private key.
        BigInteger modulus = ((RSAPublicKey) new RSA(null, (String) ReflectionHelpers.getStaticField(RsaUtil.class, "RSA_PUBLIC_KEY")).getPublicKey()).getModulus();
        // Read as an unsigned number, the ciphertext must lie below the modulus, as every valid
        // RSA ciphertext does.
        assertTrue(new BigInteger(1, block).compareTo(modulus) < 0);
        try {
            // publicDecode is expected to throw a RuntimeException on this ciphertext.
            RsaUtil.publicDecode(first);
            fail("a block not made with the private key decodes");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void datesFormatInTheDefaultZoneFromSecondsOrMilliseconds() {
        // The default zone is process-wide, so it is saved here and restored in finally for the
        // tests that follow.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            // 1,700,000,000 s is 2023-11-14 22:13:20 UTC, and eight hours ahead in Shanghai that
            // is 06:13:20 on the 15th; getDate takes seconds, while the millisecond methods get
            // the same instant times 1000.
            assertEquals("2023-11-15", DateUtils.getDate(1700000000L));
            assertEquals("2023-11-15", DateUtils.getDateFromMillis(1700000000000L));
            assertEquals("2023-11-15 06:13:20", DateUtils.getDateTimeFromMillis(1700000000000L));
            // Only the shape of the current time is checked.
            assertTrue(DateUtils.getNowTime().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void countUtilsDropsAWholeNumbersPointAndAddsDecimalsExactly() {
        // A whole value, negative or zero included, loses its decimal point, while a fraction
        // keeps its digits.
        assertEquals("3", CountUtils.FormatNumber(3.0));
        assertEquals("-2", CountUtils.FormatNumber(-2.0));
        assertEquals("2.5", CountUtils.FormatNumber(2.5));
        assertEquals("0", CountUtils.FormatNumber(0));
        assertEquals("0.5", CountUtils.FormatNumber(0.5));
        // As plain doubles, 0.1 + 0.2 is 0.30000000000000004 and 0.3 - 0.1 is 0.19999999999999998,
        // so equality with zero tolerance shows these methods do not just add or subtract the
        // doubles directly.
        assertEquals(0.3, CountUtils.DoubleAdd(0.1, 0.2), 0);
        assertEquals(0.2, CountUtils.DoubleSubtract(0.3, 0.1), 0);
    }

    private static String repeat(char c, int n) {
        char[] chars = new char[n];
        Arrays.fill(chars, c);
        return new String(chars);
    }

    /**
     * Collects, in order, the messages Robolectric captured under one tag at one priority.
     */
    private static List<String> logged(String tag, int type) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.type == type).map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void logUtilSplitsLongMessagesIntoPiecesOf2001LessTheTagLength() {
        // The tag Q has length 1, so each piece holds 2001 - 1 = 2000 characters: the 4004
        // characters split into 2000, 2000 and the 4-character tail.
        LogUtil.i("Q", repeat('a', 2000) + repeat('b', 2000) + "tail");
        assertEquals(Arrays.asList(repeat('a', 2000), repeat('b', 2000), "tail"), logged("Q", Log.INFO));
        // The tag TAG12 has length 5, so pieces hold 1996, and 1997 characters leave one over for
        // a second piece.
        LogUtil.e("TAG12", repeat('e', 1997));
        assertEquals(Arrays.asList(repeat('e', 1996), "e"), logged("TAG12", Log.ERROR));
        // Exactly 1996 characters under a five-letter tag fit in one piece, with no empty second
        // piece after it.
        LogUtil.d("TAG34", repeat('d', 1996));
        assertEquals(Arrays.asList(repeat('d', 1996)), logged("TAG34", Log.DEBUG));
    }

    @Test
    public void deviceIdJoinsTheEightFieldsWithStars() {
        Context context = RuntimeEnvironment.getApplication();
        // Sets the secure ANDROID_ID, which the id carries as its last field.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // The limit of -1 keeps trailing empty fields, so an empty Build value still counts as its
        // own field and the eight-field comparison still holds.
        String[] parts = DeviceId.getID(context).split("\\*", -1);
        assertEquals(Arrays.asList(Build.MANUFACTURER, Build.MODEL, Build.BRAND, Build.DEVICE, Build.PRODUCT, Build.SERIAL, Build.ID, "a1b2c3d4"),
                Arrays.asList(parts));
    }

    @Test
    public void ipGetReadsTheWifiAddressFirstOctetFromTheLowByteElseAnInterfaceAddress() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        InetAddress address = InetAddress.getLoopbackAddress();
        // The shadow WifiInfo is given the loopback address, and getIp is expected to return the
        // same text.
        shadowOf(info).setInetAddress(address);
        shadowOf(wifi).setConnectionInfo(info);
        assertEquals(address.getHostAddress(), IPGet.getIp(activity));
        // enabled but not connected: the address is 0, so an interface's is taken
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance());
        assertEquals(IPGet.getLocalIpAddress(), IPGet.getIp(activity));
        wifi.setWifiEnabled(false);
        String local = IPGet.getIp(activity);
        // With Wi-Fi off, getIp either reports ERROR or returns a non-loopback interface address,
        // depending on the interfaces of the machine the test runs on.
        assertTrue(local, local.equals("ERROR") || !InetAddress.getByName(local).isLoopbackAddress());
    }

    @Test
    public void nfcTagIdReadsAsUpperCaseHexTwoDigitsPerByte() {
        // Each byte gives two uppercase digits with the leading zero kept, and 0x80 and 0xFF are
        // read as unsigned: 00 0F 7F 80 FF.
        assertEquals("000F7F80FF", NFCUtil.byteArrayToHexString(new byte[]{0x00, 0x0F, 0x7F, (byte) 0x80, (byte) 0xFF}));
        Tag tag = Tag.createMockTag(new byte[]{0x04, (byte) 0xA2, 0x1F, 0x5C}, new int[0], new Bundle[0], 0L);
        // getNFCResult reads the id of the tag in EXTRA_TAG in the same form.
        assertEquals("04A21F5C", NFCUtil.getNFCResult(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)));
        // An intent without a tag gives "".
        assertEquals("", NFCUtil.getNFCResult(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)));
    }

    @Test
    public void nfcForegroundDispatchGoesToTheScreenInFrontAndIsSkippedWithoutNfc() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NFCUtil.onDestroy();
        // Without NFC hardware, init, onResume and onPause are expected to complete without
        // throwing.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        NFCUtil.init(activity);
        NFCUtil.onResume(activity);
        NFCUtil.onPause(activity);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // Once both the hardware and the NFC feature are present, onResume enables foreground
        // dispatch for this activity.
        NFCUtil.onResume(activity);
        assertEquals(activity, shadowOf(NfcAdapter.getDefaultAdapter(activity)).getEnabledActivity());
        // The dispatch PendingIntent must be mutable, because the system fills in the tag extras
        // when it delivers the intent.
        assertTrue((shadowOf(shadowOf(NfcAdapter.getDefaultAdapter(activity)).getIntent()).getFlags() & PendingIntent.FLAG_MUTABLE) != 0);
        NFCUtil.onDestroy();
    }

    @Test
    public void scannerUtilHandsBackTheScannedText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // startScan launches the scan screen for a result, and the test reads that request back
        // rather than using a camera.
        ScannerUtil.startScan(activity);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), started.intent.getComponent().getClassName());
        // The scan screen is built from the intent startScan sent, so its extras match that
        // request.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, started.intent).setup().get();
        // The first child of the content view's root layout is the text field used here to enter a
        // result.
        ViewGroup layout = (ViewGroup) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) layout.getChildAt(0)).setText("https://example.org/q/42");
        // Confirming sets the activity's result code and data, which then go to getScanResult
        // along with the original request code.
        new UiDriver(scan).click(new UiDriver(scan).findText("确定"));
        Intent data = shadowOf(scan).getResultIntent();
        int code = shadowOf(scan).getResultCode();
        assertEquals("https://example.org/q/42", ScannerUtil.getScanResult(started.requestCode, code, data, activity));
    }

    @Test
    public void scannerUtilReturnsNothingForCancelledForeignOrEmptyResults() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent data = new Intent().putExtra("SCAN_RESULT", new HmsScan("abc"));
        // Each call differs from an accepted result in one way: the result was cancelled, there is
        // no data, the request code is 370 instead of 369, or the scan text is empty. Each gives
        // "".
        assertEquals("", ScannerUtil.getScanResult(369, Activity.RESULT_CANCELED, data, activity));
        assertEquals("", ScannerUtil.getScanResult(369, Activity.RESULT_OK, null, activity));
        assertEquals("", ScannerUtil.getScanResult(370, Activity.RESULT_OK, data, activity));
        assertEquals("", ScannerUtil.getScanResult(369, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan("")), activity));
    }

    @Test
    public void tabLayoutUtilTiesTheTabsToThePager() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // pop_cascade_picker from the widget module supplies a SlidingTabLayout and a ViewPager
        // with these ids.
        activity.setContentView(com.milalia.widget.R.layout.pop_cascade_picker);
        SlidingTabLayout tabs = activity.findViewById(com.milalia.widget.R.id.tabLayout);
        ViewPager pager = activity.findViewById(com.milalia.widget.R.id.viewPager);
        List<Fragment> pages = Arrays.asList(new Fragment(), new Fragment(), new Fragment());
        // The three titles pair with the three fragments by position.
        TabLayoutUtil.init(activity.getSupportFragmentManager(), tabs, pager, Arrays.asList("单选", "多选", "判断"), pages);
        UiDriver.idle();
        assertEquals(3, tabs.getTabCount());
        assertEquals("判断", tabs.getTitleView(2).getText().toString());
        // The offscreen page limit equals the page count, so all three pages stay attached.
        assertEquals(3, pager.getOffscreenPageLimit());
        // Clicking the tab view, which is the parent of the third title, moves the pager to index
        // 2.
        new UiDriver(activity).click((View) tabs.getTitleView(2).getParent());
        assertEquals(2, pager.getCurrentItem());
    }
}
