/*
 * Builds alert XML under a DOM tree from the Alert, Alertinfo, Alertcode, Alertres and Alertarea
 * beans, reads such XML back from a dom4j document into those beans, and packs a generated CAP
 * file and its attachments into a zip for sending. The builder methods never create a root. Each
 * appends children to a parent Element the caller supplies and creates nodes through the caller's
 * Document. CreateAlertXML delegates the code block to CreateCodeXML, and CreateAlertInfoXML
 * delegates to CreateResourceXML and then CreateAreaXML, so the caller invokes the alert and info
 * builders separately. Timestamps are written as "yyyy-MM-dd HH:mm:ss" plus a fixed "+08:00" and
 * are parsed back with the same pattern.
 */
package org.bratazo.vams.utils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.dom4j.Node;
import org.bratazo.vams.bean.Alert;
import org.bratazo.vams.bean.Alertarea;
import org.bratazo.vams.bean.Alertcode;
import org.bratazo.vams.bean.Alertinfo;
import org.bratazo.vams.bean.Alertres;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 把alert对象转换成XML文件
 *
 */
@SuppressWarnings(value = "all")
public class AlertUtils {

    /**
     * Compared case-sensitively with msgType in CreateAlertXML, so only the exact spelling
     * "Update" takes the relatedid branch for references.
     */
    private static final String PUBLISH_TYPE_UPDATE = "Update";

    /**
     * Like the update constant, only the exact string "Cancel" routes references to relatedid.
     */
    private static final String PUBLISH_TYPE_CANCEL = "Cancel";

    /**
     * 生成alert的XML文档树
     *
     * @param vo    Alert对象
     */
    public void CreateAlertXML(Alert vo, Element e, Document doc) {
        // A new formatter is created on each call because SimpleDateFormat keeps mutable state, so
        // concurrent calls never share one instance.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null alert appends nothing at all, not even the code block, because CreateCodeXML is
        // only reached inside this branch.
        if (vo != null) {
            // Elements are appended in this fixed order (identifier, sender, senderCode, sendTime,
            // status, msgType, scope, code, secClassification, note, references), and that order
            // is the order they appear in the output.
            Element identifier = doc.createElement("identifier");
            identifier.setTextContent(vo.getIdentifier());
            e.appendChild(identifier);
            Element sender = doc.createElement("sender");
            sender.setTextContent(vo.getSender());
            e.appendChild(sender);
            Element sender_code = doc.createElement("senderCode");// 表示发布单位代码
            // The sender code is the identifier text before its first underscore. For example,
            // "ABC_0001" gives "ABC", and an identifier with no underscore is used whole. A null
            // identifier throws NullPointerException at this split.
            sender_code.setTextContent(vo.getIdentifier().split("_")[0]);
            e.appendChild(sender_code);
            Element send_time = doc.createElement("sendTime");
            // A null send time still produces an empty sendTime element instead of omitting it.
            // resoveXML parses sendTime without checking, so reading such a file back fails with a
            // ParseException.
            if (vo.getSendtime() == null)
                send_time.setTextContent("");
            else {
                String sendTime = df.format(vo.getSendtime());// 本处是TMVH和CAP文件规范交叉点，时间格式为TMVH的固有格式
                send_time.setTextContent(sendTime + "+08:00");// 与CAP文件的格式一致。其中时区为固定的 中国时区-
                // 时分秒(+08:00）
                // 8:00 表示北京时间。
            }
            e.appendChild(send_time);
            Element status = doc.createElement("status");// 发布的状态，当设置为“真实”
            // ：消息含有向公众发布针对某实际事件的真实消息。
            // “训练”：表示消息是用在对相关人员的训练或测试。
            // “系统”：用在系统之间的测试。
            // “猜测”：表示消息是一个威胁预测的结果。
            String _status = vo.getStatus();
            // Null and empty status are treated alike and both become "Actual". Any other value is
            // copied through unchecked.
            if (_status == null || "".equals(_status))
                status.setTextContent("Actual");
            else
                status.setTextContent(_status);
            e.appendChild(status);
            Element msg_type = doc.createElement("msgType");// 发布的类别
            msg_type.setTextContent(vo.getMsgtype());// Alert Update Cancel
            e.appendChild(msg_type);
            Element scope = doc.createElement("scope");
            // Scope follows the same null-or-empty rule and falls back to "Public".
            if (vo.getScope() == null || "".equals(vo.getScope()))
                scope.setTextContent("Public");
            else
                scope.setTextContent(vo.getScope());
            e.appendChild(scope);
            // 设置alert的code
            CreateCodeXML(vo.getCodelist(), e, doc);
            Element sec_classification = doc.createElement("secClassification");// 标识预警信息的安全级别。未设置时为“None”。
            if (vo.getSecclassification() == null
                    || "".equals(vo.getSecclassification()))
                sec_classification.setTextContent("None");
            else
                sec_classification.setTextContent(vo.getSecclassification());
            e.appendChild(sec_classification);
            Element note = doc.createElement("note");
            note.setTextContent(vo.getNote());
            e.appendChild(note);
            // The references text depends on msgType. For example, msgType "Update" with relatedid
            // "R1" and reference "X" writes "R1", while msgType "Alert" writes "X".
            Element alert_references = doc.createElement("references");
            // 若alert的发布类型为更新发布或解除发布，其中references为其对应的主信息的identifier
            if (PUBLISH_TYPE_UPDATE.equals(vo.getMsgtype()))
                alert_references.setTextContent(vo.getRelatedid());
            else if (PUBLISH_TYPE_CANCEL.equals(vo.getMsgtype()))
                alert_references.setTextContent(vo.getRelatedid());
            else
                alert_references.setTextContent(vo.getReference());
            e.appendChild(alert_references);
        }
    }

