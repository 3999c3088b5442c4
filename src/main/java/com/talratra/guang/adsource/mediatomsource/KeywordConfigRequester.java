/*
 * Lazily created singleton that wraps an AdDataRepository built on the application context. Each
 * load method forwards to the repository and parses the output with fastjson into a config object
 * before calling the callback. Every error is passed on as its message. requestRefresh also sets a
 * static flag that isRefreshRequested reports.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class KeywordConfigRequester {

  private static final String TAG = "gt3";

  private final AdDataRepository repository;

  private static volatile KeywordConfigRequester instance;

  private KeywordConfigRequester(Context context) {
    // Keeping only the application context stops the singleton from holding an Activity past its
    // lifetime.
    Context appCtx = context.getApplicationContext();
    this.repository = new AdDataRepository(appCtx);
  }

  public static KeywordConfigRequester getInstance(Context context) {
    // Double-checked locking on a volatile field. Only the first caller's context ever builds the
    // repository.
    if (instance == null) {
      synchronized (KeywordConfigRequester.class) {
        if (instance == null) {
          instance = new KeywordConfigRequester(context);
        }
      }
    }
    return instance;
  }

  public static boolean isRefreshRequested() {
    return refreshRequested;
  }

  private static boolean refreshRequested;

  public void loadConfig(final RequestCallback<BlockedKeywordsConfig> callback) {
    this.repository.requestConfig(output -> {
      BlockedKeywordsConfig result = null;
      // A null output gives an empty config with hasKeywords false, instead of a failure.
      if (output != null) {
        result = JSON.parseObject(output.toString(), BlockedKeywordsConfig.class);
        result.setHasKeywords(!result.keywords.isEmpty()); // 列表非空时标记为有数据
      } else {
        result = new BlockedKeywordsConfig();
        result.setHasKeywords(false);
      }
      callback.onSuccess(result);
    }, error -> {
      callback.onFail(error.getMessage());
    });
  }

  public void loadDetail(final RequestCallback<GlobalPoolConfig> callback) {
    this.repository.requestDetail(output -> {
      callback.onSuccess(JSON.parseObject(output.toString(),
          GlobalPoolConfig.class));
    }, error -> {
      callback.onFail(error.getMessage());
    });
  }

  public void requestRefresh(final RequestCallback<GlobalPoolConfig> callback) {
    // The flag is set before the request is sent and stays true whatever the outcome. Nothing in
    // this class clears it.
    refreshRequested = true;
    this.repository.requestRefresh(output -> {
      // The refresh output is passed on as it is, without the JSON parsing that loadConfig and
      // loadDetail do.
      callback.onSuccess(output);
    }, error -> {
      callback.onFail(error.getMessage());
    });
  }
}
