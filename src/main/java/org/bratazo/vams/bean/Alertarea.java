/*
 * Holds one area record as twelve plain String properties with paired getters and setters and no
 * logic between them, so values come back exactly as passed, with no validation, trimming or null
 * check. Test builds one with only geocode set and attaches it to an Alertinfo before calling
 * createCap, so every other property is still null at that point.
 */
package org.bratazo.vams.bean;

public class Alertarea {
	private String areaid;

	private String alertid;
	private String infoid;

	private String circle;

	/**
	 * altitude and ceiling are kept as text, so any numeric parsing or range check is left to the
	 * caller.
	 */
	private String altitude;
	private String ceiling;
	
	private String areadesc;
	private String centerpoint;

	private String curlevel;

	/**
	 * geocode is a single string; Test passes a comma-separated pair such as "12312,324324" rather
	 * than a list.
	 */
	private String geocode;

	private String polygon;
	
	private String areatype;

	public String getAreaid() {
		return areaid;
	}

	public void setAreaid(String areaid) {
		this.areaid = areaid;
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

	public String getCircle() {
		return circle;
	}

	public void setCircle(String circle) {
		this.circle = circle;
	}

	public String getAltitude() {
		return altitude;
	}

	public void setAltitude(String altitude) {
		this.altitude = altitude;
	}

	public String getCeiling() {
		return ceiling;
	}

	public void setCeiling(String ceiling) {
		this.ceiling = ceiling;
	}

	public String getAreadesc() {
		return areadesc;
	}

	public void setAreadesc(String areadesc) {
		this.areadesc = areadesc;
	}

	public String getCenterpoint() {
		return centerpoint;
	}

	public void setCenterpoint(String centerpoint) {
		this.centerpoint = centerpoint;
	}

	public String getCurlevel() {
		return curlevel;
	}

	public void setCurlevel(String curlevel) {
		this.curlevel = curlevel;
	}

	public String getGeocode() {
		return geocode;
	}

	public void setGeocode(String geocode) {
		this.geocode = geocode;
	}

	public String getPolygon() {
		return polygon;
	}

	public void setPolygon(String polygon) {
		this.polygon = polygon;
	}

	public String getAreatype() {
		return areatype;
	}

	public void setAreatype(String areatype) {
		this.areatype = areatype;
	}

	
}