    /**
     * 创建alert下的alertinfo的xml文档树
     */
    public void CreateAlertInfoXML(Alertinfo vo, Element e, Document doc) {
        // CreateAlertInfoXML has no null check on vo, unlike CreateAlertXML, so a null Alertinfo
        // throws NullPointerException after the empty info element has already been appended.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Every child built below, including resources and the area, goes under this info element.
        // resoveXML therefore finds info fields three levels deep from the document root.
        Element INFO = doc.createElement("info");
        e.appendChild(INFO);

        Element language = doc.createElement("language");// 信息语言
        language.setTextContent(vo.getLanguage());
        INFO.appendChild(language);

        Element event_type = doc.createElement("eventType");// 事件类型
        event_type.setTextContent(vo.getEventtype());
        INFO.appendChild(event_type);

        // When urgency is null or empty, the element is written as "Unknown". Severity below gets
        // no such default and is written as given.
        Element urgency = doc.createElement("urgency");// 信息的紧急程度，编码范围：
        // “立即”：信息采取很少或无法获得时间来进行预防。
        // “迅速”：信息在一个小时的时间范围内进行响应。
        // “预料”：信息在一天的时间范围内进行响应。
        // “未来”：信息在一天之外进行响应。
        // “未知”：信息的预计的紧急程度不知道的。
        if (vo.getUrgency() == null || "".equals(vo.getUrgency()))
            urgency.setTextContent("Unknown");
        else
            urgency.setTextContent(vo.getUrgency());
        INFO.appendChild(urgency);

        Element severity = doc.createElement("severity");// 报警信息对象的严重程度，码值范围：
        // “极端”：有极大的威胁生命或财产的可能性。
        // “严重”：有重大威胁生命或财产的可能性。
        // “小型”：可能危害生命或财产。
        // “轻微”：可能对生命或财产危害轻微。
        // “未知”：对生命或财产危害未知。
        severity.setTextContent(vo.getSeverity());
        INFO.appendChild(severity);

        // Certainty uses the same null-or-empty fallback to "Unknown" as urgency.
        Element certainty = doc.createElement("certainty");// 信息内容的真实性或者可靠性，码值范围：
        // “绝对”：确定已经发生或即将发生。
        // “可能”：概率大于50%。
        // “不太可能”：概率小于50%。
        // “未知”：概率无法确定。
        if (vo.getCertainty() == null || "".equals(vo.getCertainty()))
            certainty.setTextContent("Unknown");
        else
            certainty.setTextContent(vo.getCertainty());
        INFO.appendChild(certainty);
        // ///////////////////////////////时间/////////////////
        Element effective = doc.createElement("effective");// 信息中对象事件的直接发生时间
        // Each of the three time elements is always present. It is empty for a null date;
        // otherwise it holds the formatted local time with "+08:00" appended, for example
        // "2000-01-02 03:04:05+08:00". resoveXML reads onset and expires but not effective.
        if (vo.getEffective() == null)
            effective.setTextContent("");
        else
            effective.setTextContent(df.format(vo.getEffective()) + "+08:00");
        INFO.appendChild(effective);

        Element onset = doc.createElement("onset");// 信息中对象应该发生的时间
        if (vo.getOnset() == null)
            onset.setTextContent("");
        else
            onset.setTextContent(df.format(vo.getOnset()) + "+08:00");
        INFO.appendChild(onset);

        Element expires = doc.createElement("expires");// 信息中对象将要结束的时间
        if (vo.getExpires() == null)
            expires.setTextContent("");
        else
            expires.setTextContent(df.format(vo.getExpires()) + "+08:00");
        INFO.appendChild(expires);
        // ///////////////时间结束/////////////////////////////
        Element sender_name = doc.createElement("senderName");// 发布信息的权威发布源
        sender_name.setTextContent(vo.getSendername());
        INFO.appendChild(sender_name);

        Element headline = doc.createElement("headline");// 消息标题
        headline.setTextContent(vo.getHeadline());
        INFO.appendChild(headline);

        Element description = doc.createElement("description");// 对信息的描述
        description.setTextContent(vo.getDescription());
        INFO.appendChild(description);

        Element instruction = doc.createElement("instruction");// 建议的公众可采取的应对措施
        instruction.setTextContent(vo.getInstruction());
        INFO.appendChild(instruction);

        Element web = doc.createElement("web");// 指向互联网上的其他信息的超链接（一般为网址）
        web.setTextContent(vo.getWeb());
        INFO.appendChild(web);

        // 增加附件
        // 增加区域
        CreateResourceXML(vo.getReslist(), INFO, doc);
        // Resources are appended before the area, so within info every resource element precedes
        // the area element.
        CreateAreaXML(vo.getAlertarea(), INFO, doc);
    }

