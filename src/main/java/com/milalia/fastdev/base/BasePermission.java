/*
 * Requests runtime permissions through XXPermissions. Each request method writes the permission
 * set for one feature into the shared requestPermissionArray and then calls doPermissionRequest.
 * doPermissionRequest hands that array to the XXPermissions instance built in the constructor and
 * passes the outcome to an IPermissionResult. The notification path works differently: it checks
 * whether notifications are enabled and may open system settings instead. The static
 * hasPermissions helper works apart from instance state and handles denial itself with a popup or
 * a toast.
 */
package com.milalia.fastdev.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

public class BasePermission implements IPermission{

   /**
    * Holds the permission set chosen by the latest request method; doPermissionRequest reads it,
    * so each request method assigns it immediately before that call.
    */
   String [] requestPermissionArray;

    Context context;
    /**
     * Built once from the constructor's context and reused by every request that goes through
     * doPermissionRequest.
     */
    XXPermissions xxPermissions;

    public BasePermission(Context context){
        this.context=context;
        xxPermissions=XXPermissions.with(context);
    }

    /**
     *申请蓝牙权限
     * @param iPermissionResult
     */
    @Override
    public void requestBle(IPermissionResult iPermissionResult){
        // Android 12 (API 31, S) added the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime
        // permissions, so they are requested only from S on; older versions get the location pair
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestPermissionArray=new String[]{Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION};
        }else{
            requestPermissionArray=new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION};
        }
        doPermissionRequest(iPermissionResult);

    }

    @Override
    public void requestCamera(IPermissionResult iPermissionResult) {
        requestPermissionArray=new String[]{Manifest.permission.CAMERA};
        doPermissionRequest(iPermissionResult);
    }

    @Override
    public void requestReadMedia(boolean hasImg, boolean hasAudio, boolean hasVideo, IPermissionResult iPermissionResult) {
        // If all three flags are false the list stays empty and an empty array is passed on.
        List<String> reqList=new ArrayList<>();
        if(hasImg){
            reqList.add(Manifest.permission.READ_MEDIA_IMAGES);
        }
        if(hasAudio){
            reqList.add(Manifest.permission.READ_MEDIA_AUDIO);
        }
        if(hasVideo){
            reqList.add(Manifest.permission.READ_MEDIA_VIDEO);
        }
        // For example, hasImg=true and hasVideo=true give [READ_MEDIA_IMAGES, READ_MEDIA_VIDEO].
        requestPermissionArray=reqList.toArray(new String[]{});
        doPermissionRequest(iPermissionResult);
    }

    @Override
    public void requestCameraAndReadMedia(boolean hasImg, boolean hasAudio, boolean hasVideo, IPermissionResult iPermissionResult) {
        List<String> reqList=new ArrayList<>();
        // CAMERA always comes first, then the media entries in image, audio, video order; with all
        // flags false only CAMERA is requested.
        reqList.add(Manifest.permission.CAMERA);
        if(hasImg){
            reqList.add(Manifest.permission.READ_MEDIA_IMAGES);
        }
        if(hasAudio){
            reqList.add(Manifest.permission.READ_MEDIA_AUDIO);
        }
        if(hasVideo){
            reqList.add(Manifest.permission.READ_MEDIA_VIDEO);
        }
        requestPermissionArray=reqList.toArray(new String[]{});
        doPermissionRequest(iPermissionResult);    }

    @Override
    public void requestLocation(IPermissionResult iPermissionResult) {
        requestPermissionArray=new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION};

        doPermissionRequest(iPermissionResult);
    }

    /**
     * Reports whether notifications are enabled for this app as a whole, through
     * NotificationManagerCompat.
     */
    private static boolean  checkNotifySetting(Context context){
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public void requestNotification(IPermissionResult iPermissionResult) {
        // When notifications are off, the user is sent to the system notification settings for
        // this package instead of a permission dialog; the callback is not invoked when that
        // screen opens.
        if(!checkNotifySetting(context)){
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", "ZHYAPP");
            context.startActivity(intent);
        } catch (Exception e) {
            // If the settings activity cannot be started, denial is reported with an empty list
            // and never=false.
            iPermissionResult.denied(new ArrayList<String>(), false);
        }
    }else{
            iPermissionResult.allGranted();
        }
    }

    @Override
    public void requestPhoneState(IPermissionResult iPermissionResult) {

        requestPermissionArray=new String[]{Manifest.permission.READ_PHONE_STATE};

        doPermissionRequest(iPermissionResult);
    }

    @Override
    public NfcAdapter requestNfc(IPermissionResult iPermissionResult) {
        // Returns the device's default NFC adapter, or null if the device has no NFC; no dialog is
        // shown and the callback is not used.
        return NfcAdapter.getDefaultAdapter(context);
    }

    private void  doPermissionRequest(IPermissionResult iPermissionResult){
        xxPermissions.permission(requestPermissionArray).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                // allGranted() is forwarded only when every requested permission was granted.
                if(allGranted){
                    iPermissionResult.allGranted();
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                // doNotAskAgain becomes the never flag, so the caller can tell permanent denial
                // from an ordinary one.
                iPermissionResult.denied(permissions,doNotAskAgain);
            }
        });
    }

    /**
     * Single-method callback for the static hasPermissions helper, invoked only when every listed
     * permission is granted.
     */
    public interface HasCallback{
        void onGranted();
    }

    public static void hasPermissions(final Context context, List<String> permissionList, final String msg, HasCallback hasCallback){
        XXPermissions.with(context).permission(permissionList).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                if(allGranted){
                    hasCallback.onGranted();
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                // After permanent denial, a confirm popup titled "提示" shows msg and offers to open
                // the app's permission settings for the denied permissions through
                // startPermissionActivity.
                if(doNotAskAgain){
                    new XPopup.Builder(context).asConfirm("提示", msg,
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    XXPermissions.startPermissionActivity(context, permissions);
                                }
                            }).show();

                }else{
                    // After an ordinary denial, msg is shown as a short toast.
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



}
