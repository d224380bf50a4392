package org.bratazo.vams.service;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.bratazo.vams.bean.Alert;
import org.bratazo.vams.utils.AlertUtils;
import org.bratazo.vams.utils.FileUtil;
import org.dom4j.io.SAXReader;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AlertServiceImpl implements AlertService {

	/**
	 * Unpacks the zip into a new temporary folder, each entry under the last part of its name, and
	 * reads its .xml entry into a new Alert.
	 */
	public Alert parseXML(byte[] zipBytes) throws Exception {
		File dir = Files.createTempDirectory("cap").toFile();
		org.dom4j.Document doc = null;
		try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(zipBytes))) {
			ZipEntry entry;
			while ((entry = zin.getNextEntry()) != null) {
				if (entry.isDirectory())
					continue;
				File file = new File(dir, new File(entry.getName()).getName());
				Files.copy(zin, file.toPath());
				if (file.getName().endsWith(".xml"))
					doc = new SAXReader().read(file);
			}
		}
		Alert alert = new Alert();
		AlertUtils.resoveXML(doc, alert, dir.getPath() + File.separator);
		return alert;
	}

	/**
	 * szFilePath is a folder ending in a separator. Writes the CAP XML under the name that
	 * produceSendFile looks up and returns the path of the zip that it makes.
	 */
	public String createCap(Alert alert, String szFilePath) throws Exception {
		FileUtil.mkdirFile(szFilePath);
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement("alert");
		doc.appendChild(root);
		AlertUtils utils = new AlertUtils();
		utils.CreateAlertXML(alert, root, doc);
		utils.CreateAlertInfoXML(alert.getAlertinfo(), root, doc);

		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		try (OutputStream out = new FileOutputStream(szFilePath + "\\CAP" + alert.getAlertid() + ".xml")) {
			transformer.transform(new DOMSource(doc), new StreamResult(out));
		}
		return utils.produceSendFile(szFilePath, alert).getPath();
	}
}
