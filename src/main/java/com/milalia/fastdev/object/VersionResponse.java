/*
 * Plain data holder for an app version record; callUpdateApp reads appFile, appUpdate, appContent
 * and appVersion from it to configure the update check.
 */
package com.milalia.fastdev.object;

public class VersionResponse {
    public String id;
    public String createBy;
    public String updateBy;
    public String createTime;
    public String updateTime;
    public String sysOrgCode;
    public int appVersion;//版本号
    public int appUpdate;//更新标志
    public String appContent;//更新内容
    public String appVersionId;
    public String appFile;//文件地址
    public String appDelFlag;
}