    /**
     * 建立Alert对应的CODE的XML内容
     */
    public void CreateCodeXML(List listcode, Element e, Document doc) {
        // The code element is appended even when the list is null or empty, so an alert always
        // carries a code element, possibly with no children.
        Element CODE = doc.createElement("code");
        e.appendChild(CODE);
        if (listcode != null && listcode.size() > 0) {
            Alertcode code;
            for (int i = 0; i < listcode.size(); i++) {
                // The raw list is cast element by element, so any entry that is not an Alertcode
                // throws ClassCastException partway through and leaves the method elements built
                // so far in place.
                code = (Alertcode) listcode.get(i);
                Element method = doc.createElement("method");
                CODE.appendChild(method);
                Element methodName = doc.createElement("methodName");// 发布手段名称
                methodName.setTextContent(code.getMethodname());
                method.appendChild(methodName);

                Element message = doc.createElement("message");// 发布内容
                message.setTextContent(code.getMessage());
                method.appendChild(message);

                Element audienceGrp = doc.createElement("audienceGrp");// 媒体码值
                audienceGrp.setTextContent(code.getAudiencegrp());
                method.appendChild(audienceGrp);

                // resoveXML reads back methodName, audienceGrp and message for each method, but
                // not this fourth child, so audenceprt does not survive a write-then-parse round
                // trip.
                Element audenceprt = doc.createElement("audenceprt");// 媒体端口
                audenceprt.setTextContent(code.getAudenceprt());
                method.appendChild(audenceprt);
            }
        }
        return;
    }

