/*
 * Plain data holder for one ad's link, title, name, click and close flags, and priority.
 */
package com.talratra.guang.adsource.mediatomsource;

public class AdInfoBean {

    public String url;
    public String title;
    public String name;
    public boolean clickable;
    public boolean closable;
    public int priority;

}
