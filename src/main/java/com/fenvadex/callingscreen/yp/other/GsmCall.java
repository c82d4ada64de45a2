/*
 * Snapshot of a call: a Status and a display name fixed at construction and exposed by final
 * getters. Either may be null, because the constructor does not check.
 */
package com.fenvadex.callingscreen.yp.other;

public class GsmCall {

	public enum Status {
		CONNECTING,
		DIALING,
		RINGING,
		ACTIVE,
		DISCONNECTED,
		UNKNOWN
	}


	public final Status getStatus() {
		return this.status;
	}


	public final String getDisplayName() {
		return this.displayName;
	}

	private final Status status;

	private final String displayName;

	public GsmCall(Status status, String displayName) {
		this.status = status;
		this.displayName = displayName;
	}
}
