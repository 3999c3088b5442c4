/* STAND-IN for the Mediatom (Yd) ad SDK's server-to-server ad info (com.fl.saas, not served): only its type is read. */
package com.fl.saas.s2s.sdk.helper;

public class AdInfoPoJo {
}
