/*
 * Converts chat message content to and from the XML body format, and turns system and command
 * payloads into display strings or model objects. createXMLData writes a body element with sender
 * attributes plus one child element per message kind. xmlToMessage reads that format back and
 * returns a typed content object. Input that does not start with "<" is treated as two-level JSON
 * through getCmdEntity. The xmlToSystem, xmlToTCmodel and sysXmlToModel methods parse a separate
 * message/group/user XML layout. removeNameSpace is applied to both the writer's output and the
 * readers' input, so the XML declaration never reaches the body parsing.
 */
package com.yl.imsdk.client.utils;

import android.text.TextUtils;
import android.util.Xml;

import com.alibaba.fastjson.JSON;
import com.yl.imsdk.client.dbs.dao.IMGroupDao;
import com.yl.imsdk.client.manager.IMGroupManager;
import com.yl.imsdk.common.entity.AudioMessageContent;
import com.yl.imsdk.common.entity.CardContent;
import com.yl.imsdk.common.entity.CmdEntity;
import com.yl.imsdk.common.entity.CollectContent;
import com.yl.imsdk.common.entity.IMGroup;
import com.yl.imsdk.common.entity.ImageMessageContent;
import com.yl.imsdk.common.entity.Message;
import com.yl.imsdk.common.entity.MessageContent;
import com.yl.imsdk.common.entity.NormalFileMessageContent;
import com.yl.imsdk.common.entity.NotifyMessageContent;
import com.yl.imsdk.common.entity.SendMsg;
import com.yl.imsdk.common.entity.SystemNotificationContent;
import com.yl.imsdk.common.entity.TCModel;
import com.yl.imsdk.common.entity.TextMessageContent;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class XmlTransform {

	/**
	 * Element names shared by the writer and the readers, so renaming one changes both ends of the
	 * format at once.
	 */
	private String BODY = "body";
	private String IMAGE = "img";
	private String AUDIO = "audio";
	private String VIDEO = "video";
	private String LOCATION = "location";
	private String CARD = "card";
	private String COLLECT = "collect";
	private String NOTIFY = "notify";

	/**
	 * Attribute names used inside card and collect elements.
	 */
	private String ID = "id";
	private String PHOTO = "photo";
	private String LEVEL = "level";
	private String SIGN = "sign";
	private String LIANG = "liang";

	/**
	 * Sender attributes placed on the body element; xmlToMessage copies them onto every returned
	 * content type except notify.
	 */
	private String NICKNAME = "n";
	private String AVATAR = "pic";
	private String TIE = "tie";

	private String NAME = "name";
	private String TITLE = "title";
	private String CONTENT = "content";

	private String SRC = "src";
	private String BR = "br";
	private String STORE = "store://";

	/**
	 * Lazily created on the first getInstance call and reused afterwards; the class keeps no
	 * per-message state in fields.
	 */
	private static XmlTransform instance;

	public static XmlTransform getInstance() {
		if (instance == null) {
			instance = new XmlTransform();
		}
		return instance;
	}

	/**
	 * Builds a single body element whose child depends on content.getTag(), and casts content to
	 * the subclass that the tag implies. An IOException is printed, and whatever was written up to
	 * that point is still returned.
	 */
	public String createXMLData(MessageContent content) {
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter stringWriter = new StringWriter();
		try {
			serializer.setOutput(stringWriter);
			// The declaration written here is stripped again by removeNameSpace on return, so the
			// result begins with the body element.
			serializer.startDocument("utf-8", false);
			serializer.startTag(null, BODY);
			serializer.attribute(null, NICKNAME,
					content.getNickName() == null ? "" : content.getNickName());
			serializer.attribute(null, AVATAR,
					content.getPhoto() == null ? "" : content.getPhoto());
			serializer
					.attribute(null, TIE, content.getTie() == null ? "" : content.getTie());

			// The "none" tag marks plain text: the text goes directly under body with no child
			// element, which the reader's default branch turns back into TextMessageContent.
			if (content.getTag().equals("none")) {
				TextMessageContent text = (TextMessageContent) content;
				String value = text.getMessage();

				// Each line is written as text with an empty br element between lines; "a\nb"
				// becomes a<br/>b. split drops trailing empty strings, so a message ending in a
				// newline loses that newline.
				String[] values = value.split("\\n");
				for (int i = 0; i < values.length; i++) {
					serializer.text(values[i]);
					// No br follows the last piece, so the line count equals the number of br
					// elements plus one.
					if (i != values.length - 1) {
						serializer.startTag(null, BR);
						serializer.endTag(null, BR);
					}
				}

			} else if (content.getTag().equals(LOCATION)) { // 地址消息暂时默认经纬度
				serializer.startTag(null, content.getTag());
				// The points value is fixed here and does not come from the content object.
				serializer.attribute(null, "points", "116.368624,39.986619");// 默认
				serializer.endTag(null, content.getTag());
			} else if(content.getTag().equals(NOTIFY)){
				NotifyMessageContent nmc = (NotifyMessageContent) content;

				serializer.startTag(null, content.getTag());
				serializer.attribute(null, NOTIFY, nmc.getMessage());
				serializer.endTag(null, content.getTag());
			} else if (content.getTag().equals(CARD)) {
				CardContent card = (CardContent) content;
				serializer.startTag(null, content.getTag());

				serializer.attribute(null, NAME, card.getCardName());
				serializer.attribute(null, ID, String.valueOf(card.getCardId()));
				serializer.attribute(null, PHOTO, card.getCardAvatar());
				serializer.attribute(null, LEVEL,
						String.valueOf(card.getCardLevel()));
				serializer.attribute(null, SIGN, card.getCardSign());
				serializer.attribute(null, LIANG,
						card.isHasShortId() ? "1" : "0");
				serializer.endTag(null, content.getTag());
			} else if (content.getTag().equals(COLLECT)) {
				CollectContent collectContent = (CollectContent) content;
				serializer.startTag(null, content.getTag());

				serializer.attribute(null, TITLE,
						collectContent.getCollectTitle());
				serializer.attribute(null, ID,
						String.valueOf(collectContent.getCollectId()));
				serializer.attribute(null, PHOTO, collectContent
						.getCollectPhoto() == null ? "" : collectContent
						.getCollectPhoto());
				serializer.attribute(null, CONTENT,
						collectContent.getCollectContent());
				serializer.endTag(null, content.getTag());
			} else if (content.getTag().equals("system")) {

				// Writes ctype, guid and msg; xmlToMessage has no branch for this element, so
				// reading it back takes the text path.
				serializer.startTag(null, content.getTag());
				SystemNotificationContent system = (SystemNotificationContent) content;
				// A ctype of 0 is written as "friend". Every other value is written as "multi".
				serializer.attribute(null, "ctype", system.getCtype() == 0 ? "friend" : "multi");
				serializer.attribute(null, "guid", system.getGuid());
				serializer.attribute(null, "msg", system.getMessage());
				serializer.endTag(null, content.getTag());

			} else {
				serializer.startTag(null, content.getTag());
				serializer.attribute(null, SRC, STORE+content.getMd5());
				if (content.getTag().equals("file")) {
					NormalFileMessageContent nfmc = (NormalFileMessageContent) content;

					// When the file name is missing, "File" is written.
					serializer.attribute(null, NAME, nfmc.getFileName() == null ? "File" : nfmc.getFileName());
					serializer.attribute(null, "size",
							String.valueOf(nfmc.getFileSize()));

				} else if (content.getTag().equals(AUDIO)) {
					AudioMessageContent vmc = (AudioMessageContent) content;
					serializer.attribute(null, "duration",
							String.valueOf(vmc.getDuration()));
					// When the audio file name is missing, the md5 is written as the name.
					serializer.attribute(null, NAME,
							vmc.getFileName() == null ? vmc.getMd5() : vmc
									.getFileName());

				} else if (content.getTag().equals(VIDEO)) {

				} else if (content.getTag().equals(IMAGE)) {
					ImageMessageContent imc = (ImageMessageContent) content;

					serializer.attribute(null, "thumbnail",
							String.valueOf(imc.getThumbnail()));
					// When the image file name is missing, the md5 plus ".jpg" is written;
					// thumbnail, width and height are written as decimal strings.
					serializer.attribute(null, NAME,
							imc.getFileName() == null ? imc.getMd5() + ".jpg"
									: imc.getFileName());
					serializer.attribute(null, "width",
							String.valueOf(imc.getWidth()));
					serializer.attribute(null, "height",
							String.valueOf(imc.getHeight()));
				}
				serializer.endTag(null, content.getTag());
			}
			serializer.endTag(null, BODY);
			serializer.endDocument();

		} catch (IOException e) {
			e.printStackTrace();
		}
		// Removes the leading declaration so the stored string starts at body.
		return removeNameSpace(stringWriter.toString());
	}

	/**
	 * Builds a new list on every call; xmlToMessage only tests membership with contains, so the
	 * order of the values does not matter.
	 */
	public List<Integer> getGroupType() {
		List<Integer> list = new ArrayList<>();
		list.add(100);
		list.add(105);
		list.add(107);
		list.add(101);
		list.add(104);
		list.add(106);
		list.add(200);
		list.add(201);
		list.add(204);
		list.add(202);
		list.add(203);
		list.add(205);
		list.add(103);
		list.add(300);
		list.add(301);
		list.add(302);
		list.add(306);
		list.add(303);
		list.add(102);
		list.add(119);
		list.add(601);
		list.add(602);
		list.add(603);
		list.add(604);
		return list;
	}

	/**
	 * Second membership list used by xmlToMessage; a type found in neither list causes no group to
	 * be inserted.
	 */
	public List<Integer> getDisType() {
		List<Integer> list = new ArrayList<>();
		list.add(401);
		list.add(402);
		list.add(403);
		list.add(405);
		list.add(406);
		list.add(407);
		list.add(408);
		list.add(409);
		return list;
	}

	/**
	 * Returns a content object for either the XML body format or a JSON command string. May return
	 * null when XML parsing throws one of the caught exceptions.
	 */
	public MessageContent xmlToMessage(String xmlData) {

		MessageContent mce = null;

		// Strips any declaration first so that the startsWith check below sees the body element's
		// "<".
		xmlData = removeNameSpace(xmlData);

		// Any input that does not start with "<" after stripping goes down the JSON path.
		if (!xmlData.startsWith("<")) {
			// not XML: treat as a JSON command, falling back to plain text
			try {
				// getCmdEntity throws on malformed JSON; the catch below then returns the raw
				// string as text.
				CmdEntity cmdEntity = getCmdEntity(xmlData);

				mce = new NotifyMessageContent();
				((NotifyMessageContent) mce).setMessage(cmdEntity.getSendMsg().getMessage());
				SendMsg sys = cmdEntity.getSendMsg();
				IMGroupDao imGroupDao = new IMGroupDao();
				// Only when the group is not yet known locally is a row inserted. The type lists
				// decide which group type value it is given, and an unlisted type inserts nothing.
				IMGroup imGroup = IMGroupManager.getInstance().findGroupByGroupId(sys.getGroup_id());
				if (imGroup == null) {
					if (getGroupType().contains(sys.getType())) {
						ArrayList<IMGroup> list = new ArrayList<>();
						IMGroup imGroup1 = new IMGroup();
						imGroup1.setGroupId(sys.getGroup_id());
						imGroup1.setGroupImId(sys.getGroup_im_id());
						imGroup1.setGroupName(sys.getGroup_name());
						// The two branches differ only in this group type value.
						imGroup1.setGroupType(4096);
						imGroup1.setGroupAvatar(sys.getIcon());
						list.add(imGroup1);
						imGroupDao.insertGroups(list);
					} else if (getDisType().contains(sys.getType())) {
						ArrayList<IMGroup> list = new ArrayList<>();
						IMGroup imGroup1 = new IMGroup();
						imGroup1.setGroupId(sys.getGroup_id());
						imGroup1.setGroupImId(sys.getGroup_im_id());
						imGroup1.setGroupName(sys.getGroup_name());
						imGroup1.setGroupType(4097);
						imGroup1.setGroupAvatar(sys.getIcon());
						list.add(imGroup1);
						imGroupDao.insertGroups(list);
					}
				}
			} catch (Exception e) {
				// Any failure in parsing, lookup or insert falls back to treating the whole string
				// as text.
				mce = new TextMessageContent(String.valueOf(xmlData));
			}

		} else {
			ByteArrayInputStream tInputStringStream = null;
			if (xmlData != null && !xmlData.trim().equals("")) {
				try {
					tInputStringStream = new ByteArrayInputStream(xmlData
							.getBytes());
				} catch (Exception e) {
					throw e;
				}
			}

			// Pull parse: tag ends up as the name of the last start tag seen, and text collects
			// every text event. The switch after the loop picks the result from that final tag.
			XmlPullParser parser = Xml.newPullParser();
			String text = "";
			try {
				ImageMessageContent imc = null;
				AudioMessageContent vmc = null;
				NormalFileMessageContent nfmc = null;
				CardContent card = null;
				CollectContent collect = null;

				NotifyMessageContent nmc = null;

				int eventType = 0;
				// tag starts as "text", so a document with no child element yields
				// TextMessageContent.
				String nickname = null, photo = null, tie = null, tag = "text";
				parser.setInput(tInputStringStream, "UTF-8");
				eventType = parser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						// The comparisons below ignore case, but the final switch compares
						// exactly, so an uppercase tag name reaches the text default.
						tag = parser.getName();
						if (tag.equalsIgnoreCase(BODY)) {
							nickname = parser.getAttributeValue(null, NICKNAME);
							photo = parser.getAttributeValue(null, AVATAR);
							tie = parser.getAttributeValue(null, TIE);
						} else if (tag.equalsIgnoreCase(IMAGE)) {
							String sphoto = parser.getAttributeValue(null, SRC);
							String thumbnail = parser.getAttributeValue(null,
									"thumbnail");
							String name = parser.getAttributeValue(null, "name");

							imc = new ImageMessageContent();
							// If the prefix is absent, indexOf returns -1 and the substring starts
							// at index 7, which drops the first seven characters.
							int index = sphoto.indexOf("store://");
							sphoto = sphoto.substring(index + "store://".length(), sphoto.length());
							imc.setMd5(sphoto);
							// A missing thumbnail becomes 0. duration and size below are defaulted
							// to "0" in the same way.
							imc.setThumbnail(Integer
									.parseInt(thumbnail == null ? "0"
											: thumbnail));

							imc.setFileName(name);

						} else if (tag.equalsIgnoreCase(AUDIO)) {
							String vfile = parser.getAttributeValue(null, SRC);
							String duration = parser.getAttributeValue(null,
									"duration");
							duration = duration == null ? "0" : duration;
							String name = parser.getAttributeValue(null, "name");

							vmc = new AudioMessageContent();
							int index = vfile.indexOf("store://");
							vfile = vfile.substring(index + "store://".length(), vfile.length());
							vmc.setMd5(vfile);
							vmc.setDuration(Long.parseLong(duration));

							vmc.setFileName(name);

						} else if (tag.equalsIgnoreCase("file")) {
							String ffile = parser.getAttributeValue(null, SRC);
							String filename = parser
									.getAttributeValue(null, NAME);
							String filesize = parser.getAttributeValue(null,
									"size");
							filesize = filesize == null ? "0" : filesize;

							nfmc = new NormalFileMessageContent();
							int index = ffile.indexOf("store://");
							ffile = ffile.substring(index + "store://".length(), ffile.length());
							nfmc.setMd5(ffile);
							nfmc.setFileName(filename);
							nfmc.setFileSize(Long.parseLong(filesize));
						} else if (tag.equalsIgnoreCase(CARD)) {
							String cardName = parser
									.getAttributeValue(null, NAME);
							String cardId = parser.getAttributeValue(null, ID);
							String cardPhoto = parser.getAttributeValue(null,
									PHOTO);
							String cardLevel = parser.getAttributeValue(null,
									LEVEL);
							String cardSign = parser.getAttributeValue(null,
									SIGN);
							String have = parser.getAttributeValue(null, LIANG);
							boolean cardHave = have != null && have.equals("1");
							card = new CardContent();

							card.setCardName(cardName);
							// A missing or non-numeric id or level throws NumberFormatException.
							// The catch below does not cover it, so it reaches the caller; the
							// collect id behaves the same way.
							card.setCardId(Long.parseLong(cardId));
							card.setCardAvatar(cardPhoto);
							card.setCardLevel(Integer.parseInt(cardLevel));
							card.setCardSign(cardSign);
							card.setHasShortId(cardHave);

						} else if (tag.equalsIgnoreCase(COLLECT)) {
							String title = parser.getAttributeValue(null, TITLE);
							String idString = parser.getAttributeValue(null, ID);
							String photoString = parser.getAttributeValue(null,
									PHOTO);
							String contentString = parser.getAttributeValue(
									null, CONTENT);
							collect = new CollectContent();

							collect.setCollectTitle(title);
							collect.setCollectContent(contentString);
							collect.setCollectPhoto(photoString);
							collect.setCollectId(Long.parseLong(idString));

						} else if (tag.equalsIgnoreCase(NOTIFY)) {
							String mes = parser.getAttributeValue(null, NOTIFY);
							nmc = new NotifyMessageContent();
							nmc.setMessage(mes);

						} else if (tag.equalsIgnoreCase(BR)) {
							// br is reset to "text" so that later text keeps the message a text
							// message; "a<br/>b" yields "a\nb", mirroring createXMLData.
							tag = "text";
							text += "\n";
						} else {
							// Unrecognised elements such as location are read as text; getText on
							// a start tag is normally null, so usually nothing is appended.
							tag = "text";
							if (parser.getText() != null) {
								text += parser.getText();
							}
						}
						break;
					case XmlPullParser.TEXT:

						// Text events from any depth are concatenated, including text inside body
						// before a media element; only the text result uses it.
						text += parser.getText();
						break;
					case XmlPullParser.END_TAG:
						break;
					default:
						break;
					}
					eventType = parser.next();
				}
				// Replaces an empty nickname and an empty tie with these fixed strings; photo is
				// passed through unchanged.
				tInputStringStream.close();
				if (android.text.TextUtils.isEmpty(nickname))
					nickname = "null";
				if (android.text.TextUtils.isEmpty(tie))
					tie = "-100";

				// Each case relies on the matching content object having been built when its start
				// tag was parsed.
				switch (tag) {

				case "file":
					nfmc.setNickName(nickname);
					nfmc.setPhoto(photo);
					nfmc.setTie(tie);
					mce = nfmc;
					break;
				case "audio":
					vmc.setNickName(nickname);
					vmc.setPhoto(photo);
					vmc.setTie(tie);
					mce = vmc;
					break;
				case "img":
					imc.setNickName(nickname);
					imc.setPhoto(photo);
					imc.setTie(tie);
					mce = imc;
					break;
				case "card":
					card.setNickName(nickname);
					card.setPhoto(photo);
					card.setTie(tie);
					mce = card;
					break;
				case "collect":
					collect.setNickName(nickname);
					collect.setPhoto(photo);
					collect.setTie(tie);
					mce = collect;
					break;
				// Notify content is returned without the sender attributes.
				case "notify":
					mce = nmc;
					break;
				// Covers "text" and any other final tag value, building text from the accumulated
				// characters.
				default: // text
					TextMessageContent tmc = new TextMessageContent(text);
					tmc.setNickName(nickname);
					tmc.setPhoto(photo);
					tmc.setTie(tie);
					mce = tmc;
				}
			} catch (IOException | XmlPullParserException e) {
				// Only parser and IO errors land here; mce then stays null.
				e.printStackTrace();
			}
		}

		return mce;
	}

	/**
	 * Returns a one-line preview. An empty payload gives the fallback label, a "system" type reads
	 * JSON, an empty type reads the system XML, and anything else is parsed with xmlToMessage and
	 * labelled by its message type.
	 */
	public String showSimpleContent(String typeStr, String xmlData) {

		System.out.println("content-type:" + typeStr + " content:" + xmlData);
		// TextUtils.isEmpty treats null and "" alike, so both return the fallback label.
		if (android.text.TextUtils.isEmpty(xmlData))
			return "[未知消息]";
		if ("system".equals(typeStr)) {
			return showSimpeSystem(xmlData);
		} else if (android.text.TextUtils.isEmpty(typeStr)) {
			// The XML is parsed twice here, once for the null check and once for the message.
			return xmlToSystem(xmlData) == null ? "[未知消息]" : xmlToSystem(xmlData)
					.getMessage();
		} else {
			// A null result from a parse failure is turned into the fallback label instead of
			// reaching the enum overload.
			MessageContent parsed = xmlToMessage(xmlData);
			if (parsed == null)
				return "[未知消息]";
			return showSimpleContent(
					Message.MessageType.toType(typeStr),
					parsed);
		}
	}

	/**
	 * Reads the inner send_msg message from a two-level JSON command. Any exception, including a
	 * missing send_msg, leaves the fallback label.
	 */
	public String showSimpeSystem(String systemData) {
		String text = "[未知消息]";
		try {
			CmdEntity cmdEntity = getCmdEntity(systemData);

			SendMsg sys1 = cmdEntity.getSendMsg();
			text = sys1.getMessage();
		}catch (Exception e){

		}
		return text;
	}

	/**
	 * Parses the message/group/user XML and builds a readable sentence from the type keywords and
	 * the ids. Expects a message element before group or user.
	 */
	public SystemNotificationContent xmlToSystem(String systemData) {

		systemData = removeNameSpace(systemData);
		// Drops a comma that directly follows a quote, so x="1", y="2" becomes x="1" y="2", which
		// the parser accepts.
		systemData = systemData.replace("\",", "\"");

		SystemNotificationContent sys = null;
		ByteArrayInputStream tInputStringStream = null;
		if (systemData != null && !systemData.trim().equals("")) {
			try {
				tInputStringStream = new ByteArrayInputStream(systemData
						.getBytes());
			} catch (Exception e) {
				throw e;
			}
		}

		XmlPullParser parser = Xml.newPullParser();
		try {
			int eventType = 0;
			parser.setInput(tInputStringStream, "UTF-8");
			int option = 0;
			int groupType = 0;
			String msg = "";
			int targetId = 0;

			eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String tag = parser.getName();
					// The type attribute is matched by substring: "friend" sets ctype 0 and
					// "group" sets ctype 1. Added, removed, created and dismissed map to options 1
					// to 4, checked in that order.
					if (tag.equalsIgnoreCase("message")) {
						sys = new SystemNotificationContent();

						String type = parser.getAttributeValue(null, "type");
						if (type.contains("friend")) {
							sys.setCtype(0);
						} else if (type.contains("group")) {
							sys.setCtype(1);
						}

						if (type.contains("added")) {
							option = 1;
						}else if(type.contains("removed")){
							option = 2;
						}else if(type.contains("created")){
							option = 3;
						}else if(type.contains("dismissed")){
							option = 4;
						}
					} else if (tag.equalsIgnoreCase("group")) {
						// group and user elements both write targetId, so whichever comes later in
						// the document wins.
						targetId = Integer.parseInt(parser
								.getAttributeValue(null,"id"));
						groupType = Integer.parseInt(parser
								.getAttributeValue(null,"type"));
						msg = parser.getAttributeValue(null, NAME);
					} else if (tag.equalsIgnoreCase("user")) {
						targetId = Integer.parseInt(parser
								.getAttributeValue(null, "id"));
					}
					break;

				default:
					break;
				}
				eventType = parser.next();
			}
			// If no message element was seen, sys is still null at this point.
			tInputStringStream.close();
			String content = "未知消息";
			// For ctype 0 only options 1 and 2 produce text; for example, "friend added" with user
			// id 42 formats 42 into the first sentence.
			if(sys.getCtype() == 0){
				if(option == 1){
					content = String.format("用户%d添加您为好友",targetId);
				}else if(option == 2){
					content = String.format("用户%d将您移除好友列表",targetId);
				}
			}else{
				// A group type of 1 selects the second label. The group name is used only in the
				// option 1 sentence.
				String type = "群";
				if(groupType == 1){
					type = "讨论组";
				}
				if(option == 1){
					content = String.format("用户%d添加您加入%s%s",targetId,type,msg);
				}else if(option == 2){
					content = String.format("用户%d将您从%s移除",targetId,type);
				}else if(option == 3){
					content = String.format("%s已经被群主建立",type);
				}else if(option == 4){
					content = String.format("%s已经被群主解散",type);
				}
			}
			// Options that none of the branches cover keep the initial content string.
			sys.setMessage(content);
		} catch (XmlPullParserException | IOException e) {
			e.printStackTrace();
		}
		return sys;
	}

	/**
	 * Parses the same layout as xmlToSystem, but returns the raw fields in a TCModel instead of a
	 * sentence. systemType is 1 for friend, 2 for group and 0 otherwise.
	 */
	public TCModel xmlToTCmodel(String systemData) {

		systemData = removeNameSpace(systemData);
		systemData = systemData.replace("\",", "\"");
		TCModel sys = null;
		ByteArrayInputStream tInputStringStream = null;
		if (systemData != null && !systemData.trim().equals("")) {
			try {
				tInputStringStream = new ByteArrayInputStream(systemData
						.getBytes());
			} catch (Exception e) {
				throw e;
			}
		}

		XmlPullParser parser = Xml.newPullParser();
		try {
			int eventType = 0;

			parser.setInput(tInputStringStream, "UTF-8");

			eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					String tag = parser.getName();
					if (tag.equalsIgnoreCase("message")) {
						sys = new TCModel();

						String type = parser.getAttributeValue(null, "type");
						if (type.contains("friend")) {
							sys.setSystemType(1);
						} else if (type.contains("group")) {
							sys.setSystemType(2);
						} else {
							sys.setSystemType(0);
						}

						if (type.contains("added")) {
							sys.setOption(1);
						}else if(type.contains("removed")){
							sys.setOption(2);
						}else if(type.contains("created")){
							sys.setOption(3);
						}else if(type.contains("dismissed")){
							sys.setOption(4);
						}

					} else if (tag.equalsIgnoreCase("group")) {
						// Sets values on the TCModel created for message, so a group or user
						// element before the message element has no model to write to.
						int targetId = Integer.parseInt(parser
								.getAttributeValue(null,"id"));
						int groupType = Integer.parseInt(parser
								.getAttributeValue(null,"type"));
						String msg = parser.getAttributeValue(null, NAME);
						
						sys.setFromId(targetId);
						sys.setGroupType(groupType);
						sys.setMsg(msg);
					} else if (tag.equalsIgnoreCase("user")) {
						sys.setFromId(Integer.parseInt(parser
								.getAttributeValue(null, "id")));
					}
					break;

				default:
					break;
				}
				eventType = parser.next();
			}
			tInputStringStream.close();
		} catch (XmlPullParserException | IOException e) {
			e.printStackTrace();
		}
		return sys;
	}

    /**
     * Extends the xmlToTCmodel parse with a "UU" system type (3) and a "don speech" option (5),
     * and it also reads text content.
     */
    public TCModel sysXmlToModel(String systemData) {

        systemData = removeNameSpace(systemData);
        systemData = systemData.replace("\",", "\"");
        TCModel sys = null;
        ByteArrayInputStream tInputStringStream = null;
        if (systemData != null && !systemData.trim().equals("")) {
            try {
                tInputStringStream = new ByteArrayInputStream(systemData
                        .getBytes());
            } catch (Exception e) {
                throw e;
            }
        }

        XmlPullParser parser = Xml.newPullParser();
        try {
            int eventType = 0;

            parser.setInput(tInputStringStream, "UTF-8");

            eventType = parser.getEventType();
            String text = "";
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String tag = parser.getName();
                        if (tag.equalsIgnoreCase("message")) {
                            sys = new TCModel();

                            String type = parser.getAttributeValue(null, "type");

                            // The order of these checks matters: a type containing both "friend"
                            // and "UU" becomes 1, not 3.
                            if (type.contains("friend")) {
                                sys.setSystemType(1);
                            } else if (type.contains("group")) {
                                sys.setSystemType(2);
                            }else if (type.contains("UU")){
                                sys.setSystemType(3);
                            } else{
                                sys.setSystemType(0);
                            }

                            if (type.contains("added")) {
                                sys.setOption(1);
                            }else if(type.contains("removed")){
                                sys.setOption(2);
                            }else if(type.contains("created")){
                                sys.setOption(3);
                            }else if(type.contains("dismissed")){
                                sys.setOption(4);
                            }else if(type.contains("don speech")){
                                sys.setOption(5);
                            }

                        } else if (tag.equalsIgnoreCase("group")) {
                            int targetId = Integer.parseInt(parser
                                    .getAttributeValue(null,"id"));
                            int groupType = Integer.parseInt(parser
                                    .getAttributeValue(null,"type"));
                            String msg = parser.getAttributeValue(null, NAME);

                            sys.setFromId(targetId);
                            sys.setGroupType(groupType);
                            sys.setMsg(msg);
                            // For option 5 the forbid attribute replaces the name just stored as
                            // msg.
                            if (sys.getOption() == 5){
                                sys.setMsg(parser.getAttributeValue(null, "forbid"));
                            }
                        } else if (tag.equalsIgnoreCase("user")) {
                            sys.setFromId(Integer.parseInt(parser
                                    .getAttributeValue(null, "id")));
                        }
                        break;
                    // Text from all elements accumulates; for type 3 msg is overwritten with the
                    // running total after each text event.
                    case XmlPullParser.TEXT:

                        text += parser.getText();
                        // Assumes a message element has already created sys before any text
                        // appears.
                        if (sys.getSystemType() == 3){
                            sys.setMsg(text);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }
            tInputStringStream.close();
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        return sys;
    }

	/**
	 * Parses the outer JSON into CmdEntity, then parses its send_msg string field as a second JSON
	 * document. Parse errors propagate, and the callers catch them.
	 */
	public CmdEntity getCmdEntity(String xml){
		CmdEntity cmdEntity = JSON.parseObject(xml, CmdEntity.class); // 解析第一层json

		// send_msg holds JSON inside a string, so it needs this second parse to become a SendMsg.
		SendMsg sm = JSON.parseObject(cmdEntity.getSend_msg(),
				SendMsg.class); // 再解析第二层json里面 send_msg的字段

		cmdEntity.setSendMsg(sm);
		return cmdEntity;
	}
	/**
	 * Maps a message type to a preview string: text, system and notify return their own message,
	 * and the other known types return fixed bracketed labels.
	 */
	public String showSimpleContent(Message.MessageType msgType,
			MessageContent content) {
		String desMessage = "";
		switch (msgType) {
		case TEXT:
			// The cast assumes the content's class matches msgType; a mismatch throws
			// ClassCastException.
			desMessage = ((TextMessageContent) content).getMessage();
			break;
		case AUDIO:
			desMessage = "[语音]";
			break;
		case FILE:
			desMessage = "[文件]";
			break;
		case IMAGE:
			desMessage = "[图片]";
			break;
		case LOCATION:
			desMessage = "[位置]";
			break;
		case VIDEO:
			desMessage = "[视频]";
			break;
		case CARD:
			desMessage = "[公会信息卡]";
			break;
		case COLLECT:
			desMessage = "[收藏内容]";
			break;
		case SYSTEM:
			desMessage = ((SystemNotificationContent) content).getMessage();
			break;
		case NOTIFY:
			desMessage = ((NotifyMessageContent) content).getMessage();
			break;
		default:
			desMessage = "[未知消息]";
			break;
		}
		return desMessage;
	}
	
	/**
	 * A leading "{" marks a JSON command; xmlToMessage makes the broader split of "<" versus
	 * anything else.
	 */
	public boolean isTcMessage(String systemData){
		return systemData.startsWith("{");
	}

	/**
	 * Cuts everything up to and including the first ">" when that ">" comes no later than the
	 * first occurrence of "body". In this way a leading declaration is removed, while a string
	 * starting with "<body" is left intact.
	 */
	private String removeNameSpace(String str) {
		if (str != null && !TextUtils.isEmpty(str)) {
			int beginIndex = str.indexOf(BODY);
			int firstIndex = str.indexOf(">");
			// With no "body" present, beginIndex is -1. Then only a string without any ">"
			// satisfies the test, and substring(0) leaves it unchanged.
			if (firstIndex <= beginIndex) {
				str = str.substring(firstIndex + 1, str.length());
			}
		}
		return str;
	}
}
