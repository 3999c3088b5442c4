/*
 * Reports a login outcome: a result on success, or an error message on failure.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.base.beans.ali.AliLoginResult;

public interface LoginCallback {
  void onSuccess(AliLoginResult userInfo);
  void onFailure(String error);
}
