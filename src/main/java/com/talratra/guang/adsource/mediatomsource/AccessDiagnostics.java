package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：接入诊断类
 */
public abstract class AccessDiagnostics {
  private final AccessDiagnostics parent;
  public List<ErrorItem> notAccessedList;
  public List<ErrorItem> failureList;
  public List<ErrorItem> errorList;

  public AccessDiagnostics(AccessDiagnostics parent) {
    this.parent = parent;
    if (parent == null) {
      notAccessedList = new ArrayList<>();
      failureList = new ArrayList<>();
      errorList = new ArrayList<>();
    }
  }

  /**
   * 从缓存中获取版本号
   *
   * @param className 类名
   * @return 版本信息，没有时返回null
   */
  public AdSourceVersionHelper.VersionInfo getVersionFromCache(String className) {
    AdSourceVersionHelper.VersionInfo versionInfo = null;
    ReflectInfo reflectInfo = AdSourceRegistry.findReflectInfo(className);
    if (reflectInfo != null) {
      versionInfo = new AdSourceVersionHelper.VersionInfo();
      versionInfo.code = reflectInfo.flags;
      versionInfo.name = reflectInfo.name;
    }
    return versionInfo;
  }

  /**
   * 从类中直接读取版本号
   *
   * @param className 类名
   * @return 版本信息，读取失败时返回null
   */
  public AdSourceVersionHelper.VersionInfo readVersionFromClass(String className) {
    AdSourceVersionHelper.VersionInfo versionInfo = new AdSourceVersionHelper.VersionInfo();
    try {
      Class<?> adSource = Class.forName(className);
      Field versionCode = adSource.getDeclaredField("VERSION_CODE");
      Field versionName = adSource.getDeclaredField("VERSION_NAME");
      versionCode.setAccessible(true);
      versionName.setAccessible(true);
      Object codeObj = versionCode.get(null);
      Object nameObj = versionName.get(null);
      versionInfo.code = (int) codeObj;
      versionInfo.name = (String) nameObj;
      return versionInfo;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * 初始化
   *
   * @param context 应用上下文
   */
  public abstract void initialize(Context context);

  /**
   * 检查，默认返回false
   *
   * @param context 应用上下文
   */
  public boolean checkCatch(Context context) {
    return false;
  }

  /**
   * Tag信息
   *
   * @return Tag信息
   */
  public abstract String getTag();

  /**
   * 详情
   *
   * @return 详情
   */
  public String getDetail() {
    return "";
  }

  /**
   * 说明
   *
   * @return 说明
   */
  public String getDescription() {
    return "";
  }

  public void addVersionError(String tag, int currentVersion, String e) {
    if (parent == null) {
      ErrorItem errorItem = new ErrorItem();
      errorItem.tag = tag;
      errorItem.version = currentVersion;
      errorItem.message = e;
      errorList.add(errorItem);
    } else {
      parent.addVersionError(tag, currentVersion, e);
    }
  }

  public void addError(String tag, String e) {
    if (parent == null) {
      ErrorItem errorItem = new ErrorItem();
      errorItem.tag = tag;
      errorItem.message = e;
      errorList.add(errorItem);
    } else {
      parent.addError(tag, e);
    }
  }

  public void addFailureWithDetail(String e) {
    if (!TextUtils.isEmpty(e)) {
      if (TextUtils.isEmpty(this.getDetail())) {
        this.addFailure(this.getTag(), e);
      } else {
        this.addFailure(this.getTag(), e + ", 详情 " + this.getDetail());
      }
    }
  }

  public void addFailure(String tag, String e) {
    if (parent == null) {
      ErrorItem errorItem = new ErrorItem();
      errorItem.tag = tag;
      errorItem.message = e;
      failureList.add(errorItem);
    } else {
      parent.addFailure(tag, e);
    }
  }

  public void addNotAccessedWithDetail(String tag) {
    if (TextUtils.isEmpty(this.getDetail())) {
      this.addNotAccessed(tag, "未接入");
    } else {
      this.addNotAccessed(tag, "未接入, 详情 " + this.getDetail());
    }
  }

  public void addNotAccessed(String tag, String e) {
    if (parent == null) {
      ErrorItem errorItem = new ErrorItem();
      errorItem.tag = tag;
      errorItem.message = e;
      notAccessedList.add(errorItem);
    } else {
      parent.addNotAccessed(tag, e);
    }
  }

}
