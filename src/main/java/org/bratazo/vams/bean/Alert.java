/*
 * Plain data holder for one alert head, filled either by the service's parser or by callers before
 * a CAP package is written. Each field is reached only through its getter and setter pair, and
 * toString prints all of them in declaration order. The code list and the info block are held by
 * reference, so changes made through the returned List or Alertinfo show up in this alert too.
 * Nothing is checked or defaulted here, so missing values stay null.
 */
package org.bratazo.vams.bean;

import java.util.Date;
import java.util.List;

/**
 * Head of an alert: identifier, sender, type and scope, with its delivery codes and its info
 * block. Dates are kept as Date; every other field is plain text.
 */
public class Alert {

	private String alertid;
	private String code;
	/**
	 * After a package is parsed this holds admin even though the XML carries no creator, as the
	 * parse test expects.
	 */
	private String creator;
	private Date ctime;
	private String districtcode;
	/**
	 * In the tests this is a sender code, an underscore and a timestamp. The written XML's
	 * senderCode is the part before the underscore, and the package file name starts with the
	 * whole value.
	 */
	private String identifier;
	private String incidents;
	/**
	 * For Update and Cancel, the written references element takes relatedid instead of reference.
	 * The value also ends the package file name, as in ..._Red_Alert.zip.
	 */
	private String msgtype;
	private String note;
	private String phone;
	private String reference;
	private String relatedhead;
	private String relatedid;
	/**
	 * Written with a fixed +08:00 offset at the end.
	 */
	private Date sendtime;
	/**
	 * One entry per delivery method. When written, each becomes a child of the single code
	 * element; when parsed, each gets this alert's identifier as its alertid.
	 */
	private List<Alertcode> codelist;
	private Alertinfo alertinfo;
	private String sender;
	private String sendercode;
	/**
	 * When written, a null status becomes Actual, a null scope becomes Public and a null
	 * secclassification becomes None; set values pass through unchanged.
	 */
	private String status;
	private String scope;
	private String secclassification;
	/**
	 * Parsing fills this with 1 when the package gives none.
	 */
	private String releasetype;

	public String getAlertid() {
		return alertid;
	}

	public void setAlertid(String alertid) {
		this.alertid = alertid;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public Date getCtime() {
		return ctime;
	}

	public void setCtime(Date ctime) {
		this.ctime = ctime;
	}

	public String getDistrictcode() {
		return districtcode;
	}

	public void setDistrictcode(String districtcode) {
		this.districtcode = districtcode;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getIncidents() {
		return incidents;
	}

	public void setIncidents(String incidents) {
		this.incidents = incidents;
	}

	public String getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(String msgtype) {
		this.msgtype = msgtype;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getRelatedhead() {
		return relatedhead;
	}

	public void setRelatedhead(String relatedhead) {
		this.relatedhead = relatedhead;
	}

	public String getRelatedid() {
		return relatedid;
	}

	public void setRelatedid(String relatedid) {
		this.relatedid = relatedid;
	}

	public Date getSendtime() {
		return sendtime;
	}

	public void setSendtime(Date sendtime) {
		this.sendtime = sendtime;
	}

	public List<Alertcode> getCodelist() {
		return codelist;
	}

	public void setCodelist(List<Alertcode> codelist) {
		this.codelist = codelist;
	}

	public Alertinfo getAlertinfo() {
		return alertinfo;
	}

	public void setAlertinfo(Alertinfo alertinfo) {
		this.alertinfo = alertinfo;
	}

	public String getSender() {
		return sender;
	}

	public void setSender(String sender) {
		this.sender = sender;
	}

	public String getSendercode() {
		return sendercode;
	}

	public void setSendercode(String sendercode) {
		this.sendercode = sendercode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getSecclassification() {
		return secclassification;
	}

	public void setSecclassification(String secclassification) {
		this.secclassification = secclassification;
	}

	public String getReleasetype() {
		return releasetype;
	}

	public void setReleasetype(String releasetype) {
		this.releasetype = releasetype;
	}

	/**
	 * Nulls print as null, and the code list and info block print through their own toString, so
	 * the info block's text appears nested inside this one; MainTest checks how the string starts.
	 */
	@Override
	public String toString() {
		return "Alert [alertid=" + alertid + ", code=" + code + ", creator=" + creator
				+ ", ctime=" + ctime + ", districtcode=" + districtcode
				+ ", identifier=" + identifier + ", incidents=" + incidents + ", msgtype=" + msgtype
				+ ", note=" + note + ", phone=" + phone + ", reference=" + reference
				+ ", relatedhead=" + relatedhead + ", relatedid=" + relatedid
				+ ", sendtime=" + sendtime + ", codelist=" + codelist + ", alertinfo=" + alertinfo
				+ ", sender=" + sender + ", sendercode=" + sendercode + ", status=" + status
				+ ", scope=" + scope + ", secclassification=" + secclassification
				+ ", releasetype=" + releasetype + "]";
	}

}
