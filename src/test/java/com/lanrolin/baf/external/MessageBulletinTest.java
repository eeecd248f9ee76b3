/*
 * Tests for the message, bulletin and attachment BI beans, run against a live database: each test
 * calls a bean from TestContext and then checks the tables directly through JdbcTemplate. Most BI
 * methods have two forms, one with positional arguments and one that takes a Hashtable and returns
 * its result under a key named after the method, and the tests often check that both agree. Small
 * static helpers build those argument tables, users, dates and UTF-8 temp files, and parse the
 * bulletin web service's XML replies. Shared state includes the static Constant.immeMsgMap and the
 * FTP rows in DICT_ITEM, which the FTP test rewrites and then sets back in a finally block.
 */
package com.lanrolin.baf.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lanrolin.baf.bulletin.common.valueobj.BulletinAttachmentVO;
import com.lanrolin.baf.bulletin.common.valueobj.BulletinVO;
import com.lanrolin.baf.external.attachment.bi.IAttachmentBI;
import com.lanrolin.baf.external.attachment.common.valueobj.AttachmentVO;
import com.lanrolin.baf.external.bulletin.bi.BulletinBIImpl;
import com.lanrolin.baf.external.bulletin.bi.IBulletinBI;
import com.lanrolin.baf.external.bulletin.ws.BulletinServiceImpl;
import com.lanrolin.baf.external.message.bi.IMessageBI;
import com.lanrolin.baf.framework.common.exception.BIException;
import com.lanrolin.baf.message.common.valueobj.Message;
import com.lanrolin.baf.message.common.valueobj.MessageInt;
import com.lanrolin.baf.org.organization.common.valueobj.OrgTreeVO;
import com.lanrolin.baf.org.user.common.valueobj.UserVO;
import com.lanrolin.baf.org.user.stub.SignInStub;
import com.lanrolin.common.ui.page.DataPage;
import com.lanrolin.common.util.Constant;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Messages, bulletins with their web service and attachments in the database and on an FTP
 * server, through the BI beans; sample rows in testdata/msg.sql.
 */
public class MessageBulletinTest {

	/**
	 * Used both to check results with plain SQL and, in the FTP test, to rewrite the dictionary
	 * items the attachment bean reads its server settings from.
	 */
	private final JdbcTemplate db = TestContext.jdbc();

	/**
	 * Looks the bean up by name on each call and does not cache it in a field.
	 */
	private IMessageBI msgBI() {
		return TestContext.bean("ext_baf_messageBI");
	}

	private IBulletinBI bulletinBI() {
		return TestContext.bean("ext_baf_bulletinBI");
	}

	private IAttachmentBI attachBI() {
		return TestContext.bean("ext_baf_attachmentBI");
	}

	/**
	 * Builds the argument table for the map forms from alternating key and value arguments:
	 * ht("a", 1, "b", 2) gives {a=1, b=2}, and ht() gives an empty table. Keys must be Strings. An
	 * odd argument count fails on the last key, and a null value is rejected because Hashtable
	 * does not accept nulls.
	 */
	private static Hashtable<String, Object> ht(Object... kv) {
		Hashtable<String, Object> h = new Hashtable<String, Object>();
		for (int i = 0; i < kv.length; i += 2)
			h.put((String) kv[i], kv[i + 1]);
		return h;
	}

	/**
	 * Sets only id, name, unit and post. These are the fields the message and bulletin lookups use
	 * to match a user to their own, post and unit receivers.
	 */
	private static UserVO user(String id, String name, String unitId, String postId) {
		UserVO u = new UserVO();
		u.setUserId(id);
		u.setUserName(name);
		u.setUnitId(unitId);
		u.setPostid(postId);
		return u;
	}

	/**
	 * Parses a plain yyyy-MM-dd day to midnight in the default time zone. For example,
	 * date("2026-05-31") is the start of that day.
	 */
	private static Date date(String s) throws Exception {
		return new SimpleDateFormat("yyyy-MM-dd").parse(s);
	}

