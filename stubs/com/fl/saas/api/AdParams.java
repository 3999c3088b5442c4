/* STAND-IN for the Mediatom (Yd) ad SDK's request parameters (com.fl.saas, not served): the SDK reads none of them here. */
package com.fl.saas.api;

public class AdParams {
}
