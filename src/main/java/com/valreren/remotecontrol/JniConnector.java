/*
 * Loads the native library at class load and passes command strings to its one native method.
 */
package com.valreren.remotecontrol;

/**
 * Hands the remote's command strings to the native library "remotectrl", which drives the TV.
 */
public class JniConnector {

	static {
		System.loadLibrary("remotectrl");
	}

	public static native void sendCommand(String command);
}
