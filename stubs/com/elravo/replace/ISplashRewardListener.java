/* STAND-IN for the Noah (HuiChuan) ad SDK's splash reward hook (com.elravo.replace, not served): a type only. */
package com.elravo.replace;

public interface ISplashRewardListener {
}