    /**
     * 建立业务表中Alertres的数据对应的XML文件
     */
    public void CreateResourceXML(List<Alertres> list, Element e, Document doc) {
        // A null or empty list adds nothing, not even an empty wrapper. Each Alertres becomes one
        // resource element directly under the parent.
        if (list != null && list.size() > 0) {
            Alertres vo;
            for (int i = 0; i < list.size(); i++) {
                vo = list.get(i);

                // resourceDesc is filled from the bean's mimename. resoveXML stores that text into
                // resdesc and uri and derives mimename from the file name, so the two directions
                // map the fields differently.
                Element RESOURCE = doc.createElement("resource");
                e.appendChild(RESOURCE);

                Element res_desc = doc.createElement("resourceDesc");
                res_desc.setTextContent(vo.getMimename());
                RESOURCE.appendChild(res_desc);

                Element size = doc.createElement("size");
                // getSize() must be non-null here, because toString() is called on it directly.
                size.setTextContent(vo.getSize().toString());
                RESOURCE.appendChild(size);

                Element digest = doc.createElement("digest");
                digest.setTextContent(vo.getDigest());
                RESOURCE.appendChild(digest);
            }
        }
        return;
    }

    /**
     * 建立业务表中的Alertarea的数据对应的XML文件
     */
    public void CreateAreaXML(Alertarea vo, Element e, Document doc) {
        // A null area is skipped silently, so the info element then has no area child.
        if (vo != null) {
            Element AREA = doc.createElement("area");
            e.appendChild(AREA);

            Element areadesc = doc.createElement("areaDesc");
            areadesc.setTextContent(vo.getAreadesc());
            AREA.appendChild(areadesc);

            Element polygon = doc.createElement("polygon");
            polygon.setTextContent(vo.getPolygon());
            AREA.appendChild(polygon);

            Element circle = doc.createElement("circle");
            circle.setTextContent(vo.getCircle());
            AREA.appendChild(circle);

            Element geocode = doc.createElement("geocode");
            geocode.setTextContent(vo.getGeocode());
            AREA.appendChild(geocode);
        }
    }

