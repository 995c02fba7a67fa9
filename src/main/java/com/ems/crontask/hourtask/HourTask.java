/*
 * Defines a Runnable subtype that adds no members and redeclares run unchanged.
 */
package com.ems.crontask.hourtask;

public interface HourTask extends Runnable {
    @Override
    public void run();
}
