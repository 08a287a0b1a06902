/*
 * Stand-in for Umeng's update answer: the new version's name and log. The stand-in agent never
 * finds an update, so none is made.
 */
package com.umeng.update;

public class UpdateResponse {

    public String version;
    public String updateLog;
}
