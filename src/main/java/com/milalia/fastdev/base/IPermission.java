package com.milalia.fastdev.base;

import android.nfc.NfcAdapter;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Runtime permission requests. Every result arrives through IPermissionResult, except requestNfc,
 * which returns the adapter directly.
 */
public interface IPermission {
  /**
   *申请蓝牙权限
   * @param iPermissionResult
   */
  public void requestBle(IPermissionResult iPermissionResult);

  /**
   *申请摄像头权限
   * @param iPermissionResult
   */
  public void requestCamera(IPermissionResult iPermissionResult);

  /**
   *申请读取照片视频权限
   * @param iPermissionResult
   */
  public void requestReadMedia(boolean hasImg,boolean hasAudio, boolean hasVideo,IPermissionResult iPermissionResult);

  /**
   *申请摄像头及读取照片视频权限
   * @param iPermissionResult
   */
  public void requestCameraAndReadMedia(boolean hasImg,boolean hasAudio, boolean hasVideo,IPermissionResult iPermissionResult);

  /**
   *地址权限
   * @param iPermissionResult
   */
  public void requestLocation(IPermissionResult iPermissionResult);

  /**
   * 获取通知权限
   * @param iPermissionResult
   */
  public void requestNotification(IPermissionResult iPermissionResult);

  /**
   *获取手机状态权限
   * @param iPermissionResult
   */
  public void requestPhoneState(IPermissionResult iPermissionResult);

  /**
   *获取NFC
   * @param iPermissionResult
   */
  public NfcAdapter requestNfc(IPermissionResult iPermissionResult);

  /**
   * allGranted comes only once every requested permission is granted. In denied, never is true
   * when the user chose not to be asked again.
   */
  public interface IPermissionResult{
    /**
     *权限全部通过
     */
    public void allGranted();

    /**
     * 权限被拒绝
     *
     * @param permissions  被拒绝的权限列表
     * @param never        有没有永久拒绝
     */
    public void denied( @NonNull List<String> permissions, boolean never);
  }
}
