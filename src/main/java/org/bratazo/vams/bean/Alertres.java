/*
 * Holds one resource entry as ten String properties behind plain getters and setters. No
 * constructor is declared, so a new instance starts with every property null.
 */
package org.bratazo.vams.bean;

public class Alertres {
	
	private String resid;

	private String alertid;
	private String infoid;

	private String restype;

	private String mimename;
	private String mimetype;

	private String uri;
	/**
	 * uri and digest are stored as given; nothing here checks that the digest matches the resource
	 * at uri.
	 */
	private String digest;

	private String resdesc;

	/**
	 * size is kept as text with no numeric check, so "1024" and a non-number are both accepted,
	 * and converting it is left to the reader.
	 */
	private String size;

	public String getResid() {
		return resid;
	}

	public void setResid(String resid) {
		this.resid = resid;
	}

	public String getAlertid() {
		return alertid;
	}

	public void setAlertid(String alertid) {
		this.alertid = alertid;
	}

	public String getInfoid() {
		return infoid;
	}

	public void setInfoid(String infoid) {
		this.infoid = infoid;
	}

	public String getRestype() {
		return restype;
	}

	public void setRestype(String restype) {
		this.restype = restype;
	}

	public String getMimename() {
		return mimename;
	}

	public void setMimename(String mimename) {
		this.mimename = mimename;
	}

	public String getMimetype() {
		return mimetype;
	}

	public void setMimetype(String mimetype) {
		this.mimetype = mimetype;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getDigest() {
		return digest;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}

	public String getResdesc() {
		return resdesc;
	}

	public void setResdesc(String resdesc) {
		this.resdesc = resdesc;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

}