    /**
     * 解析XML到Alert的数据对象
     */
    @SuppressWarnings("unchecked")
    public static void resoveXML(org.dom4j.Document doc, Alert alert,
                                 String filepath) throws Exception {
        // Every value below is read with an absolute XPath that matches on local-name() only, so
        // namespace prefixes are ignored. Depth alone places a field: alert fields sit one level
        // below the root, info fields two levels down, and area fields three. valueOf returns the
        // text of the first match in document order.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Alertcode> alertcodes = new ArrayList<Alertcode>();
        // 获取根节点
        org.dom4j.Element root = doc.getRootElement();
        String identifier = root.valueOf("/*/*[local-name()='identifier']");
        String sender = root.valueOf("/*/*[local-name()='sender']");
        String senderCode = root.valueOf("/*/*[local-name()='senderCode']");
        String secClassification = root
                .valueOf("/*/*[local-name()='secClassification']");
        String status = root.valueOf("/*/*[local-name()='status']");
        String sendTime = root.valueOf("/*/*[local-name()='sendTime']");
        String msgType = root.valueOf("/*/*[local-name()='msgType']");
        String scope = root.valueOf("/*/*[local-name()='scope']");
        // 获取code的相关信息。
        List list = root.selectNodes("/*/*/*[local-name()='method']");
        // note and references are read directly under the root. On this side references always
        // lands in the bean's reference field, whatever msgType says, unlike the writer's branch
        // on Update and Cancel.
        String note = root.valueOf("/*/*[local-name()='note']");
        String references = root.valueOf("/*/*[local-name()='references']");
        String eventType = root.valueOf("/*/*/*[local-name()='eventType']");
        String severity = root.valueOf("/*/*/*[local-name()='severity']");
        String senderName = root.valueOf("/*/*/*[local-name()='senderName']");
        String headline = root.valueOf("/*/*/*[local-name()='headline']");
        String description = root
                .valueOf("/*/*/*[local-name()='description']");
        String instruction = root
                .valueOf("/*/*/*[local-name()='instruction']");
        // Area fields are read from any fourth-level element with these names. polygon and circle
        // are not read, so only areaDesc and geocode reach the Alertarea.
        String areaDesc = root.valueOf("/*/*/*/*[local-name()='areaDesc']");
        String geocode = root.valueOf("/*/*/*/*[local-name()='geocode']");
        String language = root.valueOf("/*/*/*[local-name()='language']");
        String urgency = root.valueOf("/*/*/*[local-name()='urgency']");
        String certainty = root.valueOf("/*/*/*[local-name()='certainty']");
        String onset = root.valueOf("/*/*/*[local-name()='onset']");
        String expires = root.valueOf("/*/*/*[local-name()='expires']");
        String web = root.valueOf("/*/*/*[local-name()='web']");

        // 获取附件的相关信息。
        List reslist = root.selectNodes("/*/*/*[local-name()='resource']");

        // Each method node becomes one Alertcode keyed to the alert identifier. Child names are
        // resolved relative to that node, so one method's values never mix with another's.
        for (int i = 0; i < list.size(); i++) {
            // 将alertcode对象放进集合当中。
            Node n = (Node) list.get(i);
            Alertcode alertcode = new Alertcode();
            String methodName = n.valueOf("./*[local-name()='methodName']");
            String audienceGrp = n.valueOf("./*[local-name()='audienceGrp']");
            String message = n.valueOf("./*[local-name()='message']");
            alertcode.setAudiencegrp(audienceGrp);
            alertcode.setMethodname(methodName);
            alertcode.setMessage(message);
            alertcode.setAlertid(identifier);
            alertcodes.add(alertcode);
        }

        // 关联alertcode信息到alert当中。 封装到alert对象当中。
        alert.setIdentifier(identifier);
        // All alert fields are set before attachments are checked. If a resource path is rejected
        // below, the exception leaves this Alert partly filled and without its Alertinfo.
        alert.setSender(sender);
        alert.setSendercode(senderCode);
        // sendTime is parsed with no emptiness check, so a missing or empty value throws
        // ParseException. DateFormat.parse(String) stops after the pattern, so a trailing "+08:00"
        // is ignored and the time is read in the JVM's default zone.
        alert.setSendtime(df.parse(sendTime));
        alert.setStatus(status);
        alert.setMsgtype(msgType);
        alert.setCodelist(alertcodes);
        alert.setScope(scope);
        alert.setSecclassification(secClassification);
        alert.setNote(note);
        alert.setReference(references);

        // These values are fixed here regardless of the XML: the creator is "admin", the creation
        // time is the moment of parsing, and the release type is "1".
        alert.setAlertid(identifier);// 对应的alertid 为主表的identify
        alert.setCreator("admin");
        alert.setCtime(new Date());
        alert.setReleasetype("1");

        // 设置alertinfo数据
        Alertinfo alertinfo = new Alertinfo();
        alertinfo.setLanguage(language);
        alertinfo.setEventtype(eventType);
        alertinfo.setUrgency(urgency);
        alertinfo.setSeverity(severity);
        alertinfo.setCertainty(certainty);
        alertinfo.setAlertid(identifier);

        // An empty onset or expires leaves the date unset instead of failing, which matches the
        // empty elements the writer produces for null dates.
        if (!"".equals(onset) && onset != null) {
            alertinfo.setOnset(df.parse(onset));
        }
        if (!"".equals(expires) && expires != null) {
            alertinfo.setExpires(df.parse(expires));
        }
        alertinfo.setSendername(senderName);
        alertinfo.setHeadline(headline);
        alertinfo.setDescription(description);
        alertinfo.setInstruction(instruction);
        alertinfo.setWeb(web);

        // The response type is fixed to "1" for every parsed info, whatever the XML contains.
        alertinfo.setResponsetype("1");// 指示信有关应对措施的类型

        // Resource nodes are collected from any third-level element named resource, which matches
        // where CreateResourceXML places them under info.
        List<Alertres> res = new ArrayList<Alertres>();
        for (int i = 0; i < reslist.size(); i++) {
            // 将alertres对象放进集合当中。
            Node n = (Node) reslist.get(i);
            Alertres alertres = new Alertres();
            String resourceDesc = n.valueOf("./*[local-name()='resourceDesc']");
            String size = n.valueOf("./*[local-name()='size']");
            String digest = n.valueOf("./*[local-name()='digest']");

            // A resourceDesc is accepted only if it is relative and stays inside the base after
            // canonicalization. For example, "img/a.jpg" passes, while "../a.jpg" or an absolute
            // path throws and aborts the whole parse.
            if (new File(resourceDesc).isAbsolute()
                    || !isWithinDirectory("", resourceDesc)) {
                throw new Exception("Invalid resource path: " + resourceDesc);
            }

            // filepath is prefixed by plain concatenation, so it must end with a separator for the
            // file to sit inside that directory. The resulting File is used only to take its name.
            String dir = filepath + resourceDesc;
            File file = new File(dir);

            alertres.setDigest(digest);
            alertres.setResdesc(resourceDesc);
            alertres.setSize(size);
            alertres.setAlertid(identifier);
            // mimename is the last path segment of filepath plus resourceDesc. mimetype is the
            // text after the last dot; for example, "img/a.jpg" gives "a.jpg" and "jpg". A name
            // with no dot gives lastIndexOf -1, and +1 makes the substring start at 0, so the
            // whole string becomes the type.
            alertres.setMimename(file.getName());
            alertres.setRestype("P");
            // 扩展名作为附件的类型
            alertres.setMimetype(resourceDesc.substring(
                    resourceDesc.lastIndexOf(".") + 1, resourceDesc.length()));
            alertres.setUri(resourceDesc);
            alertres.setAlertid(identifier);
            res.add(alertres);
        }

        // The area type is always "0". The geocode is stored both on the area and as the info's
        // publiccode.
        Alertarea alertarea = new Alertarea();
        alertarea.setAlertid(identifier);
        alertarea.setAreatype("0");
        alertarea.setGeocode(geocode);
        alertarea.setAreadesc(areaDesc);

        alertinfo.setReslist(res);
        alertinfo.setPubliccode(geocode);

        alertinfo.setAlertarea(alertarea);
        alert.setAlertinfo(alertinfo);
    }

