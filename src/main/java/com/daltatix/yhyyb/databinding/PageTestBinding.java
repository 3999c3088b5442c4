/*
 * Wraps the views of the page_test layout in typed, final fields so callers need no repeated
 * findViewById calls. Callers either use one of the inflate overloads, which inflate the layout
 * and pass its root to bind, or call bind directly on a view they have already inflated. bind
 * looks up all 27 child views by ID in a fixed order and stops at the first one that is missing,
 * turning that ID into its resource name for the exception message. bind only builds an instance
 * after every lookup succeeds, so every field of a constructed binding is non-null.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

/**
 * Implements ViewBinding, so code that handles bindings generically can still reach the root
 * through getRoot.
 */
public final class PageTestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is LinearLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds one child view found by its layout ID. All are final and set once in
   * the constructor, and none is ever null, since bind throws before building a binding with any
   * lookup missing.
   */
  @NonNull
  public final TextView testAlipayAuth;

  @NonNull
  public final TextView testClip;

  @NonNull
  public final TextView testDebug;

  @NonNull
  public final TextView testGameOffline;

  /**
   * One of four EditText fields, with testStore, testStoreKey and testWxSourceId. bind assigns the
   * findViewById result straight to this type, so a view of another class under test_h5 throws
   * ClassCastException there.
   */
  @NonNull
  public final EditText testH5;

  @NonNull
  public final TextView testH5Container;

  @NonNull
  public final RadioButton testH5ContainerDefault;

  @NonNull
  public final RadioGroup testH5ContainerRg;

  @NonNull
  public final RadioButton testH5ContainerSystem;

  @NonNull
  public final RadioButton testH5ContainerX5;

  @NonNull
  public final TextView testH5Skip;

  @NonNull
  public final TextView testHost;

  @NonNull
  public final RadioButton testHostOfficial;

  @NonNull
  public final RadioGroup testHostRg;

  @NonNull
  public final RadioButton testHostTest;

  @NonNull
  public final TextView testNotificationPermission;

  @NonNull
  public final TextView testNotificationSetting;

  @NonNull
  public final TextView testNullPointExecption;

  @NonNull
  public final TextView testShadowArch;

  @NonNull
  public final EditText testStore;

  @NonNull
  public final EditText testStoreKey;

  @NonNull
  public final TextView testStoreSearch;

  @NonNull
  public final TextView testStoreSkip;

  @NonNull
  public final TextView testUserType;

  @NonNull
  public final TextView testWithdraw;

  @NonNull
  public final TextView testWxSkip;

  @NonNull
  public final EditText testWxSourceId;

  /**
   * Private, so instances come only from bind, which passes views already checked for null. The
   * parameter order must match the argument order in bind's return statement, since many arguments
   * share a type and a swap would still compile.
   */
  private PageTestBinding(@NonNull LinearLayout rootView, @NonNull TextView testAlipayAuth,
      @NonNull TextView testClip, @NonNull TextView testDebug, @NonNull TextView testGameOffline,
      @NonNull EditText testH5, @NonNull TextView testH5Container,
      @NonNull RadioButton testH5ContainerDefault, @NonNull RadioGroup testH5ContainerRg,
      @NonNull RadioButton testH5ContainerSystem, @NonNull RadioButton testH5ContainerX5,
      @NonNull TextView testH5Skip, @NonNull TextView testHost,
      @NonNull RadioButton testHostOfficial, @NonNull RadioGroup testHostRg,
      @NonNull RadioButton testHostTest, @NonNull TextView testNotificationPermission,
      @NonNull TextView testNotificationSetting, @NonNull TextView testNullPointExecption,
      @NonNull TextView testShadowArch, @NonNull EditText testStore,
      @NonNull EditText testStoreKey, @NonNull TextView testStoreSearch,
      @NonNull TextView testStoreSkip, @NonNull TextView testUserType,
      @NonNull TextView testWithdraw, @NonNull TextView testWxSkip,
      @NonNull EditText testWxSourceId) {
    this.rootView = rootView;
    this.testAlipayAuth = testAlipayAuth;
    this.testClip = testClip;
    this.testDebug = testDebug;
    this.testGameOffline = testGameOffline;
    this.testH5 = testH5;
    this.testH5Container = testH5Container;
    this.testH5ContainerDefault = testH5ContainerDefault;
    this.testH5ContainerRg = testH5ContainerRg;
    this.testH5ContainerSystem = testH5ContainerSystem;
    this.testH5ContainerX5 = testH5ContainerX5;
    this.testH5Skip = testH5Skip;
    this.testHost = testHost;
    this.testHostOfficial = testHostOfficial;
    this.testHostRg = testHostRg;
    this.testHostTest = testHostTest;
    this.testNotificationPermission = testNotificationPermission;
    this.testNotificationSetting = testNotificationSetting;
    this.testNullPointExecption = testNullPointExecption;
    this.testShadowArch = testShadowArch;
    this.testStore = testStore;
    this.testStoreKey = testStoreKey;
    this.testStoreSearch = testStoreSearch;
    this.testStoreSkip = testStoreSkip;
    this.testUserType = testUserType;
    this.testWithdraw = testWithdraw;
    this.testWxSkip = testWxSkip;
    this.testWxSourceId = testWxSourceId;
  }

  /**
   * Returns the outermost LinearLayout of page_test, the view a caller attaches to a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout parameters from a container; use the
   * three-argument form when the destination parent is known.
   */
  @NonNull
  public static PageTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so the inflater returns the layout root rather
    // than the parent. parent is still given so the inflater can build layout parameters suited to
    // it.
    View root = inflater.inflate(R.layout.page_test, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    // The root is attached before bind runs, so a failed bind leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before calling findViewById, so when a lookup returns null and
   * breaks out of the labelled block, id still holds the missing view's ID. For example, if
   * test_alipay_auth is found but test_clip is not, the break leaves id equal to R.id.test_clip
   * and the message ends with that view's name.
   */
  @NonNull
  public static PageTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is only left by a break, because a full pass ends in the return inside it; the
    // code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.test_alipay_auth;
      TextView testAlipayAuth = rootView.findViewById(id);
      if (testAlipayAuth == null) {
        break missingId;
      }

      id = R.id.test_clip;
      TextView testClip = rootView.findViewById(id);
      if (testClip == null) {
        break missingId;
      }

      id = R.id.test_debug;
      TextView testDebug = rootView.findViewById(id);
      if (testDebug == null) {
        break missingId;
      }

      id = R.id.test_game_offline;
      TextView testGameOffline = rootView.findViewById(id);
      if (testGameOffline == null) {
        break missingId;
      }

      id = R.id.test_h5;
      EditText testH5 = rootView.findViewById(id);
      if (testH5 == null) {
        break missingId;
      }

      id = R.id.test_h5_container;
      TextView testH5Container = rootView.findViewById(id);
      if (testH5Container == null) {
        break missingId;
      }

      id = R.id.test_h5_container_default;
      RadioButton testH5ContainerDefault = rootView.findViewById(id);
      if (testH5ContainerDefault == null) {
        break missingId;
      }

      id = R.id.test_h5_container_rg;
      RadioGroup testH5ContainerRg = rootView.findViewById(id);
      if (testH5ContainerRg == null) {
        break missingId;
      }

      id = R.id.test_h5_container_system;
      RadioButton testH5ContainerSystem = rootView.findViewById(id);
      if (testH5ContainerSystem == null) {
        break missingId;
      }

      id = R.id.test_h5_container_x5;
      RadioButton testH5ContainerX5 = rootView.findViewById(id);
      if (testH5ContainerX5 == null) {
        break missingId;
      }

      id = R.id.test_h5_skip;
      TextView testH5Skip = rootView.findViewById(id);
      if (testH5Skip == null) {
        break missingId;
      }

      id = R.id.test_host;
      TextView testHost = rootView.findViewById(id);
      if (testHost == null) {
        break missingId;
      }

      id = R.id.test_host_official;
      RadioButton testHostOfficial = rootView.findViewById(id);
      if (testHostOfficial == null) {
        break missingId;
      }

      id = R.id.test_host_rg;
      RadioGroup testHostRg = rootView.findViewById(id);
      if (testHostRg == null) {
        break missingId;
      }

      id = R.id.test_host_test;
      RadioButton testHostTest = rootView.findViewById(id);
      if (testHostTest == null) {
        break missingId;
      }

      id = R.id.test_notification_permission;
      TextView testNotificationPermission = rootView.findViewById(id);
      if (testNotificationPermission == null) {
        break missingId;
      }

      id = R.id.test_notification_setting;
      TextView testNotificationSetting = rootView.findViewById(id);
      if (testNotificationSetting == null) {
        break missingId;
      }

      id = R.id.test_null_point_execption;
      TextView testNullPointExecption = rootView.findViewById(id);
      if (testNullPointExecption == null) {
        break missingId;
      }

      id = R.id.test_shadow_arch;
      TextView testShadowArch = rootView.findViewById(id);
      if (testShadowArch == null) {
        break missingId;
      }

      id = R.id.test_store;
      EditText testStore = rootView.findViewById(id);
      if (testStore == null) {
        break missingId;
      }

      id = R.id.test_store_key;
      EditText testStoreKey = rootView.findViewById(id);
      if (testStoreKey == null) {
        break missingId;
      }

      id = R.id.test_store_search;
      TextView testStoreSearch = rootView.findViewById(id);
      if (testStoreSearch == null) {
        break missingId;
      }

      id = R.id.test_store_skip;
      TextView testStoreSkip = rootView.findViewById(id);
      if (testStoreSkip == null) {
        break missingId;
      }

      id = R.id.test_user_type;
      TextView testUserType = rootView.findViewById(id);
      if (testUserType == null) {
        break missingId;
      }

      id = R.id.test_withdraw;
      TextView testWithdraw = rootView.findViewById(id);
      if (testWithdraw == null) {
        break missingId;
      }

      id = R.id.test_wx_skip;
      TextView testWxSkip = rootView.findViewById(id);
      if (testWxSkip == null) {
        break missingId;
      }

      id = R.id.test_wx_source_id;
      EditText testWxSourceId = rootView.findViewById(id);
      if (testWxSourceId == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root class throws
      // ClassCastException even after all 27 children were found.
      return new PageTestBinding((LinearLayout) rootView, testAlipayAuth, testClip, testDebug,
          testGameOffline, testH5, testH5Container, testH5ContainerDefault, testH5ContainerRg,
          testH5ContainerSystem, testH5ContainerX5, testH5Skip, testHost, testHostOfficial,
          testHostRg, testHostTest, testNotificationPermission, testNotificationSetting,
          testNullPointExecption, testShadowArch, testStore, testStoreKey, testStoreSearch,
          testStoreSkip, testUserType, testWithdraw, testWxSkip, testWxSourceId);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the failure names
    // the view; it throws Resources.NotFoundException if these resources don't know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text returned by StringHelper.fetchValue followed directly by that name,
    // with nothing added between them here.
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
