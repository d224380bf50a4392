/*
 * Carries one delivery entry for an alert as six String properties, built either empty or through
 * the five-argument constructor and read back through getters. Test fills two with the same method
 * "SMS" and the same group list and puts them in the Alert's code list.
 */
package org.bratazo.vams.bean;

public class Alertcode {

	private String codeid;

	private String alertid;
	
	private String methodname;

	private String message;
	
	private String audiencegrp;
	
	private String audenceprt;
	
	public Alertcode() {
		super();
	}

	/**
	 * Sets every property except codeid, which stays null until setCodeid is called.
	 */
	public Alertcode(String alertid, String methodname, String message,
			String audiencegrp, String audenceprt) {
		super();
		this.alertid = alertid;
		this.methodname = methodname;
		this.message = message;
		this.audiencegrp = audiencegrp;
		this.audenceprt = audenceprt;
	}

	public String getCodeid() {
		return codeid;
	}

	public void setCodeid(String codeid) {
		this.codeid = codeid;
	}

	public String getAlertid() {
		return alertid;
	}

	public void setAlertid(String alertid) {
		this.alertid = alertid;
	}

	public String getMethodname() {
		return methodname;
	}

	public void setMethodname(String methodname) {
		this.methodname = methodname;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getAudiencegrp() {
		return audiencegrp;
	}

	public void setAudiencegrp(String audiencegrp) {
		this.audiencegrp = audiencegrp;
	}

	public String getAudenceprt() {
		return audenceprt;
	}

	public void setAudenceprt(String audenceprt) {
		this.audenceprt = audenceprt;
	}

}