    /**
     * 压缩CAP的xml文件和附件到指定的目录，返回生成的压缩包
     *
     * @param cappath 压缩包生成的路径
     * @param vo      预警信息实体
     * @throws Exception
     */
    public File produceSendFile(String cappath, Alert vo) throws Exception {
        // 0 压缩文件的目录 1 向外发布的文件需要的xml文件（xml文件和附件list）
        String capFilePath = cappath + "\\CAP" + vo.getAlertid() + ".xml";
        // The CAP file must already exist at cappath + "\CAP" + alertid + ".xml", or nothing is
        // packaged.
        if (!new File(capFilePath).exists()) {
            throw new Exception("The generated CAP file does not exist");
        }

        // The name is built once and shared by the renamed XML and the zip, so both files carry
        // the same stem.
        String fileName = getName(vo);
        String xmlPath = cappath;

        // xmlPath is joined to cappath without a separator, unlike the "\\CAP" name above, so cappath
        // must end with a separator for the file to land inside that directory.
        xmlPath += fileName + ".xml";
        // FileUtil.ronameTo is called only when nothing exists at xmlPath yet. An existing file there
        // is used as is.
        if (!new File(xmlPath).exists()) {
            FileUtil.ronameTo(xmlPath, new File(capFilePath));
        }

        // The zip is written to the same directory as the XML, and FileUtil.mkdirFile is called on
        // it before any attachment is listed.
        String sendPath = cappath;
        List fileNames = new ArrayList();
        fileNames.add(xmlPath);

        FileUtil.mkdirFile(sendPath);
        Alertres r;
        // The zip list holds the renamed XML first and then each resource uri exactly as stored on
        // the bean. A null resource list packs the XML alone.
        List resList = vo.getAlertinfo().getReslist();
        if (resList != null) {
            for (int i = 0; i < resList.size(); i++) {
                r = (Alertres) resList.get(i);
                String uri = r.getUri();
                fileNames.add(uri);
            }
        }

        sendPath += fileName + ".zip";
        // An existing zip with this name is kept and returned as is. An IOException from zipping
        // is printed and rethrown as a plain Exception.
        if (!new File(sendPath).exists()) {
            try {
                ZipUtil.zip(sendPath, fileNames);
            } catch (IOException e) {
                e.printStackTrace();
                throw new Exception("Error generating release means attachments ZIP transmission package");
            }
        }

        // The existence check runs again after zipping, so an absent zip fails here before any
        // intermediate file is deleted.
        File sendFile = new File(sendPath);
        if (!sendFile.exists())
            throw new Exception("To send a file does not exist");
        // Both the original CAP file and the renamed XML are removed only after the zip is
        // confirmed, leaving the zip as the sole output.
        FileUtil.deleteFile(capFilePath);
        FileUtil.deleteFile(xmlPath);
        return sendFile;
    }