	/**
	 * Writes the text as UTF-8. Every read-back in these tests also decodes UTF-8, so Chinese
	 * content survives the round trip. The file is removed when the JVM exits.
	 */
	private static File tempFile(String text) throws Exception {
		File f = File.createTempFile("msg", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	/**
	 * Keeps list order, so assertions can compare both order and membership. Any element that is
	 * not a Message fails the cast.
	 */
	private static List<String> ids(List<?> messages) {
		List<String> l = new ArrayList<String>();
		for (Object m : messages)
			l.add(((Message) m).getMessageId());
		return l;
	}

	/**
	 * queryForObject expects exactly one row, so only single-value COUNT queries are passed here.
	 */
	private int count(String sql, Object... args) {
		return db.queryForObject(sql, Integer.class, args);
	}

	/**
	 * Returns the data_info element under the reply's root, or null if the reply has none.
	 * Malformed XML throws from the parser.
	 */
	private static Element xml(String s) throws Exception {
		Document d = new SAXBuilder().build(new java.io.StringReader(s));
		return d.getRootElement().getChild("data_info");
	}

	// ---------------------------------------------------------------- messages

	/** Queue messages, then one message per receiver; a unit fans out to its posts and units. */
	@Test
	public void queueAndMigratePerReceiverType() throws Exception {
		IMessageBI bi = msgBI();
		MessageInt toUnit = new MessageInt();
		toUnit.setMessageTitle("MSGQ 下午三点开会");
		toUnit.setReceiverRdn("MSG_ORG1");
		toUnit.setReceiverType("O");
		toUnit.setSenderRdn("MSG_U2");
		// The invalid time is set a week ahead (7 × 86,400,000 ms), so the message is still valid
		// when it is migrated below.
		toUnit.setInvalidTime(new Date(System.currentTimeMillis() + 7 * 86400000L));
		// The map form reports its outcome under the key "trans_addToMsgInt".
		assertEquals("success", bi.trans_addToMsgInt(ht("msgInt", toUnit)).get("trans_addToMsgInt"));
		MessageInt toUser = new MessageInt();
		toUser.setMessageTitle("MSGQ 个人");
		toUser.setReceiverRdn("MSG_U3");
		toUser.setReceiverType("E");
		// A null message is not an error: the positional form returns an empty string.
		assertEquals("", bi.trans_addToMsgInt((MessageInt) null));
		try {
			// With no invalid time the add throws BIException, and the count shows that no queue
			// row for this title was left behind.
			bi.trans_addToMsgInt(toUser); // no invalid time
			fail();
		} catch (BIException e) {
			assertEquals(0, count("SELECT COUNT(*) FROM BAF_MESSAGE_INT WHERE MESSAGE_TITLE = 'MSGQ 个人'"));
		}
		toUser.setInvalidTime(toUnit.getInvalidTime());
		// Reading getMessageId after the add works because the add fills in the id on the object.
		// The rows below compare it with SOURCE_MSG_ID.
		assertEquals("success", bi.trans_addToMsgInt(toUser));

		// An empty table moves everything queued in BAF_MESSAGE_INT, not only the rows added here.
		bi.trans_migrateIntToMsg(ht());
		List<Map<String, Object>> rows = db.queryForList("SELECT RECEIVER_ID, RECEIVER_TYPE, SOURCE_MSG_ID, SENDER_ID"
				+ " FROM BAF_MESSAGE WHERE MESSAGE_TITLE LIKE 'MSGQ%' ORDER BY RECEIVER_ID");
		// Three rows come out of two queued messages. The one sent to unit MSG_ORG1 fans out to
		// MSG_ORG2 (type O) and MSG_POST1 (type P), with no row for MSG_ORG1 itself, and the user
		// message stays one row. Sorting by RECEIVER_ID fixes the order as MSG_ORG2, MSG_POST1,
		// MSG_U3.
		assertEquals(3, rows.size());
		assertEquals("MSG_ORG2/O/" + toUnit.getMessageId(), rows.get(0).get("RECEIVER_ID") + "/" + rows.get(0).get("RECEIVER_TYPE") + "/" + rows.get(0).get("SOURCE_MSG_ID"));
		assertEquals("MSG_POST1/P/" + toUnit.getMessageId(), rows.get(1).get("RECEIVER_ID") + "/" + rows.get(1).get("RECEIVER_TYPE") + "/" + rows.get(1).get("SOURCE_MSG_ID"));
		assertEquals("MSG_U3/E/" + toUser.getMessageId(), rows.get(2).get("RECEIVER_ID") + "/" + rows.get(2).get("RECEIVER_TYPE") + "/" + rows.get(2).get("SOURCE_MSG_ID"));
		assertEquals("MSG_U2", rows.get(0).get("SENDER_ID"));
		// After the move the queue is empty, and both queued messages are copied to the history
		// table.
		assertEquals(0, count("SELECT COUNT(*) FROM BAF_MESSAGE_INT"));
		assertEquals(2, count("SELECT COUNT(*) FROM BAF_MESSAGE_INT_HIS WHERE MESSAGE_TITLE LIKE 'MSGQ%'"));
	}

	/** "sa" pages over everyone's messages, anyone else over their own; both forms filter alike. */
	@Test
	public void searchMessagePages() throws Exception {
		IMessageBI bi = msgBI();
		// The positional arguments are title, start time, end time, user name, total, start row
		// and page size. The dataset size counts all four matches, while the page holds only the
		// two rows from start row 1.
		DataPage page = bi.searchMessage("MSGS", null, null, "sa", 0, 1, 2);
		assertEquals(4, page.getDatasetSize());
		assertEquals(1, page.getStartRow());
		assertEquals(Arrays.asList("MSG_S3", "MSG_S2"), ids(page.getData()));

		page = bi.searchMessage("MSGS", null, null, "msg_zhang", 0, 0, 10);
		assertEquals(Arrays.asList("MSG_S3", "MSG_S2", "MSG_S1"), ids(page.getData()));
		assertEquals(3, page.getDatasetSize());

		// The total of 99 passed in is not kept. The size is counted again, and the window from
		// 2025-01-02 leaves two of msg_zhang's three messages. The positional call below gives the
		// same 2.
		page = (DataPage) bi.searchMessage(ht("messageTitle", "MSGS", "startTime", date("2025-01-02"), "endTime",
				date("2030-12-31"), "userName", "msg_zhang", "total", 99, "startRow", 0, "pageSize", 10)).get("searchMessage");
		assertEquals(Arrays.asList("MSG_S3", "MSG_S2"), ids(page.getData()));
		assertEquals(2, page.getDatasetSize());
		assertEquals(2, bi.searchMessage("MSGS", date("2025-01-02"), date("2030-12-31"), "msg_zhang", 0, 0, 10).getDatasetSize());
	}

	/** Expired messages move to the history; read ones are copied, and dropped 3 months after reading. */
	@Test
	public void archiveByDate() throws Exception {
		IMessageBI bi = msgBI();
		// Messages past their invalid time leave BAF_MESSAGE and get an ARCHIVE_TIME in the
		// history table.
		bi.trans_archiveInvalidMsg(ht("currentTime", new Date()));
		assertEquals(0, count("SELECT COUNT(*) FROM BAF_MESSAGE WHERE MESSAGE_ID = 'MSG_A1'"));
		assertEquals(1, count("SELECT COUNT(*) FROM BAF_MESSAGE_HIS WHERE MESSAGE_ID = 'MSG_A1' AND ARCHIVE_TIME IS NOT NULL"));
		// three months before 31 May is 28 February, so a message read on 1 March stays
		bi.trans_archiveReadedMsg(date("2026-05-31"));
		assertEquals(1, count("SELECT COUNT(*) FROM BAF_MESSAGE WHERE MESSAGE_ID = 'MSG_A4'"));

		Date now = new Date();
		long before = now.getTime();
		// The call changes the Date it is given, moving it back three months. That is why the time
		// is saved in before, and why now must not be reused afterwards.
		bi.trans_archiveReadedMsg(now);
		// MSG_A2 is moved out of the live table, while MSG_A3 stays live and is also copied to
		// history.
		assertEquals(0, count("SELECT COUNT(*) FROM BAF_MESSAGE WHERE MESSAGE_ID = 'MSG_A2'"));
		assertEquals(1, count("SELECT COUNT(*) FROM BAF_MESSAGE_HIS WHERE MESSAGE_ID = 'MSG_A2'"));
		assertEquals(1, count("SELECT COUNT(*) FROM BAF_MESSAGE WHERE MESSAGE_ID = 'MSG_A3'"));
		assertEquals(1, count("SELECT COUNT(*) FROM BAF_MESSAGE_HIS WHERE MESSAGE_ID = 'MSG_A3'"));
		assertTrue("the caller's date is moved back 3 months", before - now.getTime() > 80L * 86400000L);
		// Archiving again through the map form does not copy MSG_A3 to history a second time: the
		// count stays 1.
		bi.trans_archiveReadedMsg(ht("currentTime", new Date()));
		assertEquals(1, count("SELECT COUNT(*) FROM BAF_MESSAGE_HIS WHERE MESSAGE_ID = 'MSG_A3'"));
	}

	/** A user's live messages (own, post, unit), the unread count and pages, the read mark. */
	@Test
	public void userMessagesAndReadMark() throws Exception {
		IMessageBI bi = msgBI();
		UserVO u = user("MSG_U1", "msg_zhangsan", "MSG_ORG1", "MSG_POST1");
		// The live list combines messages sent to the user, the user's post and the user's unit.
		// MSG_L4 must not appear.
		List<String> live = ids(bi.selectMsgList(u, new Date()));
		assertTrue(live.containsAll(Arrays.asList("MSG_L1", "MSG_L2", "MSG_L3")));
		assertFalse(live.contains("MSG_L4"));
		// The map form takes the user and the current time and returns the same list under
		// "selectMsgList".
		assertEquals(live.size(), ((List<?>) bi.selectMsgList(ht("user", u, "currentTime", new Date())).get("selectMsgList")).size());

		int unread = bi.selectNotReadMsgCount(u);
		assertEquals(unread, ((Integer) bi.selectNotReadMsgCount(ht("user", u)).get("selectNotReadMsgCount")).intValue());
		// A total of 0 makes the page count its rows. With page size 100 the whole unread set fits
		// on one page, so its size and the row count both equal the unread count.
		DataPage all = bi.selectNotReadMsgList(u, 0, 0, 100);
		assertEquals(unread, all.getDatasetSize());
		assertEquals(unread, all.getData().size());
		assertTrue(ids(all.getData()).containsAll(Arrays.asList("MSG_L1", "MSG_L2", "MSG_L3")));

		// The user name may be null. Marking the same message again through the map form returns
		// null and adds no second reader row.
		bi.trans_addReader("MSG_L2", "MSG_U1", null);
		assertNull(bi.trans_addReader(ht("messageId", "MSG_L2", "userId", "MSG_U1", "userName", "msg_zhangsan")));
		assertEquals(1, count("SELECT COUNT(*) FROM BAF_MESSAGE_READER WHERE MESSAGE_ID = 'MSG_L2'"));
		assertEquals(unread - 1, bi.selectNotReadMsgCount(u).intValue());

		// Start row 1 with page size 1 gives the second unread message. If MSG_L2 was first in the
		// earlier list, it is now gone, so the expected id is the earlier third entry.
		DataPage second = (DataPage) bi.selectNotReadMsgList(ht("user", u, "total", 0, "startRow", 1, "pageSize", 1)).get("selectNotReadMsgList");
		assertEquals(unread - 1, second.getDatasetSize());
		assertEquals(Collections.singletonList(ids(all.getData()).get(ids(all.getData()).get(0).equals("MSG_L2") ? 2 : 1)), ids(second.getData()));
		assertFalse(ids(bi.selectNotReadMsgList(u, 0, 0, 100).getData()).contains("MSG_L2"));
		// A non-zero total is reported as given, without counting: 99 comes back even though the
		// page holds at most one row.
		assertEquals(99, bi.selectNotReadMsgList(u, 99, 0, 1).getDatasetSize());
	}

	/** Immediate messages are saved and kept per user until read; recent unread ones are reloaded. */
	@Test
	public void immediateStore() throws Exception {
		IMessageBI bi = msgBI();
		// Signing in MSG_U9 makes it count as online, so its immediate message is kept in memory
		// as well as saved.
		SignInStub.signIn("MSG_U9");
		Message m = new Message();
		m.setReceiverId("MSG_U9");
		m.setReceiverType("E");
		m.setMessageTitle("MSGI 请假已批准");
		// The message is saved to BAF_MESSAGE, and the call fills in the id that the count uses.
		assertEquals("success", bi.inserMsgToCache(m));
		assertEquals(1, count("SELECT COUNT(*) FROM BAF_MESSAGE WHERE MESSAGE_ID = ? AND RECEIVER_ID = 'MSG_U9'", m.getMessageId()));
		List<?> cached = bi.getMsgFromCache("MSG_PARAM", "MSG_NONE", "MSG_U9");
		assertEquals(Collections.singletonList(m.getMessageId()), ids(cached));
		// Messages read back from the cache carry the view link set by the bean, here the message
		// index page.
		assertEquals("/baf/jsp/message/messageIndex.xhtml", ((Message) cached.get(0)).getViewLink());

		Message away = new Message();
		away.setReceiverId("MSG_U8"); // not signed in, and SYS_IS_OPEN_ONLINEMESSAGE is N
		away.setReceiverType("E");
		// The message is still saved and reported as success, but nothing is cached for an offline
		// user.
		assertEquals("success", bi.inserMsgToCache(away));
		assertTrue(bi.getMsgFromCache("MSG_PARAM", "MSG_NONE", "MSG_U8").isEmpty());
		Message toUnit = new Message();
		toUnit.setReceiverId("MSG_ORG9");
		toUnit.setReceiverType("O");
		// A message to a unit is cached under the unit id even though no one signed in as that id.
		bi.inserMsgToCache(toUnit);
		assertEquals(1, bi.getMsgFromCache("MSG_PARAM", "MSG_NONE", "MSG_ORG9").size());
		try {
			// A message with no receiver is rejected with BIException.
			bi.inserMsgToCache(new Message());
			fail();
		} catch (BIException e) {
		}

		// Reading the message removes it from MSG_U9's cache and records one reader row.
		bi.trans_addReader(m.getMessageId(), "MSG_U9", null);
		assertTrue(bi.getMsgFromCache("MSG_PARAM", "MSG_NONE", "MSG_U9").isEmpty());
		assertEquals(1, count("SELECT COUNT(*) FROM BAF_MESSAGE_READER WHERE USER_ID = 'MSG_U9'"));

		// MSG_R1 went to unit MSG_ORG2 a moment ago: kept for MSG_U3, not for MSG_U2 who has read it
		bi.putMsgToCache(ht("dictCode", "MSG_PARAM", "itemCode", "MSG_INTERVAL"));
		assertTrue(((Map<?, ?>) Constant.immeMsgMap.get("MSG_U3")).containsKey("MSG_R1"));
		Map<?, ?> u2 = (Map<?, ?>) Constant.immeMsgMap.get("MSG_U2");
		assertTrue(u2 == null || !u2.containsKey("MSG_R1"));
		assertEquals(1, count("SELECT COUNT(*) FROM BAF_MESSAGE WHERE MESSAGE_ID = 'MSG_R1'"));
		// The map form reads the dictionary item MSG_TOPNUM and returns MSG_U3's cached messages
		// under "getMsgFromCache".
		Hashtable<String, Object> ret = bi.getMsgFromCache(ht("dictCode", "MSG_PARAM", "itemCode", "MSG_TOPNUM", "userId", "MSG_U3"));
		assertEquals(1, ((List<?>) ret.get("getMsgFromCache")).size());
		// For a user with nothing cached, the key is missing entirely rather than holding an empty
		// list.
		assertFalse(bi.getMsgFromCache(ht("dictCode", "MSG_PARAM", "itemCode", "MSG_TOPNUM", "userId", "MSG_NOBODY")).containsKey("getMsgFromCache"));
	}

	// ---------------------------------------------------------------- bulletins

	private static BulletinVO bulletin(String title, Date publishTime) {
		// Every bulletin gets the same keyword, content, publisher and needResponse "Y". Only
		// title and publish time vary, so the tests use title prefixes to tell them apart.
		BulletinVO vo = new BulletinVO();
		vo.setTitle(title);
		vo.setKeyWord("放假");
		vo.setContent("10月1日起放假");
		vo.setPublisherName("管理员");
		vo.setNeedResponse("Y");
		vo.setPublishTime(publishTime);
		return vo;
	}

	private static BulletinAttachmentVO bulletinFile(String text) throws Exception {
		BulletinAttachmentVO a = new BulletinAttachmentVO();
		// The stored attachment always carries the name notice.txt. Its bytes come from the temp
		// file, not from setContent.
		a.setFileName("notice.txt");
		a.setTempFile(tempFile(text));
		return a;
	}

	/** Publish to users, units and a group; receivers see it as objects and as XML. */
	@Test
	public void publishAndSearch() throws Exception {
		IBulletinBI bi = bulletinBI();
		// The receiver string holds comma-separated ids, then '#' and a group id. The last
		// argument is the range, stored as BULLETIN_RANGE.
		String id = bi.trans_addBulletin(bulletin("MSGB 放假通知", new Date()), "MSG_U1,MSG_ORG1,MSG_NOBODY#MSG_G1",
				Collections.singletonList(bulletinFile("附件内容")), "1");
		assertNotNull(id);
		// RECEIVERS keeps the names of the ids that resolved. MSG_NOBODY resolves to nothing and
		// is left out.
		assertEquals("msg_zhangsan,消息测试部", db.queryForObject("SELECT RECEIVERS FROM BAF_BULLETIN WHERE BULLETIN_ID = ?", String.class, id));
		// Receiver rows hold MSG_ORG1 as a unit, MSG_U1 as a user, and MSG_U2, which is not in the
		// id list before the '#'. The group is linked separately through BAF_ORG_GROUP_REL.
		assertEquals("[MSG_ORG1/O/1, MSG_U1/E/1, MSG_U2/E/1]", db.queryForList("SELECT RECEIVER_ID || '/' || RECEIVER_TYPE || '/' || BULLETIN_RANGE"
				+ " FROM BAF_BULLETIN_RECEIVER WHERE BULLETIN_ID = ? ORDER BY RECEIVER_ID", String.class, id).toString());
		assertEquals(1, count("SELECT COUNT(*) FROM BAF_ORG_GROUP_REL WHERE GROUPID = 'MSG_G1' AND OBJECTID = ? AND OBJECTTABLE = 'BAF_BULLETIN'", id));
		assertEquals("附件内容", new String(db.queryForObject("SELECT CONTENT FROM BAF_BULLETIN_ATTACHMENT WHERE OWNER_ID = ?", byte[].class, id), StandardCharsets.UTF_8));
		// With no receivers the call returns null and saves no bulletin.
		assertNull(bi.trans_addBulletin(bulletin("MSGB 无人", new Date()), "", null, "1"));
		assertEquals(0, count("SELECT COUNT(*) FROM BAF_BULLETIN WHERE TITLE = 'MSGB 无人'"));

		// With null as the last argument the result is a DataPage. With "N" or "Y", as further
		// down, it is a List. MSG_U2 sees the bulletin, but MSG_U3 in the same unit does not, and
		// "sa" finds it by the keyword "放".
		DataPage page = (DataPage) bi.searchBulletinForView(0, 10, user("MSG_U2", "msg_lisi", "MSG_ORG2", null), "MSGB", null, null, null, null, null);
		assertEquals(1, page.getDatasetSize());
		assertEquals(id, ((BulletinVO) page.getData().get(0)).getBulletinId());
		assertEquals(0, ((DataPage) bi.searchBulletinForView(0, 10, user("MSG_U3", "msg_wangwu", "MSG_ORG2", null), "MSGB", null, null, null, null, null)).getDatasetSize());
		List<?> all = (List<?>) bi.searchBulletinForView(0, 10, user("MSG_SA", "sa", null, null), "MSGB", "放", null, null, null, "N");
		assertEquals(1, all.size());

		// The web service is built with new and works on XML strings in both directions. The
		// request fields left empty here are optional filters.
		BulletinServiceImpl ws = new BulletinServiceImpl();
		Element data = xml(ws.getBulletinList("<SERVICE><data_info><pageSize>10</pageSize><startRow>0</startRow><topFlag/><isPage/>"
				+ "<userId>MSG_U1</userId><title>MSGB 放假</title><startTime/><endTime/><searchKeyWord/></data_info></SERVICE>"));
		assertEquals("1", data.getChildText("totalCount"));
		assertEquals("0", data.getChildText("startRow"));
		Element row = data.getChild("bulletinList").getChild("row");
		assertEquals(id, row.getChildText("bulletinId"));
		assertEquals("MSGB 放假通知", row.getChildText("title"));
		assertEquals("0", row.getChildText("readCount"));
		// A request with only page size and user id also works: the missing start row and filters
		// are tolerated.
		assertEquals("1", xml(ws.getBulletinList("<SERVICE><data_info><pageSize>10</pageSize><userId>MSG_U1</userId></data_info></SERVICE>")).getChildText("totalCount"));
	}

	/** Viewing records one read per user; replies keep the user; the XML of view and reply. */
	@Test
	public void viewReadAndReply() throws Exception {
		IBulletinBI bi = bulletinBI();
		// Range "2" is used here, and the receivers are two users.
		String id = bi.trans_addBulletin(bulletin("MSGV 阅读", new Date()), "MSG_U1,MSG_U3", Collections.singletonList(bulletinFile("abc")), "2");
		UserVO u1 = user("MSG_U1", "msg_zhangsan", "MSG_ORG1", "MSG_POST1");
		BulletinVO vo = bi.getBulletinById(u1, id);
		assertEquals("MSGV 阅读", vo.getTitle());
		assertEquals("10月1日起放假", vo.getContent());
		assertEquals(1, vo.getAttachmentList().size());
		// A second view by the same user does not add a second read row.
		bi.getBulletinById(u1, id);
		assertEquals(1, count("SELECT COUNT(*) FROM BAF_BULLETIN_RESPONSE WHERE BULLETIN_ID = ? AND RECEIVER_ID = 'MSG_U1' AND RESPONSE_ID IS NOT NULL", id));
		String attId = ((BulletinAttachmentVO) vo.getAttachmentList().get(0)).getAttachmentId();
		assertEquals("abc", new String(bi.getBulletinAttachmentById(attId).getContent(), StandardCharsets.UTF_8));

		// addRead returns 1 when it stores the reply. With an empty user name it returns 0 and
		// leaves the earlier reply unchanged.
		assertEquals(1, bi.addRead(id, "MSG_U2", "msg_lisi", "收到"));
		assertEquals(0, bi.addRead(id, "MSG_U2", "", "收到"));
		assertEquals("收到", db.queryForObject("SELECT RESPONSE_CONTENT FROM BAF_BULLETIN_RESPONSE WHERE BULLETIN_ID = ? AND RECEIVER_ID = 'MSG_U2'", String.class, id));

		BulletinServiceImpl ws = new BulletinServiceImpl();
		// Viewing through the web service also records a read for MSG_U3. The bulletinVO element
		// has 14 child fields.
		Element bvo = xml(ws.getBulletinById("<SERVICE><data_info><userId>MSG_U3</userId><bulletinId>" + id + "</bulletinId></data_info></SERVICE>")).getChild("bulletinVO");
		assertEquals(14, bvo.getChildren().size());
		assertEquals("MSGV 阅读", bvo.getChildText("title"));
		assertEquals("msg_zhangsan,msg_wangwu", bvo.getChildText("receivers"));
		assertEquals(1, count("SELECT COUNT(*) FROM BAF_BULLETIN_RESPONSE WHERE BULLETIN_ID = ? AND RECEIVER_ID = 'MSG_U3'", id));

		// The %s is filled with the reply text sent as context.
		String reply = "<SERVICE><data_info><userId>MSG_U3</userId><bulletinId>" + id + "</bulletinId><context>%s</context></data_info></SERVICE>";
		assertEquals("1", xml(ws.addResponse(String.format(reply, "OK"))).getChildText("addResponse"));
		// An empty reply is rejected with "0" and does not overwrite the stored "OK".
		assertEquals("0", xml(ws.addResponse(String.format(reply, ""))).getChildText("addResponse"));
		assertEquals(1, count("SELECT COUNT(*) FROM BAF_BULLETIN_RESPONSE WHERE BULLETIN_ID = ? AND RECEIVER_ID = 'MSG_U3' AND RESPONSE_CONTENT = 'OK'", id));
		// Three readers, MSG_U1, MSG_U2 and MSG_U3, give a read count of 3.
		assertEquals(3, bi.getBulletinById(u1, id).getReadCount().intValue());
		// a reply or an id too long for its column fails, and the caller hears of it
		String tooLong = String.join("", Collections.nCopies(2001, "x"));
		// The web service reports the failure as an empty string, while the BI method below throws
		// BIException.
		assertEquals("", ws.addResponse(String.format(reply, tooLong)));
		try {
			bi.selectBulletinById("MSG_U3", tooLong);
			fail();
		} catch (BIException e) {
		}
	}

	/** Receiver tree within the user's data rights, the range, pinning to the top. */
	@Test
	public void receiverTreeRangeAndPin() throws Exception {
		// Same bean name as bulletinBI(), here held as the implementation type that the calls
		// below go through.
		BulletinBIImpl bi = TestContext.bean("ext_baf_bulletinBI");
		// The children of MSG_ORG1 are limited by the right factor MSG_RF_ORG: MSG_U1 gets only
		// MSG_ORG2, while "sa" gets at least two units.
		List<?> orgs = (List<?>) bi.getReceiverOrgWithRight(ht("parentId", "MSG_ORG1", "userId", "MSG_U1", "loginName", "msg_zhang",
				"rightFactorCode", "MSG_RF_ORG")).get("getReceiverOrgWithRight");
		assertEquals(1, orgs.size());
		assertEquals("MSG_ORG2", ((OrgTreeVO) orgs.get(0)).getObjectid());
		orgs = (List<?>) bi.getReceiverOrgWithRight(ht("parentId", "MSG_ORG1", "userId", "MSG_SA", "loginName", "sa",
				"rightFactorCode", "MSG_RF_ORG")).get("getReceiverOrgWithRight");
		assertTrue(orgs.size() >= 2);

		// The publish times are one day apart, so without pinning the newer bulletin sorts first.
		String older = bi.trans_addBulletin(bulletin("MSGP 一", date("2025-03-01")), "MSG_U1", null, "3");
		String newer = bi.trans_addBulletin(bulletin("MSGP 二", date("2025-03-02")), "MSG_U1", null, "3");
		assertEquals("3", bi.getRangeByBulletinId(ht("bulletinId", older)).get("getRangeByBulletinId"));
		// For an unknown id the result table is empty rather than holding a null range.
		assertTrue(bi.getRangeByBulletinId(ht("bulletinId", "MSG_NONE")).isEmpty());
		UserVO u1 = user("MSG_U1", "msg_zhangsan", "MSG_ORG1", "MSG_POST1");
		assertEquals(newer, ((BulletinVO) ((List<?>) bi.searchBulletinForView(0, 10, u1, "MSGP", null, null, null, "1", "Y")).get(0)).getBulletinId());
		// With "1" in the flag position, top number 5 puts the older bulletin first. With null in
		// that position (two lines down) the order stays newest first.
		bi.makeBulletinTopById(ht("bulletinId", older, "topNum", 5));
		assertEquals(older, ((BulletinVO) ((List<?>) bi.searchBulletinForView(0, 10, u1, "MSGP", null, null, null, "1", "Y")).get(0)).getBulletinId());
		assertEquals(newer, ((BulletinVO) ((List<?>) bi.searchBulletinForView(0, 10, u1, "MSGP", null, null, null, null, "Y")).get(0)).getBulletinId());
		// Several ids joined by '#' are pinned in one call.
		bi.makeBulletinTopById(ht("bulletinId", older + "#" + newer, "topNum", 1));
		assertEquals(2, count("SELECT COUNT(*) FROM BAF_BULLETIN WHERE TOP_NUM = 1 AND BULLETIN_ID IN (?, ?)", older, newer));
	}

	// ---------------------------------------------------------------- attachments

	private static AttachmentVO attachment(String id, String owner, String business, String fileName) {
		// Content is left unset, so callers set bytes or a temp file themselves. MSG_AT3 is stored
		// with neither.
		AttachmentVO a = new AttachmentVO();
		a.setAttachmentId(id);
		a.setOwnerId(owner);
		a.setBusinessId(business);
		a.setFileName(fileName);
		return a;
	}

	/** Attachments kept in the database, by owner and business; moved to a new owner. */
	@Test
	public void attachmentsInDatabase() throws Exception {
		IAttachmentBI bi = attachBI();
		AttachmentVO a = attachment("MSG_AT1", "MSG_OWN1", "BULLETIN", "notice.pdf");
		a.setContent("hello".getBytes());
		AttachmentVO b = attachment("MSG_AT2", "MSG_OWN1", "OTHER", "notice.txt");
		b.setTempFile(tempFile("from file"));
		bi.addAttachment(Arrays.asList(a, b));
		bi.addAttachment(attachment("MSG_AT3", "MSG_OWN9", "BULLETIN", "x.txt"));

		// A business filter narrows the owner's list. With null, and with "" below, every
		// attachment of the owner comes back.
		assertEquals(1, bi.getAttachmentByOwnId("MSG_OWN1", "BULLETIN").size());
		assertEquals(2, bi.getAttachmentByOwnId("MSG_OWN1", null).size());
		// The temp file's bytes are stored, so content reads back as the file text.
		assertEquals("from file", new String(bi.getAttachmentById("MSG_AT2").getContent(), StandardCharsets.UTF_8));
		assertEquals("notice.pdf", bi.getAttachmentById("MSG_AT1").getFileName());

		// An empty old owner changes nothing and returns 0.
		assertEquals(0, bi.updateOwnerId("", "MSG_OWN2"));
		// This reports 1, yet both of MSG_OWN1's attachments belong to MSG_OWN2 afterwards.
		assertEquals(1, bi.updateOwnerId("MSG_OWN1", "MSG_OWN2"));
		assertEquals(2, bi.getAttachmentByOwnId("MSG_OWN2", "").size());
		bi.deleteAttachmentById("MSG_AT1");
		bi.deleteAttachmentByOwnId("MSG_OWN2", "OTHER");
		assertTrue(bi.getAttachmentByOwnId("MSG_OWN2", null).isEmpty());
		// Deleting by owner and business removed MSG_AT2, so looking it up by id gives null.
		assertNull(bi.getAttachmentById("MSG_AT2"));
	}

	/** Attachments stored on and deleted from a real FTP server (Apache FtpServer on a free local port). */
	@Test
	public void attachmentsOnFtp() throws Exception {
		File home = Files.createTempDirectory("msg-ftp").toFile();
		int port;
		// Binding port 0 makes the system pick a free port. The socket is closed at once so the
		// FTP listener can take that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(port);
		factory.addListener("default", listener.createListener());
		// Users are held by a properties user manager created with no file. Write permission lets
		// the bean upload and delete, and the home directory is the temp folder, which lets the
		// test check files on disk.
		UserManager users = new PropertiesUserManagerFactory().createUserManager();
		BaseUser ftpUser = new BaseUser();
		ftpUser.setName("msgftp");
		ftpUser.setPassword("msgpw");
		ftpUser.setHomeDirectory(home.getAbsolutePath());
		ftpUser.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
		users.save(ftpUser);
		factory.setUserManager(users);
		FtpServer server = factory.createServer();
		server.start();
		String item = "UPDATE DICT_ITEM SET ITEM_VALUE = ? WHERE ITEM_ID = ?";
		// The attachment bean reads server, port, user and password from these dictionary items,
		// so pointing them here sends its uploads to this server.
		db.update(item, "127.0.0.1", "MSG_FTP_SERVER");
		db.update(item, String.valueOf(port), "MSG_FTP_PORT");
		db.update(item, "msgftp", "MSG_FTP_USER");
		db.update(item, "msgpw", "MSG_FTP_PASSWORD");
		try {
			IAttachmentBI bi = attachBI();
			AttachmentVO f1 = attachment("MSG_FTP1", "MSG_OWNF", "BULLETIN", "report.TXT");
			f1.setContent("ftp-1".getBytes());
			AttachmentVO f2 = attachment("MSG_FTP2", "MSG_OWNF", "BULLETIN", "photo.png");
			f2.setTempFile(tempFile("ftp-2"));
			f2.setFtpPath("bulletin/2025");
			AttachmentVO f3 = attachment("MSG_FTP3", "MSG_OWNF", "BULLETIN", "README");
			f3.setContent("ftp-3".getBytes());
			bi.addAttachmentToFTP(Arrays.asList(f1, f2, f3));
			// Files go under attach/, named by attachment id plus the lower-cased extension:
			// report.TXT becomes MSG_FTP1.txt. An ftpPath, as for MSG_FTP2, adds subfolders.
			File stored1 = new File(home, "attach/MSG_FTP1.txt");
			File stored2 = new File(home, "attach/bulletin/2025/MSG_FTP2.png");
			assertEquals("ftp-1", new String(Files.readAllBytes(stored1.toPath()), StandardCharsets.UTF_8));
			assertEquals("ftp-2", new String(Files.readAllBytes(stored2.toPath()), StandardCharsets.UTF_8));
			AttachmentVO row = bi.getAttachmentById("MSG_FTP1");
			assertEquals("/attach/MSG_FTP1.txt", row.getFtpPath());
			// A name without an extension gets no dot: README is stored as /attach/MSG_FTP3.
			assertEquals("/attach/MSG_FTP3", bi.getAttachmentById("MSG_FTP3").getFtpPath());
			// Rows for FTP attachments hold the path, not the content.
			assertNull(row.getContent());

			// Deleting by id removes both the file on the server and the row.
			bi.delAttachmentById("MSG_FTP1");
			assertFalse(stored1.exists());
			assertNull(bi.getAttachmentById("MSG_FTP1"));
			bi.delAttachmentByOwnId("MSG_OWNF", "BULLETIN");
			assertFalse(stored2.exists());
			assertTrue(bi.getAttachmentByOwnId("MSG_OWNF", "BULLETIN").isEmpty());

			// With a wrong password the upload throws BIException, and no row for MSG_FTP1 is
			// written.
			db.update(item, "wrong", "MSG_FTP_PASSWORD");
			try {
				bi.addAttachmentToFTP(Collections.singletonList(f1));
				fail();
			} catch (BIException e) {
				assertNull(bi.getAttachmentById("MSG_FTP1"));
			}
		} finally {
			// These fixed values, not the ones read before the test, are written back. Stopping
			// the server comes last, after the settings no longer point at it.
			db.update(item, "localhost", "MSG_FTP_SERVER");
			db.update(item, "21", "MSG_FTP_PORT");
			db.update(item, "baf", "MSG_FTP_USER");
			db.update(item, "baf", "MSG_FTP_PASSWORD");
			server.stop();
		}
	}
}
