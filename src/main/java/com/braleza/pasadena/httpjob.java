/*
 * Holds one named GET and its outcome. _initialize stores the BA, the name and the target module,
 * _download hands the job to httputils2service, and _complete later stores success, body and error
 * message. _initialize must come first, since IsInitialized and the event's target both depend on
 * it.
 */
package com.braleza.pasadena;

import anywheresoftware.b4a.BA;

/**
 * One named download. httputils2service carries out the request; its result is set on the job
 * right before "jobdone" is raised with the job in the target module.
 */
public class httpjob {
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	private String _body = "";
	private BA ba;
	private Object _target;

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		_jobname = name;
		_target = target;
		return "";
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	/** Starts a GET of the link; each call reports its own result. */
	public String _download(String link) {
		httputils2service._submitjob(this, link);
		return "";
	}

	public String _getstring() {
		return _body;
	}

	/** Drops the downloaded body. */
	public String _release() {
		_body = "";
		return "";
	}

	/** Called on the main thread with one request's result. */
	void _complete(boolean success, String body, String errorMessage) throws Exception {
		_success = success;
		_body = body;
		_errormessage = errorMessage;
		// _target must be a module Class with a public static processBA; jobdone is raised through
		// that module's BA, not the job's own.
		BA targetBA = (BA) ((Class<?>) _target).getField("processBA").get(null);
		targetBA.raiseEvent(this, "jobdone", this);
	}
}
