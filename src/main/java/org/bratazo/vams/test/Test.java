package org.bratazo.vams.test;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.bratazo.vams.bean.Alert;
import org.bratazo.vams.bean.Alertarea;
import org.bratazo.vams.bean.Alertcode;
import org.bratazo.vams.bean.Alertinfo;
import org.bratazo.vams.service.AlertService;
import org.bratazo.vams.service.AlertServiceImpl;

public class Test {

	public static void main(String[] args) {
		Alert alert = new Alert();
		Alertinfo alertinfo = new Alertinfo();

		//alert
		alert.setAlertid("D202-01_20140923112248");// alert id
		alert.setCode("123");//code
		alert.setCreator("1234");//creator
		alert.setCtime(new Date());//create time
		alert.setDistrictcode("13000041600");//district code
		// Identifier is the district code, an underscore, then a yyyyMMddHHmmss stamp:
		// "13000041600" + "_" + "20140923112248".
		alert.setIdentifier("13000041600_20140923112248");//identifier
		alert.setIncidents("deal alert");
		alert.setMsgtype("Alert");
		alert.setNote("");
		alert.setPhone("10000000000");
		alert.setReference("123");
		alert.setRelatedhead("alert title");
		alert.setRelatedid("13000041600_20140923112249");
		alert.setSendtime(new Date());

		//alert info
		alertinfo.setAlertid("13000041600_20140923112249");//alert id
		alertinfo.setLanguage("es");//language
		alertinfo.setEventtype("11B03");//event type
		alertinfo.setSeverity("Red");//severity
		alertinfo.setUrgency("Unknown");//urgency
		alertinfo.setCertainty("Unknown");//certainty
		alertinfo.setSendername("weather admin");//sender name
		alertinfo.setHeadline("china publish alert");//headline
		alertinfo.setPubliccode("130000000000,130100000000,130400000000");//public code
		alertinfo.setDescription("china publish alert");//description
		alertinfo.setOnset(new Date());//onset time
		alertinfo.setExpires(new Date());//expires time
		
		List<Alertcode> alertcodes = new ArrayList<Alertcode>();
		Alertcode alertcode1 = new Alertcode();
		// The codes use the info block's id, which equals the alert's relatedid rather than its
		// alertid.
		alertcode1.setAlertid("13000041600_20140923112249");
		alertcode1.setAudiencegrp("123,12312,534");
		alertcode1.setMethodname("SMS");
		alertcode1.setMessage("INFO INFO");
		
		Alertcode alertcode2 = new Alertcode();
		alertcode2.setAlertid("13000041600_20140923112249");
		alertcode2.setAudiencegrp("123,12312,534");
		alertcode2.setMethodname("SMS");
		alertcode2.setMessage("INFO INFO");
		
		alertcodes.add(alertcode1);
		alertcodes.add(alertcode2);
		
		//alert area
		Alertarea alertarea = new Alertarea();
		alertarea.setGeocode("12312,324324");
		
		alert.setCodelist(alertcodes);
		alertinfo.setAlertarea(alertarea);
		alert.setAlertinfo(alertinfo);
		
		AlertService alertService = new AlertServiceImpl();
		//parse alert file
		try {
			String rs = alertService.createCap(alert, args[0]);
			System.out.println(rs);
			if (args.length > 1)
				rs = args[1];
			 byte[] bs = getBytesFromFile(new File(rs));
		    alert = alertService.parseXML(bs);
			System.out.println(alert);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Reads the whole file into memory at once. Files longer than Integer.MAX_VALUE bytes are
	 * rejected because an array is indexed by int.
	 */
	public static byte[] getBytesFromFile(File file) throws IOException {
		InputStream is = new FileInputStream(file);

		// Get the size of the file
		long length = file.length();

		if (length > Integer.MAX_VALUE) {
			// File is too large
			throw new IOException("File is to large " + file.getName());
		}

		// Create the byte array to hold the data
		byte[] bytes = new byte[(int) length];

		// Read in the bytes
		int offset = 0;
		int numRead = 0;
		// A single read may return fewer bytes than asked for, so the loop moves the offset on
		// until the array is full or read returns -1 at end of stream.
		while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
			offset += numRead;
		}

		// Ensure all the bytes have been read in
		if (offset < bytes.length) {
			// Reached when the stream ends before the length reported at the start, for example if
			// the file shrank while it was being read.
			throw new IOException("Could not completely read file " + file.getName());
		}

		// Close the input stream and return bytes
		is.close();
		return bytes;
	}

}
