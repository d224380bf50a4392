/*
 * Plain data holder for the info block under an alert head: the event with its severity, urgency
 * and certainty, three Date times, texts, one area and a list of resources. Fields are reached
 * only through getter and setter pairs, and the area and resource list are kept by reference.
 * toString prints every field, with the area and each resource printed through their own toString.
 */
package org.bratazo.vams.bean;

import java.util.Date;
import java.util.List;

/**
 * Info block of an alert: event, severity, times and texts, with its area and its resources.
 */
public class Alertinfo {

	/**
	 * The sample run prints this equal to the head's identifier.
	 */
	private String alertid;
	private String language;
	/**
	 * Together with severity and the head's msgtype, this goes into the package name; for example,
	 * 11B03 and Red give ..._11B03_Red_Alert.zip.
	 */
	private String eventtype;
	private String severity;
	private String urgency;
	private String certainty;
	private String sendername;
	private String headline;
	/**
	 * When a package is parsed, this takes the area's geocode text, so it matches alertarea's
	 * geocode.
	 */
	private String publiccode;
	private String description;
	private String instruction;
	private String web;
	private String responsetype;
	private Date effective;
	/**
	 * Onset and expires are written as a date, a space, a time to the second and +08:00, so any
	 * milliseconds are lost on a round trip.
	 */
	private Date onset;
	private Date expires;
	/**
	 * Written as an area element inside the info element.
	 */
	private Alertarea alertarea;
	/**
	 * When written, each resource's mimename becomes resourceDesc. Parsing sets uri and mimename
	 * from resourceDesc and mimetype from its extension, and it rejects a name leading out of the
	 * unpacked folder, such as ../x.png.
	 */
	private List<Alertres> reslist;

	public String getAlertid() {
		return alertid;
	}

	public void setAlertid(String alertid) {
		this.alertid = alertid;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getEventtype() {
		return eventtype;
	}

	public void setEventtype(String eventtype) {
		this.eventtype = eventtype;
	}

	public String getSeverity() {
		return severity;
	}

	public void setSeverity(String severity) {
		this.severity = severity;
	}

	public String getUrgency() {
		return urgency;
	}

	public void setUrgency(String urgency) {
		this.urgency = urgency;
	}

	public String getCertainty() {
		return certainty;
	}

	public void setCertainty(String certainty) {
		this.certainty = certainty;
	}

	public String getSendername() {
		return sendername;
	}

	public void setSendername(String sendername) {
		this.sendername = sendername;
	}

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getPubliccode() {
		return publiccode;
	}

	public void setPubliccode(String publiccode) {
		this.publiccode = publiccode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getInstruction() {
		return instruction;
	}

	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}

	public String getWeb() {
		return web;
	}

	public void setWeb(String web) {
		this.web = web;
	}

	public String getResponsetype() {
		return responsetype;
	}

	public void setResponsetype(String responsetype) {
		this.responsetype = responsetype;
	}

	public Date getEffective() {
		return effective;
	}

	public void setEffective(Date effective) {
		this.effective = effective;
	}

	public Date getOnset() {
		return onset;
	}

	public void setOnset(Date onset) {
		this.onset = onset;
	}

	public Date getExpires() {
		return expires;
	}

	public void setExpires(Date expires) {
		this.expires = expires;
	}

	public Alertarea getAlertarea() {
		return alertarea;
	}

	public void setAlertarea(Alertarea alertarea) {
		this.alertarea = alertarea;
	}

	public List<Alertres> getReslist() {
		return reslist;
	}

	public void setReslist(List<Alertres> reslist) {
		this.reslist = reslist;
	}

	@Override
	public String toString() {
		return "Alertinfo [alertid=" + alertid + ", language=" + language
				+ ", eventtype=" + eventtype + ", severity=" + severity + ", urgency=" + urgency
				+ ", certainty=" + certainty + ", sendername=" + sendername
				+ ", headline=" + headline + ", publiccode=" + publiccode
				+ ", description=" + description + ", instruction=" + instruction + ", web=" + web
				+ ", responsetype=" + responsetype + ", effective=" + effective + ", onset=" + onset
				+ ", expires=" + expires + ", alertarea=" + alertarea + ", reslist=" + reslist + "]";
	}

}
