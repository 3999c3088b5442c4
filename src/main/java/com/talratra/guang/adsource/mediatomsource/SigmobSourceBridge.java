/*
 * Service exposing the SDK version, a callback-based privacy-state check, and per-context status
 * and platform codes.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

public interface SigmobSourceBridge extends BaseService {
  String getSdkVersion();

  void checkPrivacyState(Context context, ResponseCallback<Boolean> callback);

  int getSdkStatus(Context context);

  int getPlatformCode(Context context);


}
