package com.ems.crontask.hourtask;

/**
 * Subtype of Runnable, so implementations can go straight to a Thread or executor.
 */
public interface HourTask  extends Runnable {
	public void run();
}