    /**
     * Both paths are canonicalized, which resolves ".." and links, and containment is then decided
     * by path prefix. For example, with base /data, the child "a/../b" becomes /data/b and passes,
     * while "../x" becomes /x and fails.
     */
    private static boolean isWithinDirectory(String base, String child)
            throws IOException {
        File dir = new File(base).getCanonicalFile();
        File target = new File(dir, child).getCanonicalFile();
        String dirPath = dir.getPath();
        // The separator is appended before the prefix test so that a sibling such as /data2 is not
        // taken as inside /data.
        if (!dirPath.endsWith(File.separator)) {
            dirPath += File.separator;
        }
        return target.equals(dir) || target.getPath().startsWith(dirPath);
    }

    /**
     * The name has six underscore-joined parts: identifier, the "alert.tosystem" property, the
     * current time to the millisecond, event type, severity and msgType. For example, "X_1",
     * "SYS", 17 time digits, "E1", "Red" and "Alert" give "X_1_SYS_<17 digits>_E1_Red_Alert".
     */
    private String getName(Alert vo) {
        Alertinfo alertinfo = vo.getAlertinfo();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        StringBuffer name = new StringBuffer();
        // Because the identifier itself may contain underscores, the name cannot be split back
        // into its parts by position.
        name.append(vo.getIdentifier());
        name.append("_");
        name.append(PropertiesUtils.getValue("alert.tosystem"));
        name.append("_");
        name.append(sdf.format(new Date()));// 发送时间
        name.append("_");
        name.append(alertinfo.getEventtype());// 事件分类
        name.append("_");
        name.append(alertinfo.getSeverity());// 事件的等级
        name.append("_");
        name.append(vo.getMsgtype());// 发布的类别
        return name.toString();
    }


}
