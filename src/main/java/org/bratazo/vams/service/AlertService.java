package org.bratazo.vams.service;

import org.bratazo.vams.bean.Alert;

/**
 * parseXML takes file contents rather than a path; Test passes the raw bytes of a zip file.
 */
public interface AlertService {
	/**
	 * parse cap from the given bytes
	 * @return alert info
	 */
	public  Alert parseXML(byte[] zipBytes)throws  Exception;
	
	
	/**
	 * create cap file from alert info
	 */
	public String  createCap(Alert alert, String szFilePath)throws Exception;
}
